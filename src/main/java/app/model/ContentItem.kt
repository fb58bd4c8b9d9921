package app.model

import androidx.recyclerview.widget.DiffUtil
import app.ads.ModType
import mini.tools.mcpemods.R

/**
 * One step of the install guide of a content item: its number, its text, an optional image (name)
 * and an optional action button.
 */
data class ContentItem(
    @JvmField val name: String?,
    val stepNumber: Int,
    val description: Int?,
    val action: Action? = null,
) {
    data class Action(val title: String, val icon: Int)

    class DiffCallback : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
            (oldItem as ContentItem).stepNumber == (newItem as ContentItem).stepNumber

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
            (oldItem as ContentItem) == (newItem as ContentItem)
    }

    companion object {
        /** The install steps for the content's type, numbered from 1. */
        fun fromContent(content: ContentUiModel): List<ContentItem> {
                        val texts = when (content.mod) {
                ModType.MAP -> listOf(R.string.help_1, R.string.help_2, R.string.map_help_3)
                ModType.SEED -> listOf(R.string.help_1, R.string.help_2, R.string.seed_help_3)
                ModType.BUILDING -> listOf(R.string.help_1, R.string.help_2, R.string.building_help_3, R.string.help_4, R.string.building_help_5)
                else -> listOf(R.string.help_1, R.string.help_2, R.string.help_3, R.string.help_4, R.string.help_5, R.string.help_6, R.string.help_7, R.string.help_8, R.string.help_9)
            }
            return texts.mapIndexed { i, text -> ContentItem(null, i + 1, text) }
        }

        fun create(content: ContentUiModel): List<ContentItem> = fromContent(content)
    }
}
