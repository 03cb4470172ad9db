/*
 * Holds three color channels as doubles and writes them to a Parcel as Blue, Green, Red, with no
 * length or type tag, so a reader must know the layout.
 */
package com.cynerel.cover.data.model.classes

import android.os.Parcel
import android.os.Parcelable

data class BgColor(
    val Blue: Double,
    val Green: Double,
    val Red: Double
) : Parcelable {
    /**
     * Reads the doubles back by position, so the order here must match writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(Blue)
        parcel.writeDouble(Green)
        parcel.writeDouble(Red)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BgColor> {
        override fun createFromParcel(parcel: Parcel): BgColor {
            return BgColor(parcel)
        }

        override fun newArray(size: Int): Array<BgColor?> {
            return arrayOfNulls(size)
        }
    }
}
