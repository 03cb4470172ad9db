/*
 * Answers isNetworkConnected by delegating to NetworkUtils. Hilt injects the application context
 * that is passed along through the constructor.
 */
package com.cynerel.cover.utils.networkutils

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class NetworkConnectivityManagerImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : NetworkConnectivityManager {
    override fun isNetworkConnected(): Boolean = NetworkUtils.isNetworkConnected(context)
}
