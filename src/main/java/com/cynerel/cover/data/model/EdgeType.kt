/*
 * Two edge styles, each carrying a corner radius: Default 0, Rounded 24.
 */
package com.cynerel.cover.data.model

enum class EdgeType(val cornerRadius:Int) {
    Default(0),
    Rounded(24)
}
