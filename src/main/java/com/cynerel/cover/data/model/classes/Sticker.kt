/*
 * Moves a sticker's background color and its image strings through a Parcel. The BgColorX value is
 * written first through its own writeToParcel and read back first through BgColorX.CREATOR, then
 * the four strings follow in declaration order.
 */
package com.cynerel.cover.data.model.classes

import android.os.Parcel
import android.os.Parcelable

data class Sticker(
    val bg_color: BgColorX,
    val center: String,
    val logo_image: String,
    val side: String,
    val thumb_image: String?
) :Parcelable{
    companion object {
        @androidx.annotation.Keep
        @JvmField
        val CREATOR = object :Parcelable.Creator<Sticker>{
            override fun createFromParcel(parcel: Parcel): Sticker {
                return Sticker(
                    BgColorX.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<Sticker?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int =0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            bg_color.writeToParcel(this,flags)
            writeString(center)
            writeString(logo_image)
            writeString(side)
            // thumb_image may be null; writeString accepts null and the matching readString
            // returns it, so that read has no assertion.
            writeString(thumb_image)
        }
    }
}
