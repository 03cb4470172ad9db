/*
 * Carries one color's four channel values and copies them through an Android Parcel.
 */
package com.cynerel.cover.data.model.classes

import android.os.Parcel
import android.os.Parcelable

data class TextColor(
    val alpha: Int,
    val blue: Int,
    val green: Int,
    val red: Int
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }
    /**
     * Channels are written as alpha, blue, green, red; createFromParcel passes its reads to the
     * constructor by position, so changing the order on either side swaps channels.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(alpha)
        dest.writeInt(blue)
        dest.writeInt(green)
        dest.writeInt(red)
    }

    companion object CREATOR : Parcelable.Creator<TextColor> {
        override fun createFromParcel(parcel: Parcel): TextColor {
            return TextColor(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<TextColor?> {
            return arrayOfNulls(size)
        }
    }
}
