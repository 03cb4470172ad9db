/*
 * Bundles the layout detail, the editor config and the font, image, color, shape and sticker lists
 * into one immutable value.
 */
package com.cynerel.cover.ui.creator

import com.cynerel.cover.data.model.EditorConfig
import com.cynerel.cover.data.model.LayoutDetailModel
import com.cynerel.cover.data.model.classes.CustomColor
import com.cynerel.cover.ui.creator.models.TextFont

/**
 * Every field has a default, so CreatorScreenState() gives an empty state with both models null
 * and every list empty.
 */
data class CreatorScreenState(
    val layoutDetailModel: LayoutDetailModel? = null,
    val fonts: List<TextFont> = emptyList(),
    val localImages: List<String> = emptyList(),
    val colors: List<CustomColor> = emptyList(),
    val shapes: List<String> = emptyList(),
    val stickers: List<String> = emptyList(),
    val editorConfig: EditorConfig? = null,
)
