/*
 * Builds one dependency on demand for the object it was created with, choosing the branch by
 * index: 0 turns the weekly plan flow into LiveData, 1 builds the home screen's recommended-apps
 * adapter, and any other index builds an analytics logger. Each branch casts the target to the
 * type it expects, so a mismatched target and index throw ClassCastException when invoked.
 */
package app.home.listeners

import androidx.lifecycle.asLiveData
import analytics.AnalyticsBuilder
import analytics.AnalyticsLogger
import app.recommended.HomeFragment
import app.recommended.RecommendedAppsAdapter

class HomeDependencySupplier(
    val target: Any,
    val index: Int
) : () -> Any? {

    override fun invoke(): Any? {
        when (index) {
            // Weekly plan state for SubscriptionViewModel
            0 -> {
                val viewModel = target as SubscriptionViewModel
                return viewModel.billingRepository.premiumWeekly("premium_weekly").asLiveData()
            }

            // Adapter for HomeFragment
            1 -> {
                val fragment = target as HomeFragment
                // The adapter takes the repository's ad start position and interval, and clicks
                // are sent back to the fragment's onMenuItemClick.
                return RecommendedAppsAdapter(
                    fragment.requireActivity(),
                    fragment.contentRepository.startAdPosition,
                    fragment.contentRepository.adItemInterval,
                    fragment::onMenuItemClick
                )
            }

            // Analytics logger for the builder's context
            else -> {
                val builder = target as AnalyticsBuilder
                return AnalyticsLogger(builder.context)
            }
        }
    }
}
