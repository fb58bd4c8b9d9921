// Stand-in for the Unity Ads SCAR adapter (not served), as the app's copy of adapter 2 names it: a banner ad. Loading puts the AdMob banner view into the
// Unity banner view at the given size and loads it.
package scarads;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.unity3d.scar.adapter.common.c_2;
import com.unity3d.services.banners.BannerView;

import scarcommon.AdLoadCallback;
import scarcommon.AdRequest2;
import scarconfig.AdConfig;

public final class Callback extends ScarAdBase implements app.callback.Callback<kotlin.Unit, Throwable> {
    public BannerView bannerView;
    public int width;
    public int height;
    public AdView adView;
    public BannerListener listener;

    public Callback(Context context, AdRequest2 request, AdConfig config, c_2 errorHandler, int kind) {
        super(context, request, config, errorHandler, kind);
    }

    @Override
    public void loadAd(final AdLoadCallback callback) {
        if (adView == null || bannerView == null) return;
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (callback != null) callback.onAdLoaded();
            }
        });
        bannerView.addView(adView);
        adView.setAdSize(new AdSize(width, height));
        adView.setAdUnitId(request.adUnitId);
        adView.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }

    /** Starts the load with no callback (what the background task does). */
    @Override
    public void complete(Throwable error) {
        loadAd(null);
    }
}
