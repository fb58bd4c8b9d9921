// Stand-in for the Unity Ads SCAR adapter (not served), as the app's copy of adapter 1 names it: a banner ad. Loading puts the AdMob banner view into the
// Unity banner view at the given size and loads it.
package app.ads.loader;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.unity3d.scar.adapter.common.c_2;
import com.unity3d.services.banners.BannerView;

import app.ads.common.AdLoadCallback;
import app.ads.common.AdRequest;
import app.ads.config.AdConfiguration;

public final class BannerAdLoader extends ScarAdBase {
    public BannerView bannerView;
    public int width;
    public int height;
    public AdView adView;
    public BannerAdListener adListener;

    public BannerAdLoader(Context context, AdRequest request, AdConfiguration config, c_2 errorHandler, int kind) {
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

}
