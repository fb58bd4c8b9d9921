/*
 * Drives the install and gallery-save flows for one content item shown in GameLauncherFragment.
 * Both request methods record the chosen InstallMode and check the usage limiter. If the limiter
 * allows it, they hand a task to a one-shot background executor; if not, they flag a pending
 * action and fire installFailedEvent. After an install succeeds, updateContentInstalled writes the
 * row back as installed on the IO dispatcher, updates the observable content and logs an analytics
 * event. reportInstallError logs the failure path.
 */
package app.launcher

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ads.DownloadInfo
import app.ads.ModType
import analytics.AnalyticsBuilder as SourceEvents
import app.android.SkinDownloadTask
import app.android.SkinPackExportTask
import app.base.BaseApplication
import app.livedata.EventLiveData
import app.model.ContentItem
import app.model.ContentUiModel
import app.model.InstallMode
import app.map.MapTileMapper
import app.repo.ContentRepository
import app.common.asResult
import app.ui2.BaseViewModel
import app.usage.LimitedUsageManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import mini.tools.mcpemods.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

class GameLauncherViewModel(
    content: ContentUiModel,
    private val thumbnail: Bitmap?,
    private val mainRepository: ContentRepository,
    private val uiMapper: MapTileMapper,
    private val usageLimiter: LimitedUsageManager
) : BaseViewModel() {

    val installSuccessEvent = EventLiveData<Unit>()
    val installFailedEvent = EventLiveData<Unit>()
    val contentItems = MutableLiveData<List<ContentItem>>()
    private val content_ = MutableLiveData<ContentUiModel>(content)
    /**
     * This is non-null by construction, since content_ starts with the constructor value and is
     * only reassigned to a copy.
     */
    val content: ContentUiModel get() = content_.value!!
    val contentState: LiveData<ContentUiModel> get() = content_
    /**
     * Set by requestInstallSkin or requestSaveToGallery; reading it, or pendingAction, before
     * either of them runs throws UninitializedPropertyAccessException.
     */
    lateinit var installMode: InstallMode

    val progressText = MutableLiveData<String>("")

    val limitReached: MutableLiveData<Boolean> =
        MutableLiveData(usageLimiter.isLimitReached())
    val usageLimit = usageLimiter.getUsageLimit()

    /** Uses one reward grants (the limit itself, at least one). */
    val rewardAmount: Int get() = usageLimiter.getLimit().coerceAtLeast(1)
    val remainingUsage = MutableLiveData(usageLimiter.getRemainingUsage())

    /**
     * Set true when the limiter refuses a request; awaitingResult exposes this same instance so
     * callers can read or clear it.
     */
    private val installPending: AtomicBoolean = AtomicBoolean(false)
    val awaitingResult: AtomicBoolean get() = installPending
    val pendingAction: InstallMode get() = installMode
    val skinBitmap: Bitmap? get() = thumbnail
    val fileName: String get() = fileStamp

    /**
     * The pattern gives year, month and day, the time to the second, then milliseconds. It is
     * computed once at construction, so every save from this instance shares one name.
     */
    val fileStamp =
        SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(Date())

    fun updateLimitReached() {
        limitReached.value = usageLimiter.isLimitReached()
    }

    init {
        // Only building content gets contentItems; for any other type the LiveData keeps no value.
        if (content.mod == ModType.BUILDING) {
            contentItems.value = ContentItem.create(content)
        }
    }

    fun requestInstallSkin() {
        viewModelScope.launch {
            // This is recorded before the limit check, so a refused request still shows which
            // action was pending.
            installMode = InstallMode.INSTALL
            if (usageLimiter.canUse(remainingUsage)) {
                startInstall()
            } else {
                installPending.set(true)
                installFailedEvent.value = Unit
            }
        }
    }

    fun requestSaveToGallery() {
        viewModelScope.launch {
            installMode = InstallMode.GALLERY
            if (usageLimiter.canUse(remainingUsage)) {
                // Each call gets a fresh single-thread executor; shutdown after execute lets the
                // queued task finish, and then the thread ends.
                val executor = Executors.newSingleThreadExecutor()
                executor.execute(
                    SkinDownloadTask(
                        BaseApplication.instance!!,
                        content.name,
                        thumbnail,
                        fileStamp
                    )
                )
                executor.shutdown()
            } else {
                installPending.set(true)
                installFailedEvent.value = Unit
            }
        }
    }

    fun createSkinPack() = requestInstallSkin()

    fun saveToGallery() = requestSaveToGallery()

    suspend fun importSkin() = startInstall()

    fun onInstallSuccess() = updateContentInstalled()

    /**
     * The Toast needs a thread with a Looper, which the viewModelScope launch in
     * requestInstallSkin provides.
     */
    fun startInstall() {
        val app = BaseApplication.instance!!

        val activityManager =
            app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // This needs the KILL_BACKGROUND_PROCESSES permission and only affects processes of that
        // package that are in the background.
        activityManager.killBackgroundProcesses("com.mojang.minecraftpe")

        Toast.makeText(app, R.string.preparing_skin, Toast.LENGTH_SHORT).show()
        val contentId = content.id.toString()
        val executor = Executors.newSingleThreadExecutor()
        // The list holds the one thumbnail, which may be null; the export runs on the executor's
        // thread.
        executor.execute(
            SkinPackExportTask(
                arrayListOf(thumbnail),
                app,
                contentId,
                0
            )
        )
        executor.shutdown()
    }

    fun updateContentInstalled() {
        viewModelScope.launch {
            // The flow runs on Dispatchers.IO through flowOn; the empty collect only drives it to
            // completion.
            flow {
                val entity = uiMapper.toModel(content)
                // The row is written back as installed. A skin (no downloaded file) gets a finished
                // DownloadInfo (status 8, successful) stamped now. Every other type drops downloadInfo.
                val entities = when (entity.mod) {
                    ModType.SKIN -> {
                        val now = System.currentTimeMillis()
                        entity.copy(
                            isInstalled = true,
                            downloadInfo = DownloadInfo(
                                downloadId = 0,
                                status = 8,
                                totalBytes = 0,
                                downloadedBytes = 0,
                                downloadedAt = now
                            )
                        )
                    }
                    else -> entity.copy(isInstalled = true, downloadInfo = null)
                }
                mainRepository.insert(entities)
                emit(Unit)
            }.asResult().flowOn(Dispatchers.IO).collect { }
        }

        // This fires right after launch, so observers hear of success and see the installed copy
        // before the database insert has finished.
        installSuccessEvent.value = Unit

        content_.value = content.copy(isInstalled = true)

        val application = BaseApplication.instance!!
        // Each entry of the id map, plus api_version, becomes a string extra in the Bundle that is
        // logged as on_install_content_success.
        val params = content.toIdMap().apply {
            put("api_version", Build.VERSION.SDK_INT.toString())
        }
        val events = SourceEvents(application).build()
        val bundle = Bundle()
        for ((key, value) in params) {
            bundle.putString(key, value)
        }
        events.logger().logEvent(bundle, "on_install_content_success")
    }

    fun reportInstallError(errorMessage: Throwable) {
        // The error goes to the UI first through the base class, and is then logged to analytics.
        postNetworkAwareError(errorMessage)

        val application = BaseApplication.instance!!

        val localeErrorMessage =
            content.toIdMap().apply {
                put("api_version", Build.VERSION.SDK_INT.toString())
                // A Throwable without a message is logged as Unknown error.
                put("message", errorMessage.message ?: "Unknown error")
            }
        val events = SourceEvents(application).build()
        val bundle = Bundle()
        for ((key, value) in localeErrorMessage) {
            bundle.putString(key, value)
        }
        events.logger().logEvent(bundle, "on_install_content_error")
    }

}
