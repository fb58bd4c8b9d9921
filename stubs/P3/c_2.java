// Stand-in for Firebase's event publisher (com.google.firebase.events.Publisher), under the shrunk
// name the app uses: only the type.
package P3;

public interface c_2 {
}
