/*
 * Shows a coin count as text in an inflated icon-and-text layout, styled in init as a wrap-content
 * view with 24dp side padding, a fixed background and the theme's borderless ripple as foreground.
 * Setting balance updates the label at once, and setBalance maps null to 0.
 */
package mini.moon.core.presentation.widget.coin

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.binding.IconTextBinding
import mini.moon.core.R
import util.dpToPx

class CoinBalanceView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private val binding: IconTextBinding =
        IconTextBinding.inflate(LayoutInflater.from(context), this, true)

    var balance: Int = 0
        set(value) {
            field = value
            binding.titleView.text = value.toString()
        }

    fun setBalance(value: Int?) {
        balance = value ?: 0
    }

    init {
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        val padding = context.dpToPx(24f).toInt()
        setPadding(
            padding, 0, padding, 0
        )
        setBackgroundResource(R.drawable.bg_get_coin_item)
        val value = TypedValue()
        // The borderless selectable background is resolved from the current theme, so the ripple
        // follows whatever theme the context carries.
        context.theme.resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, value, true)
        foreground = ContextCompat.getDrawable(context, value.resourceId)
        balance = 0
    }
}
