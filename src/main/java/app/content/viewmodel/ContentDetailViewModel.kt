package app.content.viewmodel

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ads.ModType
import app.model.ContentItem
import app.model.ContentUiModel
import app.map.MapTileMapper
import app.repo.ContentRepository
import app.repo.RemoteConfigRepo
import app.ui2.BaseViewModel
import billing.BillingRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean
import remote.ApiServiceProvider
import repo.CoreRemoteConfigRepo
import app.usage.LimitedUsageManager
import app.ui.EventLiveData

/**
 * ViewModel for managing content detail screen.
 * Handles content data, favorites and limited usage.
 */
class ContentDetailViewModel(
    val mod: ModType,
    content: ContentUiModel,
    val apiServiceProvider: ApiServiceProvider,
    val mainRepo: ContentRepository,
    val contentUiModelMapper: MapTileMapper,
    val billingRepository: BillingRepository,
    val limitedUsageManager: LimitedUsageManager,
    val coreRemoteConfigRepo: CoreRemoteConfigRepo,
    val remoteConfigRepo: RemoteConfigRepo
) : BaseViewModel() {

    var downloadId: Long? = null

    val contentLiveData = MutableLiveData(content)
    val messageEvent = EventLiveData<Pair<Int, String>>()
    val uninstallSuccessEvent = EventLiveData<Unit>()
    val completeEvent = EventLiveData<Unit>()
    val previewBitmap = MutableLiveData<Bitmap>()
    val unlockEvent = EventLiveData<Unit>()

    // Buildings come with their item list right away.
    val items: MutableLiveData<List<ContentItem>> = MutableLiveData<List<ContentItem>>().apply {
        // Only buildings get items at construction; other types start with no value.
        if (content.type == ModType.BUILDING) {
            value = ContentItem.fromContent(content)
        }
    }

    /**
     * These are read once at construction. isLimited and remainingCount are LiveData so they can
     * change later, while usageLimit stays fixed.
     */
    val isLimited = MutableLiveData<Boolean>(limitedUsageManager.isEnabled())
    val usageLimit: Int = limitedUsageManager.getLimit()
    val remainingCount = MutableLiveData<Int>(limitedUsageManager.getRemainingCount())
    val limitReachedEvent = EventLiveData<Unit>()
    val isProcessing = AtomicBoolean(false)

    /**
     * Skins load a preview bitmap instead of the content. Every type then observes its content by
     * id and the usage state.
     */
    init {
        if (content.type == ModType.SKIN) {
            viewModelScope.launch { loadSkinPreview() }
        } else {
            loadContent(false)
        }
        viewModelScope.launch { observeContent(content.id) }
        viewModelScope.launch { observeUsage() }
    }

    override fun onCleared() {
        // Frees the preview bitmap when the ViewModel is cleared, skipping one that is already
        // recycled.
        previewBitmap.value?.takeIf { !it.isRecycled }?.recycle()
    }

    /** True when the content is paid and not owned yet, unless the user is premium. */
    fun requiresPurchase(): Boolean {
        // Premium users never need to buy. Otherwise an unowned item with a positive price does,
        // and a null or zero price counts as free.
        if (!coreRemoteConfigRepo.isPremium()) {
            val item = contentLiveData.value
            if (item != null) {
                val price = item.price
                if (price != null && price > 0.0 && !item.isOwned) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Returns the Job so callers can wait for or cancel the unlock.
     */
    fun unlock(): Job = viewModelScope.launch { processUnlock() }
}
