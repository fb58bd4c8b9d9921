// Stand-in for androidx.emoji2's MetadataListReader (a library internal under its shrunk name; not served as such). Named only by
// FontLoadRunnable's default case, a merged-lambda case that nothing constructs; it keeps the members that case calls.
package emojimeta;

import java.nio.ByteBuffer;

public final class MetadataReader {
    /** The metadata bytes of the font, as read. */
    public static ByteBuffer read(ByteBuffer buffer) {
        return buffer.duplicate();
    }
}
