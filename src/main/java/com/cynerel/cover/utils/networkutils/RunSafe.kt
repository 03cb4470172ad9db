package com.cynerel.cover.utils.networkutils

import com.cynerel.cover.utils.ResultState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs [block] on the IO dispatcher. Its value becomes a Success; a null value or an exception
 * becomes an Error.
 */
suspend fun <T : Any> runSafeAsync(block: suspend () -> T?): ResultState<T> {
    return withContext(Dispatchers.IO) {
        try {
            val data = block()
            if (data != null) ResultState.Success(data) else ResultState.Error("No data")
        } catch (e: Exception) {
            ResultState.Error(e.message)
        }
    }
}
