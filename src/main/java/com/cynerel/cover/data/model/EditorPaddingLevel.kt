/*
 * Padding presets from 0 to 32 dp, each applied equally to all four sides by the single-argument
 * PaddingValues.
 */
package com.cynerel.cover.data.model

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

enum class EditorPaddingLevel(val paddingValues: PaddingValues) {
    None(PaddingValues(0.dp)),
    Low(PaddingValues(4.dp)),
    Moderate(PaddingValues(8.dp)),
    High(PaddingValues(16.dp)),
    Huge(PaddingValues(32.dp))
}
