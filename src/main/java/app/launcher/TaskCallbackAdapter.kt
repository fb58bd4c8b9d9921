/*
 * Adapts one object to an activity-result callback, an SDK callback and two Play Services task
 * continuations. Mode only matters in onActivityResult. With a GameLauncherFragment target, mode 0
 * carries out the deferred install, or a skin download on a background thread. With a
 * PacksFragment target, any other mode handles the rewarded ad result. A success marks the
 * selected pack as done in preferences, reloads the packs and shows the success screen. A failure
 * shows the error screen. The continuations ignore mode: one wraps target in a completed task, and
 * the other deletes the file from a finished task's result and reports success.
 */
package app.launcher

import android.content.Intent
import android.util.Log
import app.android.SkinDownloadTask
import app.base.BaseApplication
import app.config.ConfigManager
import app.reward.MiniRewardError
import app.reward.MiniRewardResult
import app.reward.MiniRewardSuccess
import app.reward.RewardStatus
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import mini.moon.ads.rewarded.result.MiniRewardedAdsErrorActivity
import mini.moon.ads.rewarded.result.MiniRewardedAdsSuccessActivity
import mini.moon.common.R
import app.model.InstallMode as PendingAction
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import packs.ui.PacksFragment
import java.util.concurrent.Executors

class TaskCallbackAdapter(private val target: Any?, private val mode: Int) :
    ActivityResultCallback<ActivityResult>, com.applovin.impl.g4_2.b_2, SuccessContinuation<Any?, Any?>, Continuation<Any?, Any?> {
    override fun a(flag: Boolean, arg2: Any?, arg3: Any?) {
        com.applovin.impl.g4_2.b(target as Runnable, flag, arg2, arg3)
    }

    override fun onActivityResult(arg1: ActivityResult) {
        val t = target
        val res = arg1 as ActivityResult?
        when (mode) {
            0 -> {
                val t2 = t as GameLauncherFragment
                val textContent = t2.viewModel
                // getAndSet clears the flag as it reads it, so the pending action runs at most
                // once per request.
                if (textContent.awaitingResult.getAndSet(false)) {
                    when (textContent.pendingAction) {
                        PendingAction.INSTALL -> {
                            textContent.startInstall()
                        }
                        PendingAction.GALLERY -> {
                            val content = textContent.content
                            val app = BaseApplication.instance!!
                            // A fresh single-thread executor is made per save. shutdown lets the
                            // queued task finish and then ends the thread, instead of leaving it
                            // idle.
                            val executor = Executors.newSingleThreadExecutor()
                            executor.execute(
                                SkinDownloadTask(app, content.name, textContent.skinBitmap, textContent.fileName)
                            )
                            executor.shutdown()
                        }
                        else -> Unit
                    }
                }
            }
            else -> {
                res!!
                val data = res.data
                // The reward result is read only when the result code is -1 (RESULT_OK) and an
                // intent came back. Otherwise it is null, and the else branch does nothing.
                val triggerRewarded: MiniRewardResult? =
                    if (res.resultCode == -1 && data != null) data.getParcelableExtra("arg_reward_result") else null
                t as PacksFragment
                when (triggerRewarded?.status) {
                    RewardStatus.SUCCESS -> {
                        val pack = t.selectedPack
                        if (pack != null) {
                            val prefStore = t.preferenceStore.value
                            val mod = t.viewModel.mod
                            // With pack id 3 and mod id 7 the key is
                            // "pref_is_done_advanced_pack_3_mod_7". A true value there marks that
                            // pack as done for that mod.
                            prefStore.putBoolean(
                                String.format("pref_is_done_advanced_pack_%d_mod_%d", pack.id, mod.id),
                                true
                            )
                        }
                        val l = t.viewModel
                        // Reloading makes the list pick up the stored done flag.
                        l.loadPacks()
                        val ctx = t.requireContext()
                        val message = t.getString(R.string.advanced_feature_dialog_success)
                        val intent = Intent(ctx, MiniRewardedAdsSuccessActivity::class.java)
                        val key = "arg_reward_result"
                        val obj = MiniRewardSuccess("advanced_pack", message)
                        intent.putExtra(key, obj)
                        ctx.startActivity(intent)
                        val config = ConfigManager.getInstance(ctx)
                        // Retries are bumped on both success and failure, but not when no result
                        // came back.
                        config.bumpRetries()
                    }
                    RewardStatus.FAILED -> {
                        val ctx2 = t.requireContext()
                        val message = triggerRewarded!!.error
                        val intent2 = Intent(ctx2, MiniRewardedAdsErrorActivity::class.java)
                        val key2 = "arg_reward_result"
                        val obj2 = MiniRewardError("advanced_pack", message)
                        intent2.putExtra(key2, obj2)
                        ctx2.startActivity(intent2)
                        val config2 = ConfigManager.getInstance(ctx2)
                        config2.bumpRetries()
                    }
                    else -> Unit
                }
                // The selection is cleared after every result, including a cancel, so a later
                // reward can't apply to a stale pack.
                t.selectedPack = null
            }
        }
        return
    }

    override fun then(arg1: Any?): Task<Any?> {
        // The argument is ignored, and the returned task is already complete with target as its
        // result.
        return Tasks.forResult(target as com.google.firebase.remoteconfig.internal.c_2.a_2)
    }

    override fun then(res: Task<Any?>): Any? {
        val success: Boolean
        // The return value only reflects whether the task succeeded. A file that fails to delete
        // still yields true, and a failed task yields false without rethrowing its exception.
        if (res.isSuccessful) {
            val result = res.result as z3.z_2
            Log.isLoggable("FirebaseCrashlytics", 3)
            val file = result.b()
            if (file.delete()) {
                file.path
                Log.isLoggable("FirebaseCrashlytics", 3)
            } else {
                file.path
            }
            success = true
        } else {
            res.exception
            success = false
        }
        return success
    }
}
