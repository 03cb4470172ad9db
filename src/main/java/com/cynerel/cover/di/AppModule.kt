/*
 * Hilt module installed in the singleton component that supplies the local content provider, local
 * content mapper, remote API service, response mapper and asset utility. Each provider is scoped
 * with @Singleton, so Hilt builds each value once and reuses it for every injection. Providers
 * that need a Context receive the application context, so the singletons do not keep an activity
 * alive.
 */
package com.cynerel.cover.di

import android.content.Context
import com.cynerel.cover.data.source.local.mapper.LocalContentMapper
import com.cynerel.cover.data.source.local.source.LocalContentProvider
import com.cynerel.cover.data.source.remote.api.RemoteApiServiceGenerator
import com.cynerel.cover.data.source.remote.api.services.CoverAppRemoteApiService
import com.cynerel.cover.data.source.remote.mapper.CoverApiResponseMapper
import com.cynerel.cover.utils.AssetUtil
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
object AppModule {

    @Provides
    @Singleton
    fun provideLocalContentProvider(@ApplicationContext context: Context) =
        LocalContentProvider(context)

    /**
     * Returns the value named LocalContentMapper directly, with no constructor call.
     */
    @Provides
    @Singleton
    fun provideLocalContentMapper() =
        LocalContentMapper

    /**
     * Hilt calls RemoteApiServiceGenerator.getClient() once and hands every caller that same
     * service instance.
     */
    @Provides
    @Singleton
    fun provideApiService(): CoverAppRemoteApiService =
        RemoteApiServiceGenerator.getClient()

    @Provides
    @Singleton
    fun provideCoverMapper() =
        CoverApiResponseMapper()

    @Provides
    @Singleton
    fun provideAssetUtil(@ApplicationContext context: Context): AssetUtil =AssetUtil(context)

}
