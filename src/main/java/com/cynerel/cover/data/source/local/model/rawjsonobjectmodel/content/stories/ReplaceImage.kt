/*
 * Holds a replaceable story image read from JSON through its SerializedName keys and lets Android
 * pass it between components as a Parcelable. writeToParcel and Creator.createFromParcel must
 * agree on field order: the colour first, then imageFrame, replaceImage and staticFilter.
 */
package com.cynerel.cover.data.source.local.model.rawjsonobjectmodel.content.stories

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.cynerel.cover.data.source.local.model.rawjsonobjectmodel.content.common.RawColorModel

data class ReplaceImage(
    @SerializedName("backgroundColor")
    val backgroundColor: RawColorModel,
    @SerializedName("image_frame")
    val imageFrame: String,
    @SerializedName("replace_image")
    val replaceImage: String,
    @SerializedName("static_filter")
    val staticFilter: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        backgroundColor.writeToParcel(dest, flags)
        dest.writeString(imageFrame)
        dest.writeString(replaceImage)
        dest.writeString(staticFilter)
    }

    class Creator : Parcelable.Creator<ReplaceImage> {
        /**
         * Each !! throws if the parcel yields a null string, so the reads must mirror the writes
         * exactly.
         */
        override fun createFromParcel(source: Parcel): ReplaceImage = ReplaceImage(
            RawColorModel.CREATOR.createFromParcel(source),
            source.readString()!!,
            source.readString()!!,
            source.readString()!!
        )

        override fun newArray(size: Int): Array<ReplaceImage?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Android looks for a static CREATOR field, and JvmField exposes this one as that field
         * rather than as a companion getter.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ReplaceImage> = Creator()
    }
}
