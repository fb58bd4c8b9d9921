/*
 * Supplies a new MutableLiveData that starts with the stored premium flag from private
 * preferences, or false when the flag is absent.
 */
package app.home.listeners

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.base.BaseApplication

class PremiumStateSupplier : () -> Any? {

    override fun invoke(): Any? {
        return MutableLiveData(
            BaseApplication.instance!!.getSharedPreferences("AppBillingHelper", Context.MODE_PRIVATE)
                .getBoolean("PREF_IS_PREMIUM_ACCOUNT", false)
        )
    }
}
