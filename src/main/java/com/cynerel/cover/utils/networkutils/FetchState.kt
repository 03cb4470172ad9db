/*
 * Three singleton states, None, Fetched and Error, which a when expression can match exhaustively.
 */
package com.cynerel.cover.utils.networkutils

sealed class FetchState {
    object None : FetchState()
    object Fetched : FetchState()
    object Error : FetchState()
}
