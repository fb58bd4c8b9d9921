/*
 * Binds guide steps into a RecyclerView. onCreateViewHolder inflates the guide_item layout into a
 * data-binding holder. onBindItem stops the spinner left in that binding, builds a new spinning
 * progress drawable in the primary color, and sets it as the binding's callback next to the item.
 * It then fills the step label, rendered as HTML when the item has a description, and shows or
 * hides the action button before flushing the binding. submit drops null entries before passing
 * the list to submitList.
 */
package app.guide

import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isGone
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.ads.setSafeOnClickListener as bindClick
import app.listing.BaseListAdapter
import app.model.ContentItem
import app.ui.binding.StepItemBinding
import androidx.swiperefreshlayout.widget.CircularProgressDrawable as ProgressDrawable
import mini.moon.rating.ClickActionHandler
import mini.tools.mcpemods.McpeModsResources

class GuideAdapter(activity: FragmentActivity, flags: Int) : BaseListAdapter<Any, RecyclerView.ViewHolder>(activity, ContentItem.DiffCallback(), 0, flags) {
    class GuideViewHolder(val binding: StepItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindItem(holder: RecyclerView.ViewHolder, item: Any?) {
        /**
         * Both casts throw ClassCastException on any other type; the holder here always comes from
         * onCreateViewHolder, and the item must be a ContentItem.
         */
        holder as GuideViewHolder
        item as ContentItem
        (holder.binding.callback as? ProgressDrawable)?.stop()
        /**
         * The drawable held by a recycled row is stopped before it is replaced, so its animation
         * is not left running on a drawable the row no longer shows.
         */
        val progressDrawable = ProgressDrawable(holder.itemView.context)
        progressDrawable.strokeWidth = 5f
        progressDrawable.invalidateSelf()
        progressDrawable.centerRadius = 30f
        progressDrawable.invalidateSelf()
        /**
         * A one-color list: the spinner starts on (and keeps) its only color.
         */
        val colors = intArrayOf(ContextCompat.getColor(holder.itemView.context, McpeModsResources.color.primary))
        progressDrawable.setColorSchemeColors(*colors)
        progressDrawable.invalidateSelf()
        progressDrawable.start()
        with(holder.binding) {
            callback = progressDrawable
            this.item = item
            val stepNumber: Int = item.stepNumber
            val description: Int? = item.description
            // With no description the label is only the step number, using skin_step_number;
            // otherwise step_number is formatted with the number and the resolved description
            // text, and the result is parsed as HTML.
            label.text = if (description == null) {
                holder.itemView.context.getString(McpeModsResources.string.skin_step_number, stepNumber)
            } else {
                val string: String = holder.itemView.context.getString(McpeModsResources.string.step_number, stepNumber, holder.itemView.context.getString(description))
                // API 24 and up parse through HtmlCompat in legacy mode; older versions use the
                // single-argument Html.fromHtml.
                if (Build.VERSION.SDK_INT >= 24) {
                    HtmlCompat.fromHtml(string, HtmlCompat.FROM_HTML_MODE_LEGACY)
                } else {
                    Html.fromHtml(string)
                }
            }
            // The button's title, trailing icon and click handler are set only when the item has
            // an action; with no action the let is skipped, actionShown is null and the button is
            // hidden.
            val actionShown = item.action?.let {
                button.text = it.title
                button.setCompoundDrawablesWithIntrinsicBounds(0, 0, it.icon, 0)
                button.bindClick(ClickActionHandler(item, 3))
            }
            button.isGone = actionShown == null
            // Applies the new callback and item variables immediately, so the row shows them
            // within this bind rather than on a later frame.
            executePendingBindings()
        }
    }

    /** Shows the given steps (null rows are left out). */
    fun submit(items: List<*>) = submitList(items.filterNotNull())

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val binding = DataBindingUtil.inflate<StepItemBinding>(inflater, McpeModsResources.layout.guide_item, parent, false, null)
        return GuideViewHolder(binding)
    }
}
