/*
 * Parcelable holder of a single favoriteAt Long value.
 */
package app.ads

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Suppress("unused")
@Parcelize
data class FavoriteInfo(val favoriteAt: Long) : Parcelable
