// Stand-in for Google Mobile Ads (AdMob, com.google.android.gms:play-services-ads, not served): only the
// members the app calls. A loaded native ad is blank: no texts, no icon, no images.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import java.util.Collections;
import java.util.List;

public class NativeAd {
    private boolean destroyed;

    public NativeAd() {}

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public String getHeadline() { return null; }

    public String getBody() { return null; }

    public String getCallToAction() { return null; }

    public String getStore() { return null; }

    public String getAdvertiser() { return null; }

    public Double getStarRating() { return null; }

    public Image getIcon() { return null; }

    public List<Image> getImages() { return Collections.emptyList(); }

    public void destroy() { destroyed = true; }
}
