/*
 * Converts frame strings into pairs of floats and turns the text and custom colour models into
 * Compose colours. extractPairsFromString expects four comma-separated numbers inside nested
 * braces and logs the two pairs it builds. Each toColor packs the model's four channels into one
 * ARGB Int, then wraps that Int in a Compose Color.
 */
package com.cynerel.cover.utils

import android.util.Log
import androidx.compose.ui.graphics.Color as ComposeColor
import com.cynerel.cover.data.model.classes.CustomColor
import com.cynerel.cover.data.model.classes.TextColor

// Parses the four braced numbers of a frame string into two pairs.
fun extractPairsFromString(frame: String): List<Pair<Float, Float>> {
    val pairs = mutableListOf<Pair<Float, Float>>()

    // Cutting two characters from each end turns "{{1, 2}, {3, 4}}" into "1, 2}, {3, 4", whose
    // trimmed tokens "1", "2}", "{3" and "4" then lose their leftover braces.
    val numbersText = frame.substring(2, frame.length - 2)
    val numbers = numbersText.split(',').map {
        val token = it.trim()
        when {
            token.contains('}') -> {
                token.substring(0, token.length - 1)
            }
            token.contains(" {") -> {
                token.substring(2, token.length)
            }
            token.contains('{') -> {
                token.substring(1, token.length)
            }
            else -> token
        }
    }.toList().map {
        it.toDouble()
    }
    pairs.add(Pair(numbers[0].toFloat(), numbers[1].toFloat()))
    pairs.add(Pair(numbers[2].toFloat(), numbers[3].toFloat()))
    Log.d("extractPairsFromString", "Pairs: $pairs")
    return pairs

}

fun TextColor.toColor() = ComposeColor(
    android.graphics.Color.argb(
        alpha, red, green, blue
    )
)

fun CustomColor.toColor() = ComposeColor(
    android.graphics.Color.argb(
        alpha, red, green, blue
    )
)
