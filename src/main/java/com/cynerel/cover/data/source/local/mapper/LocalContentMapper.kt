/*
 * Wraps locally loaded content in UniversalResult objects after mapping raw records to app models,
 * each with code 200 and message "success". Home feed categories and single categories are mapped
 * the same way, with each item's thumbnail URL built by ImageUrlMapper from the category name.
 * Layout details are handed to LayoutDetailsMapper. No function here reports failure through the
 * result; mapping errors surface as exceptions instead.
 */
package com.cynerel.cover.data.source.local.mapper

import com.cynerel.cover.data.model.FeedCategory
import com.cynerel.cover.data.model.FeedCategoryItem
import com.cynerel.cover.data.model.HomeFeedFilterItem
import com.cynerel.cover.data.model.LayoutDetailModel
import com.cynerel.cover.data.source.local.model.RawFeedItemLayoutDetails
import com.cynerel.cover.data.source.local.model.RawLocalHomeContentFilterListItem
import com.cynerel.cover.data.source.local.model.RawLocalHomeFeedCategory
import com.cynerel.cover.data.source.remote.model.UniversalResult

object LocalContentMapper {

    private fun <T> getUniversalResultObject(data: T): UniversalResult<T> {
        return UniversalResult(200, "success", data)
    }

    fun processHomeContentFilterResponse(rawResponse: List<RawLocalHomeContentFilterListItem>): UniversalResult<List<HomeFeedFilterItem>> {
        val list = mutableListOf<HomeFeedFilterItem>()
        // Keeps only the id and name of each filter entry, in input order. An empty input gives an
        // empty successful list.
        rawResponse.forEach {
            list.add(HomeFeedFilterItem(it.id, it.name))
        }
        return getUniversalResultObject(data = list)
    }

    fun processHomeContent(rawResponse: Pair<List<RawLocalHomeFeedCategory>, String?>): UniversalResult<Pair<List<FeedCategory>, String?>> {
        val list = mutableListOf<FeedCategory>()
        // The second element of the pair is passed to the result unchanged.
        rawResponse.first.forEach { category ->
            val categoryContentList = mutableListOf<FeedCategoryItem>()
            // A null itemList gives a category with an empty item list. An item with a null
            // thumbImageUrl makes getThumbsImageUrl throw.
            category.itemList?.forEach { item ->
                categoryContentList.add(
                    FeedCategoryItem(
                        item.id,
                        item.thumbnailAspectRatio,
                        ImageUrlMapper.getThumbsImageUrl(
                            category.name,
                            item.thumbImageUrl
                        )
                    )
                )
            }
            list.add(
                FeedCategory(
                    id = category.id,
                    name = category.name,
                    isCircularView = category.isCircularView,
                    thumbPerScreen = category.thumbPerScreen,
                    thumbnailAspectRatio = category.thumbnailAspectRatio ?: "1.0",
                    itemList = categoryContentList
                )
            )
        }
        return getUniversalResultObject(Pair(list, rawResponse.second))
    }

    /**
     * Repeats the per-category mapping inside processHomeContent, so both paths build identical
     * categories only while the two stay in step.
     */
    private fun processCategoryContentList(category: RawLocalHomeFeedCategory): FeedCategory {
        val categoryContentList = mutableListOf<FeedCategoryItem>()
        category.itemList?.forEach { item ->
            categoryContentList.add(
                FeedCategoryItem(
                    item.id,
                    item.thumbnailAspectRatio,
                    ImageUrlMapper.getThumbsImageUrl(
                        category.name,
                        item.thumbImageUrl
                    )
                )
            )
        }
        return FeedCategory(
            id = category.id,
            name = category.name,
            isCircularView = category.isCircularView,
            thumbPerScreen = category.thumbPerScreen,
            thumbnailAspectRatio = category.thumbnailAspectRatio ?: "1.0",
            itemList = categoryContentList
        )
    }

    fun processCategoryContentListRawResponse(category: RawLocalHomeFeedCategory): UniversalResult<FeedCategory> {
        return getUniversalResultObject(processCategoryContentList(category))
    }

    fun processLayoutDetailsResponse(rawResponse: RawFeedItemLayoutDetails<*>?): UniversalResult<LayoutDetailModel> {
        // requireNotNull throws IllegalArgumentException for a null response instead of returning
        // a failed result.
        return getUniversalResultObject(LayoutDetailsMapper.processLayoutDetailsResponse(requireNotNull(rawResponse)))
    }

    fun processFontData(rawResponse: String): UniversalResult<Any> {
        // Returns the raw string unchanged, typed as Any.
        return getUniversalResultObject(rawResponse)
    }
}
