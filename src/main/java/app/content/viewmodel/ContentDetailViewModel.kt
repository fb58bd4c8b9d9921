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
import app.livedata.EventLiveData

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
        if (content.mod == ModType.BUILDING) {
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

    /** Premium (ads removed) as last told by the purchase screen. */
    val premiumLive = MutableLiveData<Boolean>()
    /** Coins to pay (and the store price text) for an unowned paid item. */
    val buyContentEvent = EventLiveData<Pair<Int, String?>>()
    val actionEvent = EventLiveData<DetailAction>()
    val uninstallEvent = EventLiveData<Unit>()
    val updateEvent = EventLiveData<Unit>()
    /** A skin's "download" opens it in the launcher screen instead. */
    val skinEvent = EventLiveData<Unit>()
    /** The running download, until its row reports it finished or failed. */
    var downloadJob: Job? = null
    /** Downloads one rewarded ad grants. */
    val rewardAmount: Int get() = usageLimit.coerceAtLeast(1)
    /** The limiter's key for downloads. */
    val downloadCounter = "download"

    // Names the use cases and other areas reach these members by.
    val content get() = contentLiveData
    val details get() = contentLiveData
    val contentMapper get() = contentUiModelMapper
    val repository get() = mainRepo
    val contentRepository get() = mainRepo
    val billingManager get() = billingRepository
    val downloadLimiter get() = limitedUsageManager
    val modType get() = mod
    val coverBitmap get() = previewBitmap
    val skinBitmap get() = previewBitmap
    val openSkinEvent get() = skinEvent
    val downloadSuccess get() = completeEvent
    val downloadLimitReachedEvent get() = limitReachedEvent
    val remainAmount get() = remainingCount
    val downloadPending get() = isProcessing
    val installInProgress get() = isProcessing
    val isRewardPending get() = isProcessing
    /** The remaining-downloads button shows while downloads are limited. */
    val primaryButtonVisible get() = isLimited

    /**
     * Skins load a preview bitmap instead of the content. Every type then observes its content by
     * id and the usage state.
     */
    init {
        if (content.mod == ModType.SKIN) {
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
        if (premiumLive.value != true) {
            val item = contentLiveData.value
            if (item != null) {
                val price = item.price
                if (price != null && price > 0.0 && !item.isPurchased) {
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

    fun startInstallJob(): Job = viewModelScope.launch { RequestDownloadContent(this@ContentDetailViewModel)() }

    /** Downloads the newer version over the current one. */
    fun updateMod(): Job = startInstallJob()

    fun forceDeleteContentAndZip(): Job = viewModelScope.launch { CancelDownloadCoroutine(this@ContentDetailViewModel).invokeSuspend() }

    fun updateRemainingCount() {
        remainingCount.value = limitedUsageManager.getRemainingCount()
    }

    /** After a purchase the shown item is already the purchased copy: nothing else to derive. */
    fun updateUiState() {}

    fun setLoading(loading: Boolean) = postLoading(loading)

    fun setError(throwable: Throwable) = postNetworkAwareError(throwable)

    fun handleError(throwable: Throwable) = postNetworkAwareError(throwable)

    fun onContentError(throwable: Throwable) = postNetworkAwareError(throwable)

    private suspend fun loadSkinPreview() = SkinBitmapCoroutine(this).invokeSuspend()

    /** Other types show what the item carries; only buildings need their guide steps (set above). */
    private fun loadContent(refresh: Boolean) {}

    private suspend fun observeContent(id: Long) = ObserveContent(this, id)()

    /** Marks the item purchased when the billing client reports the "content" product bought. */
    private suspend fun observeUsage() = ObservePurchasedContent(this)()

    private suspend fun processUnlock() = MarkContentAsPurchased(this)()
}
