/*
 * Holds the same three-double Blue, Green, Red color as BgColor and uses the same Parcel layout.
 */
package com.cynerel.cover.data.model.classes

import android.os.Parcel
import android.os.Parcelable

data class BgColorX(
    val Blue: Double,
    val Green: Double,
    val Red: Double
) : Parcelable {
    /**
     * Reads are by position, so swapping two lines here or in writeToParcel silently swaps
     * channels instead of failing.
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

    companion object CREATOR : Parcelable.Creator<BgColorX> {
        override fun createFromParcel(parcel: Parcel): BgColorX {
            return BgColorX(parcel)
        }

        override fun newArray(size: Int): Array<BgColorX?> {
            return arrayOfNulls(size)
        }
    }
}
