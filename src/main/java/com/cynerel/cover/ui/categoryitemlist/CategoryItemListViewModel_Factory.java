package com.cynerel.cover.ui.categoryitemlist;

import com.cynerel.cover.data.source.AppRepositoryImpl;
import com.cynerel.cover.utils.networkutils.NetworkConnectivityManager;
import com.cynerel.cover.utils.resourceprovider.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds CategoryItemListViewModel from three providers. Each get() pulls every dependency anew,
 * so this factory holds no ViewModel or dependency instance.
 */
public final class CategoryItemListViewModel_Factory implements Factory<CategoryItemListViewModel> {
  private final Provider<AppRepositoryImpl> appRepositoryProvider;

  private final Provider<NetworkConnectivityManager> connectivityManagerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public CategoryItemListViewModel_Factory(Provider<AppRepositoryImpl> appRepositoryProvider,
      Provider<NetworkConnectivityManager> connectivityManagerProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.appRepositoryProvider = appRepositoryProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public CategoryItemListViewModel get() {
    // The argument order must match newInstance and the ViewModel constructor: repository,
    // connectivity manager, resource provider.
    return newInstance(appRepositoryProvider.get(), connectivityManagerProvider.get(), resourceProvider.get());
  }

  public static CategoryItemListViewModel_Factory create(
      Provider<AppRepositoryImpl> appRepositoryProvider,
      Provider<NetworkConnectivityManager> connectivityManagerProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new CategoryItemListViewModel_Factory(appRepositoryProvider, connectivityManagerProvider, resourceProvider);
  }

  /**
   * This is the only place the constructor is called. A new constructor parameter needs a matching
   * provider field, constructor argument, create() parameter and get() argument.
   */
  public static CategoryItemListViewModel newInstance(AppRepositoryImpl appRepository,
      NetworkConnectivityManager connectivityManager, ResourceProvider resourceProvider) {
    return new CategoryItemListViewModel(appRepository, connectivityManager, resourceProvider);
  }
}
