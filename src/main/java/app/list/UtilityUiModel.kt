/*
 * One list row, made of an icon, its display text and the tag that performClickAction switches on.
 */
package app.list

import androidx.annotation.DrawableRes

data class UtilityUiModel(
    @DrawableRes val iconRes: Int,
    val text: String,
    val tag: String,
)
