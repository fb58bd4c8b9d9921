/*
 * Implements the media scanner's completion callback; the handler only turns the scanned URI into
 * a string.
 */
package app.android;

import android.media.MediaScannerConnection;
import android.net.Uri;

import java.util.Objects;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public final void onScanCompleted(String str, Uri uri) {
        Objects.toString(uri);
    }
}
