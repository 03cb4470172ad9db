package com.cynerel.cover.data.source;

import android.content.Context;

import com.cynerel.cover.data.source.local.LocalDataSource;
import com.cynerel.cover.data.source.remote.RemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies AppRepositoryImpl objects. It holds only providers, so the Context and both data
 * sources are not resolved until get() runs.
 */
public final class AppRepositoryImpl_Factory implements Factory<AppRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<LocalDataSource> localDataSourceProvider;

  private final Provider<RemoteDataSource> remoteDataSourceProvider;

  public AppRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<LocalDataSource> localDataSourceProvider,
      Provider<RemoteDataSource> remoteDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public AppRepositoryImpl get() {
    // Each call asks all three providers again and builds a new repository. This class caches
    // nothing, so any sharing has to come from the providers.
    return newInstance(contextProvider.get(), localDataSourceProvider.get(), remoteDataSourceProvider.get());
  }

  public static AppRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<LocalDataSource> localDataSourceProvider,
      Provider<RemoteDataSource> remoteDataSourceProvider) {
    return new AppRepositoryImpl_Factory(contextProvider, localDataSourceProvider, remoteDataSourceProvider);
  }

  /**
   * Argument order must match the AppRepositoryImpl constructor.
   */
  public static AppRepositoryImpl newInstance(Context context, LocalDataSource localDataSource,
      RemoteDataSource remoteDataSource) {
    return new AppRepositoryImpl(context, localDataSource, remoteDataSource);
  }
}
