/*
 * Holds a response's list of HomeData plus a message and success flag, and parcels them as a
 * count, each HomeData in turn, the message, then success as an int.
 */
package com.cynerel.cover.data.model.classes

import android.os.Parcel
import android.os.Parcelable

data class HomeCategoryModel(
    val data: List<HomeData>,
    val message: String,
    val success: Boolean
) : Parcelable {
    /**
     * List(n) calls the HomeData creator n times on the same parcel, and each call consumes one
     * item; any nonzero int reads back as true.
     */
    constructor(parcel: Parcel) : this(
        List(parcel.readInt()) { HomeData.CREATOR.createFromParcel(parcel) },
        parcel.readString()!!,
        parcel.readInt() != 0) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(data.size)
        for (item in data) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeString(message)
        parcel.writeInt(if (success) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HomeCategoryModel> {
        override fun createFromParcel(parcel: Parcel): HomeCategoryModel {
            return HomeCategoryModel(parcel)
        }

        override fun newArray(size: Int): Array<HomeCategoryModel?> {
            return arrayOfNulls(size)
        }
    }
}
