package com.cynerel.cover.ui.home;

import com.cynerel.cover.data.source.AppRepositoryImpl;
import com.cynerel.cover.utils.networkutils.NetworkConnectivityManager;
import com.cynerel.cover.utils.networkutils.NetworkStatusTracker;
import com.cynerel.cover.utils.resourceprovider.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds HomeViewModel from four providers, including a NetworkStatusTracker that the other
 * ViewModel factories lack. Each get() fetches every dependency again; this factory caches
 * nothing.
 */
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<AppRepositoryImpl> appRepositoryProvider;

  private final Provider<NetworkConnectivityManager> connectivityManagerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<NetworkStatusTracker> networkStatusTrackerProvider;

  public HomeViewModel_Factory(Provider<AppRepositoryImpl> appRepositoryProvider,
      Provider<NetworkConnectivityManager> connectivityManagerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<NetworkStatusTracker> networkStatusTrackerProvider) {
    this.appRepositoryProvider = appRepositoryProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.resourceProvider = resourceProvider;
    this.networkStatusTrackerProvider = networkStatusTrackerProvider;
  }

  @Override
  public HomeViewModel get() {
    // The argument order must follow newInstance and the HomeViewModel constructor: repository,
    // connectivity manager, resource provider, status tracker.
    return newInstance(appRepositoryProvider.get(), connectivityManagerProvider.get(), resourceProvider.get(), networkStatusTrackerProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<AppRepositoryImpl> appRepositoryProvider,
      Provider<NetworkConnectivityManager> connectivityManagerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<NetworkStatusTracker> networkStatusTrackerProvider) {
    return new HomeViewModel_Factory(appRepositoryProvider, connectivityManagerProvider, resourceProvider, networkStatusTrackerProvider);
  }

  /**
   * This is the only call to the constructor. A constructor change needs a matching edit to the
   * fields, both constructors, create() and get().
   */
  public static HomeViewModel newInstance(AppRepositoryImpl appRepository,
      NetworkConnectivityManager connectivityManager, ResourceProvider resourceProvider,
      NetworkStatusTracker networkStatusTracker) {
    return new HomeViewModel(appRepository, connectivityManager, resourceProvider, networkStatusTracker);
  }
}
