/*
 * Two singleton states, Available and Unavailable, that NetworkStatusTracker emits.
 */
package com.cynerel.cover.utils.networkutils

sealed class NetworkStatus {
    object Available : NetworkStatus()
    object Unavailable : NetworkStatus()
}
