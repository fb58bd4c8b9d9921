/*
 * Binds the content detail screen to a ContentDetailViewModel. It exposes 28 view slots through
 * its superclass and fills the toolbar title, description, size, version, badge and primary button
 * from two live data sources on the view model. setViewModel and j record what changed as bits in
 * dirtyFlags. d() takes and clears those bits under the lock and redraws only the group of views
 * tied to each bit. With no view model or no content yet, the button and badge receive false, the
 * title and description are empty, and the size and version strings are formatted from null
 * values.
 */
package app.ui.binding

import android.os.Build
import android.text.Html
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.MutableLiveData as G_2
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import luthfipun.minecraft3dskinrender.skins.render.SkinGLSurfaceView
import mini.moon.ads.widget.BottomAdView
import mini.tools.mcpemods.R
import mini.tools.mcpemods.presentation.widget.CommonToolbar
import mini.tools.mcpemods.presentation.widget.DownloadView
import app.content.viewmodel.ContentDetailViewModel
import app.model.ContentUiModel
import androidx.core.text.HtmlCompat
import util.ViewBindingAdapters

/**
 * Slots 0–6 hold the root layout and the six views whose tags init clears; slots 7–27 come from
 * VIEW_IDS. Slots 7, 18 and 23 are filled but not passed to the superclass.
 */
