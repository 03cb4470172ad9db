/*
 * Shared user-facing error texts; the response mapper returns the server message for HTTP 500 and
 * the generic one for 400.
 */
package com.cynerel.cover.data.source.remote.mapper

abstract class BaseCoverApiResponseMapper {
    companion object {

        const val ERROR_SOMETHING_WENT_WRONG = "Something went wrong"
        const val SESSION_EXPIRED_MESSAGE =
            "You need to be a registered user to access this content. Please register a new account or login if you already have an account."
        const val SERVER_ERROR_MESSAGE =
            "Cover App Server has encountered an issue. \nWe are working on a fix, please try again later."

    }
}
