/*
 * Tells the two kinds of editor item apart: stickers and text.
 */
package com.cynerel.cover.data.model

enum class EditorMediaType {
    STICKER,
    TEXT
}
