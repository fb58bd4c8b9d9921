/*
 * Holds one content item for display in lists and passes it between Android components through a
 * Parcel. writeToParcel writes the fields in a fixed order, and the Parcel constructor reads them
 * back in that same order. Each nullable field is written as a 0 or 1 presence flag, then the
 * value only if the flag is 1. ContentDiffCallback lets a RecyclerView diff match items by id and
 * compare their contents by equality.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import app.ads.DownloadInfo
import app.ads.FavoriteInfo
import app.ads.ModType

/**
 * The data-class equals and hashCode cover every constructor property, including the mutable
 * thumbnailUrl and isEmpty, so changing either one changes equality.
 */
data class ContentUiModel(
    val id: Long,
    val name: String,
    val description: String,
    val pack: Int?,
    val position: Int?,
    val fileSize: Double?,
    var thumbnailUrl: String?,
    val supportVersion: String?,
    val timestamp: Long?,
    val price: Double?,
    val size: List<Int>?,
    val downloadInfo: DownloadInfo?,
    val favoriteInfo: FavoriteInfo?,
    val isPurchased: Boolean,
    val isInstalled: Boolean,
    val mod: ModType?,
    var isEmpty: Boolean = false,
    val isAd: Boolean = false,
) : Parcelable {
    /**
     * Reads must stay in the exact order writeToParcel writes. Each presence flag is read before
     * its value, so one misplaced read shifts every later field. The !! on name and description
     * throws if the Parcel holds a null string there.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else ArrayList<Int>().apply {
            // Reads the element count first, then that many ints. For example, a list [3, 5]
            // arrives as 1, 2, 3, 5: the presence flag, the count and the two elements.
            repeat(parcel.readInt()) {
                add(parcel.readInt())
            }
        },
        if (parcel.readInt() == 0) null else parcel.readParcelable<DownloadInfo>(DownloadInfo::class.java.classLoader),
        if (parcel.readInt() == 0) null else parcel.readParcelable<FavoriteInfo>(FavoriteInfo::class.java.classLoader),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else ModType.valueOf(parcel.readString()!!),
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    /**
     * For example, an id of 42 gives the single-entry map {"id" to "42"}.
     */
    fun toIdMap(): HashMap<String, String> = hashMapOf(
        "id" to id.toString(),
    )

    /** The parameters of the item's analytics events (its id). */
    fun toLogParams(): HashMap<String, String> = toIdMap()

    /**
     * Any field added here needs a matching read at the same position in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(description)
        if (pack == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(pack)
        }
        if (position == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(position)
        }
        if (fileSize == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(fileSize)
        }
        parcel.writeString(thumbnailUrl)
        parcel.writeString(supportVersion)
        if (timestamp == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(timestamp)
        }
        if (price == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(price)
        }
        if (size == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // The count must come before the elements so the reader knows how many ints to
            // consume.
            parcel.writeInt(size.size)
            size.forEach {
                parcel.writeInt(it)
            }
        }
        if (downloadInfo == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeParcelable(downloadInfo, flags)
        }
        if (favoriteInfo == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeParcelable(favoriteInfo, flags)
        }
        parcel.writeInt(if (isPurchased) 1 else 0)
        parcel.writeInt(if (isInstalled) 1 else 0)
        if (mod == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // The enum is stored by its constant name and restored with valueOf. Renaming a
            // constant makes valueOf throw IllegalArgumentException for Parcels written under the
            // old name.
            parcel.writeString(mod.name)
        }
        parcel.writeInt(if (isEmpty) 1 else 0)
        parcel.writeInt(if (isAd) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android's
     * Parcelable machinery looks up.
     */
    companion object CREATOR : Parcelable.Creator<ContentUiModel> {
        override fun createFromParcel(parcel: Parcel): ContentUiModel {
            return ContentUiModel(parcel)
        }

        override fun newArray(size: Int): Array<ContentUiModel?> {
            return arrayOfNulls<ContentUiModel>(size)
        }
    }

    /**
     * It is typed on Any and casts both items, so a list that holds any other type throws
     * ClassCastException here.
     */
    class ContentDiffCallback : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            // User properties may have changed if reloaded from the DataSource, but ID is fixed.
            return (oldItem as ContentUiModel).id == (newItem as ContentUiModel).id
        }

        /**
         * Data-class equality also compares size, downloadInfo and favoriteInfo, each through its
         * own equals.
         */
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            // NOTE: if you use equals, your object must properly override Object#equals()
            // Incorrectly returning false here will result in too many animations.
            return (oldItem as ContentUiModel) == (newItem as ContentUiModel)
        }
    }
}
