// Stand-in for Unity Ads' video player view (SDK not served): the framework VideoView, whose
// setAudioFocusRequest the app calls (app.android.AndroidApiCompat).
package com.unity3d.services.ads.video;

import android.content.Context;
import android.widget.VideoView;

public class VideoPlayerView extends VideoView {
    public VideoPlayerView(Context context) {
        super(context);
    }
}
