package com.cynerel.cover.utils.networkutils

interface NetworkConnectivityManager {
    val isNetworkConnected: Boolean

    fun isNetworkConnected(): Boolean = isNetworkConnected
}
