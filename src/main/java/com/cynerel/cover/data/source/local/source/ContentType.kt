/*
 * Content kinds, each paired with a fixed integer code from 0 to 3.
 */
package com.cynerel.cover.data.source.local.source

enum class ContentType(val code: Int) {
    ALL(0),
    HIGHLIGHT(1),
    LOGO(2),
    COVER(3)
}
