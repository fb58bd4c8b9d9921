/*
 * Shows a placeholder block with an image, a title, a description and a button, inflated into this
 * LinearLayout from empty_state_view. Each text setter writes straight into its child view and
 * hides that view when the value is null or empty. The color and drawable setters change their
 * view only for a non-null value, so setting null keeps the previous look. The init block inflates
 * first and then reads the esv_ attributes, because the setters find their children by id. Button
 * taps go from onClick to onButtonClickListener, and setState lets a list screen push loading or
 * error messages.
 */
package mini.moon.common.emptystate

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import mini.moon.common.R

class EmptyStateView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0, 0), View.OnClickListener {
    var title: CharSequence? = null
        set(value) {
            field = value
            // findViewById returns null before inflation, so a setter that runs then only stores
            // the field.
            findViewById<TextView>(R.id.textTitle)?.apply {
                text = value
                isVisible = !value.isNullOrEmpty()
            }
        }

    var description: CharSequence? = null
        set(value) {
            field = value
            findViewById<TextView>(R.id.textDes)?.apply {
                text = value
                isVisible = !value.isNullOrEmpty()
            }
        }

    var buttonText: CharSequence? = null
        set(value) {
            field = value
            findViewById<TextView>(R.id.buttonEmptyState)?.apply {
                text = value
                isVisible = !value.isNullOrEmpty()
            }
        }
    /**
     * Null leaves the view's current color in place rather than restoring a default.
     */
    var titleTextColor: Int? = null
        set(value) {
            field = value
            if (value != null) {
                findViewById<TextView>(R.id.textTitle)?.setTextColor(value)
            }
        }

    var descriptionTextColor: Int? = null
        set(value) {
            field = value
            if (value != null) {
                findViewById<TextView>(R.id.textDes)?.setTextColor(value)
            }
        }

    var buttonTextColor: Int? = null
        set(value) {
            field = value
            if (value != null) {
                findViewById<TextView>(R.id.buttonEmptyState)?.setTextColor(value)
            }
        }

    var emptyDrawable: Drawable? = null
        set(value) {
            field = value
            if(value != null) {
                findViewById<ImageView>(R.id.imageEmpty)?.setImageDrawable(value)
            }
        }

    /**
     * This is invoked only for taps on buttonEmptyState, through onClick; while it is null, taps
     * do nothing.
     */
    var onButtonClickListener: ((View) -> Unit)? = null

    init {
        inflate(context, R.layout.empty_state_view, this)

        // The TypedArray is recycled in finally even when reading throws. An exception is only
        // printed, so any attributes read before it stay applied.
        context.obtainStyledAttributes(attrs, R.styleable.EmptyStateView).apply {
            try {
                val defaultTextTitleColor = Color.parseColor("#313A46")
                val defaultTextDesColor = Color.parseColor("#708195")
                val defaultButtonTextColor = Color.parseColor("#FFFFFF")

                // A missing attribute assigns an empty string. That still runs the setter and
                // hides the title, so texts the layout leaves unset start hidden.
                title = if (hasValue(R.styleable.EmptyStateView_esv_title)) {
                    getText(R.styleable.EmptyStateView_esv_title)
                } else {
                    ""
                }

                description = if(hasValue(R.styleable.EmptyStateView_esv_description)) {
                    getText(R.styleable.EmptyStateView_esv_description)
                } else {
                    ""
                }

                buttonText = if (hasValue(R.styleable.EmptyStateView_esv_button)) {
                    getText(R.styleable.EmptyStateView_esv_button)
                } else {
                    ""
                }

                // Colors are assigned only when the attribute exists. Otherwise the property stays
                // null and the layout's own color stays, so the parsed default serves only as
                // getColor's fallback.
                if (hasValue(R.styleable.EmptyStateView_esv_titleTextColor)) {
                    titleTextColor = getColor(R.styleable.EmptyStateView_esv_titleTextColor, defaultTextTitleColor)
                }

                if (hasValue(R.styleable.EmptyStateView_esv_descriptionTextColor)) {
                    descriptionTextColor =
                        getColor(R.styleable.EmptyStateView_esv_descriptionTextColor, defaultTextDesColor)
                }

                if (hasValue(R.styleable.EmptyStateView_esv_buttonTextColor)) {
                    buttonTextColor = getColor(R.styleable.EmptyStateView_esv_buttonTextColor, defaultButtonTextColor)
                }

                if(hasValue(R.styleable.EmptyStateView_esv_imageSrc)) {
                    emptyDrawable = getDrawable(R.styleable.EmptyStateView_esv_imageSrc)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                recycle()
            }
        }
        // This is registered after inflation, and the view itself is the listener.
        findViewById<View>(R.id.buttonEmptyState)?.setOnClickListener(this)
    }

    enum class State { LOADING, SUCCESS, ERROR }

    /** A list screen's state and the message that goes with it. */
    data class StateList(val state: State, val message: CharSequence?)

    /**
     * Shows the message for a loading or failed list; a loaded list (SUCCESS) keeps this view as
     * its screen left it, so the message never covers the items.
     */
    fun setState(stateList: StateList) {
        if (stateList.state == State.SUCCESS) return
        /**
         * An ERROR state with a null message sets description to null. That hides the description
         * text, yet this whole view is still made visible.
         */
        description = stateList.message
        isVisible = true
    }

    override fun onClick(v: View?) {
        if(v != null && v.id == R.id.buttonEmptyState) {
            onButtonClickListener?.invoke(v)
        }
    }
}
