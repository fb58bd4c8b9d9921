/*
 * Carries the string and drawable resource ids for one slide, plus optional integer
 * format-argument lists, and parcels them by hand. writeToParcel and SlideCreator must read and
 * write the same fields in the same order: three ids, then each list. Each list is written as a
 * presence flag, a size and its elements.
 */
package app.slide

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class Slide(
    @StringRes
    val titleRes: Int,
    @StringRes
    val messageRes: Int,
    @DrawableRes
    val imageRes: Int,
    val titleFormatArgs: List<Int>? = null,
    val messageFormatArgs: ArrayList<Int>? = null
) : Parcelable {

    /**
     * Zero because nothing written needs special marshalling, such as file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(titleRes)
        dest.writeInt(messageRes)
        dest.writeInt(imageRes)
        val titleFormat = titleFormatArgs
        // A flag of 0 means null and 1 means a list follows, so an empty list (1, 0) stays
        // distinct from null; for example, [3, 7] is written as 1, 2, 3, 7.
        if (titleFormat == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(titleFormat.size)
            for (value in titleFormat) {
                dest.writeInt(value)
            }
        }
        val messageFormat = messageFormatArgs
        if (messageFormat == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(messageFormat.size)
            for (value in messageFormat) {
                dest.writeInt(value)
            }
        }
    }

    class SlideCreator : Parcelable.Creator<Slide> {
        override fun createFromParcel(source: Parcel): Slide {
            val titleRes = source.readInt()
            val messageRes = source.readInt()
            val imageRes = source.readInt()
            // The reads mirror writeToParcel; the title list always comes back as an ArrayList,
            // whatever List type was written.
            val title = if (source.readInt() == 0) null else {
                val size = source.readInt()
                val list = ArrayList<Int>(size)
                for (i in 0 until size) {
                    list.add(source.readInt())
                }
                list
            }
            val message = if (source.readInt() == 0) null else {
                val size = source.readInt()
                val list = ArrayList<Int>(size)
                for (i in 0 until size) {
                    list.add(source.readInt())
                }
                list
            }
            return Slide(
                titleRes = titleRes,
                messageRes = messageRes,
                imageRes = imageRes,
                titleFormatArgs = title,
                messageFormatArgs = message
            )
        }

        /**
         * Returns an array of nulls of the requested length for the framework to fill.
         */
        override fun newArray(size: Int): Array<Slide?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Slide> = SlideCreator()
    }
}
