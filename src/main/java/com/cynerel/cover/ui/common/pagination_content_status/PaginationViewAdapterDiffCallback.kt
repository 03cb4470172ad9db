/*
 * Tells DiffUtil how pagination statuses differ, treating every pair as the same item so that a
 * status change updates the existing row instead of removing it and inserting a new one.
 */
package com.cynerel.cover.ui.common.pagination_content_status

import androidx.recyclerview.widget.DiffUtil

object PaginationViewAdapterDiffCallback: DiffUtil.ItemCallback<PaginationContentStatus>() {

    override fun areItemsTheSame(oldItem: PaginationContentStatus, newItem: PaginationContentStatus): Boolean {
        return true
    }

    override fun areContentsTheSame(oldItem: PaginationContentStatus, newItem: PaginationContentStatus): Boolean {
        // Equal when the field-by-field diff reports no difference; for example, loading going
        // from true to false differs only in the loading flag, so the row is rebound.
        return  !oldItem.diff(newItem).hasDifference()
    }

    override fun getChangePayload(
        oldItem: PaginationContentStatus,
        newItem: PaginationContentStatus
    ): Any? {
        // The per-field flags object is handed over as the payload for pairs that differ.
        return oldItem.diff(newItem)
    }
}
