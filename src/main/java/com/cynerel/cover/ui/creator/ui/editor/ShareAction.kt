/*
 * Lists the four share targets: a plain save or one of three social apps.
 */
package com.cynerel.cover.ui.creator.ui.editor

enum class ShareAction {
    Save,
    Whatsapp,
    Facebook,
    Instagram
}
