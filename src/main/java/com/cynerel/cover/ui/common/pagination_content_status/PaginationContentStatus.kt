/*
 * Holds the state of a pagination status row: either an error with its text, or a loading flag
 * that shows or hides the progress bar.
 */
package com.cynerel.cover.ui.common.pagination_content_status

/**
 * With the defaults the type is null, and PaginationViewAdapter throws when binding such a status.
 */
data class PaginationContentStatus(
    val type: PaginationContentStatusType? = null,
    val errorText: String? = null,
    private val isProgressing: Boolean = false
) {
    val loadingStatus:Boolean
        get() = isProgressing
    companion object {
        fun setErrorStatus(error: String?) = PaginationContentStatus(
            PaginationContentStatusType.ERROR,
            error
        )
        fun setProgressingStatus(status: Boolean) = PaginationContentStatus(
            PaginationContentStatusType.LOADING,
            isProgressing = status
        )
    }
}
