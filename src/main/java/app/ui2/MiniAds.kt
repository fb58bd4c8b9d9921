package app.ui2

import android.content.Context
import app.base.BaseApplication

/** Premium state as the billing helper stored it (false when never stored). */
object MiniAds {
    fun isUpgraded(): Boolean =
        BaseApplication.instance!!.getSharedPreferences("AppBillingHelper", Context.MODE_PRIVATE)
            .getBoolean("PREF_IS_PREMIUM_ACCOUNT", false)
}
