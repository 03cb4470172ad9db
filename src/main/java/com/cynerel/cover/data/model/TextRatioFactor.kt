/*
 * Named text size levels, each paired with a fractional ratio factor.
 */
package com.cynerel.cover.data.model

enum class TextRatioFactor(val ratioFactor : Float) {
	Tiny(0.16f),
	Small(0.2f),
	Regular(0.24f),
	Medium(0.28f),
	Large(0.32f),
	Huge(0.42f)
}
