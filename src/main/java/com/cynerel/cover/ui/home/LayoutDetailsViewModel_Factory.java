package com.cynerel.cover.ui.home;

import com.cynerel.cover.data.source.AppRepositoryImpl;
import com.cynerel.cover.utils.networkutils.NetworkConnectivityManager;
import com.cynerel.cover.utils.resourceprovider.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds LayoutDetailsViewModel from three providers. Each get() fetches every dependency afresh,
 * and nothing is cached in this factory.
 */
public final class LayoutDetailsViewModel_Factory implements Factory<LayoutDetailsViewModel> {
  private final Provider<AppRepositoryImpl> appRepositoryProvider;

  private final Provider<NetworkConnectivityManager> connectivityManagerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public LayoutDetailsViewModel_Factory(Provider<AppRepositoryImpl> appRepositoryProvider,
      Provider<NetworkConnectivityManager> connectivityManagerProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.appRepositoryProvider = appRepositoryProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public LayoutDetailsViewModel get() {
    // The argument order must match newInstance and the constructor: repository, connectivity
    // manager, resource provider.
    return newInstance(appRepositoryProvider.get(), connectivityManagerProvider.get(), resourceProvider.get());
  }

  public static LayoutDetailsViewModel_Factory create(
      Provider<AppRepositoryImpl> appRepositoryProvider,
      Provider<NetworkConnectivityManager> connectivityManagerProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new LayoutDetailsViewModel_Factory(appRepositoryProvider, connectivityManagerProvider, resourceProvider);
  }

  /**
   * This is the sole call to the constructor. Changing its parameters means updating the fields,
   * the constructor, create() and get() together.
   */
  public static LayoutDetailsViewModel newInstance(AppRepositoryImpl appRepository,
      NetworkConnectivityManager connectivityManager, ResourceProvider resourceProvider) {
    return new LayoutDetailsViewModel(appRepository, connectivityManager, resourceProvider);
  }
}
