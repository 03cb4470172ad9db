/*
 * Serves the bundled home-feed content from JSON assets as pages of categories for browsing,
 * search and a per-item detail view, and also downloads a font file and lists image paths from the
 * device. fetchHomeFeedListFilters triggers loadRawContent, which parses the filter file and the
 * home index and then loads each listed logo, highlight or cover file into rawCategoryContentList,
 * giving each item an id from its position. The fetch*Content methods need that load first and
 * throw without it. Each one rebuilds the shared homeLocalHomeFeedList from the cached categories,
 * filters it by search text, caps the items in each category and returns a window of categories
 * for the page. fetchCategoryContentList pages through one category, and fetchLayoutDetails
 * resolves one item by the same ids. The getResolve*ThumbFileName helpers work out a thumbnail
 * name when an item has none.
 */
package com.cynerel.cover.data.source.local.source

import android.content.Context
import android.provider.MediaStore
import android.util.Log

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cynerel.cover.data.source.local.model.RawFeedItemLayoutDetails
import com.cynerel.cover.data.source.local.model.RawLocalHomeContentFilterListItem
import com.cynerel.cover.data.source.local.model.RawLocalHomeFeedCategory
import com.cynerel.cover.data.source.local.model.RawLocalHomeFeedCategoryItem
import com.cynerel.cover.data.source.local.model.rawjsonobjectmodel.RawCategoryListItemModel
import com.cynerel.cover.data.source.local.model.rawjsonobjectmodel.toRawCategoryListItemModel
import com.cynerel.cover.data.source.local.model.rawjsonobjectmodel.content.RawFeedListItemModel
import com.cynerel.cover.data.source.local.model.rawjsonobjectmodel.content.common.toRawBgModel
import com.cynerel.cover.data.source.local.model.rawjsonobjectmodel.content.highlight.RawHighLightListContainer
import com.cynerel.cover.data.source.local.model.rawjsonobjectmodel.content.highlight.RawHighLightListItemModel
import com.cynerel.cover.data.source.local.model.rawjsonobjectmodel.content.logo.RawLogoListContainer
import com.cynerel.cover.data.source.local.model.rawjsonobjectmodel.content.logo.RawLogoListItemModel
import com.cynerel.cover.data.source.local.model.rawjsonobjectmodel.content.stories.CoverTemplate
import com.cynerel.cover.data.source.local.model.rawjsonobjectmodel.content.stories.RawCoverListItemModel
import com.cynerel.cover.utils.FileUtil
import com.cynerel.cover.utils.ResultState
import com.cynerel.cover.utils.networkutils.DownloadManager

import java.io.File
import java.nio.charset.Charset

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The Context is used for the asset manager, the content resolver and FileUtil's font file
 * creation. All cached content lives in the instance fields below, so every caller that wants to
 * share a load must use the same instance.
 */
