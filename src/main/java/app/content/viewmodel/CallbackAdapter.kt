/*
 * One adapter that forwards each interface callback to the single stored target, cast to the type
 * that callback expects. Committed keyboard content is rebuilt into a content payload for an edit
 * text. A rewarded-ad activity result updates the detail screen's download allowance and opens a
 * success or error screen. A crash-reporting provider is wired into a proxy. Web messages and
 * earned rewards pass straight through. A callback fired against a target of another type fails
 * its cast with ClassCastException.
 */
package app.content.viewmodel

import O.V_2
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.webkit.WebView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.AppCompatEditText
import androidx.webkit.JavaScriptReplyProxy
import androidx.webkit.WebMessageCompat
import androidx.webkit.WebViewCompat
import com.applovin.impl.v4
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.startapp.sdk.internal.p7_2
import com.unity3d.services.core.webview.bridge.WebViewBridgeInterface
import app.config.ConfigManager
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import app.usage.LimitedUsageManager as DownloadLimiter
import mini.moon.ads.rewarded.result.MiniRewardedAdsErrorActivity
import mini.moon.ads.rewarded.result.MiniRewardedAdsSuccessActivity
import mini.tools.mcpemods.R
import app.reward.MiniRewardError
import app.reward.MiniRewardResult
import app.reward.MiniRewardSuccess
import app.reward.RewardStatus

