/*
 * Holds one home-feed layout, filled by Gson and handed between Android components through a
 * hand-written Parcel form. writeToParcel and createFromParcel must keep the same field order,
 * because Parcel reads values back by position.
 */
package com.cynerel.cover.data.source.remote.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LayoutDetailHome(
    val formatType: String,
    val frame: String,
    val id: String,
    @SerializedName("isRounded")
    val isCircular: Boolean,
    @SerializedName("package_id")
    val packageId: String,
    val searchKeyword: String,
    val sizeRatio: String,
    val thumbImage: String,
    val thumbShowCount: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(formatType)
            writeString(frame)
            writeString(id)
            // The flag is written as 1 or 0, and any non-zero int reads back as true.
            writeInt(if (isCircular) 1 else 0)
            writeString(packageId)
            writeString(searchKeyword)
            writeString(sizeRatio)
            writeString(thumbImage)
            writeString(thumbShowCount)
        }
    }

    companion object CREATOR : Parcelable.Creator<LayoutDetailHome> {
        override fun createFromParcel(parcel: Parcel): LayoutDetailHome {
            // Reads follow the write order exactly, and each forced non-null read requires that
            // string to have been written.
            return LayoutDetailHome(
                formatType = parcel.readString()!!,
                frame = parcel.readString()!!,
                id = parcel.readString()!!,
                isCircular = parcel.readInt() != 0,
                packageId = parcel.readString()!!,
                searchKeyword = parcel.readString()!!,
                sizeRatio = parcel.readString()!!,
                thumbImage = parcel.readString()!!,
                thumbShowCount = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<LayoutDetailHome?> = arrayOfNulls(size)
    }
}
