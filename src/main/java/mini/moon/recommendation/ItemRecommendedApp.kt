/*
 * Holds one recommended app as Gson fills it from JSON through the serialized field names, and
 * flattens it into an Android Parcel so it can be passed in a Bundle or Intent. writeToParcel and
 * createFromParcel must handle the fields in the same order: six strings and one float, with rate
 * in fourth place.
 */
package mini.moon.recommendation

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ItemRecommendedApp(
    @SerializedName("title") val title: String,
    @SerializedName("icon_url") val iconUrl: String,
    @SerializedName("description") val description: String,
    @SerializedName("rate") val rate: Float,
    @SerializedName("size") val size: String,
    @SerializedName("cover_url") val coverUrl: String,
    @SerializedName("package_name") val packageName: String,
) : Parcelable {
    /**
     * 0 means none of the parceled contents are file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order is the parcel layout, and createFromParcel reads values back by position, so
     * reordering or adding a field means changing both methods together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(title)
            writeString(iconUrl)
            writeString(description)
            writeFloat(rate)
            writeString(size)
            writeString(coverUrl)
            writeString(packageName)
        }
    }

    companion object CREATOR : Parcelable.Creator<ItemRecommendedApp> {
        override fun createFromParcel(parcel: Parcel): ItemRecommendedApp {
            // Each readString result is forced non-null with !!, so a parcel with a null string in
            // any string slot throws NullPointerException instead of building the object.
            return ItemRecommendedApp(
                title = parcel.readString()!!,
                iconUrl = parcel.readString()!!,
                description = parcel.readString()!!,
                rate = parcel.readFloat(),
                size = parcel.readString()!!,
                coverUrl = parcel.readString()!!,
                packageName = parcel.readString()!!,
            )
        }

        /**
         * Parcelable.Creator needs this to build typed arrays, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<ItemRecommendedApp?> {
            return arrayOfNulls(size)
        }

    }
}
