/*
 * Acts as a component factory that delegates to FirebaseSessionsRegistrar.a, and carries one more
 * Insets table plus string-building and logging helpers. The helpers are independent of each other
 * and keep no state.
 */
package app.ads;

import com.google.firebase.sessions.FirebaseSessionsRegistrar;
import com.mbridge.msdk.foundation.tools.o0_2;

import components.ComponentContainer;
import components.ComponentFactory;

public final class SpecFactory implements ComponentFactory {
    @Override
    public Object create(ComponentContainer container) {
        return FirebaseSessionsRegistrar.a(container);
    }

    // Only variants 1 to 6 are valid; any other value throws a NullPointerException.
    public static final Insets makeSizeSpec(int i) {
        switch (i) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                // Variant 6 yields 24, 48, 4, 4, and variant 3 yields 28, 52, 4, 12.
                return new Insets(i != 1 ? i != 2 ? i != 3 ? (i == 4 || i == 6) ? 24 : 20 : 28 : 16 : 20, i != 1 ? i != 2 ? i != 3 ? i == 4 ? 52 : 48 : 52 : 52 : 52, 4, i != 1 ? i != 2 ? i != 3 ? i == 4 ? 12 : 4 : 12 : 12 : 12);
            default:
                throw null;
        }
    }

    public static String concatPair(String first, String second) {
        return first + second;
    }

    /**
     * Appends to the caller's builder: true and 'x' add "truex", and the full builder text is
     * returned.
     */
    public static String appendFlagAndChar(StringBuilder sb, boolean flag, char c) {
        sb.append(flag);
        sb.append(c);
        return sb.toString();
    }

    /**
     * (3, "a", "b") yields a builder holding "a3b". It returns the builder rather than a string,
     * so callers can keep appending.
     */
    public static StringBuilder buildIndexed(int i, String prefix, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(i);
        sb.append(suffix);
        return sb;
    }

    public static void logMessage(String prefix, String suffix, String tag) {
        o0_2.b(tag, new StringBuilder(prefix).append(suffix).toString());
    }

    public static void logWithBuilder(Throwable th, StringBuilder sb, String tag) {
        // A throwable with no message appends "null", and the caller's builder keeps the appended
        // text.
        sb.append(th.getMessage());
        o0_2.a(tag, sb.toString());
    }
}
