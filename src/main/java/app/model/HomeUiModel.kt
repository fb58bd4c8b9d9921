package app.model

import androidx.recyclerview.widget.DiffUtil
import app.ads.HomeType

data class HomeUiModel(
    val id: String,
    val type: HomeType,
    val name: String,
    val thumbnailUrl: String,
    val data: String?,
    val isAd: Boolean
) {
    /**
     * Casts to HomeUiModel, so every item in the list must be one.
     */
    class HomeDiffCallback : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            // User properties may have changed if reloaded from the DataSource, but ID is fixed.
            return (oldItem as HomeUiModel).id == (newItem as HomeUiModel).id
        }

        /**
         * Data class equality compares all six properties, so a change in data or isAd alone
         * triggers a rebind.
         */
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            // NOTE: if you use equals, your object must properly override Object#equals()
            // Incorrectly returning false here will result in too many animations.
            return (oldItem as HomeUiModel) == (newItem as HomeUiModel)
        }
    }
}
