package com.cynerel.cover.data.source.local;

import com.cynerel.cover.data.source.local.mapper.LocalContentMapper;
import com.cynerel.cover.data.source.local.source.LocalContentProvider;
import com.cynerel.cover.utils.AssetUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies LocalAppDataSourceImpl objects. Only providers are kept, so nothing is fetched while
 * the factory itself is built.
 */
public final class LocalAppDataSourceImpl_Factory implements Factory<LocalAppDataSourceImpl> {
  private final Provider<LocalContentProvider> localContentProvider;

  private final Provider<LocalContentMapper> localContentMapperProvider;

  private final Provider<AssetUtil> assetUtilProvider;

  public LocalAppDataSourceImpl_Factory(Provider<LocalContentProvider> localContentProvider,
      Provider<LocalContentMapper> localContentMapperProvider,
      Provider<AssetUtil> assetUtilProvider) {
    this.localContentProvider = localContentProvider;
    this.localContentMapperProvider = localContentMapperProvider;
    this.assetUtilProvider = assetUtilProvider;
  }

  @Override
  public LocalAppDataSourceImpl get() {
    // Dependencies are pulled in constructor-argument order on every call. No instance is kept, so
    // each get() returns a separate data source.
    return newInstance(localContentProvider.get(), localContentMapperProvider.get(), assetUtilProvider.get());
  }

  public static LocalAppDataSourceImpl_Factory create(
      Provider<LocalContentProvider> localContentProvider,
      Provider<LocalContentMapper> localContentMapperProvider,
      Provider<AssetUtil> assetUtilProvider) {
    return new LocalAppDataSourceImpl_Factory(localContentProvider, localContentMapperProvider, assetUtilProvider);
  }

  /**
   * Lets code that already holds the three dependencies build the data source without providers.
   */
  public static LocalAppDataSourceImpl newInstance(LocalContentProvider localContentProvider,
      LocalContentMapper localContentMapper, AssetUtil assetUtil) {
    return new LocalAppDataSourceImpl(localContentProvider, localContentMapper, assetUtil);
  }
}