class ContentDetailBinding private constructor(
    bindingComponent: V.c_2?,
    root: View,
    bindings: Array<Any?>
) : SkinDetailBinding(
    bindingComponent,
    root,
    bindings[27] as BottomAdView,
    bindings[2] as MaterialButton,
    bindings[21] as MaterialButton,
    bindings[17] as ConstraintLayout,
    bindings[20] as DownloadView,
    bindings[11] as FrameLayout,
    bindings[13] as FrameLayout,
    bindings[15] as FrameLayout,
    bindings[24] as Group,
    bindings[10] as AppCompatImageView,
    bindings[9] as AppCompatImageView,
    bindings[12] as ShapeableImageView,
    bindings[14] as ShapeableImageView,
    bindings[5] as AppCompatImageView,
    bindings[26] as RecyclerView,
    bindings[19] as ShimmerFrameLayout,
    bindings[8] as ShimmerFrameLayout,
    bindings[16] as SkinGLSurfaceView,
    bindings[1] as CommonToolbar,
    bindings[25] as AppCompatTextView,
    bindings[6] as AppCompatTextView,
    bindings[3] as AppCompatTextView,
    bindings[4] as AppCompatTextView,
    bindings[22] as AppCompatTextView
) {
    constructor(bindingComponent: V.c_2?, root: View) : this(
        bindingComponent,
        root,
        V.f_2.i(root, 28, VIEW_IDS)
    )

    /**
     * Bits: 1 means button visibility changed, 2 the content changed, 4 the view model was
     * replaced, and 8 requests an initial refresh. Mask 13 (8|4|1) selects the button and mask 14
     * (8|4|2) the content views.
     */
    @JvmField
    var dirtyFlags: Long = -1

    init {
        primaryButton.setTag(null)
        badgeIcon.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        toolbar.setTag(null)
        subtitleText.setTag(null)
        sizeText.setTag(null)
        versionText.setTag(null)
        n(root)
        synchronized(this) {
            // Forces one full refresh, since 8 falls in both masks.
            dirtyFlags = 8
        }
        l()
    }

    override fun d() {
        var dirtyFlags: Long
        // Taking and zeroing the flags in one locked step means a change flagged during the redraw
        // is kept for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val contentDetailViewModel: ContentDetailViewModel? = viewModel
        var description: String? = null
        var sizeString: String? = null
        var primaryButtonVisibleGetValue = false
        var versionString: String? = null
        var title: String? = null
        var hasDownloadInfo = false

        if ((dirtyFlags and 15L) != 0L) {
            if ((dirtyFlags and 13L) != 0L) {
                val primaryButtonVisible: G_2<Boolean>? =
                    contentDetailViewModel?.primaryButtonVisible
                o(0, primaryButtonVisible)
                val primaryButtonVisibleOld = false

                // Falls back to false when the view model, the live data or its value is missing,
                // so the button receives false until a value arrives.
                primaryButtonVisibleGetValue = primaryButtonVisible?.value ?: primaryButtonVisibleOld
            }
            if ((dirtyFlags and 14L) != 0L) {
                val contentUiModelLiveData: G_2<ContentUiModel>? =
                    contentDetailViewModel?.contentLiveData
                o(1, contentUiModelLiveData)
                val contentUiModel: ContentUiModel? = contentUiModelLiveData?.value

                var supportVersion: String? = null
                var fileSize: Double? = null
                if (contentUiModel != null) {

                    supportVersion = contentUiModel.supportVersion

                    title = contentUiModel.name

                    fileSize = contentUiModel.fileSize

                    val downloadInfo = contentUiModel.downloadInfo
                    // True only when download info exists and its status equals 8; a null
                    // downloadInfo gives false.
                    hasDownloadInfo =
                        downloadInfo != null && downloadInfo.status == 8

                    description = contentUiModel.description
                }

                // Runs even when contentUiModel is null, in which case the version and size
                // strings are formatted with null arguments.
                versionString =
                    versionText.resources.getString(R.string.content_list_item_version, supportVersion)

                sizeString = sizeText.resources.getString(R.string.content_list_item_size, fileSize)
            }
        }
        // Example: with only bit 2 set, 2 and 13 is zero, so the button keeps its state while the
        // content views below are redrawn.
        if ((dirtyFlags and 13L) != 0L) {
            ViewBindingAdapters.setVisible(
                primaryButton,
                primaryButtonVisibleGetValue
            )
        }
        if ((dirtyFlags and 14L) != 0L) {
            ViewBindingAdapters.setVisible(badgeIcon, hasDownloadInfo)
            // orEmpty turns a missing name into an empty title instead of null.
            toolbar.title = title.orEmpty()
            // On API 24 and above, HtmlCompat parses in legacy mode; below that, the
            // single-argument Html.fromHtml is used. In both cases a null description is parsed as
            // an empty string.
            subtitleText.setText(
                if (Build.VERSION.SDK_INT >= 24) HtmlCompat.fromHtml(
                    description.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY
                ) else Html.fromHtml(description.orEmpty())
            )

            W.a_2.a(sizeText, sizeString)
            W.a_2.a(versionText, versionString)
        }
    }

    override fun f(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun setViewModel(viewModel: ContentDetailViewModel?) {
        // Bit 4 lies in both masks, so swapping the view model refreshes the button and every
        // content view.
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4
        }
        // Property id 3 is the view model
        b(3)
        l()
    }

    /**
     * localFieldId 0 is the button visibility and 1 is the content live data, matching the ids
     * given to o() in d(). Only fieldId 0 sets a bit and returns true; every other pair returns
     * false.
     */
    override fun j(localFieldId: Int, fieldId: Int, `object`: Any?): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelPrimaryButtonVisible(fieldId)
            }
            1 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 2
                    }
                    return true
                }
            }
        }
        return false
    }

    /**
     * Sets bit 1, which only mask 13 includes, so only the primary button is refreshed.
     */
    fun onChangeViewModelPrimaryButtonVisible(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1
            }
            return true
        }
        return false
    }

    companion object {
        @JvmField
        val VIEW_IDS = SparseIntArray()

        /**
         * Maps layout ids to slots 7–27; slots 0–6 are not listed here.
         */
        init {
            VIEW_IDS.put(R.id.scrollView, 7)
            VIEW_IDS.put(R.id.shimmerFullscreen, 8)
            VIEW_IDS.put(R.id.ivFullscreen, 9)
            VIEW_IDS.put(R.id.ivFrame, 10)
            VIEW_IDS.put(R.id.flCover1, 11)
            VIEW_IDS.put(R.id.ivThumbnail1, 12)
            VIEW_IDS.put(R.id.flCover2, 13)
            VIEW_IDS.put(R.id.ivThumbnail2, 14)
            VIEW_IDS.put(R.id.flSkinGLSurface, 15)
            VIEW_IDS.put(R.id.skinGLSurfaceView, 16)
            VIEW_IDS.put(R.id.btnShowInstruction, 17)
            VIEW_IDS.put(R.id.tvShowInstruction, 18)
            VIEW_IDS.put(R.id.shimmerDownloadView, 19)
            VIEW_IDS.put(R.id.downloadView, 20)
            VIEW_IDS.put(R.id.btnRemoveAds, 21)
            VIEW_IDS.put(R.id.tvDescriptionLabel, 22)
            VIEW_IDS.put(R.id.ivDot, 23)
            VIEW_IDS.put(R.id.groupExtraInfo, 24)
            VIEW_IDS.put(R.id.tvBuildingSize, 25)
            VIEW_IDS.put(R.id.rcvGuide, 26)
            VIEW_IDS.put(R.id.ad_container, 27)
        }
    }
}
