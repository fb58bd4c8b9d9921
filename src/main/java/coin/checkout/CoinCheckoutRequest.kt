/*
 * Holds the texts and coin amount offered for checking out one feature, and can travel inside an
 * Android Parcel. Equality, hash and string form cover all six fields, while every map form holds
 * only the feature key. writeToParcel and CREATOR must write and read the fields in the same
 * order.
 */
package coin.checkout

import android.os.Parcel
import android.os.Parcelable

class CoinCheckoutRequest(
    val featureKey: String,
    val suggestionTitle: String,
    val suggestionMessage: String,
    val checkoutMessage: String,
    val anotherActionText: String?,
    val amount: Int
) : Parcelable {


    /**
     * Builds a new map on each call with the single key "feature"; the four aliases below delegate
     * here, so a change here changes them all.
     */
    fun toParams(): HashMap<String, String> {
        return hashMapOf(
            "feature" to featureKey
        )
    }

    /**
     * coinPrice and minCount both return amount.
     */
    val coinPrice get() = amount
    val minCount get() = amount

    fun eventParams() = toParams()
    fun analyticsParams() = toParams()
    fun toMap() = toParams()
    fun toHashMap() = toParams()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CoinCheckoutRequest) return false

        if (featureKey != other.featureKey) return false
        if (amount != other.amount) return false
        if (suggestionTitle != other.suggestionTitle) return false
        if (suggestionMessage != other.suggestionMessage) return false
        if (checkoutMessage != other.checkoutMessage) return false
        if (anotherActionText != other.anotherActionText) return false

        return true
    }

    /**
     * Uses the usual 31-multiplier scheme over the fields equals compares: for a featureKey hash h
     * and amount 5, the first two steps give 31*h+5; a null anotherActionText adds 0.
     */
    override fun hashCode(): Int {
        var result = featureKey.hashCode()
        result = 31 * result + amount
        result = 31 * result + suggestionTitle.hashCode()
        result = 31 * result + suggestionMessage.hashCode()
        result = 31 * result + checkoutMessage.hashCode()
        result = 31 * result + (anotherActionText?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MiniCoinCheckoutRequest(featureKey=$featureKey, amount=$amount, suggestionTitle=$suggestionTitle, suggestionMessage=$suggestionMessage, checkoutMessage=$checkoutMessage, anotherActionText=$anotherActionText)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Write the class members into the Parcel.
        parcel.writeString(featureKey)
        // amount is written second, between featureKey and the texts, and createFromParcel reads
        // it at that same position.
        parcel.writeInt(amount)
        parcel.writeString(suggestionTitle)
        parcel.writeString(suggestionMessage)
        parcel.writeString(checkoutMessage)
        // writeString accepts null, so a missing anotherActionText comes back as null.
        parcel.writeString(anotherActionText)
    }

    // A companion object to recreate the Parcelable.
    companion object CREATOR : Parcelable.Creator<CoinCheckoutRequest> {
        // This is the main function that will recreate the parcelable.
        override fun createFromParcel(parcel: Parcel): CoinCheckoutRequest {
            // The ORDER of objects in this function need to be the same as the one that were placed into the "writeToParcel" function.
            val featureKey = parcel.readString()
            val amount = parcel.readInt()
            val suggestionTitle = parcel.readString()
            val suggestionMessage = parcel.readString()
            val checkoutMessage = parcel.readString()
            val anotherActionText = parcel.readString()
            // The three required texts use !!, so a parcel holding null for any of them throws
            // here; amount goes last in the constructor although it was read second.
            return CoinCheckoutRequest(
                featureKey!!,
                suggestionTitle!!,
                suggestionMessage!!,
                checkoutMessage!!,
                anotherActionText,
                amount
            )
        }

        /**
         * Produces an empty array of the given size, as the Parcelable.Creator contract needs for
         * arrays of this type.
         */
        override fun newArray(size: Int): Array<CoinCheckoutRequest?> {
            return arrayOfNulls(size)
        }
    }
}
