package com.cynerel.cover.data.source.remote.model

/**
 * Result object use for Data communications :
 *
 */
class UniversalResult<T>(
    var code: Int,
    var message: String,
    var data: T? = null
) {
    private var manualError = false

    /**
     * manualError overrides any 2xx code. isError is always the exact negation of isSuccess.
     */
    val isSuccess: Boolean get() = (code in 200..299 && !manualError)

    val isError: Boolean get() = (code < 200 || code >= 300 || manualError)

    /**
     * A 401 counts as session expired whatever manualError holds.
     */
    val isSessionExpired get() = code == 401

    /**
     * Forces an error state regardless of the response code
     */
    fun setManualError() {
        manualError = true
    }

    /**
     * @return true if success or error and having some data in it
     */
    private val hasDataAvailable: Boolean get() = data != null

    /**
     * Use this only if you know the data property is not null as this will throw an exception in
     * case data is null
     *
     */
    fun requireData(): T {
        // Throws IllegalArgumentException when data is null.
        return requireNotNull(data)
    }

    override fun toString(): String {
        return "UniversalResult(code = $code, message = $message, data = $data, manualError = $manualError)"
    }

    /**
     * Keeps code, message and the error flag but drops data, so a failure can be passed on as a
     * result of another type.
     */
    fun <T> copy(): UniversalResult<T> {
        return UniversalResult<T>(this.code, this.message).also {
            it.manualError = this.manualError
        }
    }
}
