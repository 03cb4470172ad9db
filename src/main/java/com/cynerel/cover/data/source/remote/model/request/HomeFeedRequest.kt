/*
 * Category request body; defaults ask for page 1, five items.
 */
package com.cynerel.cover.data.source.remote.model.request

data class HomeFeedRequest(
    val categoryId: Int,
    val page: Int = 1,
    val limit: Int = 5,
    val searchText: String? = null
)
