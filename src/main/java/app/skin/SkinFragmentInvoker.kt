/*
 * Wraps one of four actions behind a single no-argument function, chosen by kind and applied to
 * target, which each branch casts to the type it expects. Kind 0 builds view model parameters from
 * a SkinFullscreenFragment's arguments, kind 1 reacts to a PacksFragment's buy result, and kind 2
 * passes target to a_2.e. Every other kind turns a MaxAd's native ad image into a bitmap. A target
 * of the wrong type for its kind fails with a ClassCastException.
 */
package app.skin

import android.os.Parcelable
import org.koin.core.parameter.parametersOf
import app.graphics.DrawableBitmapConverter
import app.home.listeners.ViewModelBinder
import app.ui2.DialogHost
import com.applovin.mediation.MaxAd
import com.startapp.sdk.eventtracer.a_2
import com.startapp.sdk.internal.kb
import mini.tools.mcpemods.R
import packs.ui.PacksFragment

// kind selects which action invoke() performs on target.
class SkinFragmentInvoker(
    val target: Any,
    val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        when (this.kind) {
            0 -> {
                // If the fragment has no arguments bundle, both parameters passed on are null.
                val fragment = this.target as SkinFullscreenFragment
                // Builds the view model parameters from the fragment arguments.
                return parametersOf(
                    fragment.arguments?.getParcelable<Parcelable>("arg_content"),
                    fragment.arguments?.getParcelable<Parcelable>("arg_skin_bitmap")
                )
            }

            1 -> {
                val fragment = this.target as PacksFragment
                // Only an exact true binds the fragment, so a false or null value shows the error
                // dialog.
                if (fragment.viewModel.buyResult.value == true) {
                    ViewModelBinder.bind(fragment)
                } else {
                    DialogHost.showErrorDialog(fragment, fragment.getString(R.string.buy_content_error_message))
                }
                return Unit
            }

            2 -> {
                return a_2.e(this.target as kb)
            }

            else -> {
                // A null anywhere in the ad, image or drawable chain yields null instead of a
                // bitmap.
                return (this.target as MaxAd).nativeAd?.mainImage?.drawable?.let { d ->
                    DrawableBitmapConverter.toBitmap(d)
                }
            }
        }
    }
}
