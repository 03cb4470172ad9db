/*
 * A process-wide holder that builds the app's shared services in init and hands them out through
 * getters. init must run before any getter, because a getter called earlier finds null and throws
 * IllegalArgumentException. The repository is assembled from a local data source, built over the
 * content provider, mapper and asset helper, and a remote data source, built over the API client
 * and response mapper. Calling init again replaces every stored instance with a new one.
 */
package com.cynerel.cover

import android.app.Application
import android.content.Context

import com.cynerel.cover.data.source.AppRepositoryImpl
import com.cynerel.cover.data.source.local.LocalAppDataSourceImpl
import com.cynerel.cover.data.source.local.mapper.LocalContentMapper
import com.cynerel.cover.data.source.local.source.LocalContentProvider
import com.cynerel.cover.data.source.remote.RemoteAppDataSourceImpl
import com.cynerel.cover.data.source.remote.api.RemoteApiServiceGenerator
import com.cynerel.cover.data.source.remote.mapper.CoverApiResponseMapper
import com.cynerel.cover.utils.AssetUtil
import com.cynerel.cover.utils.networkutils.NetworkConnectivityManager
import com.cynerel.cover.utils.networkutils.NetworkConnectivityManagerImpl
import com.cynerel.cover.utils.networkutils.NetworkStatusTracker
import com.cynerel.cover.utils.resourceprovider.ResourceProvider
import com.cynerel.cover.utils.resourceprovider.ResourceProviderImpl

object Injection {
    /**
     * Each holder stays null until its setter runs in init. The getters turn that null into an
     * exception instead of returning it.
     */
    private var appRepositoryInstance: AppRepositoryImpl? = null
    private var resourceProvider: ResourceProvider? = null
    private var connectivityManager: NetworkConnectivityManager? = null
    private var networkStatusTracker: NetworkStatusTracker? = null

    /**
     * If context is not the Application, the cast in setAppRepository throws first, and the other
     * three holders stay unset.
     */
    fun init(context: Context) {
        setAppRepository(context)
        setResourceProvider(context)
        setConnectivityManager(context)
        setNetworkTracker(context)
    }

    private fun getRemoteAppDataSource(): RemoteAppDataSourceImpl {
        return RemoteAppDataSourceImpl(
            RemoteApiServiceGenerator.getClient(),
            CoverApiResponseMapper()
        )
    }

    private fun getLocalAppDataSource(application: Application): LocalAppDataSourceImpl {
        return LocalAppDataSourceImpl(
            LocalContentProvider(application), LocalContentMapper, AssetUtil(application)
        )
    }

    private fun setAppRepository(context: Context) {
        // The cast throws ClassCastException for an Activity or any other non-Application Context.
        val localDataSource = getLocalAppDataSource(context as Application)
        val remoteDataSource = getRemoteAppDataSource()
        // The repository receives the context as well as both data sources.
        appRepositoryInstance = AppRepositoryImpl(context, localDataSource, remoteDataSource)
    }

    fun getAppRepository(): AppRepositoryImpl {
        return appRepositoryInstance
            ?: throw IllegalArgumentException("Required value was null.")
    }

    private fun setResourceProvider(context: Context) {
        resourceProvider = ResourceProviderImpl(context)
    }

    fun getResourceProvider(): ResourceProvider {
        return resourceProvider ?: throw IllegalArgumentException("Required value was null.")
    }

    private fun setConnectivityManager(context: Context) {
        connectivityManager = NetworkConnectivityManagerImpl(context)
    }

    fun getConnectivityManager(): NetworkConnectivityManager {
        return connectivityManager ?: throw IllegalArgumentException("Required value was null.")
    }

    private fun setNetworkTracker(context: Context) {
        networkStatusTracker = NetworkStatusTracker(context)
    }

    fun getNetworkStatusTracker(): NetworkStatusTracker {
        return networkStatusTracker ?: throw IllegalArgumentException("Required value was null.")
    }
}
