// Stand-in for Google's transport event store (its SQLite helpers), under the name the app's merged classes use: only what they name.
package persistence;

import android.database.Cursor;

public final class EventStore {
    private EventStore() {}

    /** Maps a value (a cursor, a database) to a result. */
    public interface Function {
        Object apply(Object value);
    }

    /** Applies the function to the cursor and closes it. */
    public static Object tryWithCursor(Cursor cursor, Function function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
