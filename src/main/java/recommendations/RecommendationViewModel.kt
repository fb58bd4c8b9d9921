package recommendations

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.recommend.RecommendedAppsProvider
import mini.moon.recommendation.ItemRecommendedApp
import store.AppHideStore

/** The recommended apps list: the configured apps (not installed) less the ones the user hid. */
class RecommendationViewModel(provider: RecommendedAppsProvider) : ViewModel() {

    val apps: LiveData<List<ItemRecommendedApp>> = MutableLiveData(
        provider.getApps().filter { it.packageName !in AppHideStore.hiddenPackages() }
    )
}
