/*
 * Static factories for the app's notification channels, plus thin wrappers for a canvas clip call
 * and a receiver registration that takes flags.
 */
package app.android;

import android.app.NotificationChannel;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.mbridge.msdk.out.LoadingActivity;

public final class NotificationHelper {
    public static NotificationChannel createDefaultChannel() {
        // Fixed channel id "Notification", user-visible name "News", importance level 3.
        return new NotificationChannel("Notification", "News", 3);
    }

    public static NotificationChannel createNamedChannel(String string) {
        // The id "mcpe_mods" matches the channel id that SkinDownloadTask's notification builder
        // uses, so those notifications are posted on this channel.
        return new NotificationChannel("mcpe_mods", string, 3);
    }

    public static void clipOutRect(Canvas canvas, RectF rectF) {
        canvas.clipOutRect(rectF);
    }

    public static void registerExportedReceiver(LoadingActivity loadingActivity, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        // Uses the three-argument registerReceiver overload, passing flags value 4.
        loadingActivity.registerReceiver(broadcastReceiver, intentFilter, 4);
    }
}
