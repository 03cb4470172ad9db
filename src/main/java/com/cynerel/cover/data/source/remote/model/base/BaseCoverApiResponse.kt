/*
 * Envelope fields that every API response inherits; the mapper treats success false as an error
 * even on HTTP 200.
 */
package com.cynerel.cover.data.source.remote.model.base

import com.google.gson.annotations.SerializedName

/**
 * Base class representing the Cover Api Response
 */
open class BaseCoverApiResponse {

    @SerializedName("message")
    var message: String? = null
        private set

    @SerializedName("success")
    var success: Boolean = false
        /**
         * Private setters leave these fields for Gson to fill.
         */
        private set

    val isSuccess: Boolean get() = success
}
