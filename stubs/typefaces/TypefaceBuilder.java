// Stand-in for androidx.core's TypefaceCompat impl (a library internal under its shrunk name; not served as such). Named only by
// FontLoadRunnable's default case, a merged-lambda case that nothing constructs; it keeps the members that case calls.
package typefaces;

import android.content.Context;
import android.graphics.Typeface;

public interface TypefaceBuilder {
    Typeface createFromFonts(Context context, androidx.core.provider.FontRecord[] fonts, int style);
}
