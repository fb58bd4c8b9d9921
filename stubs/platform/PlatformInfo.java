// Stand-in for a Firebase platform-info extractor, under the name the app's merged classes use: only what they name.
package platform;

public final class PlatformInfo {
    private PlatformInfo() {}

    /** Reads the device type from the context. */
    public interface Extractor {
        String getDeviceType(android.content.Context context);
    }
}
