// Stand-in for Firebase's LibraryVersionComponent (its VersionExtractor), under the name the app's merged classes use: only what they name.
package versions;

public final class VersionComponent {
    private VersionComponent() {}

    /** Reads a version string from the context. */
    public interface Extractor {
        String extract(android.content.Context context);
    }
}
