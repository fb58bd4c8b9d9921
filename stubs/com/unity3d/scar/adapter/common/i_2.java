// Stand-in for the Unity Ads SCAR adapter (not served): its adapter base (shrunk to i_2), which the app's two SCAR adapter
// copies extend: the loaded ads by placement id (b), the error handler (d), and the three loads. The copies come
// from two adapter versions whose request types differ (app.ads.common.AdRequest, scarcommon.AdRequest2), so the
// base has the loads in both forms; each copy overrides its own.
package com.unity3d.scar.adapter.common;

import android.content.Context;

import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;
import com.unity3d.services.banners.BannerView;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class i_2 {
    /** Loaded ads by placement id. */
    public final Map<String, Object> b = new ConcurrentHashMap<>();
    /** The error handler passed to every ad. */
    public final c_2 d;

    protected i_2(c_2 errorHandler) {
        this.d = errorHandler;
    }

    public void a(Context context, BannerView bannerView, app.ads.common.AdRequest request, int width, int height, ScarBannerAdHandler handler) {
    }

    public void b(Context context, app.ads.common.AdRequest request, ScarRewardedAdHandler handler) {
    }

    public void c(Context context, app.ads.common.AdRequest request, ScarInterstitialAdHandler handler) {
    }

    public void a(Context context, BannerView bannerView, scarcommon.AdRequest2 request, int width, int height, ScarBannerAdHandler handler) {
    }

    public void b(Context context, scarcommon.AdRequest2 request, ScarRewardedAdHandler handler) {
    }

    public void c(Context context, scarcommon.AdRequest2 request, ScarInterstitialAdHandler handler) {
    }
}
