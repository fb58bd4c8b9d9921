package app.content.viewmodel

import android.content.Context
import android.os.Bundle
import androidx.core.graphics.drawable.toBitmap
import app.ui2.BaseFragment2
import app.ui2.SlideOrientation
import com.startapp.sdk.internal.dl
import analytics.AnalyticsBuilder.Companion.buildFromContext
import app.model.ContentUiModel
import java.io.Serializable
import app.launcher.GameLauncherFragment
import mini.moon.ads.RewardAdLoader
import mini.moon.core.R
import mini.moon.core.presentation.ui.common.IntentActivity
import ads.admob.AdmobNativeAd
import app.util.FileUtils

/**
 * `kind` selects the branch, and `payload` must have the type that branch casts to.
 */
class DeferredSwitchAction(
    val payload: Any,
    val kind: Int,
) : Function0<Any?> {

    /**
     * This constructor always uses kind 7.
     */
    constructor(fragment: ContentUiModel) : this(
        payload = fragment as BaseFragment2,
        kind = 7,
    )

    override fun invoke(): Any? {
        val b: Any = payload
        when (kind) {
            // Kind 7 confirms through the listener, shares the app under its name and logs
            // "share_yes" with an empty bundle.
            7 -> {
                val n = b as BaseFragment2<*, *>
                (n as ContentUiModel).listener().onConfirm()
                val context = n.appContext()
                val string = n.appContext().getString(R.string.app_name)
                FileUtils.shareApp(context, string)
                val analytics = buildFromContext(n.appContext())
                val bundle = Bundle()
                analytics.tracker().logEvent(bundle, "share_yes")
                return Unit
            }
            6 -> {
                val serializableExtra = (b as IntentActivity).getIntent().getSerializableExtra("arg_transition") as Serializable?
                val transition = if (serializableExtra is SlideOrientation) serializableExtra else null
                // Falls back to HORIZONTAL when the extra is missing or is not a SlideOrientation.
                return transition ?: SlideOrientation.HORIZONTAL
            }
            5 -> {
                return dl.b(b as dl)
            }
            4 -> {
                val nativeAd = (b as AdmobNativeAd).nativeAd
                var bitmap: Any? = null
                // Returns null when there is no native ad, no image, or the first image has no
                // drawable.
                if (nativeAd != null) {
                    val images = nativeAd.getImages()
                    val image = if (images != null) images.firstOrNull() else null
                    val drawable = if (image != null) image.getDrawable() else null
                    bitmap = if (drawable != null) drawable.toBitmap() else null
                }
                return bitmap
            }
            3 -> {
                val context = b as Context
                return RewardAdLoader(context = context)
            }
            2 -> {
                // descriptors of the type parameter serializers, if any
                val serializerArray = (b as O5.t0_2).b?.typeParametersSerializers()
                // `descriptors` is null when there is no serializer array.
                val descriptors = serializerArray?.mapTo(ArrayList(serializerArray.size)) { it.descriptor }
                return O5.r0_2.b(descriptors)
            }
            1 -> {
                (b as GameLauncherFragment).closeScreen()
                return Unit
            }
            0 -> {
                (b as ContentDetailFragment).closeScreen()
                return Unit
            }
            else -> {
                // Only casts the payload: a wrong type throws, and otherwise nothing happens.
                b as androidx.room.c_2
                return Unit
            }
        }
    }
}
