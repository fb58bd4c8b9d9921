// Stand-in for AppLovin MAX (com.applovin:applovin-sdk, not served): only the members the app calls.
// A blank native ad: no texts, no images.
package com.applovin.mediation.nativeAds;

import android.graphics.drawable.Drawable;

public class MaxNativeAd {
    public MaxNativeAd() {}

    public static class MaxNativeAdImage {
        private final Drawable drawable;

        public MaxNativeAdImage(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() { return drawable; }
    }

    public MaxNativeAdImage getMainImage() { return null; }
}
