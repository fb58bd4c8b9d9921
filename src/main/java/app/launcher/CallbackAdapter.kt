/*
 * Implements several callback interfaces in one class. The untyped target and the mode chosen at
 * construction decide what each call does. onActivityResult branches on mode, while the other
 * three overrides ignore it and only cast target to the type they need. The caller must therefore
 * pair target and mode with the interface this object is handed out as.
 */
package app.launcher

import androidx.lifecycle.viewModelScope
import app.ui.binding.SearchBinding
import com.google.ads.mediation.unity.UnityMediationAdapter
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks
import com.unity3d.ads.IUnityAdsTokenListener
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import model.Report as G_2
import serialization.ReportJson
import kotlinx.coroutines.launch
import app.model.InstallMode as PendingAction
import packs.ui.PacksFragment

class CallbackAdapter(private val target: Any?, private val mode: Int) :
    ActivityResultCallback<ActivityResult>, com.applovin.impl.sdk.c_2.b_2, IUnityAdsTokenListener, transport.Transformer {
    override fun onActivityResult(arg1: ActivityResult) {
        val t = target
        val res = arg1 as ActivityResult?
        when (mode) {
            0 -> {
                val t2 = t as GameLauncherFragment
                val textContent = t2.viewModel
                // Run the action that was deferred until this result came back
                if (textContent.awaitingResult.getAndSet(false)) {
                    when (textContent.pendingAction) {
                        PendingAction.INSTALL -> {
                            // importSkin runs in viewModelScope, so it is cancelled if the view
                            // model is cleared before it finishes.
                            textContent.viewModelScope.launch { textContent.importSkin() }
                        }
                        PendingAction.GALLERY -> {
                            textContent.saveToGallery()
                        }
                        else -> Unit
                    }
                }
            }
            else -> {
                // Any mode other than 0 needs a non-null result and a PacksFragment target;
                // otherwise this throws.
                res!!
                t as PacksFragment
                val tvSearch = (t.binding!! as SearchBinding).tvSearch
                // -1 is Activity.RESULT_OK, so the text is only replaced when the launched screen
                // confirmed and returned "arg_output".
                if (res.resultCode == -1) {
                    val output = res.data?.getStringExtra("arg_output")
                    if (output != null) {
                        tvSearch.text = output
                    }
                }
                // The search runs even on cancel, using whatever text the field already holds.
                t.searchPacks()
            }
        }
    }

    override fun a(arg1: com.applovin.impl.sdk.c_2.a_2?) {
        com.applovin.impl.sdk.d_2.b(target as com.applovin.impl.sdk.d_2, arg1)
    }

    override fun onUnityAdsTokenReady(arg1: String?) {
        UnityMediationAdapter.a(target as SignalCallbacks, arg1)
    }

    override fun apply(res: Any?): Any? {
        // Anything other than a Report throws ClassCastException here.
        val event = res as G_2
        val s = ReportJson.encoder.encode(event)
        // The encoded string is returned as UTF-8 bytes.
        return s.toByteArray(Charsets.UTF_8)
    }
}
