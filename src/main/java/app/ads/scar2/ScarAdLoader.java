/*
 * Starts loading banner, rewarded and interstitial ads. Each of the three overrides builds an ad
 * object from the context, the request, the shared adConfig and the inherited field d. It then
 * attaches a listener that wraps the handler it was given and hands the load to
 * BackgroundExecutor, so the load runs off the calling thread. The rewarded and interstitial tasks
 * register the ad with the loader's inherited b, keyed by request id, only when onAdLoaded fires.
 * The banner path uses TaskRunnable instead and stores nothing in b here.
 */
package app.ads.scar2;

import android.content.Context;

import com.google.android.gms.ads.AdView;
import com.unity3d.scar.adapter.common.i_2;
import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;
import com.unity3d.services.banners.BannerView;

import app.util.BackgroundExecutor;
import scarads.BannerListener;
import scarads.Callback;
import scarads.InterstitialAd;
import scarads.InterstitialListener;
import scarads.RewardedAd;
import scarads.RewardedListener;
import scarcommon.AdLoadCallback;
import scarcommon.AdRequest2;
import scarconfig.AdConfig;

public final class ScarAdLoader extends i_2 {
    /**
     * Assigned from outside after construction and read each time an ad is built below, so it must
     * be set before any load call or null is passed to every ad constructor.
     */
    public AdConfig adConfig;

    /**
     * Hands the metadata straight to the i_2 constructor; adConfig stays null until it is
     * assigned.
     */
    public ScarAdLoader(com.unity3d.scar.adapter.common.c_2 scarAdMetadata) {
        super(scarAdMetadata);
    }

    @Override // com.unity3d.scar.adapter.common.i_2
    public final void a(Context context, BannerView bannerView, AdRequest2 adRequest, int width, int height, ScarBannerAdHandler scarBannerAdHandler) {
        // View, size and listener are all set on this object before the task is queued, so the
        // background task sees them already filled in.
        Callback bannerAd = new Callback(context, adRequest, this.adConfig, this.d, 1);
        bannerAd.bannerView = bannerView;
        bannerAd.width = width;
        bannerAd.height = height;
        bannerAd.adView = new AdView(context);
        bannerAd.listener = new BannerListener(scarBannerAdHandler, bannerAd);
        // TaskRunnable with selector 0 performs the banner load; unlike the other two paths, no
        // load listener here records the ad in b.
        BackgroundExecutor.execute(new TaskRunnable(bannerAd, 0));
    }

    @Override // com.unity3d.scar.adapter.common.i_2
    public final void b(Context context, AdRequest2 adRequest, ScarRewardedAdHandler scarRewardedAdHandler) {
        RewardedAd rewardedAd = new RewardedAd(context, adRequest, this.adConfig, this.d, 1);
        rewardedAd.listener = new RewardedListener(scarRewardedAdHandler, rewardedAd);
        // The listener is attached before queuing so that load events from the background run
        // reach the handler.
        BackgroundExecutor.execute(new RewardedLoadTask(this, rewardedAd, adRequest));
    }

    @Override // com.unity3d.scar.adapter.common.i_2
    public final void c(Context context, AdRequest2 adRequest, ScarInterstitialAdHandler scarInterstitialAdHandler) {
        InterstitialAd interstitialAd = new InterstitialAd(context, adRequest, this.adConfig, this.d, 1);
        interstitialAd.listener = new InterstitialListener(scarInterstitialAdHandler, interstitialAd);
        BackgroundExecutor.execute(new InterstitialLoadTask(this, interstitialAd, adRequest));
    }

    /**
     * Runs an interstitial load on the background executor and, only when the success callback
     * fires, stores the ad in its loader under the request's id.
     */
    public static final class InterstitialLoadTask implements Runnable {
        public final ScarAdLoader loader;
        public final InterstitialAd ad;
        public final AdRequest2 request;

        public InterstitialLoadTask(ScarAdLoader loader, InterstitialAd ad, AdRequest2 request) {
            this.loader = loader;
            this.ad = ad;
            this.request = request;
        }

        @Override // java.lang.Runnable
        public final void run() {
            this.ad.loadAd(new InterstitialLoadListener(this));
        }

        public static final class InterstitialLoadListener implements AdLoadCallback {
            public final InterstitialLoadTask task;

            public InterstitialLoadListener(InterstitialLoadTask task) {
                this.task = task;
            }

            @Override // scarcommon.AdLoadCallback
            public final void onAdLoaded() {
                InterstitialLoadTask task = this.task;
                // Goes through the task so the ad is stored in the same loader that started the
                // load; the id is read from the request at callback time.
                task.loader.b.put(task.request.id, task.ad);
            }
        }
    }

    /**
     * Rewarded counterpart of InterstitialLoadTask, with the same load-then-store flow and
     * RewardedAd in place of InterstitialAd.
     */
    public static final class RewardedLoadTask implements Runnable {
        public final ScarAdLoader loader;
        public final RewardedAd ad;
        public final AdRequest2 request;

        public RewardedLoadTask(ScarAdLoader loader, RewardedAd ad, AdRequest2 request) {
            this.loader = loader;
            this.ad = ad;
            this.request = request;
        }

        @Override // java.lang.Runnable
        public final void run() {
            this.ad.loadAd(new RewardedLoadListener(this));
        }

        public static final class RewardedLoadListener implements AdLoadCallback {
            public final RewardedLoadTask task;

            public RewardedLoadListener(RewardedLoadTask task) {
                this.task = task;
            }

            @Override // scarcommon.AdLoadCallback
            public final void onAdLoaded() {
                RewardedLoadTask task = this.task;
                // Only this success callback stores the ad, so a load that never succeeds leaves
                // nothing in b for its request id.
                task.loader.b.put(task.request.id, task.ad);
            }
        }
    }
}
