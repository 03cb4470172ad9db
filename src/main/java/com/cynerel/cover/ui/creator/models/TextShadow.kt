/*
 * Parcelable x and y values, both zero by default, with @Parcelize generating the Parcel code.
 */
package com.cynerel.cover.ui.creator.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TextShadow(
    val x: Float = 0f,
    val y: Float = 0f,
) : Parcelable
