/*
 * Top-level wrapper whose nullable categories field leads to the logo category list.
 */
package com.cynerel.cover.data.source.local.model.rawjsonobjectmodel.content.logo

data class RawLogoListContainer(
    val categories: Categories?
)
