/*
 * Parcelable outcome pairing a RewardStatus with optional error text.
 */
package app.reward

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MiniRewardResult(val status: RewardStatus, val error: String?) : Parcelable {
    /**
     * Reads the same value as error.
     */
    val message: String? get() = error
}
