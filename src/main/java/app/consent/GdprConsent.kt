/*
 * Works out how far the user has allowed ads to use their data, based on the premium flag, the
 * consent SDK's privacy-options status and the IABTCF strings kept in default shared preferences.
 * getConsentStatus checks two tiers and returns ALL, then NON_PERSONALIZED, and otherwise NONE.
 * isGdprDisabled combines the ad config with a remote flag.
 */
package app.consent

import android.content.Context
import android.preference.PreferenceManager
import app.remoteconfig.RemoteConfigSource
import app.tcf.hasConsentFor
import app.tcf.hasConsentOrLegitimateInterestFor
import app.tcf.hasVendorBit
import app.tcf.singlePurpose
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import mini.moon.ads.AdStateHolder

object GdprConsent {
    val featureFlags = lazy {
        RemoteConfigSource.getInstance()
    }

    val features: RemoteConfigSource get() = featureFlags.value

    fun getConsentLevel(context: Context): ConsentLevel = getConsentStatus(context)

    fun getConsentStatus(context: Context): ConsentLevel {
        // A premium account, or any privacy-options status other than REQUIRED, returns
        // NOT_REQUIRED before any TCF string is read.
        if (context.getSharedPreferences("AppBillingHelper", 0).getBoolean("PREF_IS_PREMIUM_ACCOUNT", false) ||
            UserMessagingPlatform.getConsentInformation(context).privacyOptionsRequirementStatus != ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) return ConsentLevel.NOT_REQUIRED

        val sp1 = PreferenceManager.getDefaultSharedPreferences(context)
        // Missing keys default to empty strings and the elvis covers stored nulls, so the helpers
        // always receive non-null strings.
        val consent1 = sp1.getString("IABTCF_PurposeConsents", "")          ?: ""
        val vendor1 = sp1.getString("IABTCF_VendorConsents", "")            ?: ""
        val legit1 = sp1.getString("IABTCF_VendorLegitimateInterests", "")  ?: ""
        val legitP1 =
            sp1.getString("IABTCF_PurposeLegitimateInterests", "")          ?: ""
        val vendors1 = hasVendorBit(755, vendor1)
        val legitVendors1 = hasVendorBit(755, legit1)
        // ALL needs hasConsentFor to pass on purposes 1, 3 and 4 and
        // hasConsentOrLegitimateInterestFor to pass on 2, 7, 9 and 10.
        val isAllowed =
            hasConsentFor(
                listOf(1, 3, 4),
                consent1,
                vendors1,
            ) && hasConsentOrLegitimateInterestFor(
                listOf(2, 7, 9, 10),
                consent1,
                legitP1,
                vendors1,
                legitVendors1,
            )
        if (isAllowed == true) return ConsentLevel.ALL

        val sp2 = PreferenceManager.getDefaultSharedPreferences(context)
        val consent2 = sp2.getString("IABTCF_PurposeConsents", "")          ?: ""
        val vendor2 = sp2.getString("IABTCF_VendorConsents", "")            ?: ""
        val legit2 = sp2.getString("IABTCF_VendorLegitimateInterests", "")  ?: ""
        val legitP2 =
            sp2.getString("IABTCF_PurposeLegitimateInterests", "")          ?: ""
        val vendors2 = hasVendorBit(755, vendor2)
        val legitVendors2 = hasVendorBit(755, legit2)
        // This tier uses the same inputs as the first, but hasConsentFor is asked about purpose 1
        // alone.
        val isNonPersonalizedAllowed =
            hasConsentFor(
                singlePurpose(1),
                consent2,
                vendors2,
            ) && hasConsentOrLegitimateInterestFor(
                listOf(2, 7, 9, 10),
                consent2,
                legitP2,
                vendors2,
                legitVendors2,
            )
        if (isNonPersonalizedAllowed == true) return ConsentLevel.NON_PERSONALIZED

        return ConsentLevel.NONE
    }

    /**
     * AdStateHolder.config must be set, because the !! throws otherwise; either the config switch
     * or the remote gdpr_is_disabled flag disables GDPR.
     */
    fun isGdprDisabled(): Boolean = !AdStateHolder.config!!.isEnabledGDPR ||
        featureFlags.value.getBoolean("gdpr_is_disabled") == true
}
