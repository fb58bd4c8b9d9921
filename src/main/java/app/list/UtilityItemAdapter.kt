/*
 * Shows UtilityUiModel items in a list through BaseListAdapter. Each row is inflated from
 * base_utility_item with data binding and bound to its model. Clicking the row root passes the
 * model's tag, cast to String, to the click handler given to the constructor.
 */
package app.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity as q_2
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import androidx.databinding.DataBindingUtil as ViewBindings
import app.home.listeners.ObserverAction3
import app.listing.BaseListAdapter
import app.ads.ViewClickHelper
import mini.moon.core.R

class UtilityItemAdapter(
    fragment: q_2,
    val onItemClickListener: BaseUtilityFragment.ClickActionHandler,
) : BaseListAdapter<UtilityUiModel, UtilityItemAdapter.ViewHolder>(fragment, DiffCallback(), 0, 20, null, 104) {

    class ViewHolder(val binding: ItemBinding) : RecyclerView.ViewHolder(binding.root)

    class DiffCallback : DiffUtil.ItemCallback<UtilityUiModel>() {
        /**
         * Uses the model's equals to decide whether a row matched by areItemsTheSame must be
         * rebound.
         */
        override fun areContentsTheSame(
            oldItem: UtilityUiModel,
            newItem: UtilityUiModel
        ): Boolean =
            oldItem == newItem

        /**
         * Only iconRes is compared here, so two models with the same icon pass this check even
         * when areContentsTheSame finds other fields differ.
         */
        override fun areItemsTheSame(
            oldItem: UtilityUiModel,
            newItem: UtilityUiModel
        ): Boolean =
            oldItem.iconRes == newItem.iconRes
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ViewBindings.inflate<ItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.base_utility_item,
            parent,
            false,
            null
        ) as ItemBinding
        return ViewHolder(binding)
    }

    override fun bindItem(viewHolder: ViewHolder, item: UtilityUiModel) {
        viewHolder.binding.run {
            this.item = item
            // The cast throws at click time if item.tag is null or not a String.
            ViewClickHelper.setOnClick(clRoot, ObserverAction3(2, { tag: Any? -> onItemClickListener.onClick(tag as String) }, item.tag))
            // Applies the new item to the views right away rather than on the next frame, so a
            // reused row does not show the previous model.
            executePendingBindings()
        }
    }
}
