/*
 * Parcelable request carrying a feature key, an ad unit key, a title, a message and an ad-removal
 * flag.
 */
package app.reward

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MiniRewardRequest(
    val featureKey: String,
    val adUnitKey: String,
    val title: String,
    val message: String,
    val isEnabledRemoveAds: Boolean
) : Parcelable {

    /**
     * Builds a new one-entry map, keyed "feature", on each read.
     */
    val featureParams: HashMap<String, String>
        get() = hashMapOf("feature" to featureKey)
}
