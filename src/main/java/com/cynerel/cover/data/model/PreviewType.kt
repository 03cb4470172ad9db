/*
 * Two preview modes, Single and Multiple.
 */
package com.cynerel.cover.data.model

enum class PreviewType {
    Single,
    Multiple
}
