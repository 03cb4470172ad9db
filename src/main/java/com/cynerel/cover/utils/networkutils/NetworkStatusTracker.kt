/*
 * Turns ConnectivityManager callbacks into a cold Flow of NetworkStatus. Each collector registers
 * its own default-network callback, first receives the current status, and unregisters when
 * collection ends.
 */
package com.cynerel.cover.utils.networkutils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import javax.inject.Inject

class NetworkStatusTracker @Inject constructor(@ApplicationContext context: Context) {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Emits the network's status now, then each time a network comes or goes.
     */
    val networkStatus: Flow<NetworkStatus> = callbackFlow {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                trySend(NetworkStatus.Available)
            }

            override fun onLost(network: Network) {
                trySend(NetworkStatus.Unavailable)
            }
        }
        // This is sent before registering. Registration itself delivers onAvailable at once when a
        // default network exists, so a collector can see Available twice.
        trySend(if (connectivityManager.activeNetwork != null) NetworkStatus.Available else NetworkStatus.Unavailable)
        connectivityManager.registerDefaultNetworkCallback(callback)
        // awaitClose keeps the flow open until the collector cancels; without it, callbackFlow
        // throws when the block returns.
        awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
    }
}
