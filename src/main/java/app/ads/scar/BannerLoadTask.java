/*
 * Wraps a banner loader as a Runnable so ScarAdFactory can hand its load to BackgroundExecutor;
 * the task holds only the loader.
 */
package app.ads.scar;

import app.ads.loader.BannerAdLoader;

public final class BannerLoadTask implements Runnable {
    public final BannerAdLoader loader;

    public BannerLoadTask(BannerAdLoader bannerAdLoader) {
        this.loader = bannerAdLoader;
    }

    // Banners are loaded without a load callback.
    @Override
    public final void run() {
        this.loader.loadAd(null);
    }
}
