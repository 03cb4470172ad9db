/*
 * Parcelable record of an id, a color stored as a String, and a stroke value.
 */
package com.cynerel.cover.ui.creator.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TextStroke(
    val id: Int,
    val color: String,
    val strokeValue: Float
) : Parcelable
