/*
 * Fires initEvent once at construction when remote config enables the recommendation sheet for a
 * user who is not upgraded, and refreshes marketingRepo only for upgraded users.
 */
package app.ui2

import app.livedata.EventLiveData
import repo.AppStateRepo
import repo.CoreRemoteConfigRepo

class AppViewModel(
    val coreRemoteConfigRepo: CoreRemoteConfigRepo,
    val marketingRepo: AppStateRepo,
) : BaseViewModel() {

    val initEvent = EventLiveData<Unit>()

    init {
        // Evaluated at most once, and only when first needed.
        val isUpgraded by lazy { MiniAds.isUpgraded() }
        // When the flag is off, && skips isUpgraded here, but the check below still reads it.
        val enableRecommendations = coreRemoteConfigRepo.isRecommendationBottomSheetEnabled() &&
                !isUpgraded
        if (enableRecommendations) {
            initEvent.setValue(Unit)
        }
        if (isUpgraded) {
            marketingRepo.refresh()
        }
    }
}
