// Stand-in for androidx.core's FontsContractCompat.FontInfo (fields) (a library internal under its shrunk name; not served as such). Named only by
// FontLoadRunnable's default case, a merged-lambda case that nothing constructs; it keeps the members that case calls.
// It sits in FontInfo's own package: a top-level package "fonts" would hide the Robolectric native runtime's fonts/.
package androidx.core.provider;

import android.net.Uri;

public class FontRecord {
    public int status;
    public Uri location;
}
