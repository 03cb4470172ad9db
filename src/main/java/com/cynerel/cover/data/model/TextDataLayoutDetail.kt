/*
 * Describes one text element of a layout, with its string, frame and center strings, font, color,
 * alignment, type, transform and spacing, and flattens it into a Parcel. CREATOR reads fields in
 * exactly the order writeToParcel writes them, and the nested TextColor sits inline between
 * fontSize and textAlign.
 */
package com.cynerel.cover.data.model

import android.os.Parcel
import android.os.Parcelable
import com.cynerel.cover.data.model.classes.TextColor

data class TextDataLayoutDetail(
	val text: String?,
	val frame: String,
	val center: String,
	val fontName: String,
	val fontSize: Float,
	val textColor: TextColor,
	val textAlign: String,
	val textType: String,
	val isTransform: String,
	val textTransform: String,
	val characterSpacing: Float
) : Parcelable {
	companion object {
		@JvmField
		val CREATOR : Parcelable.Creator<TextDataLayoutDetail> = object : Parcelable.Creator<TextDataLayoutDetail> {
			override fun createFromParcel(parcel: Parcel) = with(parcel) {
				// Only text may come back null; every other string read is asserted non-null and
				// throws otherwise.
				TextDataLayoutDetail(
					readString(),
					readString()!!,
					readString()!!,
					readString()!!,
					readFloat(),
					TextColor.CREATOR.createFromParcel(parcel),
					readString()!!,
					readString()!!,
					readString()!!,
					readString()!!,
					readFloat()
				)
			}

			override fun newArray(size: Int) = arrayOfNulls<TextDataLayoutDetail>(size)
		}
	}

	override fun describeContents() = 0
	override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
		writeString(text)
		writeString(frame)
		writeString(center)
		writeString(fontName)
		writeFloat(fontSize)
		// Written inline with no class header, so the reader calls TextColor.CREATOR directly at
		// this position.
		textColor.writeToParcel(out, flags)
		writeString(textAlign)
		writeString(textType)
		writeString(isTransform)
		writeString(textTransform)
		writeFloat(characterSpacing)
	}
}
