/*
 * Gson model for an RGB color whose channels may each be absent, made Parcelable by hand. Channels
 * are written blue, green, red, each as an int flag (1 present, 0 null) followed by its double
 * only when present. Creator reads them in the same order, so both sides must change together.
 */
package com.cynerel.cover.data.source.local.model.rawjsonobjectmodel.content.common

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RawColorModel(
        @SerializedName("Blue")
        val blue: Double?,
        @SerializedName("Green")
        val green: Double?,
        @SerializedName("Red")
        val red: Double?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        blue?.also {
            out.writeInt(1)
            out.writeDouble(it)
        } ?: run { out.writeInt(0) }

        green?.also {
            out.writeInt(1)
            out.writeDouble(it)
        } ?: run { out.writeInt(0) }

        red?.also {
            out.writeInt(1)
            out.writeDouble(it)
        } ?: run { out.writeInt(0) }
    }

    class Creator : Parcelable.Creator<RawColorModel> {
        override fun createFromParcel(parcel: Parcel): RawColorModel {
            // With blue null and green 0.5, the stream starts 0, then 1 and 0.5; a 0 flag means no
            // double follows.
            val blue: Double? = if (parcel.readInt() == 0) null else parcel.readDouble()
            val green: Double? = if (parcel.readInt() == 0) null else parcel.readDouble()
            val red: Double? = if (parcel.readInt() == 0) null else parcel.readDouble()
            return RawColorModel(blue, green, red)
        }

        override fun newArray(size: Int): Array<RawColorModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RawColorModel> = Creator()
    }
}
