/*
 * Renders a text element as a Compose Text whose font, size, color, outline, shadow and alignment
 * come from the element's fields, each with a fallback. The font is loaded from the element's font
 * path, as a file or an asset, and stays the default when that path is null or empty. All styling
 * is merged onto the ambient text style, so anything not set here keeps the surrounding values.
 */
package com.cynerel.cover.ui.creator.ui.components

import android.content.Context
import android.util.Log
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.cynerel.cover.ui.creator.models.TextShadow
import com.cynerel.cover.ui.creator.models.element.Element
import com.cynerel.cover.utils.toColor
import com.cynerel.cover.utils.tryAndOptionalCatch
import java.io.File

/**
 * Lists the entry names under the assets fonts folder and logs each one. A null listing or any
 * exception gives an empty list.
 */
private fun getAvailableAssetsFonts(context: Context): List<String> {
    return try {
        val fontList = context.assets.list("fonts/")
        Log.d("GetAssetsPaths", "fonts: ${fontList?.size}")
        fontList?.mapNotNull { path ->
            val fontFile = path
            Log.d("GetAssetsPaths", "FontData: $fontFile")
            fontFile
        } ?: emptyList()
    } catch (e: Exception) {
        e.printStackTrace()
        emptyList()
    }

}

@Composable
fun TextEntity(index: Int, textElement: Element, modifier: Modifier = Modifier) {
    // A missing text shows the word Empty, and a missing size uses 30 sp.
    val text = textElement.text ?: "Empty"
    val fontSize = textElement.fontSize ?: 30f
    val customColor = textElement.customColor
    // The color falls back from the custom color to the text color, then to white.
    val color =
        customColor?.toColor() ?: (textElement.textColor?.toColor()
            ?: Color.White)
    var fontFamily: FontFamily = FontFamily.Default

    val assets = LocalContext.current.assets
    tryAndOptionalCatch({
        if (textElement.fontPath?.isNotEmpty() == true) {

            // Fonts downloaded into app storage are loaded from file, others from assets
            val matchedFont = if (textElement.fontPath?.contains("files/PosterMaker") == true) {
                Font(File(textElement.fontPath ?: ""))
            } else {
                Font(textElement.fontPath ?: "", assets)
            }

            fontFamily = FontFamily(matchedFont)

        }
    })


    val strokeWidth = textElement.textStroke?.strokeValue ?: 0f
    val textShadow = textElement.textShadow ?: TextShadow()
    // A shadow is drawn only when an offset is non-zero. For x 2 and y 0, it is a black shadow
    // shifted 2 px right with blur 3.
    val shadowStyle =
        if (textShadow.x == 0f && textShadow.y == 0f) {
            null
        } else {
            Shadow(
                color = Color.Black,
                offset = Offset(textShadow.x, textShadow.y),
                blurRadius = 3f
            )
        }
    // Alignment codes: "1" is right and "2" is left. Anything else, including null, is centered.
    val alignment = when (textElement.textAlign) {
        "1" -> TextAlign.Right
        "2" -> TextAlign.Left
        else -> TextAlign.Center
    }


    // A zero stroke width keeps normal filled text. Any other width draws glyph outlines of that
    // width with bevelled corners.
    val stroke =
        Stroke(width = strokeWidth, join = StrokeJoin.Bevel)
    Log.e("TextEntity", "stroke: $strokeWidth")

    val currentTextStyle = LocalTextStyle.current

    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize.sp,
        fontFamily = fontFamily,
        style = currentTextStyle.merge(
            TextStyle(
                color = Color.Black,
                fontSize = fontSize.sp,
                shadow = shadowStyle,
                drawStyle = if (strokeWidth == 0.0f) null else stroke,
                textAlign = alignment
            )
        )
    )
}
