package app.model

import androidx.recyclerview.widget.DiffUtil
import app.ads.ModType

data class PackUiModel(
    val id: Int,
    val name: String,
    val mod: ModType,
    val isAdvanced: Boolean = false,
    val appIconUrl: String? = null,
    val isAd: Boolean = false,
    val isPremium: Boolean = false,
) {
    /**
     * Casts to PackUiModel, so every item in the list must be one.
     */
    class PackDiffCallback : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            // User properties may have changed if reloaded from the DataSource, but ID is fixed.
            return (oldItem as PackUiModel).id == (newItem as PackUiModel).id
        }

        /**
         * Data class equality compares all seven properties, including isPremium and isAdvanced.
         */
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            // NOTE: if you use equals, your object must properly override Object#equals()
            // Incorrectly returning false here will result in too many animations.
            return (oldItem as PackUiModel) == (newItem as PackUiModel)
        }
    }
}
