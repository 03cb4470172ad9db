package com.cynerel.cover.data.source.remote;

import com.cynerel.cover.data.source.remote.api.services.CoverAppRemoteApiService;
import com.cynerel.cover.data.source.remote.mapper.CoverApiResponseMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies RemoteAppDataSourceImpl objects, built from the API service provider and the response
 * mapper provider.
 */
public final class RemoteAppDataSourceImpl_Factory implements Factory<RemoteAppDataSourceImpl> {
  private final Provider<CoverAppRemoteApiService> coverAppRemoteApiServiceProvider;

  private final Provider<CoverApiResponseMapper> coverApiResponseServiceMapperProvider;

  public RemoteAppDataSourceImpl_Factory(
      Provider<CoverAppRemoteApiService> coverAppRemoteApiServiceProvider,
      Provider<CoverApiResponseMapper> coverApiResponseServiceMapperProvider) {
    this.coverAppRemoteApiServiceProvider = coverAppRemoteApiServiceProvider;
    this.coverApiResponseServiceMapperProvider = coverApiResponseServiceMapperProvider;
  }

  @Override
  public RemoteAppDataSourceImpl get() {
    // Both providers are queried on every call and a new data source is returned. Nothing is
    // cached here.
    return newInstance(coverAppRemoteApiServiceProvider.get(), coverApiResponseServiceMapperProvider.get());
  }

  public static RemoteAppDataSourceImpl_Factory create(
      Provider<CoverAppRemoteApiService> coverAppRemoteApiServiceProvider,
      Provider<CoverApiResponseMapper> coverApiResponseServiceMapperProvider) {
    return new RemoteAppDataSourceImpl_Factory(coverAppRemoteApiServiceProvider, coverApiResponseServiceMapperProvider);
  }

  /**
   * Lets code holding the service and mapper build the data source directly; the argument order
   * must match its constructor.
   */
  public static RemoteAppDataSourceImpl newInstance(
      CoverAppRemoteApiService coverAppRemoteApiService,
      CoverApiResponseMapper coverApiResponseServiceMapper) {
    return new RemoteAppDataSourceImpl(coverAppRemoteApiService, coverApiResponseServiceMapper);
  }
}
