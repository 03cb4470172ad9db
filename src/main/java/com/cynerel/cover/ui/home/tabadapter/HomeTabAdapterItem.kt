/*
 * Holds one home tab's id, display name and selection state; from builds it from a
 * HomeFeedFilterItem, leaving isSelected false.
 */
package com.cynerel.cover.ui.home.tabadapter

import com.cynerel.cover.data.model.HomeFeedFilterItem

data class HomeTabAdapterItem(
    val id: Int,
    val name: String?,
    var isSelected: Boolean = false,
) {
    companion object {
        fun from(rawItem: HomeFeedFilterItem): HomeTabAdapterItem {
            return HomeTabAdapterItem(
                id = rawItem.id, name = rawItem.name
            )
        }
    }
}
