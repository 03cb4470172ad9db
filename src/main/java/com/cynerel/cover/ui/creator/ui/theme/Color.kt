/*
 * Fixed ARGB colour constants for the app. GrayTransparent has partial alpha, so it darkens
 * whatever lies beneath it.
 */
package com.cynerel.cover.ui.creator.ui.theme

import androidx.compose.ui.graphics.Color

val Purple50 = Color(0xFF7867FF)
val PurpleGrey80 = Color(0xFFCCC2DC)
val Purple10 = Color(0xFFDFDEEC)
val PurpleGrey40 = Color(0xFF625b71)
val Pink40 = Color(0xFF7D5260)

val Gray10 = Color(0xFFF1F1F1)
val Gray20 = Color(0xFFA5A5A5)
val Gray30 = Color(0xFF807E7E)
val Gray40 = Color(0xFF696969)
val GrayTransparent = Color(0xB5000000)
