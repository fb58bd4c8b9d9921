// Stand-in for a shrunk Firebase Crashlytics internal (a stored report with its session id and
// its file), z3.z_2: only what the app names (the report file).
package z3;

import java.io.File;

public class z_2 {
    private final File file;

    public z_2(File file) {
        this.file = file;
    }

    public File b() {
        return file;
    }
}
