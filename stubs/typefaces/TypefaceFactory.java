// Stand-in for androidx.core's TypefaceCompat (static impl) (a library internal under its shrunk name; not served as such). Named only by
// FontLoadRunnable's default case, a merged-lambda case that nothing constructs; it keeps the members that case calls.
package typefaces;

import android.graphics.Typeface;
import java.io.File;

public final class TypefaceFactory {
    /** Builds the typeface from the first font's file. */
    public static TypefaceBuilder impl = (context, fonts, style) ->
            fonts.length == 0 || fonts[0].location == null ? null : Typeface.createFromFile(new File(fonts[0].location.getPath()));
}
