/*
 * Builds a loader for each ad format, wraps the caller's handler in a listener for that format,
 * and hands the load to BackgroundExecutor as a Runnable. Each loader receives this factory's
 * adConfiguration and the inherited d when it is constructed. Rewarded and interstitial loads run
 * through nested tasks whose AdLoadCallback puts the finished loader into the inherited b under
 * the request's placementId. Banner loads go through BannerLoadTask, which passes no callback, so
 * this code never puts a banner into b. All setup happens on the calling thread before the task is
 * queued.
 */
package app.ads.scar;

import app.ads.common.AdLoadCallback;
import app.ads.common.AdRequest;
import app.ads.config.AdConfiguration;
import app.ads.loader.BannerAdListener;
import app.ads.loader.BannerAdLoader;
import app.ads.loader.InterstitialAdListener;
import app.ads.loader.InterstitialAdLoader;
import app.ads.loader.RewardedAdListener;
import app.ads.loader.RewardedAdLoader;
import app.util.BackgroundExecutor;

import android.content.Context;

import com.google.android.gms.ads.AdView;
import com.unity3d.scar.adapter.common.c_2;
import com.unity3d.scar.adapter.common.i_2;
import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;
import com.unity3d.services.banners.BannerView;

public final class ScarAdFactory extends i_2 {
    /**
     * Never assigned in this class, so it is null unless set from outside before a load; whatever
     * it holds at that moment is what each new loader receives.
     */
    public AdConfiguration adConfiguration;

    public ScarAdFactory(c_2 adapterHandler) {
        super(adapterHandler);
    }

    @Override
    public void b(Context context, AdRequest adRequest, ScarRewardedAdHandler scarRewardedAdHandler) {
        RewardedAdLoader rewardedAdLoader = new RewardedAdLoader(context, adRequest, this.adConfiguration, this.d, 0);
        // The listener needs the loader and the loader holds the listener, so the loader is built
        // first and this field is set afterwards, still before the task is queued.
        rewardedAdLoader.adListener = new RewardedAdListener(scarRewardedAdHandler, rewardedAdLoader);
        BackgroundExecutor.execute(new RewardedLoadTask(this, rewardedAdLoader, adRequest));
    }

    @Override
    public void c(Context context, AdRequest adRequest, ScarInterstitialAdHandler scarInterstitialAdHandler) {
        InterstitialAdLoader interstitialAdLoader = new InterstitialAdLoader(context, adRequest, this.adConfiguration, this.d, 0);
        interstitialAdLoader.adListener = new InterstitialAdListener(scarInterstitialAdHandler, interstitialAdLoader);
        BackgroundExecutor.execute(new InterstitialLoadTask(this, interstitialAdLoader, adRequest));
    }

    @Override
    public void a(Context context, BannerView bannerView, AdRequest adRequest, int width, int height, ScarBannerAdHandler scarBannerAdHandler) {
        // Banner loaders also take the host view, the requested width and height, and a new AdView
        // made from the same context; each is set before the task is queued.
        BannerAdLoader bannerAdLoader = new BannerAdLoader(context, adRequest, this.adConfiguration, this.d, 0);
        bannerAdLoader.bannerView = bannerView;
        bannerAdLoader.width = width;
        bannerAdLoader.height = height;
        bannerAdLoader.adView = new AdView(context);
        bannerAdLoader.adListener = new BannerAdListener(scarBannerAdHandler, bannerAdLoader);
        BackgroundExecutor.execute(new BannerLoadTask(bannerAdLoader));
    }

    /**
     * Carries the factory, loader and request so that the listener created in run can reach all
     * three when the load reports success.
     */
    public class InterstitialLoadTask implements Runnable {

        public final ScarAdFactory factory;
        public final InterstitialAdLoader loader;
        public final AdRequest request;

        public InterstitialLoadTask(ScarAdFactory scarAdFactory, InterstitialAdLoader interstitialAdLoader, AdRequest adRequest) {
            this.factory = scarAdFactory;
            this.loader = interstitialAdLoader;
            this.request = adRequest;
        }

        @Override
        public final void run() {
            InterstitialLoadListener interstitialLoadListener = new InterstitialLoadListener(this);
            this.loader.loadAd(interstitialLoadListener);
        }

        public class InterstitialLoadListener implements AdLoadCallback {

            public final InterstitialLoadTask task;

            public InterstitialLoadListener(InterstitialLoadTask interstitialLoadTask) {
                this.task = interstitialLoadTask;
            }

            // Keeps the loaded ad under its request key.
            @Override
            public final void onAdLoaded() {
                this.task.factory.b.put(this.task.request.placementId, this.task.loader);
            }
        }
    }

    /**
     * Same shape as InterstitialLoadTask, and its listener writes into the same b, so rewarded and
     * interstitial loaders share one store keyed by placementId, and the same id from both formats
     * lands on one key.
     */
    public class RewardedLoadTask implements Runnable {

        public final ScarAdFactory factory;
        public final RewardedAdLoader loader;
        public final AdRequest request;

        public RewardedLoadTask(ScarAdFactory scarAdFactory, RewardedAdLoader rewardedAdLoader, AdRequest adRequest) {
            this.factory = scarAdFactory;
            this.loader = rewardedAdLoader;
            this.request = adRequest;
        }

        @Override
        public final void run() {
            RewardedLoadListener rewardedLoadListener = new RewardedLoadListener(this);
            this.loader.loadAd(rewardedLoadListener);
        }

        public class RewardedLoadListener implements AdLoadCallback {

            public final RewardedLoadTask task;

            public RewardedLoadListener(RewardedLoadTask rewardedLoadTask) {
                this.task = rewardedLoadTask;
            }

            // Keeps the loaded ad under its request key.
            @Override
            public final void onAdLoaded() {
                this.task.factory.b.put(this.task.request.placementId, this.task.loader);
            }
        }
    }
}
