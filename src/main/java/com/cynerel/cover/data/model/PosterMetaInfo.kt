/*
 * Holds a poster's element list with its changeable position, category ids, output paths, and
 * watermark and lock flags, as one Serializable object.
 */
package com.cynerel.cover.data.model

import com.cynerel.cover.ui.creator.models.element.Element

import java.io.Serializable

data class PosterMetaInfo(
    val elements: List<Element>?,
    var position: Int,
    var subCategoryId: String?,
    var categoryId: String?,
    var outputPath: String?,
    var withWatermarkPath: String?,
    var isWaterMarkRequred: Boolean = true,
    var isContentLocked: Boolean = false,
) : Serializable
