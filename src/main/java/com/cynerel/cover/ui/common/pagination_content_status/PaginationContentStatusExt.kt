/*
 * Compares two statuses field by field, giving one flag per field; the diff callback uses these
 * flags for content equality and as the change payload.
 */
package com.cynerel.cover.ui.common.pagination_content_status

fun PaginationContentStatus.diff(item: PaginationContentStatus): PaginationViewStatusPayloadDiff {
    return PaginationViewStatusPayloadDiff(
        type != item.type,
        errorText != item.errorText,
        loadingStatus != item.loadingStatus
    )
}
