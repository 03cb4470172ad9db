/*
 * Describes one media item by a center string and an EditorMediaType, with an optional sticker,
 * text data and replacement image. writeToParcel flattens it into a Parcel in a fixed order, and
 * createFromParcel reads it back in that same order.
 */
package com.cynerel.cover.data.model

import android.os.Parcel
import android.os.Parcelable

import com.cynerel.cover.data.source.local.model.rawjsonobjectmodel.content.stories.ReplaceImage

data class MediaModel(
    val center: String,
    val mediaType: EditorMediaType,
    val sticker: StickerLayoutDetail? = null,
    val textData: TextDataLayoutDetail? = null,
    val replaceImage: ReplaceImage? = null,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<MediaModel> {
        override fun createFromParcel(parcel: Parcel): MediaModel {
            // Each optional part is preceded by an int flag: 0 means null and nothing follows it.
            // Any other value means that object's own parcel data follows at once, so the three
            // flags must be read in the order they are written.
            return MediaModel(
                parcel.readString()!!,
                EditorMediaType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    StickerLayoutDetail.CREATOR.createFromParcel(parcel)
                }, if (parcel.readInt() == 0) {
                    null
                } else {
                    TextDataLayoutDetail.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    ReplaceImage.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<MediaModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(center)
        // The enum is stored by name and restored with valueOf, which throws if the name matches
        // no constant.
        parcel.writeString(mediaType.name)
        if (sticker == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            sticker.writeToParcel(parcel, flags)
        }
        if (textData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            textData.writeToParcel(parcel, flags)
        }
        if (replaceImage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            replaceImage.writeToParcel(parcel, flags)
        }
    }
}
