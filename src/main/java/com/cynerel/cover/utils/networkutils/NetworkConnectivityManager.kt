/*
 * One-method contract that answers, as a Boolean, whether the network is connected.
 */
package com.cynerel.cover.utils.networkutils

interface NetworkConnectivityManager {
    fun isNetworkConnected(): Boolean
}
