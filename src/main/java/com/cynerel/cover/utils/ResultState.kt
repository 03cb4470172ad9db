/*
 * The outcome is either Success, with non-null data and an optional message, or Error, with a
 * nullable message.
 */
package com.cynerel.cover.utils

sealed class ResultState<out T : Any> {
    data class Success<out T : Any>(
        val data: T,
        val message: String? = null,
    ) : ResultState<T>()

    data class Error(
        val errorMessage: String?,
    ) : ResultState<Nothing>()
}
