// Stand-in for the Unity Ads SCAR adapter (not served), as the app's copy of adapter 1 names it: the base of its ads (context, request, configuration, error handler)
// with a load that reports success to the given callback.
package app.ads.loader;

import android.content.Context;

import com.unity3d.scar.adapter.common.c_2;

import app.ads.common.AdLoadCallback;
import app.ads.common.AdRequest;
import app.ads.config.AdConfiguration;

public abstract class ScarAdBase {
    public final Context context;
    public final AdRequest request;
    public final AdConfiguration config;
    public final c_2 errorHandler;
    public final int kind;

    protected ScarAdBase(Context context, AdRequest request, AdConfiguration config, c_2 errorHandler, int kind) {
        this.context = context;
        this.request = request;
        this.config = config;
        this.errorHandler = errorHandler;
        this.kind = kind;
    }

    /** Loads the ad; [callback] (may be null) is told once it has loaded. */
    public abstract void loadAd(AdLoadCallback callback);
}
