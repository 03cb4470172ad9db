/*
 * Carries one logo image string for a sticker layout through an Android Parcel.
 */
package com.cynerel.cover.data.model

import android.os.Parcel
import android.os.Parcelable

data class StickerLayoutDetail(
	val logoImage: String
) : Parcelable {
	companion object {
		@JvmField
		val CREATOR : Parcelable.Creator<StickerLayoutDetail> = object : Parcelable.Creator<StickerLayoutDetail> {
			override fun createFromParcel(parcel: Parcel) = with(parcel) {
				// The non-null assertion throws if the parcel yields null here, so writers must
				// always supply a string.
				StickerLayoutDetail(readString()!!)
			}

			override fun newArray(size: Int) = arrayOfNulls<StickerLayoutDetail>(size)
		}
	}

	override fun describeContents() = 0
	override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
		writeString(logoImage)
	}
}
