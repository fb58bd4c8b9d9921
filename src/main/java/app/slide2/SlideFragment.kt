/*
 * Shows one Slide as a page. newInstance stores the slide in the arguments, and the Koin-built
 * SlideViewModel receives it as a constructor parameter. updateViews then copies the slide's
 * image, title and message into the IntroBinding views. Each text is formatted with its format
 * arguments, each resolved from a string resource first, only when that list exists and is
 * non-empty; otherwise the plain resource is set. With no slide, the views are left unchanged.
 */
package app.slide2

import android.os.Bundle
import app.binding.IntroBinding
import app.slide.Slide
import app.ui2.BaseFragment2
import app.ui2.BaseViewModel
import mini.moon.core.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SlideFragment : BaseFragment2<IntroBinding, SlideViewModel>() {

    companion object {
        const val SLIDE_DATA: String = "SLIDE_DATA"

        /** A page showing the slide, which travels in the arguments under SLIDE_DATA. */
        fun newInstance(slide: Slide): SlideFragment =
            SlideFragment().apply { arguments = Bundle().apply { putParcelable(SLIDE_DATA, slide) } }
    }

    /**
     * The arguments are read when the view model is first created; a missing bundle or key passes
     * null.
     */
    private val viewModel: SlideViewModel by viewModel { parametersOf(arguments?.get(SLIDE_DATA)) }

    override fun getLayoutId(): Int {
        return R.layout.core_slide_fragment
    }

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    override fun updateViews() {
        val slide: Slide? = viewModel.slideData
        if (slide != null) {
            val b: IntroBinding = binding as IntroBinding
            b.iconView.setImageResource(slide.imageRes)
            // One holder for the resolved arguments, overwritten by each check below before it is
            // spread into getString.
            var result: Array<out String>? = null
            // Texts are formatted with their resolved string arguments only when there are any
            if (slide.titleFormatArgs?.takeIf { result = it.map { res -> getString(res) }.toTypedArray(); result!!.isNotEmpty() } != null) {
                val formattedTitle = getString(slide.titleRes, *result!!)

                b.titleText.setText(formattedTitle)
            } else {
                b.titleText.setText(slide.titleRes)
            }
            if (slide.messageFormatArgs?.takeIf { result = it.map { res -> getString(res) }.toTypedArray(); result!!.isNotEmpty() } != null) {
                val description = getString(slide.messageRes, *result!!)
                b.subtitleText.setText(description)
            } else {
                b.subtitleText.setText(slide.messageRes)
            }
        }
    }
}
