package com.cynerel.cover.data.model

// Individual filter item

data class HomeFeedFilterItem(
    val id: Int,
    val name: String?
)
