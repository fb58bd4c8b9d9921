// Stand-in for Crashlytics' report model (a binary image of a native crash), under the name the app's merged classes use: only what they name.
package crashreport;

public class BinaryImage {
    public final String name;
    public final String uuid;
    public final long baseAddress;
    public final long size;

    public BinaryImage(String name, String uuid, long baseAddress, long size) {
        this.name = name;
        this.uuid = uuid;
        this.baseAddress = baseAddress;
        this.size = size;
    }
}
