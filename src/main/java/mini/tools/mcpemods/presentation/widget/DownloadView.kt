/*
 * Button-like view that draws one of three states from downloadInfo. Status 8 gives a finished
 * state that invokes onClickPlay; any other non-null info gives an in-progress state with a
 * progress bar and a cancel action; null gives an idle download state. All states are redrawn only
 * inside the downloadInfo setter, which also rewires which view receives clicks.
 */
package mini.tools.mcpemods.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import com.google.android.material.progressindicator.LinearProgressIndicator
import databinding.DownloadViewBinding
import mini.moon.core.R as CoreR
import mini.tools.mcpemods.R
import app.ads.DownloadInfo
import app.ads.ViewClickHelper

class DownloadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs){
    private val binding: DownloadViewBinding = DownloadViewBinding.inflate(LayoutInflater.from(context), this, true)
    var onClickDownload: (() -> Unit)? = null
    var onClickCancel: (() -> Unit)? = null
    var onClickPlay: (() -> Unit)? = null

    var downloadInfo: DownloadInfo? = null
        set(value) {
            field = value
            // The let block ends with an assignment, so it yields Unit when status is 8 and the
            // elvis chain stops there. For any other status this yields null and the next branch
            // runs.
            value?.takeIf { it.status == 8 }?.let {
                setBackgroundResource(R.drawable.bg_button_play)
                tvCenter.apply {
                    visibility = VISIBLE
                    text = resources.getString(CoreR.string.common_save)
                }
                groupDownloadInfo.visibility = GONE
                tvCancel.setOnClickListener(null)
                ViewClickHelper.setSafeOnClickListener(this) { onClickPlay?.invoke() }
                setRippleEnabled(true)
                ivAd.visibility = GONE
            } ?: downloadInfo?.let {
                setBackgroundResource(R.drawable.bg_button_downloading)

                tvCenter.visibility = GONE
                groupDownloadInfo.visibility = VISIBLE

                // A null progress shows as 0. For a progress of 40, the text starts with "40%",
                // followed by the downloaded and total byte texts.
                val progress = downloadInfo?.progress ?: 0
                progressBar.progress = progress
                tvDownloadInfo.text = resources.getString(
                    R.string.download_info,
                    "$progress%",
                    downloadInfo?.downloadedBytesText(context),
                    downloadInfo?.totalBytesText(context)
                )

                // While downloading, the view itself is not clickable and only the cancel text
                // reacts. The ripple is removed to match.
                setOnClickListener(null)
                ViewClickHelper.setSafeOnClickListener(tvCancel) { onClickCancel?.invoke() }
                setRippleEnabled(false)
                ivAd.visibility = GONE
            } ?: run {
                setBackgroundResource(R.drawable.bg_primary_button)
                tvCenter.apply {
                    visibility = VISIBLE
                    text = resources.getString(R.string.common_download)
                }
                groupDownloadInfo.visibility = GONE
                tvCancel.setOnClickListener(null)
                ViewClickHelper.setSafeOnClickListener(this) { onClickDownload?.invoke() }
                setRippleEnabled(true)
                // premium is read only here, so it must be set before downloadInfo is assigned
                // null for the ad icon to appear.
                ivAd.visibility = if (premium) VISIBLE else GONE
            }
        }

    var premium: Boolean = false

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            resources.getDimensionPixelSize(R.dimen.dp_56)
        )

        val padd = resources.getDimensionPixelSize(R.dimen.dp_16)
        val paddVert = resources.getDimensionPixelSize(R.dimen.dp_8)
        setPadding(padd, paddVert, padd, paddVert)

        // Background mặc định là nút chính
        setBackgroundResource(R.drawable.bg_primary_button)

        // The borderless ripple is resolved from the current theme, so the cancel text shows touch
        // feedback without a bounded box.
        val borderlessRipple = TypedValue()
        context.theme.resolveAttribute(
            android.R.attr.selectableItemBackgroundBorderless,
            borderlessRipple,
            true
        )
        binding.tvCancel.setBackgroundResource(borderlessRipple.resourceId)
    }

    private fun setRippleEnabled(enabled: Boolean) {
        // The ripple is drawn as the foreground, so it lies over the state background that each
        // branch sets.
        foreground = if (enabled) ContextCompat.getDrawable(context, R.drawable.fg_ripple) else null
    }


    private val progressBar:LinearProgressIndicator get() = binding.progressBar

    private val groupDownloadInfo:Group get() = binding.groupDownloadInfo

    private val tvDownloadInfo:AppCompatTextView get() = binding.tvDownloadInfo

    private val tvCancel:AppCompatTextView get() = binding.tvCancel

    private val tvCenter:AppCompatTextView get() = binding.tvCenter

    private val ivAd:AppCompatImageView get() = binding.ivAd

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
