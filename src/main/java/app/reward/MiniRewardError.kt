/*
 * Parcelable record pairing a feature key with an optional error message.
 */
package app.reward

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MiniRewardError(val featureKey: String, val message: String?) : Parcelable
