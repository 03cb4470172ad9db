/*
 * Turns a raw layout-details record into a LayoutDetailModel for the editor.
 * processLayoutDetailsResponse picks a branch by content type and casts the untyped content to the
 * matching raw class. It then turns that content's stickers and texts into MediaModel entries
 * through the private converters, adding all stickers before any text. Sticker, background and
 * thumbnail URLs come from ImageUrlMapper using the record's category name. Cover templates also
 * carry a replace-image list that the other content types leave null.
 */
package com.cynerel.cover.data.source.local.mapper

import android.util.Log
import com.cynerel.cover.data.model.EditorMediaType
import com.cynerel.cover.data.model.LayoutDetailModel
import com.cynerel.cover.data.model.MediaModel
import com.cynerel.cover.data.model.StickerLayoutDetail
import com.cynerel.cover.data.model.TextDataLayoutDetail
import com.cynerel.cover.data.model.classes.TextColor
import com.cynerel.cover.data.source.local.model.RawFeedItemLayoutDetails
import com.cynerel.cover.data.source.local.model.rawjsonobjectmodel.content.common.RawStickerModel
import com.cynerel.cover.data.source.local.model.rawjsonobjectmodel.content.common.RawTextModel
import com.cynerel.cover.data.source.local.model.rawjsonobjectmodel.content.highlight.RawHighLightListItemModel
import com.cynerel.cover.data.source.local.model.rawjsonobjectmodel.content.logo.RawLogoListItemModel
import com.cynerel.cover.data.source.local.model.rawjsonobjectmodel.content.stories.CoverTemplate
import com.cynerel.cover.data.source.local.model.rawjsonobjectmodel.content.stories.ReelSticker
import com.cynerel.cover.data.source.local.model.rawjsonobjectmodel.content.stories.ReelText
import com.cynerel.cover.data.source.local.model.rawjsonobjectmodel.content.stories.ReplaceImage
import com.cynerel.cover.data.source.local.source.ContentType

object LayoutDetailsMapper {

    /**
     * Both !! operators throw NullPointerException: one when the sticker has no center, the other
     * when either the category name or logoImage is null, because getStickerImageUrl then returns
     * null.
     */
    private fun getMediaModelFromRawStickerModel(categoryName: String?, model: RawStickerModel) =
        MediaModel(
            model.center!!, EditorMediaType.STICKER, StickerLayoutDetail
                (ImageUrlMapper.getStickerImageUrl(categoryName, model.logoImage)!!)
        )

    /**
     * Unlike the raw sticker converter, stickerCenter is passed as it is, with no null check here.
     */
    private fun getMediaModelFromReelModel(categoryName: String?, model: ReelSticker) = MediaModel(
        model.stickerCenter, EditorMediaType.STICKER, StickerLayoutDetail
            (ImageUrlMapper.getStickerImageUrl(categoryName, model.stickerLogoImage)!!)
    )

    /**
     * Missing text fields fall back to empty strings, font size and character spacing fall back to
     * 1f, and each missing colour channel falls back to 255. Alpha is fixed at 255, and a null
     * center throws NullPointerException.
     */
    private fun getMediaModelFromReelTextModel(model: ReelText) =
        MediaModel(
            model.center!!,
            EditorMediaType.TEXT,
            null,
            TextDataLayoutDetail(
                text = model.title,
                frame = model.textFrame ?: "",
                center = model.center,
                fontName = model.fontName ?: "",
                fontSize = model.fontSize?.toFloat() ?: 1f,
                textColor = TextColor(
                    //if needed to update alpha, update here.
                    alpha = 255,
                    red = model.textColor?.red?.toInt() ?: 255,
                    green = model.textColor?.green?.toInt() ?: 255,
                    blue = model.textColor?.blue?.toInt() ?: 255,
                ),
                textAlign = model.textAlign ?: "",
                textType = model.textType ?: "",
                isTransform = model.istextTransform ?: "",
                textTransform = model.textTransform ?: "",
                characterSpacing = model.textSpacing?.toFloat() ?: 1f
            )
        )

