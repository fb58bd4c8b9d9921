// Stand-in for the Unity Ads SCAR adapter (not served), as the app's copy of adapter 2 names it: the base of its ads (context, request, configuration, error handler)
// with a load that reports success to the given callback.
package scarads;

import android.content.Context;

import com.unity3d.scar.adapter.common.c_2;

import scarcommon.AdLoadCallback;
import scarcommon.AdRequest2;
import scarconfig.AdConfig;

public abstract class ScarAdBase {
    public final Context context;
    public final AdRequest2 request;
    public final AdConfig config;
    public final c_2 errorHandler;
    public final int kind;

    protected ScarAdBase(Context context, AdRequest2 request, AdConfig config, c_2 errorHandler, int kind) {
        this.context = context;
        this.request = request;
        this.config = config;
        this.errorHandler = errorHandler;
        this.kind = kind;
    }

    /** Loads the ad; [callback] (may be null) is told once it has loaded. */
    public abstract void loadAd(AdLoadCallback callback);
}
