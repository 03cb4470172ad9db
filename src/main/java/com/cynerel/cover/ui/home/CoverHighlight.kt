/*
 * Holds the fields that describe one cover highlight and carries them between Android components
 * as a Parcelable. writeToParcel writes every field in declaration order, and the private Parcel
 * constructor reads them back in that same order through CREATOR. Both lists must change together.
 */
package com.cynerel.cover.ui.home

import android.os.Parcel
import android.os.Parcelable

data class CoverHighlight(    val packageName: String, val packageType: String,
    val formatType: String,
    val frame: String,
    val categoryId: String,
    val packageId: String,
    val id: String,
    val isCircular: Boolean,
    val searchKeyword: String,
    val sizeRatio: String,
    val thumbImage: String,
    val thumbShowCount: String,
    val height: Int,
    val width: Int
) : Parcelable {

    /**
     * Each readString() result is asserted non-null, which holds because every String property is
     * non-null and is written unchanged; a reordered or missing field would shift every later
     * read.
     */
    private constructor(parcel: Parcel) : this(
       parcel.readString()!!, // packageName
        parcel.readString()!!, // packageType
        parcel.readString()!!, // formatType
        parcel.readString()!!, // frame
        parcel.readString()!!, // categoryId
        parcel.readString()!!, // packageId
        parcel.readString()!!, // id
        parcel.readInt() != 0, // isCircular
        parcel.readString()!!, // searchKeyword
        parcel.readString()!!, // sizeRatio
        parcel.readString()!!, // thumbImage
        parcel.readString()!!, // thumbShowCount
        parcel.readInt(), // height
        parcel.readInt()  // width
    )


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(packageName)
        parcel.writeString(packageType)
        parcel.writeString(formatType)
        parcel.writeString(frame)
        parcel.writeString(categoryId)
        parcel.writeString(packageId)
        parcel.writeString(id)
        // The Boolean travels as an Int, 1 for true and 0 for false, and the reader treats any
        // non-zero value as true.
        parcel.writeInt(if (isCircular) 1 else 0)
        parcel.writeString(searchKeyword)
        parcel.writeString(sizeRatio)
        parcel.writeString(thumbImage)
        parcel.writeString(thumbShowCount)
        parcel.writeInt(height)
        parcel.writeInt(width)
    }

    class Creator : Parcelable.Creator<CoverHighlight> {
        override fun createFromParcel(parcel: Parcel): CoverHighlight {
            return CoverHighlight(parcel)
        }

        override fun newArray(size: Int): Array<CoverHighlight?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CoverHighlight> = Creator()
    }
}
