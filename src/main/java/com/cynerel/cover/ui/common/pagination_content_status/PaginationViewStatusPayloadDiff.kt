/*
 * Holds three flags saying which parts of a pagination status changed, so several diffs can be
 * merged and then checked once.
 */
package com.cynerel.cover.ui.common.pagination_content_status

data class PaginationViewStatusPayloadDiff(
    val isTypeChanged: Boolean,
    val isErrorTextChanged: Boolean,
    val isLoadingStatusChanged: Boolean,
) {
    fun hasDifference() = isTypeChanged ||
            isErrorTextChanged ||
            isLoadingStatusChanged

    /**
     * Merges by OR-ing each flag, so a flag set in either operand stays set.
     */
    operator fun plus(other: PaginationViewStatusPayloadDiff)
            : PaginationViewStatusPayloadDiff {
        return copy(
            isTypeChanged || other.isTypeChanged,
            isErrorTextChanged || other.isErrorTextChanged,
            isLoadingStatusChanged || other.isLoadingStatusChanged
        )
    }
}
