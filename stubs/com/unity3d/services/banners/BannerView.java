// Stand-in for the Unity Ads SCAR adapter (not served): Unity's banner view, into which the app's SCAR adapter
// copies put the AdMob banner they load.
package com.unity3d.services.banners;

import android.content.Context;
import android.widget.RelativeLayout;

public class BannerView extends RelativeLayout {
    public BannerView(Context context) {
        super(context);
    }
}
