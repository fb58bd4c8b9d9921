// Stand-in for androidx.core's TypefaceCompatUtil.mmap (a library internal under its shrunk name; not served as such). Named only by
// FontLoadRunnable's default case, a merged-lambda case that nothing constructs; it keeps the members that case calls.
package typefaces;

import android.content.Context;
import android.net.Uri;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public final class FontFiles {
    /** Maps the font file read-only; null when it can't be opened. */
    public static MappedByteBuffer mapFile(Context context, Uri uri) {
        if (uri == null || uri.getPath() == null) return null;
        try (FileInputStream in = new FileInputStream(uri.getPath())) {
            FileChannel channel = in.getChannel();
            return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
        } catch (IOException e) {
            return null;
        }
    }
}
