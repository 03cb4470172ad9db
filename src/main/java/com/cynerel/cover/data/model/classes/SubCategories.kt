/*
 * Holds one subcategory's backgrounds, stickers, texts, search keywords and thumbnail, and moves
 * them to and from an Android Parcel. writeToParcel and createFromParcel must visit the fields in
 * the same order, because a Parcel is read back purely by position.
 */
package com.cynerel.cover.data.model.classes

import android.os.Parcel
import android.os.Parcelable
import com.cynerel.cover.utils.ApiConstants

data class SubCategories(
    val bg: List<Bg>?,
    val categoryName: String?,
    val round_logo: List<String?>?,
    val searchKeyword: List<String?>?,
    val sticker: List<Sticker>?,
    val text: List<String?>?,
    val thumb_image: String?
): Parcelable {

    /**
     * Passes the position straight to ApiConstants and returns its drawable id unchanged.
     */
    fun getDrawable(position:Int): Int {

        return ApiConstants.getDrawable(position)
    }



    fun getBgImageUrl(directoryName: String,imageName: String?):String?{
        // Joins directory and image name with no separator, so directoryName must already end with
        // its delimiter.
        return ApiConstants.getBgImageUrl(directoryName+imageName)
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each object list is written as a presence flag (0 null, 1 present), then its size, then
        // each item; createFromParcel reads these three parts back in that order.
        if (bg == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(bg.size)
            for (b in bg) {
                b.writeToParcel(dest, flags)
            }
        }
        dest.writeString(categoryName)
        // A null string list round-trips as null, because createStringArrayList returns null for a
        // list written as null.
        dest.writeStringList(round_logo)
        dest.writeStringList(searchKeyword)
        if (sticker == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(sticker.size)
            for (s in sticker) {
                s.writeToParcel(dest, flags)
            }
        }
        dest.writeStringList(text)
        dest.writeString(thumb_image)


    }

    /**
     * Android looks for a static field named CREATOR to rebuild the object.
     */
    companion object CREATOR : Parcelable.Creator<SubCategories> {
        override fun createFromParcel(parcel: Parcel): SubCategories {

            return SubCategories(

                if (parcel.readInt() == 0) {
                    null
                } else {
                    // List(n) runs the builder n times in order, so each Bg is read where it was
                    // written.
                    List(parcel.readInt()) {
                       Bg.CREATOR.createFromParcel(parcel)
                    }
                },
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    List(parcel.readInt()) {
                        Sticker.CREATOR.createFromParcel(parcel)
                    }
                },
                parcel.createStringArrayList(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SubCategories?> {
            return arrayOfNulls(size)
        }
    }
}
