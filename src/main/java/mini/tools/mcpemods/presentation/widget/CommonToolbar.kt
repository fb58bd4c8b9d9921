/*
 * Toolbar view inflated from CommonToolbarBinding with a title, a start icon and one end icon. XML
 * attributes seed them in init, and each property setter pushes its value straight to the bound
 * views. Click callbacks are wired through ViewClickHelper.setSafeOnClickListener when set and
 * removed when cleared.
 */
package mini.tools.mcpemods.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.CommonToolbarBinding
import mini.tools.mcpemods.R
import app.ads.ViewClickHelper

class CommonToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {
    private val binding: CommonToolbarBinding = CommonToolbarBinding.inflate(LayoutInflater.from(context), this, true)

    @get:DrawableRes
    var startIconRes: Int? = null
        set(@DrawableRes value) {
            // A null resource clears the image instead of leaving the previous one. The view is
            // updated before the field is stored.
            binding.ivStart.apply {
                if (value != null) setImageResource(value) else setImageDrawable(null)
            }
            field = value
        }

    @get:DrawableRes
    var endIcon1Res: Int? = null
        set(@DrawableRes value) {
            binding.ivEnd1.apply {
                if (value != null) setImageResource(value) else setImageDrawable(null)
            }
            field = value
        }

    var onStartIconClick: (() -> Unit)? = null
        /**
         * Renamed on the JVM so the generated setter does not clash with the explicit
         * setOnStartIconClick function below.
         */
        @JvmName("assignOnStartIconClick")
        set(callback) {
            binding.ivStart.apply {
                // Setting null removes the listener entirely rather than keeping a no-op one.
                if (callback != null) {
                    ViewClickHelper.setSafeOnClickListener(this) { callback.invoke() }
                } else setOnClickListener(null)
            }
            field = callback
        }

    var onEndIcon1Click: (() -> Unit)? = null
        @JvmName("assignOnEndIcon1Click")
        set(callback) {
            binding.ivEnd1.apply {
                if (callback != null) {
                    ViewClickHelper.setSafeOnClickListener(this) { callback.invoke() }
                } else setOnClickListener(null)
            }
            field = callback
        }

    val ivEnd1: AppCompatImageView get() = binding.ivEnd1

    /**
     * There is no backing field, so reading returns whatever the title view currently shows.
     */
    var title: CharSequence
        get() = binding.tvTitle.text
        @JvmName("assignTitle")
        set(value) {
            binding.tvTitle.text = value
        }

    // The screens set these through setter calls.
    fun setOnStartIconClick(callback: (() -> Unit)?) { onStartIconClick = callback }

    fun setOnEndIcon1Click(callback: (() -> Unit)?) { onEndIcon1Click = callback }

    fun setTitle(value: CharSequence) { title = value }

    init {
        val a =
            context.obtainStyledAttributes(attrs, R.styleable.CommonToolbar, 0, 0)

        // A missing title attribute gives an empty title rather than null.
        binding.tvTitle.text = a.getString(R.styleable.CommonToolbar_title).orEmpty()

        // getResourceId returns the -1 default when the attribute is absent, and takeIf turns that
        // into null, so the setter clears the icon. A resource id that is present is positive and
        // gets loaded.
        startIconRes =
            a.getResourceId(R.styleable.CommonToolbar_startIcon, -1).takeIf { it > 0 }
        endIcon1Res =
            a.getResourceId(R.styleable.CommonToolbar_endIcon1, -1).takeIf { it > 0 }

        a.recycle() // Giải phóng bộ nhớ sau khi lấy xong dữ liệu
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }
}
