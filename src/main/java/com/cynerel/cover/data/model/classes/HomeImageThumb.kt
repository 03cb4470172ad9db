/*
 * Moves one image thumbnail's fields through a Parcel. writeToParcel writes the eight fields in
 * declaration order, and CREATOR reads them back in that same order, so a field that is added,
 * removed or moved must change on both sides together.
 */
package com.cynerel.cover.data.model.classes

import android.os.Parcel
import android.os.Parcelable

data class HomeImageThumb(
    val id: Int,
    val sizeRatio: Float,
    val thumbImage: String,
    val formatType: String,
    val searchKeyword: List<String>,
    val frame: String,
    val isRounded: Boolean,
    val thumbShowCount: Float
) : Parcelable {
    companion object {
        @androidx.annotation.Keep
        @JvmField
        val CREATOR = object : Parcelable.Creator<HomeImageThumb> {
            // A null parcel, or a null string read from it, throws at the !! assertions instead of
            // building a partial object.
            override fun createFromParcel(source: Parcel?): HomeImageThumb {
                return HomeImageThumb(
                    source!!.readInt(),
                    source.readFloat(),
                    source.readString()!!,
                    source.readString()!!,
                    source.createStringArrayList()!!,
                    source.readString()!!,
                    source.readInt() != 0,
                    source.readFloat()
                )
            }

            override fun newArray(size: Int): Array<HomeImageThumb?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest!!.writeInt(id)
        dest.writeFloat(sizeRatio)
        dest.writeString(thumbImage)
        dest.writeString(formatType)
        dest.writeStringList(searchKeyword)
        dest.writeString(frame)
        // The flag is written as 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt(if (isRounded) 1 else 0)
        dest.writeFloat(thumbShowCount)
    }
}
