package app.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.q_2
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.n_2
import app.binding.ItemBinding
import app.bindingutil.ViewBindings
import app.home.listeners.ObserverAction3
import app.listing.BaseListAdapter
import app.views.ViewClickHelper
import mini.moon.core.R

class UtilityItemAdapter(
    fragment: q_2,
    val onItemClickListener: BaseUtilityFragment.ClickActionHandler,
) : BaseListAdapter<UtilityUiModel, UtilityItemAdapter.ViewHolder>(fragment, DiffCallback(), 0, 20, null, 104) {

    class ViewHolder(val binding: ItemBinding) : RecyclerView.ViewHolder(binding.root)

    class DiffCallback : n_2.d_2<UtilityUiModel>() {
        override fun a(
            oldItem: UtilityUiModel,
            newItem: UtilityUiModel
        ): Boolean =
            oldItem == newItem

        /**
         * Only iconRes is compared here, so two models with the same icon pass this check even
         * when a finds other fields differ.
         */
        override fun b(
            oldItem: UtilityUiModel,
            newItem: UtilityUiModel
        ): Boolean =
            oldItem.iconRes == newItem.iconRes
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ViewBindings.inflate(
            LayoutInflater.from(parent.context),
            R.layout.base_utility_item,
            parent,
            false,
            null
        ) as ItemBinding
        return ViewHolder(binding)
    }

    /**
     * The click target is set on every bind so a recycled row reports its current item.
     */
    override fun bindItem(viewHolder: ViewHolder, item: UtilityUiModel) {
        viewHolder.binding.run {
            this.item = item
            ViewClickHelper.setOnClick(clRoot, ObserverAction3(2, onItemClickListener, item))
            // Applies the new item to the views now rather than on a later frame.
            executePendingBindings()
        }
    }
}
