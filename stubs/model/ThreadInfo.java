// Stand-in for Crashlytics' report model (a thread of a crash), under the name the app's merged classes use: only what they name.
package model;

import java.util.List;

public class ThreadInfo {
    public final String name;
    public final int importance;
    public final List<?> frames;

    public ThreadInfo(String name, int importance, List<?> frames) {
        this.name = name;
        this.importance = importance;
        this.frames = frames;
    }
}
