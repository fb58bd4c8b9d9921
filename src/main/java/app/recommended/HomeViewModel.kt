/*
 * Builds the home menu once, when the view model is created. Six built-in entries are merged with
 * menu items mapped from remote config, and HomeFragment observes the result through
 * menuItemsLiveData. The view model also exposes the coin balance as LiveData and reads the saved
 * hide-unsupported flag. It then starts collecting the download content list in viewModelScope,
 * which cancels that work when the view model is cleared.
 */
package app.recommended

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ads.HomeType
import analytics.ErrorReporter
import app.base.BaseApplication
import app.content.MainPreferences
import androidx.lifecycle.asLiveData as toLiveData
import app.map.InstalledAppMapper
import app.model.HomeUiModel
import app.repo.ContentRepository
import app.ui2.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import mini.tools.mcpemods.R
import repo.MiniCoinRepo
import java.util.UUID

class HomeViewModel(
    val mainRepo: ContentRepository,
    mainSharedPreferences: MainPreferences,
    homeUiModelMapper: InstalledAppMapper,
    coinRepo: MiniCoinRepo
) : BaseViewModel() {

    val preferences: MainPreferences = mainSharedPreferences
    /**
     * The flow is collected only while the LiveData has an active observer.
     */
    val coinBalanceFlow = coinRepo.coinBalance.toLiveData()

    /**
     * Both are assigned exactly once in init, so they must be set before init ends.
     */
    val menuItemsLiveData: MutableLiveData<List<HomeUiModel>>
    val hideUnsupportedLiveData: MutableLiveData<Boolean>

    init {

        val context: Context = homeUiModelMapper.context
        // Every entry gets a fresh random UUID on each construction, so ids are not stable across
        // instances. Entries are matched by type and data, never by id.
        var homeItems: List<HomeUiModel> =
            arrayListOf(
                HomeUiModel(
                    UUID.randomUUID().toString(),
                    HomeType.FUNCTION,
                    context.getString(R.string.home_skins),
                    "https://drive.google.com/uc?export=download&id=1QBzJNf6bE9UPj85WbvygtrAUeYYp1REO",
                    "skins",
                    false
                ),
                HomeUiModel(
                    UUID.randomUUID().toString(),
                    HomeType.FUNCTION,
                    context.getString(R.string.home_addons),
                    "https://drive.google.com/uc?export=download&id=1JlDQb6k6G9aRxOTxOPvXaFk6ft9XMlRb",
                    "addons",
                    false
                ),
                HomeUiModel(
                    UUID.randomUUID().toString(),
                    HomeType.FUNCTION,
                    context.getString(R.string.home_maps),
                    "https://drive.google.com/uc?export=download&id=1WgYylELavdcpUVRzQPy0ektpK-Y816hc",
                    "maps",
                    false
                ),
                HomeUiModel(
                    UUID.randomUUID().toString(),
                    HomeType.FUNCTION,
                    context.getString(R.string.home_textures),
                    "https://drive.google.com/uc?export=download&id=124I-CnyJBsaeSeZN3-nyqUgEGyWHkvdk",
                    "textures",
                    false
                ),
                HomeUiModel(
                    UUID.randomUUID().toString(),
                    HomeType.FUNCTION,
                    context.getString(R.string.home_buildings),
                    "https://drive.google.com/uc?export=download&id=1pOKQKovIWhbqyJZRT2UdgtzWVRwhUZUp",
                    "buildings",
                    false
                ),
                HomeUiModel(
                    UUID.randomUUID().toString(),
                    HomeType.FUNCTION,
                    context.getString(R.string.home_seeds),
                    "https://drive.google.com/uc?export=download&id=1_LEd1uYptACsUMMX7lfkORxRG0ubtRAS",
                    "seeds",
                    false
                )
            )
        try {
            val menuItems =
                homeUiModelMapper.mapMenuItems(homeUiModelMapper.remoteConfig.homeMenuItems)
            // An empty remote list counts as no remote list, so the defaults stay unchanged.
            val remoteItems = if (menuItems.isEmpty()) null else menuItems
            if (remoteItems != null) {
                val mergedItems = remoteItems.toMutableList()
                // Default items missing from the remote menu are put in front, in their original order
                for (defaultItem in homeItems.reversed()) {
                    if (mergedItems.firstOrNull {
                            it.type == defaultItem.type && it.data == defaultItem.data
                        } == null) {
                        mergedItems.add(0, defaultItem)
                    }
                }
                // homeItems is replaced only after the loop finishes, so a throw partway through
                // leaves the plain defaults in place.
                homeItems = mergedItems
            }
        } catch (th: Throwable) {
            // Any failure while mapping or merging is reported, and the screen still gets the
            // defaults.
            ErrorReporter.logError(
                BaseApplication.instance!!,
                "on_get_home_menu_items_error",
                th,
                null
            )
        }
        menuItemsLiveData = MutableLiveData(homeItems)

        // When the preference has never been saved, unsupported content is hidden by default.
        val hideUnsupported = preferences.getPreferences().getBoolean("pref_is_hide_unsupported_content", true)
        hideUnsupportedLiveData = MutableLiveData(hideUnsupported)

        // Called last, after every val has been assigned.
        observeDownloadContentList()
    }

    private fun observeDownloadContentList() {
        viewModelScope.launch {
            // flowOn moves the upstream work to the IO dispatcher, while the empty collector runs
            // in viewModelScope.
            mainRepo.getDownloadContentList().flowOn(Dispatchers.IO).collect { }
        }
    }

}
