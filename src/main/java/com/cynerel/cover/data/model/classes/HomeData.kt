/*
 * Holds one home category's id, name, type and HomePackageDetail list, and parcels them as id,
 * name, detail count, each detail, then type.
 */
package com.cynerel.cover.data.model.classes

import android.os.Parcel
import android.os.Parcelable

data class HomeData(
    val id: Int,
    val categoryName: String,
    val package_detail: List<HomePackageDetail>,
    val categoryType: String
) : Parcelable {
    /**
     * The size int is read before the details because List(size) builds exactly that many entries;
     * an empty list writes 0 and reads back empty.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        List(parcel.readInt()) { HomePackageDetail.CREATOR.createFromParcel(parcel) },
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(categoryName)
        // The count goes first so the constructor knows how many details to read.
        parcel.writeInt(package_detail.size)
        for (detail in package_detail) {
            detail.writeToParcel(parcel, flags)
        }
        parcel.writeString(categoryType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HomeData> {
        override fun createFromParcel(parcel: Parcel): HomeData {
            return HomeData(parcel)
        }

        override fun newArray(size: Int): Array<HomeData?> {
            return arrayOfNulls(size)
        }
    }
}
