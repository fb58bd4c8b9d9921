/*
 * Groups static one-line helpers that each apply one fixed setting to a platform or ad-SDK object
 * the caller passes in. None of them keeps state, and each changes only its argument.
 */
package app.android;

import android.app.NotificationChannel;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.media.AudioFocusRequest;
import android.webkit.WebSettings;

import com.unity3d.services.ads.video.VideoPlayerView;

public final class AndroidApiCompat {
    /**
     * Returns the builder it was given, so the call can sit inside a builder chain.
     */
    public static AudioFocusRequest.Builder disablePauseWhenDucked(AudioFocusRequest.Builder builder) {
        return builder.setWillPauseWhenDucked(false);
    }

    /**
     * Passing null for both the sound and the audio attributes silences the channel. This must
     * happen before the channel is registered, because the platform keeps a channel's sound once
     * it is created.
     */
    public static void disableChannelSound(NotificationChannel notificationChannel) {
        notificationChannel.setSound(null, null);
    }

    public static void setColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    public static void disableSafeBrowsing(WebSettings webSettings) {
        webSettings.setSafeBrowsingEnabled(false);
    }

    public static void setVideoAudioFocus(VideoPlayerView videoPlayerView) {
        videoPlayerView.setAudioFocusRequest(2);
    }
}
