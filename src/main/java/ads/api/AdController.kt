package ads.api

import android.app.Activity

/** A full-screen interstitial of one network: load, then show once. */
interface AdController {
    /** Starts loading; the callback hears onSuccess(this) or onError. Returns this. */
    fun load(activity: Activity, callback: AdLoadCallback): AdController

    /** Shows the loaded ad; the listener hears onShown, then onClosed, or onFailed. */
    fun show(activity: Activity, listener: AdEventListener2)
}
