/*
 * Moves one layout's ids, frame, images, rounding flag, media list, optional replacement images
 * and text ratio across Android Parcels with hand-written code. writeToParcel emits the fields in
 * a fixed order, and CREATOR.createFromParcel reads them back in that same order. Each MediaModel
 * and ReplaceImage entry is written and read by its own parcel code. Any change on one side must
 * be mirrored on the other, or every later field is misread.
 */
package com.cynerel.cover.data.model

import android.os.Parcel
import android.os.Parcelable

import com.cynerel.cover.data.source.local.model.rawjsonobjectmodel.content.stories.ReplaceImage

data class LayoutDetailModel(
    val id: String,
    val categoryId: String,
    val frame: String,
    val bgImage: String?,
    val isRounded: Boolean,
    val mediaModels: List<MediaModel>,
    val thumbImage: String,
    val replaceImage: List<ReplaceImage>? = null,
    val textRatioFactor: TextRatioFactor = TextRatioFactor.Medium
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<LayoutDetailModel> {
        override fun createFromParcel(parcel: Parcel): LayoutDetailModel {

            // Arguments are read in writeToParcel's order; the !! reads throw if null was written
            // for id, categoryId, frame or thumbImage.
            return LayoutDetailModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0,
                ArrayList<MediaModel>().apply {
                    // The count written first says how many MediaModel records follow; a count of
                    // 0 gives an empty list.
                    repeat(parcel.readInt()) {
                        add(MediaModel.createFromParcel(parcel))
                    }
                },
                parcel.readString()!!,
                if (parcel.readInt() == 0) {
                    null
                } else {
                    ArrayList<ReplaceImage>().apply {
                        repeat(parcel.readInt()) {
                            add(ReplaceImage.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                TextRatioFactor.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<LayoutDetailModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(categoryId)
        parcel.writeString(frame)
        parcel.writeString(bgImage)
        parcel.writeInt(if (isRounded) 1 else 0)
        parcel.writeInt(mediaModels.size)
        mediaModels.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(thumbImage)
        if (replaceImage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(replaceImage.size)
            replaceImage.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // Stored by name, so valueOf throws when reading a name that no longer matches a
        // TextRatioFactor constant.
        parcel.writeString(textRatioFactor.name)
    }
}