class CallbackAdapter(
    val target: Any,
) : ActivityResultCallback<Any?>,
    p.a_2<Any?, Any?>,
    OnUserEarnedRewardListener,
    WebViewCompat.WebMessageListener,
    S3.a_2.a_3<Any?> {

    /**
     * Returns true only when the edit text consumes the whole payload. On API 25 and later, if
     * flag bit 1 is set, the info's call runs first; if it throws, false is returned and nothing
     * is inserted.
     */
    fun onReceiveContent(inputContentInfo: Q.f_2, i: Int, bundle: Bundle?): Boolean {
        var extras: Bundle? = bundle
        if (Build.VERSION.SDK_INT >= 25 && (i and 1) != 0) {
            try {
                inputContentInfo.a.c()
            } catch (e: Exception) {
                return false
            }
            val parcelable: Parcelable = inputContentInfo.a.a() as Parcelable
            // The caller's bundle is copied rather than changed before the info parcelable is
            // added; a null bundle yields a fresh one.
            if (bundle == null) {
                extras = Bundle()
            } else {
                extras = Bundle(bundle)
            }
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO",
                parcelable
            )
        }
        val description = inputContentInfo.a.getDescription()
        val impl = inputContentInfo.a
        // A single-item clip is built from the info's description and one item.
        val clipData = ClipData(description, ClipData.Item(impl.b()))
        val builder: O.h_2.b_2
        // API 31 and later use the platform-backed builder; older versions fill the compat
        // builder's fields directly. Both get source value 2.
        if (Build.VERSION.SDK_INT >= 31) {
            builder = O.h_2.a_2(clipData, 2)
        } else {
            val compatBuilder = O.h_2.c_2()
            builder = compatBuilder
            compatBuilder.a = clipData
            compatBuilder.b = 2
        }
        builder.a(impl.d())
        builder.setExtras(extras)
        val contentInfo = builder.build()
        val targetAppCompatEditText = target as AppCompatEditText
        // The call returns the part the view did not consume, so null means everything was taken.
        val remaining = V_2.j(targetAppCompatEditText, contentInfo)
        return remaining == null
    }

    override fun apply(o: Any?): Any? {
        return com.applovin.impl.sdk.ad.b_2.A(target as com.applovin.impl.sdk.ad.b_2, o as v4)
    }

    override fun onActivityResult(result: Any?) {
        val activityResult = result as ActivityResult
        val data = activityResult.data
        // Only RESULT_OK with data can yield a result. A cancel, missing data or missing extra
        // gives a null status, which reaches the else branch and only clears the pending-reward
        // flag.
        val rewardResult = if (activityResult.resultCode == Activity.RESULT_OK && data != null) {
            data.getParcelableExtra<MiniRewardResult>("arg_reward_result")
        } else {
            null
        }
        val status: RewardStatus? = rewardResult?.status
        val currentFragment = target as ContentDetailFragment
        when (status) {
            RewardStatus.SUCCESS -> {
                // The limiter is held as a Lazy and unwrapped here. The reward amount is added
                // together with the current remaining count.
                val downloadLimiter = (currentFragment.downloadLimiter as Lazy<*>).value as DownloadLimiter
                val remainAmount = currentFragment.viewModel.remainAmount
                downloadLimiter.addReward(currentFragment.viewModel.rewardAmount, remainAmount)
                val context = currentFragment.requireContext()
                // More than one picks the plural text: 3 gives the plural message formatted with
                // 3, while 1 or 0 gives the singular.
                val successMessage = if (currentFragment.viewModel.rewardAmount > 1) {
                    currentFragment.getString(
                        R.string.reward_amount_received_message_plural,
                        currentFragment.viewModel.rewardAmount
                    )
                } else {
                    currentFragment.getString(
                        R.string.reward_amount_received_message_singular,
                        currentFragment.viewModel.rewardAmount
                    )
                }
                val rewardSuccess = MiniRewardSuccess(
                    featureKey = "download",
                    message = successMessage,
                )
                val newIntent = Intent(context, MiniRewardedAdsSuccessActivity::class.java)
                newIntent.putExtra("arg_reward_result", rewardSuccess)
                // The fragment's registered launcher is used when present, so the result comes
                // back to it; otherwise the activity is started with no result.
                val launcher = currentFragment.successLauncher
                if (launcher != null) {
                    launcher.launch(newIntent)
                } else {
                    context.startActivity(newIntent)
                }
                // The shared ConfigManager is created on first use before it is told a screen
                // opened; the FAIL branch repeats this step.
                if (ConfigManager.instance == null) {
                    ConfigManager.instance = ConfigManager(context)
                }
                ConfigManager.instance!!.notifyScreenOpened()
            }
            RewardStatus.FAIL -> {
                val context = currentFragment.requireContext()
                // A FAIL status means the result is non-null, so this assertion holds; the message
                // itself may still be null.
                val message = rewardResult!!.message
                val rewardError = MiniRewardError(
                    featureKey = "download",
                    message = message
                )
                val intent = Intent(context, MiniRewardedAdsErrorActivity::class.java).apply {
                    putExtra("arg_reward_result", rewardError)
                }
                val launcher = currentFragment.errorLauncher
                if (launcher != null) {
                    launcher.launch(intent)
                } else {
                    context.startActivity(intent)
                }
                if (ConfigManager.instance == null) {
                    ConfigManager.instance = ConfigManager(context)
                }
                ConfigManager.instance!!.notifyScreenOpened()
            }
            else -> {
                currentFragment.viewModel.isRewardPending.set(false)
            }
        }
    }

    /**
     * A handle is requested under one name, with a second name as fallback; if both return null,
     * the proxy is left unchanged.
     */
    override fun d(provider: S3.b_2<Any?>) {
        val proxy = target as v3.a_2
        Log.isLoggable("FirebaseCrashlytics", 3)
        val connector = provider.get() as q3.a_2
        val eventLogger = x3.e_2(connector)
        val listener = v3.b_2()
        var handle = connector.g("clx", listener)
        if (handle == null) {
            Log.isLoggable("FirebaseCrashlytics", 3)
            handle = connector.g("crash", listener)
        }
        if (handle != null) {
            Log.isLoggable("FirebaseCrashlytics", 3)
            val receiver = x3.d_2()
            val unit = TimeUnit.MILLISECONDS
            val blockingLogger = x3.c_2(eventLogger)
            // Under the proxy's lock, each handler already queued in its list is passed to the new
            // receiver. Then the receiver and logger are installed on both the listener and the
            // proxy.
            synchronized(proxy) {
                for (handler in proxy.c as ArrayList<y3.a_2>) {
                    receiver.a(handler)
                }
                listener.b = receiver
                listener.a = blockingLogger
                proxy.b = receiver
                proxy.a = blockingLogger
            }
        }
    }

    override fun onPostMessage(
        view: WebView,
        message: WebMessageCompat,
        sourceOrigin: Uri,
        isMainFrame: Boolean,
        replyProxy: JavaScriptReplyProxy
    ) {
        val targetWebViewBridgeInterface = target as WebViewBridgeInterface
        // Every argument is forwarded unchanged to the bridge.
        targetWebViewBridgeInterface.onHandleCallback(view, message, sourceOrigin, isMainFrame, replyProxy)
    }

    override fun onUserEarnedReward(item: RewardItem) {
        p7_2.a(target as p7_2, item)
    }
}
