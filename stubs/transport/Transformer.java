// Stand-in for Google's transport Transformer (com.google.android.datatransport.Transformer), under
// the name the app's merged classes use.
package transport;

public interface Transformer {
    Object apply(Object value);
}
