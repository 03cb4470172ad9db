/*
 * The two kinds of pagination row state; a status whose type is null matches neither.
 */
package com.cynerel.cover.ui.common.pagination_content_status

enum class PaginationContentStatusType {
    ERROR,
    LOADING
}
