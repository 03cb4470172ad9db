/*
 * Packs a sticker color as three integer channels for Android Parcel transfer; CREATOR must read
 * the ints in the blue, green, red order writeToParcel writes them.
 */
package com.cynerel.cover.data.model

import android.os.Parcel
import android.os.Parcelable

data class StickerColor(
	val blue: Int,
	val green: Int,
	val red: Int
) : Parcelable {
	companion object {
		@JvmField
		val CREATOR : Parcelable.Creator<StickerColor> = object : Parcelable.Creator<StickerColor> {
			override fun createFromParcel(parcel: Parcel) = with(parcel) {
				// The constructor takes blue, green, red, so these three reads map in write order.
				StickerColor(readInt(), readInt(), readInt())
			}

			override fun newArray(size: Int) = arrayOfNulls<StickerColor>(size)
		}
	}

	override fun describeContents() = 0
	override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
		writeInt(blue)
		writeInt(green)
		writeInt(red)
	}
}
