/*
 * A no-argument function whose result depends on caseId, so that several screens can share one
 * class. Some cases build a value, such as image options, a placeholder, or Koin parameters read
 * from fragment arguments; others run an action and return Unit. receiver is cast to the type each
 * case expects, so a wrong pairing throws ClassCastException only when invoke runs.
 */
package content.list

import android.os.Parcelable
import app.guide.GuideFragment
import app.imageoptions.createImageOptions
import app.language3.LanguageFragment
import app.launcher.GameLauncherFragment
import app.navigation.FragmentLauncher
import app.render.SkinRenderer as EmptyPlaceholder
import app.skin.SkinFullscreenFragment
import com.startapp.sdk.internal.kb
import mini.tools.mcpemods.R
import org.koin.core.parameter.parametersOf
import packs.ui.PacksFragment

// Shared provider: the case id selects which receiver-bound action is evaluated.
class DelegatingInvoker(
    val receiver: Any,
    val caseId: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (caseId) {
            // Case 0 builds image options from the context of the view holder's item view.
            0 -> createImageOptions((receiver as RecommendedAppAdapter.RectangleViewHolder).itemView.context)

            1 -> EmptyPlaceholder((receiver as SkinFullscreenFragment).requireContext(), R.drawable.ic_empty)

            2 -> {
                val fragment = receiver as GameLauncherFragment
                val content = fragment.arguments?.getParcelable<Parcelable>("arg_content")
                // Either parcelable is null when it is missing, and parametersOf keeps the order:
                // content first, then the skin bitmap.
                parametersOf(content, fragment.arguments?.getParcelable<Parcelable>("arg_skin_bitmap"))
            }

            3 -> {
                (receiver as GuideFragment).refreshContent()
                Unit
            }

            4 -> {
                FragmentLauncher.launch(receiver as PacksFragment)
                Unit
            }

            5 -> com.startapp.sdk.eventtracer.a_2.c(receiver as kb)

            else -> parametersOf((receiver as LanguageFragment).arguments?.getParcelable<Parcelable>("arg_language_parameters"))

        }
    }
}
