/*
 * Moves one package record and its nested list of thumbnails through a Parcel. The list is stored
 * inline as a length followed by each thumb, written by HomeImageThumb's own writeToParcel and
 * read back with HomeImageThumb.CREATOR, so the field order of both classes must stay in step.
 */
package com.cynerel.cover.data.model.classes

import android.os.Parcel
import android.os.Parcelable

data class HomePackageDetail(
    val category_id: Int,
    val count: Int,
    val data: List<HomeImageThumb>,
    val id: Int,
    val packageName: String,
    val packageType: String,
    val isRounded: Boolean
) : Parcelable {
    companion object {
        @androidx.annotation.Keep
        @JvmField
        val CREATOR = object : Parcelable.Creator<HomePackageDetail> {
            override fun createFromParcel(source: Parcel?): HomePackageDetail {
                with(source!!) {
                    val categoryId = readInt()
                    val count = readInt()
                    // The length prefix sets how many thumbs to read: for two thumbs the writer
                    // emits 2 and then two thumb records, and this builds a list of two.
                    val size = readInt()
                    val data = List<HomeImageThumb>(size) {
                        HomeImageThumb.CREATOR.createFromParcel(this)
                    }
                    // Kotlin evaluates these arguments left to right, so id, the two strings and
                    // the flag are read in the order they were written after the list.
                    return HomePackageDetail(
                        categoryId,
                        count,
                        data,
                        readInt(),
                        readString()!!,
                        readString()!!,
                        readInt() != 0
                    )
                }
            }

            override fun newArray(size: Int): Array<HomePackageDetail?> = arrayOfNulls(size)

        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest!!.writeInt(category_id)
        dest.writeInt(count)
        dest.writeInt(data.size)
        data.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(id)
        dest.writeString(packageName)
        dest.writeString(packageType)
        dest.writeInt(if (isRounded) 1 else 0)
    }
}
