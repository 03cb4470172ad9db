/*
 * Binds five interfaces to their implementation classes for the singleton component: the
 * repository, resource provider, connectivity manager, local data source and remote data source.
 * Anything that injects one of these interfaces receives the matching Impl class. The @Binds
 * methods have no body, so Hilt builds each Impl through that class's own injectable constructor.
 * Scope is decided on the Impl classes rather than here, so an unscoped Impl gets a new instance
 * per injection.
 */
package com.cynerel.cover.di

import com.cynerel.cover.data.source.AppRepository
import com.cynerel.cover.data.source.AppRepositoryImpl
import com.cynerel.cover.data.source.local.LocalAppDataSourceImpl
import com.cynerel.cover.data.source.local.LocalDataSource
import com.cynerel.cover.data.source.remote.RemoteAppDataSourceImpl
import com.cynerel.cover.data.source.remote.RemoteDataSource
import com.cynerel.cover.utils.networkutils.NetworkConnectivityManager
import com.cynerel.cover.utils.networkutils.NetworkConnectivityManagerImpl
import com.cynerel.cover.utils.resourceprovider.ResourceProvider
import com.cynerel.cover.utils.resourceprovider.ResourceProviderImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
abstract class PosterModule {

    @Binds
    abstract fun bindAppRepository(appRepositoryImpl: AppRepositoryImpl): AppRepository

    @Binds
    abstract fun bindResourceProvider(resourceProviderImpl: ResourceProviderImpl) : ResourceProvider

    @Binds
    abstract fun bindConnectivityManager(networkConnectivityManagerImpl: NetworkConnectivityManagerImpl): NetworkConnectivityManager

    @Binds
    abstract fun bindLocalDataSource(localAppDataSourceImpl: LocalAppDataSourceImpl): LocalDataSource

    @Binds
    abstract fun bindRemoteDataSource(remoteAppDataSourceImpl: RemoteAppDataSourceImpl): RemoteDataSource

}
