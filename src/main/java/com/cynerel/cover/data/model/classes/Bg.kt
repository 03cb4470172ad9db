/*
 * Holds a background's color, image, frame and is_radius values and flattens them into a Parcel:
 * the nested BgColor's three doubles first, then the three strings in field order.
 */
package com.cynerel.cover.data.model.classes

import android.os.Parcel
import android.os.Parcelable

data class Bg(
    val bg_color: BgColor,
    val bg_image: String,
    val frame: String,
    val is_radius: String
) : Parcelable {
    /**
     * Must read in the same order writeToParcel writes, and !! throws if a string comes back null.
     */
    constructor(parcel: Parcel) : this(
        BgColor.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        bg_color.writeToParcel(parcel, flags)
        parcel.writeString(bg_image)
        parcel.writeString(frame)
        parcel.writeString(is_radius)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Bg> {
        override fun createFromParcel(parcel: Parcel): Bg {
            return Bg(parcel)
        }

        override fun newArray(size: Int): Array<Bg?> {
            return arrayOfNulls(size)
        }
    }
}