class LocalContentProvider @Inject constructor(
    private val context: Context,
) {
    /**
     * Holds one wrapped entry per logo, highlight or cover category, in the order of the home
     * index. It starts as an empty list and only loadRawContent appends to it, so it stays
     * non-null in this class.
     */
    private var rawCategoryContentList: ArrayList<RawCategoryListItemModel<Any>>? = arrayListOf()
    /**
     * Stays null until loadRawContent runs. isContentLoaded treats a null or empty value here as
     * "not loaded".
     */
    private var homeContentFilterList: ArrayList<RawLocalHomeContentFilterListItem>? = null
    /**
     * Scratch list that every fetch*Content call clears and refills before slicing out its page.
     * Calls therefore overwrite each other's intermediate state, while the page they return is a
     * new list.
     */
    private val homeLocalHomeFeedList = arrayListOf<RawLocalHomeFeedCategory>()

    /**
     * Decodes the filter asset as a JSON array. The asset helpers below all follow the same
     * read-whole-file-then-parse pattern.
     */
    private fun fetchRawFilters(): List<RawLocalHomeContentFilterListItem> {
        val inputStream = context.applicationContext.assets.open(
            FILTER_FILE_PATH
        )
        // The buffer is sized from available() and filled by a single read call, so this relies on
        // the asset stream reporting and delivering the whole file at once.
        val size = inputStream.available()
        val buffer = ByteArray(size)
        inputStream.read(buffer)
        inputStream.close()
        val json = String(buffer, Charset.forName("UTF-8"))
        // The anonymous TypeToken subclass keeps the generic List element type at runtime, so Gson
        // builds RawLocalHomeContentFilterListItem objects instead of untyped maps.
        return Gson().fromJson(json, object : TypeToken<List<RawLocalHomeContentFilterListItem>>() {}.type)

    }

    /**
     * Decodes the home index: one RawFeedListItemModel per category. Its contentType chooses the
     * parser in loadRawContent, and its filePath names the category's own asset under PATH.
     */
    private fun fetchRawHomeContent(): List<RawFeedListItemModel> {
        val inputStream = context.applicationContext.assets.open(
            HOME_FEED_CONTENT_FILE_PATH
        )
        val size = inputStream.available()
        val buffer = ByteArray(size)
        inputStream.read(buffer)
        inputStream.close()
        val json = String(buffer, Charset.forName("UTF-8"))
        return Gson().fromJson(json, object : TypeToken<List<RawFeedListItemModel>>() {}.type)
    }

    /**
     * This reads relative to context.assets rather than applicationContext, but otherwise does the
     * same as fetchRawModel for a top-level JSON array of T.
     */
    private inline fun <reified T> fetchCategoryItemListModel(path: String): List<T> {
        val inputStream = context.assets.open(path)
        val size = inputStream.available()
        val buffer = ByteArray(size)
        inputStream.read(buffer)
        inputStream.close()
        val json = String(buffer, Charset.forName("UTF-8"))
        // Because the function is inline with a reified T, the TypeToken captures the caller's
        // concrete element type. A non-reified generic would lose T here.
        return Gson().fromJson(json, object : TypeToken<List<T?>?>() {}.type)
    }

    /**
     * Parses a single JSON document of type T from an asset path. loadRawContent uses it for the
     * per-category container files.
     */
    private inline fun <reified T> fetchRawModel(path: String): T {
        val inputStream = context.applicationContext.assets.open(
            path
        )
        val size = inputStream.available()
        val buffer = ByteArray(size)
        inputStream.read(buffer)
        inputStream.close()
        val json = String(buffer, Charset.forName("UTF-8"))
        // With reified T, TypeToken<T> resolves to the concrete container class, such as
        // RawLogoListContainer, at each call site.
        return Gson().fromJson(json, object : TypeToken<T>() {}.type)
    }

    /**
     * Builds the in-memory catalogue. It does blocking asset IO, so callers reach it only through
     * fetchHomeFeedListFilters on Dispatchers.IO.
     */
    private fun loadRawContent() {
        // The decoded list is cast to ArrayList to fit the field's type.
        homeContentFilterList = fetchRawFilters() as ArrayList<RawLocalHomeContentFilterListItem>
        val rawHomeContentList = fetchRawHomeContent()

        // Each index entry is handled by its contentType code. Entries whose code matches none of
        // the three branches are skipped and never become categories.
        for (item in rawHomeContentList) {
            when (item.contentType) {
                ContentType.LOGO.code -> {
                    // The category file lives at local_content/<filePath>. Its list sits under
                    // categories.Data, and a null container or list passes a null dataList to the
                    // wrapper.
                    val logoList = fetchRawModel<RawLogoListContainer>(
                        "$PATH/${item.filePath}"
                    ).categories?.Data
                    // Logo and highlight ids start at 1, cover ids at 0
                    logoList?.forEachIndexed { index, logo ->
                        logo.id = index + 1
                    }
                    rawCategoryContentList?.add(
                        RawCategoryListItemModel.fromRawFeedListItemModel(item, logoList)
                    )
                }

                // Highlights follow the logo path but also copy the index entry's category name
                // onto each item. The search filters and thumbnail naming later read that name.
                ContentType.HIGHLIGHT.code -> {
                    val highlightList = fetchRawModel<RawHighLightListContainer>(
                        "$PATH/${item.filePath}"
                    ).categories?.Data
                    // For example, three highlights get ids 1, 2 and 3.
                    // getResolveHighlightThumbFileName later subtracts 1 to get a zero-based
                    // suffix.
                    highlightList?.forEachIndexed { index, highlight ->
                        highlight.categoryName = item.categoryName
                        highlight.id = index + 1
                    }
                    rawCategoryContentList?.add(
                        RawCategoryListItemModel.fromRawFeedListItemModel(item, highlightList)
                    )
                }

                // Cover files hold templates under categoriesName.templatesData. Null entries are
                // dropped before numbering, so the ids stay contiguous from 0 over the templates
                // that remain.
                ContentType.COVER.code -> {
                    val templates = fetchRawModel<RawCoverListItemModel>(
                        "$PATH/${item.filePath}"
                    ).categoriesName.templatesData.filterNotNull()
                    // Zero-based cover ids equal each template's list position.
                    // fetchCategoryContentList and fetchLayoutDetails address covers by that
                    // index, so the two schemes must keep matching.
                    templates.forEachIndexed { index, template ->
                        template.categoryName = item.categoryName
                        template.id = index
                    }
                    // Covers go through the top-level toRawCategoryListItemModel helper, whereas
                    // logos and highlights use RawCategoryListItemModel.fromRawFeedListItemModel.
                    rawCategoryContentList?.add(
                        toRawCategoryListItemModel(item, templates)
                    )
                }
            }
        }
    }

    /**
     * In practice this depends only on the filter list, because rawCategoryContentList is never
     * null in this class. An empty filter asset therefore counts as never loaded.
     */
    private fun isContentLoaded(): Boolean {
        return !homeContentFilterList.isNullOrEmpty() &&
                rawCategoryContentList != null
    }

    /**
     * This is the entry point that fills the cache, so it must complete before any fetch*Content
     * call, which would otherwise throw.
     */
    suspend fun fetchHomeFeedListFilters(): List<RawLocalHomeContentFilterListItem> {
        return withContext(Dispatchers.IO) {
            if (!isContentLoaded()) {
                loadRawContent()
            }
            // Returns the cached filter list itself, so callers share the same instance that this
            // class holds.
            requireNotNull(homeContentFilterList)
        }
    }

    /**
     * Builds one page of mixed categories. limit caps how many source items are scanned in each
     * category. pageNo is 1-based and picks a window of HOME_FEED_CONTENT_PER_PAGE_CATEGORY_LIMIT
     * categories from those that have at least one matching item. The search text is returned
     * unchanged in the pair so the caller can match results to the query.
     */
    suspend fun fetchAllContent(
        pageNo: Int,
        limit: Int,
        searchText: String? = null
    ): Pair<List<RawLocalHomeFeedCategory>, String?> {
        return withContext(Dispatchers.IO) {
            // Unlike fetchHomeFeedListFilters, this never loads content itself. Calling it before
            // the filters have loaded always fails.
            if (!isContentLoaded()) {
                throw Exception("content not loaded")
            }
            // Clearing first keeps categories from an earlier call or a different content type out
            // of this result.
            homeLocalHomeFeedList.clear()
            // Each cached category is turned into a display category whose items carry an id
            // string, the category's aspect ratio and a resolved thumbnail name.
            rawCategoryContentList?.forEach { item ->
                val category = RawLocalHomeFeedCategory(item.id, item.categoryName)
                val contentItemList = arrayListOf<RawLocalHomeFeedCategoryItem>()
                // isCircularView is true for logo categories with a non-null list and for highlight
                // categories. It stays false for covers and for any other content type.
                val isCircularView = item.contentType.let {
                    var isCircular = false
                    when (it) {
                        ContentType.LOGO.code -> {
                            item.dataList?.let { list ->
                                list as ArrayList<RawLogoListItemModel>
                                // run returns true after the loop, so a logo category with a
                                // non-null list is circular even when every item was filtered out.
                                // Such a category is still dropped later because its item list is
                                // empty.
                                isCircular = run {
                                    for ((index, value) in list.withIndex()) {
                                        if (index >= limit) {
                                            break
                                        }
                                        // Logos match only on searchKeyword, case-insensitively,
                                        // as a substring of any keyword. A logo with a null
                                        // keyword list is skipped through continue whenever a
                                        // search is active.
                                        if (!searchText.isNullOrBlank()) {
                                            val searchedValue =
                                                (value.searchKeyword ?: continue).any { keyword ->
                                                    searchText.lowercase() in keyword.lowercase()
                                                }
                                            if (!searchedValue) {
                                                continue
                                            }
                                        }
                                        // The item id is the 1-based logo id from loadRawContent,
                                        // the same string fetchLayoutDetails compares for logos.
                                        contentItemList.add(
                                            RawLocalHomeFeedCategoryItem(
                                                value.id.toString(),
                                                item.aspectRatio,
                                                getResolveLogoThumbFileName(value,item.categoryName)
                                            )
                                        )
                                    }
                                    return@run true
                                }
                            }
                        }

                        // The limit check comes before the search check, so filtered-out items
                        // still use up the limit. With limit 5, only the first five highlights are
                        // ever tested.
                        ContentType.HIGHLIGHT.code -> {
                            val list = item.dataList as ArrayList<RawHighLightListItemModel>
                            for ((index, value) in list.withIndex()) {

                                if (index >= limit) {
                                    break
                                }
                                // A highlight matches if its category name contains the query, or
                                // failing that if any non-null keyword does. For example, the
                                // query "trip" matches every item of a "Road Trip" category
                                // without looking at keywords.
                                if (!searchText.isNullOrBlank()) {
                                    if (searchText.lowercase() !in value.categoryName.lowercase()) {
                                        val searchedValue = value.searchKeyword?.any { keyword ->
                                            searchText.lowercase() in keyword.orEmpty().lowercase()
                                        } ?: false
                                        if (!searchedValue) {
                                            continue
                                        }
                                    }
                                }
                                contentItemList.add(
                                    RawLocalHomeFeedCategoryItem(
                                        value.id.toString(),
                                        item.aspectRatio,
                                        getResolveHighlightThumbFileName(
                                            value,
                                            item.categoryName
                                        )
                                    )
                                )
                            }
                            // Set after the loop, so every highlight category is marked circular
                            // whatever the filter kept.
                            isCircular = true

                        }

                        // Covers use the same limit and search rules as highlights but leave
                        // isCircular false.
                        ContentType.COVER.code -> {
                            val list = item.dataList as ArrayList<CoverTemplate>
                            for ((index, value) in list.withIndex()) {
                                if (index >= limit) {
                                    break
                                }
                                if (!searchText.isNullOrBlank()) {
                                    if (searchText.lowercase() !in value.categoryName.lowercase()) {
                                        val searchedValue = value.searchKeyword?.any { keyword ->
                                            searchText.lowercase() in keyword.orEmpty().lowercase()
                                        } ?: false
                                        if (!searchedValue) {
                                            continue
                                        }
                                    }
                                }
                                contentItemList.add(
                                    RawLocalHomeFeedCategoryItem(
                                        value.id.toString(),
                                        item.aspectRatio,
                                        getResolveCoverThumbFileName(value, item.categoryName)
                                    )
                                )
                            }


                        }
                    }
                    isCircular
                }
                // Categories left with no items after limiting and searching are left out
                // entirely, so they also do not take a slot in the page window.
                if (contentItemList.isNotEmpty()) {
                    homeLocalHomeFeedList.add(
                        category.copy(
                            isCircularView = isCircularView,
                            thumbPerScreen = item.thumbShowCount,
                            thumbnailAspectRatio = item.aspectRatio,
                            itemList = contentItemList
                        )
                    )
                }
            }

            // The window starts at (pageNo - 1) * 12. Page 2 covers indices 12 to 23, and only
            // those below the list size are copied, so the last page can be short and pages past
            // the end come back empty.
            var index = (pageNo - 1) * HOME_FEED_CONTENT_PER_PAGE_CATEGORY_LIMIT
            val size = homeLocalHomeFeedList.size
            val endIndex = index + HOME_FEED_CONTENT_PER_PAGE_CATEGORY_LIMIT
            val list = arrayListOf<RawLocalHomeFeedCategory>()
            while (index < endIndex) {
                if ((size - 1) >= index) {
                    list.add(homeLocalHomeFeedList[index])
                }
                index++
            }
            // Returns the page together with the query exactly as it was passed in, even when it
            // is null or blank.
            list to searchText
        }
    }

    /**
     * Same pipeline as fetchAllContent restricted to logo categories. Highlight and cover
     * categories produce no items and so never reach the page.
     */
    suspend fun fetchLogosContent(
        pageNo: Int,
        limit: Int,
        searchText: String? = null
    ): Pair<List<RawLocalHomeFeedCategory>, String?> {
        return withContext(Dispatchers.IO) {
            if (!isContentLoaded()) {
                throw Exception("content not loaded")
            }
            homeLocalHomeFeedList.clear()
            rawCategoryContentList?.forEach { item ->
                val category = RawLocalHomeFeedCategory(item.id, item.categoryName)
                val contentItemList = arrayListOf<RawLocalHomeFeedCategoryItem>()
                // With only the LOGO branch present, isCircular stays false for all other types.
                // Their categories are excluded anyway because their item lists stay empty.
                val isCircularView = item.contentType.let {
                    var isCircular = false
                    when (it) {
                        ContentType.LOGO.code -> {
                            item.dataList?.let { list ->
                                list as ArrayList<RawLogoListItemModel>
                                isCircular = run {
                                    for ((index, value) in list.withIndex()) {
                                        if (index >= limit) {
                                            break
                                        }
                                        if (!searchText.isNullOrBlank()) {
                                            val searchedValue =
                                                (value.searchKeyword ?: continue).any { keyword ->
                                                    searchText.lowercase() in keyword.lowercase()
                                                }
                                            if (!searchedValue) {
                                                continue
                                            }
                                        }
                                        contentItemList.add(
                                            RawLocalHomeFeedCategoryItem(
                                                value.id.toString(),
                                                item.aspectRatio,
                                                getResolveLogoThumbFileName(value,item.categoryName)
                                            )
                                        )
                                    }
                                    return@run true
                                }
                            }
                        }
                    }
                    isCircular
                }
                if (contentItemList.isNotEmpty()) {
                    homeLocalHomeFeedList.add(
                        category.copy(
                            isCircularView = isCircularView,
                            thumbPerScreen = item.thumbShowCount,
                            thumbnailAspectRatio = item.aspectRatio,
                            itemList = contentItemList
                        )
                    )
                }
            }

            var index = (pageNo - 1) * HOME_FEED_CONTENT_PER_PAGE_CATEGORY_LIMIT
            val size = homeLocalHomeFeedList.size
            val endIndex = index + HOME_FEED_CONTENT_PER_PAGE_CATEGORY_LIMIT
            val list = arrayListOf<RawLocalHomeFeedCategory>()
            while (index < endIndex) {
                if ((size - 1) >= index) {
                    list.add(homeLocalHomeFeedList[index])
                }
                index++
            }
            list to searchText
        }
    }

    /**
     * Same pipeline as fetchAllContent restricted to highlight categories, with the same
     * limit-before-search ordering and name-or-keyword matching.
     */
    suspend fun fetchHighLightContent(
        pageNo: Int,
        limit: Int,
        searchText: String? = null
    ): Pair<List<RawLocalHomeFeedCategory>, String?> {
        return withContext(Dispatchers.IO) {
            if (!isContentLoaded()) {
                throw Exception("content not loaded")
            }
            homeLocalHomeFeedList.clear()
            rawCategoryContentList?.forEach { item ->
                val category = RawLocalHomeFeedCategory(item.id, item.categoryName)
                val contentItemList = arrayListOf<RawLocalHomeFeedCategoryItem>()
                // Every category that survives here is a highlight, so all returned categories are
                // circular.
                val isCircularView = item.contentType.let {
                    var isCircular = false
                    when (it) {
                        ContentType.HIGHLIGHT.code -> {
                            val list = item.dataList as ArrayList<RawHighLightListItemModel>
                            for ((index, value) in list.withIndex()) {

                                if (index >= limit) {
                                    break
                                }
                                if (!searchText.isNullOrBlank()) {
                                    if (searchText.lowercase() !in value.categoryName.lowercase()) {
                                        val searchedValue = value.searchKeyword?.any { keyword ->
                                            searchText.lowercase() in keyword.orEmpty().lowercase()
                                        } ?: false
                                        if (!searchedValue) {
                                            continue
                                        }
                                    }
                                }
                                contentItemList.add(
                                    RawLocalHomeFeedCategoryItem(
                                        value.id.toString(),
                                        item.aspectRatio,
                                        getResolveHighlightThumbFileName(
                                            value,
                                            item.categoryName
                                        )
                                    )
                                )
                            }
                            isCircular = true

                        }

                    }
                    isCircular
                }
                if (contentItemList.isNotEmpty()) {
                    homeLocalHomeFeedList.add(
                        category.copy(
                            isCircularView = isCircularView,
                            thumbPerScreen = item.thumbShowCount,
                            thumbnailAspectRatio = item.aspectRatio,
                            itemList = contentItemList
                        )
                    )
                }
            }

            var index = (pageNo - 1) * HOME_FEED_CONTENT_PER_PAGE_CATEGORY_LIMIT
            val size = homeLocalHomeFeedList.size
            val endIndex = index + HOME_FEED_CONTENT_PER_PAGE_CATEGORY_LIMIT
            val list = arrayListOf<RawLocalHomeFeedCategory>()
            while (index < endIndex) {
                if ((size - 1) >= index) {
                    list.add(homeLocalHomeFeedList[index])
                }
                index++
            }
            list to searchText
        }
    }

    /**
     * Same pipeline as fetchAllContent restricted to cover categories. Item ids are the zero-based
     * template ids, which equal list positions.
     */
    suspend fun fetchCoversContent(
        pageNo: Int,
        limit: Int,
        searchText: String? = null
    ): Pair<List<RawLocalHomeFeedCategory>, String?> {
        return withContext(Dispatchers.IO) {
            if (!isContentLoaded()) {
                throw Exception("content not loaded")
            }
            homeLocalHomeFeedList.clear()
            rawCategoryContentList?.forEach { item ->
                val category = RawLocalHomeFeedCategory(item.id, item.categoryName)
                val contentItemList = arrayListOf<RawLocalHomeFeedCategoryItem>()
                // Non-cover categories fall through this when without adding items, so they are
                // filtered out by the emptiness check below.
                when (item.contentType) {
                    ContentType.COVER.code -> {
                        val list = item.dataList as ArrayList<CoverTemplate>
                        for ((index, value) in list.withIndex()) {
                            if (index >= limit) {
                                break
                            }
                            if (!searchText.isNullOrBlank()) {
                                if (searchText.lowercase() !in value.categoryName.lowercase()) {
                                    val searchedValue = value.searchKeyword?.any { keyword ->
                                        searchText.lowercase() in keyword.orEmpty().lowercase()
                                    } ?: false
                                    if (!searchedValue) {
                                        continue
                                    }
                                }
                            }
                            // A null result means the template had no thumbnail and its sticker
                            // name could not be split. That null is stored in the item as is.
                            val thumbnailImage = getResolveCoverThumbFileName(
                                value,
                                item.categoryName
                            )
                            val template = RawLocalHomeFeedCategoryItem(
                                value.id.toString(),
                                item.aspectRatio,
                                thumbnailImage
                            )
                            Log.d("fetchCoversContent", "template: $template")
                            contentItemList.add(
                                template
                            )
                        }
                    }
                }
                if (contentItemList.isNotEmpty()) {
                    // Cover results always carry isCircularView false.
                    homeLocalHomeFeedList.add(
                        category.copy(
                            isCircularView = false,
                            thumbPerScreen = item.thumbShowCount,
                            thumbnailAspectRatio = item.aspectRatio,
                            itemList = contentItemList
                        )
                    )
                }
            }

            // Uses the same 12-category window arithmetic as the other fetch*Content methods.
            var index = (pageNo - 1) * HOME_FEED_CONTENT_PER_PAGE_CATEGORY_LIMIT
            val size = homeLocalHomeFeedList.size
            val endIndex = index + HOME_FEED_CONTENT_PER_PAGE_CATEGORY_LIMIT
            val list = arrayListOf<RawLocalHomeFeedCategory>()
            while (index < endIndex) {
                if ((size - 1) >= index) {
                    list.add(homeLocalHomeFeedList[index])
                }
                index++
            }
            list to searchText
        }
    }

    /**
     * Returns one page of a single category's items, or null when no cached category has that id.
     * Here pageNo and limit page inside the category: page 3 with limit 10 yields positions 20 to
     * 29, and positions past the end are skipped. It reads the cache without checking
     * isContentLoaded, so before loading it returns null. No search filter is applied.
     */
    fun fetchCategoryContentList(
        categoryId: String,
        pageNo: Int,
        limit: Int
    ): RawLocalHomeFeedCategory? {
        // find returns the first category whose id matches, so a duplicate id later in the index
        // cannot be reached here.
        rawCategoryContentList?.find {
            it.id == categoryId
        }?.let { item ->
            val category = RawLocalHomeFeedCategory(item.id, item.categoryName)
            val contentList = arrayListOf<RawLocalHomeFeedCategoryItem>()
            // A pageNo below 1 gives a negative start, and the (size - 1) >= index test would let
            // negative positions through to the list access.
            val indexStart = (pageNo - 1) * limit
            // size is 0 for a null dataList. Paired with the bounds test, that means no element is
            // read for a null dataList.
            val size = item.dataList?.size ?: 0
            val isCircularView = when (item.contentType) {
                ContentType.LOGO.code -> {
                    // An empty or missing logo list gives an empty content list with isCircularView
                    // false, instead of failing on the cast.
                    if (item.dataList.isNullOrEmpty()) {
                        false
                    } else {
                        var index = indexStart
                        val list = item.dataList as ArrayList<RawLogoListItemModel>

                        while (index < (indexStart + limit)) {
                            if ((size - 1) >= index) {
                                contentList.add(
                                    RawLocalHomeFeedCategoryItem(
                                        list[index].id.toString(),
                                        item.aspectRatio,
                                        getResolveLogoThumbFileName(
                                            list[index],
                                            item.categoryName
                                        )
                                    )
                                )
                            }
                            index++
                        }
                        true
                    }
                }

                // Unlike the logo branch, this casts dataList without a null or empty check, and
                // it reports circular even when the page is empty.
                ContentType.HIGHLIGHT.code -> {
                    var index = indexStart
                    val list = item.dataList as ArrayList<RawHighLightListItemModel>

                    while (index < (indexStart + limit)) {
                        if ((size - 1) >= index) {
                            contentList.add(
                                RawLocalHomeFeedCategoryItem(
                                    list[index].id.toString(),
                                    item.aspectRatio,
                                    getResolveHighlightThumbFileName(
                                        list[index],
                                        item.categoryName
                                    )
                                )
                            )
                        }
                        index++
                    }
                    true
                }

                // Covers are non-circular. Their item id below is the list position, which equals
                // the template id set in loadRawContent.
                ContentType.COVER.code -> {
                    var index = indexStart
                    val list = item.dataList as ArrayList<CoverTemplate>
                    Log.d("fetchCategoryContentList", "CoversSize: ${list.size}" )
                    while (index < (indexStart + limit)) {
                        if ((size - 1) >= index) {
                            // index.toString() matches the positional lookup in
                            // fetchLayoutDetails, so an id returned here can be passed back
                            // unchanged.
                            val cover = RawLocalHomeFeedCategoryItem(
                                index.toString(),
                                item.aspectRatio,
                                getResolveCoverThumbFileName(
                                    list[index],
                                    item.categoryName
                                )
                            )
                            Log.d("fetchCategoryContentList", "CoverItem: $cover" )
                            contentList.add(
                                cover
                            )
                        }
                        index++
                    }
                    false
                }

                else -> false
            }
            // An empty page still returns the category, with an empty itemList, instead of null.
            return category.copy(
                isCircularView = isCircularView,
                thumbPerScreen = item.thumbShowCount,
                thumbnailAspectRatio = item.aspectRatio,
                itemList = contentList
            )
        }
        // Reached only when no category has categoryId, because the let block returns from the
        // function when it runs.
        return null
    }

    /**
     * A template's own thumbnailImage wins. Otherwise the name is built from the first reel
     * sticker's thumbnail or from the template id, always prefixed by the category name with its
     * spaces removed.
     */
    private fun getResolveCoverThumbFileName(item: CoverTemplate, categoryName: String): String? {
        var thumb: String? = item.thumbnailImage
        if (thumb == null) {
            // With stickers, the second underscore-separated part of the first sticker's thumbnail
            // is used. For example, sticker "x_07_a" in category "Travel Pack" gives
            // "TravelPack_07".
            thumb = if (item.reelSticker.isNotEmpty()) {
                try {
                    // A thumbnail name without an underscore, or a null first sticker, throws
                    // inside the try. The catch turns that into a null thumbnail rather than
                    // failing the whole page.
                    val middleName = item.reelSticker.first()!!.stickerThumbImage.split("_")[1]
                    "${categoryName.replace(" ", "")}_$middleName"
                } catch (e: Exception) {
                    null
                }
            } else {
                // Cover ids are zero-based positions, so the name takes the id as it is (highlights,
                // whose ids start at 1, take id - 1).
                "${categoryName.replace(" ", "")}_${item.id}"
            }
        }
        return thumb
    }

    /**
     * Same resolution order as the cover helper: the item's own thumbImage, then the first
     * sticker's thumbnail part, then the category name plus a zero-based index.
     */
    private fun getResolveHighlightThumbFileName(
        item: RawHighLightListItemModel,
        categoryName: String
    ): String? {
        var thumb: String? = item.thumbImage
        if (thumb == null) {
            // A null or empty sticker list falls to the id-based name. For example, id 3 in "Road
            // Trip" gives "RoadTrip_2".
            thumb = if (item.sticker?.isNotEmpty() == true) {
                try {
                    // Only get(1) on a list that is too short can throw here, and the catch maps
                    // that to null. A null sticker thumbnail leaves middleName null inside the
                    // string instead.
                    val middleName = item.sticker?.first()?.thumbImage?.split("_")?.get(1)
                    "${categoryName.replace(" ", "")}_$middleName"
                } catch (e: Exception) {
                    null
                }
            } else {
                "${categoryName.replace(" ", "")}_${(item.id) - 1}"
            }
        }
        return thumb
    }

    /**
     * Logos resolve like highlights, except that the fallback carries no index, so every logo
     * without a thumbnail or stickers in a category gets the same name.
     */
    private fun getResolveLogoThumbFileName(item: RawLogoListItemModel, categoryName: String): String? {
        var thumb: String? = item.thumbImage
        if (thumb == null) {
            thumb = if (item.sticker?.isNotEmpty() == true) {
                try {
                    val middleName = item.sticker?.first()?.thumbImage?.split("_")?.get(1)
                    "${categoryName.replace(" ", "")}_$middleName"
                } catch (e: Exception) {
                    Log.d("getResolveLogoThumbFileName2","$categoryName, Exception called")
                    null
                }
            } else {
                // For example, category "Brand Logos" gives "BrandLogos" for each such logo.
                categoryName.replace(" ", "")
            }
        }
        return thumb
    }

    /**
     * Finds one item in one category and wraps it with layout data: first background image and
     * frame, resolved thumbnail, aspect ratio, content type and the raw item itself. Logos and
     * highlights are matched on their 1-based id string and covers on their list position. It
     * throws NullPointerException when nothing matches.
     */
    suspend fun fetchLayoutDetails(
        categoryId: String,
        itemId: String
    ): RawFeedItemLayoutDetails<*> {
        // return@forEach only skips to the next category. The return statements inside the loops
        // leave the whole function with the first match.
        rawCategoryContentList?.forEach { item ->
            if (item.id != categoryId) {
                Log.d("fetchLayoutDetails_cat","${item.id} == $categoryId")
                return@forEach
            }
            // The casts assume dataList holds the list type that loadRawContent stored for that
            // content type.
            when (item.contentType) {
                ContentType.LOGO.code -> {
                    for (value in (item.dataList as ArrayList<RawLogoListItemModel>)) {
                        if (itemId != value.id.toString()) {
                            Log.d("fetchLayoutDetails_cat_LOGO_else","$itemId == ${value.id}")
                            continue
                        }
                        val thumbFileName = getResolveLogoThumbFileName(
                            value,
                            item.categoryName
                        )
                        // Only the first background is used. A null or empty bg list leaves the
                        // background image and frame ratio null.
                        val bg = value.bg?.takeIf { bgList -> bgList.isNotEmpty() }?.first()
                        Log.d("RawfetchLayoutDetails","return here 2")

                        // Logos and highlights get isRoundedView true, matching their
                        // isCircularView in the feed lists.
                        return RawFeedItemLayoutDetails(
                            id = itemId,
                            categoryId = categoryId,
                            categoryName = item.categoryName,
                            isRoundedView = true,
                            backgroundImageUrl = bg?.bgImage,
                            thumbnailImage = thumbFileName,
                            frameRatio = bg?.frame,
                            item.aspectRatio,
                            contentType = ContentType.LOGO,
                            content = value
                        )

                    }
                }

                ContentType.HIGHLIGHT.code -> {
                    for (value in (item.dataList as ArrayList<RawHighLightListItemModel>)) {
                        if (itemId != value.id.toString()) {
                            Log.d("fetchLayoutDetails_cat_HL_else","$itemId == ${value.id}")
                            continue
                        }
                        // Highlights take their background exactly as logos do: the first
                        // non-empty bg entry, or null.
                        val bg = value.bg?.takeIf { bgList -> bgList.isNotEmpty() }?.first()
                        val thumbFileName = getResolveHighlightThumbFileName(
                            value,
                            item.categoryName
                        )
                        val layoutDetails = RawFeedItemLayoutDetails(
                            id = itemId,
                            categoryId = categoryId,
                            categoryName = item.categoryName,
                            isRoundedView = true,
                            backgroundImageUrl = bg?.bgImage,
                            thumbnailImage = thumbFileName,
                            frameRatio = bg?.frame,
                            item.aspectRatio,
                            contentType = ContentType.HIGHLIGHT,
                            content = value
                        )
                        Log.d("RawfetchLayoutDetails","return here 1 - $layoutDetails")
                        return layoutDetails

                    }
                }

                ContentType.COVER.code -> {
                    // Cover items are addressed by their position in the list
                    for ((index, value) in (item.dataList as ArrayList<CoverTemplate>).withIndex()) {
                        if (itemId != index.toString()) {
                            Log.d("fetchLayoutDetails_cat_Cover_else","$itemId == $index")
                            continue
                        }
                        // Cover backgrounds come from a different model and are converted with
                        // toRawBgModel before reading the image and frame. An empty background
                        // list yields nulls.
                        val coverBackground = value.background.firstOrNull()
                        val background = coverBackground?.toRawBgModel()
                        val thumbFileName = getResolveCoverThumbFileName(
                            value,
                            item.categoryName
                        )
                        Log.d("RawfetchLayoutDetails","return here 2")

                        return RawFeedItemLayoutDetails(
                            id = itemId,
                            categoryId = categoryId,
                            categoryName = item.categoryName,
                            isRoundedView = false,
                            backgroundImageUrl = background?.bgImage, thumbnailImage = thumbFileName,
                            frameRatio = background?.frame,
                            item.aspectRatio,
                            contentType = ContentType.COVER,
                            content = value
                        )

                    }
                }
            }
        }
        Log.d("fetchLayoutDetails_cat_nf","$itemId == $categoryId")
        // Reached when the category is missing, the category has no such item, or its content type
        // is none of the three handled codes.
        throw NullPointerException()
    }

    /**
     * Downloads the font named by the first list element into a new file that FileUtil creates and
     * returns that file. Other list elements are not used, and an empty list throws on the index
     * access.
     */
    suspend fun fetchFontsData(downloadFontsList: ArrayList<String>): File = run {
        val downloadManager = DownloadManager()
        val downloadLink = "https://storage.example/Story/StoryCover/Fonts${downloadFontsList[0]}"
        var file: File? = null
        // When FileUtil returns null, no download is attempted and file stays null.
        FileUtil.getNewFontFile(
            context,
            downloadFontsList[0]
        )?.let { fontCreatedFile ->
            file = fontCreatedFile
            // The progress callback only prints counts. Callers get no progress, only the finished
            // file or an exception.
            val result = downloadManager.downloadFile(
                downloadLink,
                fontCreatedFile
            ) { downloaded: Long, total: Long, done: Boolean ->
                print("NK->$downloaded + $total + $done")
            }
            // A download error becomes an exception carrying the ResultState message, so callers
            // never get a partly written file reported as success.
            if (result is ResultState.Error) throw Exception(result.errorMessage)
        }
        // This throws if FileUtil could not create the target file or the download failed.
        file!!
    }

    /**
     * Returns file paths from the MediaStore DATA column for external images, in the order the
     * provider returns them. Any failure, including a null cursor from query, is printed and
     * turned into an empty list.
     */
    fun fetchLocalImages(): List<String> {
        try {
            val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            val list = ArrayList<String>()
            val projection = arrayOf(
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME
            )
            // No selection, arguments or sort order are passed, so rows come in the provider's
            // default order.
            context.contentResolver.query(
                uri,
                projection,
                null,
                null,
                null
            )!!.use { cursor -> cursor.apply {
                // getColumnIndexOrThrow throws if the column is absent from the projection result.
                // The outer catch then returns an empty list.
                val dataColumnIndex = getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                // The bucket-name index is looked up but not read, so a missing column still sends
                // the call to the empty-list path.
                getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
                // Reading stops at the first of the end of the cursor or the size bound against
                // IMAGES_PER_PAGE. use closes the cursor on both normal exit and exceptions.
                while (moveToNext() && list.size <= IMAGES_PER_PAGE) {
                    list.add(getString(dataColumnIndex))
                }
            } }
            return list
        } catch (e: Exception) {
            e.printStackTrace()
            return emptyList()
        }
    }

    /**
     * Asset paths are relative to the app's assets root. PATH is joined with each index entry's
     * filePath to locate the category files.
     */
    companion object {
        const val IMAGES_PER_PAGE = 10
        private const val FILTER_FILE_PATH = "local_content/home_content_filter.json"
        private const val HOME_FEED_CONTENT_FILE_PATH = "local_content/home_content.json"
        private const val PATH = "local_content"
        /**
         * The number of categories in one page of every fetch*Content result.
         */
        private const val HOME_FEED_CONTENT_PER_PAGE_CATEGORY_LIMIT = 12
    }
}
