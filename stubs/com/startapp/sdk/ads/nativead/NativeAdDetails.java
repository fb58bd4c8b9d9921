// Stand-in for the Start.io (StartApp) SDK (com.startapp:inapp-sdk, not served): only the members the app
// calls. A blank native ad: no texts, no images.
package com.startapp.sdk.ads.nativead;

import android.graphics.Bitmap;
import android.view.View;

import java.util.List;

public class NativeAdDetails {
    NativeAdDetails() {}

    public Bitmap getImageBitmap() { return null; }

    public Bitmap getSecondaryImageBitmap() { return null; }

    public String getTitle() { return null; }

    public String getDescription() { return null; }

    public String getCallToAction() { return null; }

    public void registerViewForInteraction(View view, List<View> clickableViews) {}
}
