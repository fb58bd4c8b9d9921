/*
 * Orders event files by the first PREFIX_LENGTH characters of their names, which hold the
 * zero-padded sequence number.
 */
package app.events;

import java.io.File;
import java.util.Comparator;

public final class FileNameComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        File f = (File) obj;
        File f2 = (File) obj2;
        int i = EventStore.PREFIX_LENGTH;
        // Every name must be at least 15 characters long; a shorter name throws
        // StringIndexOutOfBoundsException from substring.
        return f.getName().substring(0, i).compareTo(f2.getName().substring(0, i));
    }
}
