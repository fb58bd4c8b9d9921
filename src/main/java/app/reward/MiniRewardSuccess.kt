/*
 * Parcelable record pairing a feature key with a non-null message.
 */
package app.reward

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MiniRewardSuccess(val featureKey: String, val message: String) : Parcelable
