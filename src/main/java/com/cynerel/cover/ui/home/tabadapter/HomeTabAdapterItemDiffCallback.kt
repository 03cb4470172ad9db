package com.cynerel.cover.ui.home.tabadapter

import androidx.recyclerview.widget.DiffUtil

/**
 * The view model flips isSelected on the same instances it submitted before, so old and new items
 * compare equal by value: the contents are never the same, and every row is rebound, which moves
 * the highlight.
 */
class HomeTabAdapterItemDiffCallback : DiffUtil.ItemCallback<HomeTabAdapterItem>() {
    override fun areItemsTheSame(oldItem: HomeTabAdapterItem, newItem: HomeTabAdapterItem) =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: HomeTabAdapterItem, newItem: HomeTabAdapterItem) =
        false
}
