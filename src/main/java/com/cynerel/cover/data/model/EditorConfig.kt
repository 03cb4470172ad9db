/*
 * Bundles the editor display options and makes them Parcelable by hand. writeToParcel stores the
 * scale flag as an int and each enum by its constant name. Creator then reads these back in that
 * same order and rebuilds each enum with valueOf.
 */
package com.cynerel.cover.data.model

import android.os.Parcel
import android.os.Parcelable

data class EditorConfig(
    val isScaleDown: Boolean,
    val previewType: PreviewType,
    val edgeType: EdgeType,
    val paddingLevel: EditorPaddingLevel
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // True becomes 1 and false becomes 0; reading treats any nonzero value as true.
        parcel.writeInt(if (isScaleDown) 1 else 0)
        parcel.writeString(previewType.name)
        parcel.writeString(edgeType.name)
        parcel.writeString(paddingLevel.name)
    }

    class Creator : Parcelable.Creator<EditorConfig> {
        override fun createFromParcel(parcel: Parcel): EditorConfig {
            val isScaleDown = parcel.readInt() != 0
            // valueOf throws if the stored name matches no current PreviewType constant.
            val previewType = PreviewType.valueOf(parcel.readString()!!)
            val edgeType = EdgeType.valueOf(parcel.readString()!!)
            val paddingLevel = EditorPaddingLevel.valueOf(parcel.readString()!!)
            return EditorConfig(isScaleDown, previewType, edgeType, paddingLevel)
        }

        override fun newArray(size: Int): Array<EditorConfig?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EditorConfig> = Creator()
    }
}
