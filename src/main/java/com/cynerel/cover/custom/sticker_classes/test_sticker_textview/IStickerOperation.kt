/*
 * Callback contract through which a sticker view reports deletion or selection by tag.
 */
package com.cynerel.cover.custom.sticker_classes.test_sticker_textview

interface IStickerOperation {

    fun onDelete(tag: String)

    fun onSelect(tag: String)
}
