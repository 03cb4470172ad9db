/*
 * Wraps a result with its load state, Success, Loading or Error, each able to carry optional data.
 */
package com.cynerel.cover.utils

sealed class Resource<T>(
    open val data: T? = null,
    open val message: String? = "Oops something went wrong.",
    open val errorType: ERROR_TYPE = ERROR_TYPE.UNKNOWN
) {
    /**
     * Only data goes to the base, yet message is overridden, so it reads "Success."; errorType
     * stays UNKNOWN.
     */
    data class Success<T>(
        override val data: T? = null,
        override val message: String = "Success."
    ) : Resource<T>(data)

    /**
     * message keeps the base default error text.
     */
    data class Loading<T>(
        override val data: T? = null
    ) : Resource<T>(data)

    data class Error<T>(
        override val message: String = "Oops something went wrong.",
        override val data: T? = null,
        override val errorType: ERROR_TYPE = ERROR_TYPE.UNKNOWN
    ) : Resource<T>(data, message)
}
