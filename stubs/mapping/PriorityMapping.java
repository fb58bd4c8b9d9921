// Stand-in for Google's transport priority mapping (number to priority), under the name the app's merged classes use: only what they name.
package mapping;

import transport.Priority;

public final class PriorityMapping {
    private PriorityMapping() {}

    public static Priority valueOf(int value) {
        Priority[] all = Priority.values();
        if (value < 0 || value >= all.length) throw new IllegalArgumentException("Unknown Priority for value " + value);
        return all[value];
    }
}
