package app.flow

import android.app.Activity
import ads.AdStep
import ads.FetchAndShowAds
import app.recommended.StartupRouter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Flows of the splash. */
object ChannelFlowBuilder {

    /**
     * The splash's start-up sequence (ad config, consent, SDK init, premium check, splash ad) as a
     * flow of its steps; [router] opens the next screen when the sequence ends.
     */
    fun makeProgressShowFlow(activity: Activity, router: StartupRouter, skipBanner: Boolean): Flow<AdStep> =
        flow { FetchAndShowAds(activity, router, skipBanner).run(this) }
}