    /**
     * Uses the same defaults as the reel text converter, but the arguments are positional. Their
     * order must follow TextDataLayoutDetail's parameters: text, frame, center, font name, font
     * size, colour, align, type, transform flag, transform, spacing.
     */
    private fun getMediaModelFromRawTextModel(model: RawTextModel) =
        MediaModel(
            model.center!!,
            EditorMediaType.TEXT,
            null,
            TextDataLayoutDetail(
                model.text,
                model.frame ?: "",
                model.center,
                model.fontName ?: "",
                model.fontSize?.toFloat() ?: 1f,
                TextColor(
                    //if needed to update alpha, update here.
                    alpha = 255,
                    red = model.textColor?.red?.toInt() ?: 255,
                    green = model.textColor?.green?.toInt() ?: 255,
                    blue = model.textColor?.blue?.toInt() ?: 255,
                ),
                model.textAlign ?: "",
                model.textType ?: "",
                model.isTransform ?: "",
                model.textTransform ?: "",
                model.spacing?.toFloat() ?: 1f
            )
        )

    fun processLayoutDetailsResponse(rawResponse: RawFeedItemLayoutDetails<*>): LayoutDetailModel {
        val mediaModelList = mutableListOf<MediaModel>()
        // Stays null for every content type except COVER.
        var replaceImageList: List<ReplaceImage>? = null
        when (rawResponse.contentType) {
            ContentType.COVER -> {
                try {
                    // A content object of another class throws ClassCastException here. The catch
                    // prints and rethrows it, so the caller still receives the failure.
                    val content = rawResponse.content as CoverTemplate
                    // replaceImage is read without a null check. Null entries in it, and in the
                    // sticker and text lists, are dropped before mapping.
                    replaceImageList = content.replaceImage.filterNotNull()
                    content.reelSticker?.filterNotNull()?.forEach { model ->
                        mediaModelList.add(
                            getMediaModelFromReelModel(
                                rawResponse.categoryName,
                                model
                            )
                        )
                    }
                    content.reeltext?.filterNotNull()?.forEach { model ->
                        mediaModelList.add(getMediaModelFromReelTextModel(model))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    throw e
                }
            }

            ContentType.HIGHLIGHT -> {
                // This branch has no try block and no null filtering, so a wrong content class or
                // a failing converter propagates straight to the caller without a printed stack
                // trace.
                val content = rawResponse.content as RawHighLightListItemModel
                Log.i("printCategoryName", "category name ${rawResponse.categoryName}")
                content.sticker?.forEach { model ->
                    mediaModelList.add(getMediaModelFromRawStickerModel(rawResponse.categoryName, model))
                }
                content.text?.forEach { model ->
                    mediaModelList.add(getMediaModelFromRawTextModel(model))
                }
            }

            ContentType.LOGO -> {
                try {
                    val content = rawResponse.content as RawLogoListItemModel
                    content.sticker?.filterNotNull()?.forEach { model ->
                        mediaModelList.add(getMediaModelFromRawStickerModel(rawResponse.categoryName, model))
                    }
                    content.text?.filterNotNull()?.forEach { model ->
                        mediaModelList.add(getMediaModelFromRawTextModel(model))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    throw e
                }
            }

            else -> {}
        }
        // frameRatio must be non-null or this throws. The background URL may be null, while
        // getThumbsImageUrl throws when thumbnailImage is null.
        return LayoutDetailModel(
            rawResponse.id,
            rawResponse.categoryId,
            rawResponse.frameRatio!!,
            ImageUrlMapper.getBackgroundImageUrl(rawResponse.categoryName, rawResponse.backgroundImageUrl),
            rawResponse.isRoundedView,
            mediaModelList,
            ImageUrlMapper.getThumbsImageUrl(rawResponse.categoryName, rawResponse.thumbnailImage),
            replaceImageList
        )
    }
}
