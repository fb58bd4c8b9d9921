/*
 * Logs an ad_revenue analytics event, tagged with network "max", for each paid AppLovin
 * impression.
 */
package ads.tracking

import analytics.AnalyticsBuilder
import android.content.Context
import android.os.Bundle
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener

/** AppLovin revenue listener: each paid impression is logged as "ad_revenue". */
class AdLoadCallbacks(private val context: Context?) : MaxAdRevenueListener {
    override fun onAdRevenuePaid(ad: MaxAd) {
        // With no context nothing is logged; the ad argument itself is not read.
        val ctx = context ?: return
        AnalyticsBuilder(ctx).build().tracker().logEvent(Bundle().apply { putString("network", "max") }, "ad_revenue")
    }
}
