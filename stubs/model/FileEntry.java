// Stand-in for Crashlytics' report model (a file of a report), under the name the app's merged classes use: only what they name.
package model;

public class FileEntry {
    public final String filename;
    public final byte[] contents;

    public FileEntry(String filename, byte[] contents) {
        this.filename = filename;
        this.contents = contents;
    }
}
