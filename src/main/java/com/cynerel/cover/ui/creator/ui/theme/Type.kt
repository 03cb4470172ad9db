/*
 * Builds the Material typography from one ProductSans family and three base styles that differ
 * only in size and weight. Each overridden slot copies a base style and adds the family.
 * CoverTheme then installs the result.
 */
package com.cynerel.cover.ui.creator.ui.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.cynerel.cover.R

/**
 * Light, Normal and Medium all load the regular font file, so only Bold uses a different face.
 */
val ProductSans = FontFamily(
    Font(R.font.product_sans_regular, FontWeight.Light),
    Font(R.font.product_sans_regular, FontWeight.Normal),
    Font(R.font.product_sans_regular, FontWeight.Medium),
    Font(R.font.product_sans_bold, FontWeight.Bold),
)

private val normalStyle = TextStyle(
    fontSize = 16.sp,
    fontWeight = FontWeight.Normal,
)

private val boldStyle = TextStyle(
    fontSize = 16.sp,
    fontWeight = FontWeight.Bold,
)

private val mediumStyle = TextStyle(
    fontSize = 18.sp,
    fontWeight = FontWeight.Medium,
)

/**
 * Only h1, body1 and button are overridden; the other Material styles keep their defaults without
 * ProductSans.
 */
val Typography = Typography(
    h1 = mediumStyle.copy(fontFamily = ProductSans),
    body1 = normalStyle.copy(fontFamily = ProductSans),
    button = boldStyle.copy(fontFamily = ProductSans)
)
