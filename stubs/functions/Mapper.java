// Stand-in for a shrunk one-method function interface of the ad SDKs (apply(Object)), under the
// name the app's merged classes use.
package functions;

public interface Mapper {
    Object apply(Object value);
}
