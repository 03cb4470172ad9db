/*
 * Models one editable canvas element, either text or image, and passes it between Android
 * components as Serializable or Parcelable. writeToParcel and the CREATOR companion work as a
 * pair. The reader must take values in exactly the order the writer puts them in, so any added,
 * removed or reordered field has to change both sides together. toElement builds an Element from a
 * MediaModel, choosing text or image from the media type, and uses getAxisXY to parse the text's
 * center string.
 */
package com.cynerel.cover.ui.creator.models.element

import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import com.cynerel.cover.data.model.EditorMediaType
import com.cynerel.cover.data.model.MediaModel
import com.cynerel.cover.data.model.TextRatioFactor
import com.cynerel.cover.data.model.classes.CustomColor
import com.cynerel.cover.data.model.classes.TextColor
import com.cynerel.cover.ui.creator.models.ImageSize
import com.cynerel.cover.ui.creator.models.Position
import com.cynerel.cover.ui.creator.models.TextShadow
import com.cynerel.cover.ui.creator.models.TextStroke
import java.io.Serializable
import kotlinx.parcelize.parcelableCreator

/**
 * Fields fall into a text group and an image group; toElement sets only the group that matches
 * type and leaves the others at their defaults, such as opacity 100 and isMaskImage false.
 */
data class Element(
    val id: Int,
    var isVisible: Boolean = true,

    val type: ElementType,

    val position: Position,
    val angle: Float,

    val opacity: Float? = 100f,

    // Text
    val fontPath: String? = null,
    val fontSize: Float? = null,
    val spacing: String? = null,
    val text: String? = null,
    val textAlign: String? = null,
    val textColor: TextColor? = null,
    val textStroke: TextStroke? = null,
    val textShadow: TextShadow? = null,
    val customColor: CustomColor? = null,

    // Image
    val imagePath: String? = null,
    val ratio: String? = null,
    val isMaskImage: Boolean? = false,
    val imageSize: ImageSize? = ImageSize()
) : Serializable, Parcelable {

    /**
     * Returns 0, meaning the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(if (isVisible) 1 else 0)
        // The type is written by constant name and read back with valueOf, so renaming an
        // ElementType constant makes earlier parcels unreadable.
        parcel.writeString(type.name)
        parcel.writeSerializable(position)
        parcel.writeFloat(angle)
        // Each nullable primitive or parcelable is preceded by a 0 or 1 presence flag, and null
        // writes only the flag, so the reader checks the flag before reading a value.
        if (opacity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(opacity)
        }
        parcel.writeString(fontPath)
        if (fontSize == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(fontSize)
        }
        parcel.writeString(spacing)
        parcel.writeString(text)
        parcel.writeString(textAlign)
        if (textColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            textColor.writeToParcel(parcel, flags)
        }
        if (textStroke == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            textStroke.writeToParcel(parcel, flags)
        }
        if (textShadow == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            textShadow.writeToParcel(parcel, flags)
        }
        // Serializable values carry their own null marker, so customColor needs no presence flag
        // here.
        parcel.writeSerializable(customColor)
        parcel.writeString(imagePath)
        parcel.writeString(ratio)
        // isMaskImage takes two ints, the presence flag and then 1 or 0 for the value.
        if (isMaskImage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isMaskImage) 1 else 0)
        }
        parcel.writeSerializable(imageSize)
    }

    companion object CREATOR : Parcelable.Creator<Element> {
        /**
         * Named arguments are evaluated in source order, so their order here is the read order and
         * must match writeToParcel exactly.
         */
        override fun createFromParcel(parcel: Parcel): Element {
            return Element(
                id = parcel.readInt(),
                isVisible = parcel.readInt() != 0,
                type = ElementType.valueOf(parcel.readString()!!),
                position = parcel.readSerializable() as Position,
                angle = parcel.readFloat(),
                opacity = if (parcel.readInt() == 0) null else parcel.readFloat(),
                fontPath = parcel.readString(),
                fontSize = if (parcel.readInt() == 0) null else parcel.readFloat(),
                spacing = parcel.readString(),
                text = parcel.readString(),
                textAlign = parcel.readString(),
                textColor = if (parcel.readInt() == 0) null else TextColor.CREATOR.createFromParcel(parcel),
                textStroke = if (parcel.readInt() == 0) null else parcelableCreator<TextStroke>().createFromParcel(parcel),
                textShadow = if (parcel.readInt() == 0) null else parcelableCreator<TextShadow>().createFromParcel(parcel),
                customColor = parcel.readSerializable() as CustomColor?,
                imagePath = parcel.readString(),
                ratio = parcel.readString(),
                isMaskImage = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                imageSize = parcel.readSerializable() as ImageSize?
            )
        }

        override fun newArray(size: Int): Array<Element?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * Returns null when the media lacks the data its type needs, which is textData for TEXT and
 * sticker for any other type.
 */
fun MediaModel.toElement(index: Int, frameWidth: Int,
                         textRatioFactor: TextRatioFactor): Element? {

    if (mediaType == EditorMediaType.TEXT) {
        val textData = textData ?: return null
        val (x, y) = getAxisXY(textData.center)
        Log.e("ToElement","textRationFactor : "+ textRatioFactor)
        // The font size scales by frame width and ratio factor, so 0.05 × 1080 × 1.0 gives 54. An
        // empty textTransform gives angle 0, and a non-numeric one throws.
        val element =  Element(
            id = index,
            isVisible = false,
            type = ElementType.Text,
            position = Position(x, y),
            angle = textData.textTransform.takeIf { it.isNotEmpty() }?.toFloat() ?: 0f,
            fontPath = textData.fontName,
            fontSize = textData.fontSize * frameWidth * textRatioFactor.ratioFactor,
            text = textData.text,
            textColor = textData.textColor
        )
        Log.d("toElement", "text : $element, position: ${ textData.center}")
        return element
    } else {
        val sticker = sticker ?: return null
        // Stickers sit at the center (0.5, 0.5) with no rotation and keep the default opacity and
        // image size.
        return Element(
            id = index,
            type = ElementType.Image,
            position = Position(0.5f, 0.5f),
            angle = 0f,
            imagePath = sticker.logoImage
        )
    }
}


// Parses a "{x, y}" style center string (optionally containing "s") into its two coordinates.
fun getAxisXY(center: String): FloatArray {
    // Every "s" is stripped along with the braces, so "{0.4s,0.6}" parses the same as "{0.4,0.6}",
    // giving 0.4 and 0.6.
    val xyList = if (center.contains("s")) {
     center.replace("{", "").replace("}", "").replace("s", "").split(",")
    } else {
        center.replace("{", "").replace("}", "").split(",")
    }
    // Fewer than two comma parts throws IndexOutOfBoundsException, a non-numeric part throws
    // NumberFormatException, and parts after the second are ignored.
    return floatArrayOf(
        xyList[0].toFloat(),
        xyList[1].toFloat()
    )
}
