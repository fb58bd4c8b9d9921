// Stand-in for Crashlytics' report model (a native library's build id), under the name the app's merged classes use: only what they name.
package model;

public class BuildIdMapping {
    public final String arch;
    public final String libraryName;
    public final String buildId;

    public BuildIdMapping(String arch, String libraryName, String buildId) {
        this.arch = arch;
        this.libraryName = libraryName;
        this.buildId = buildId;
    }
}
