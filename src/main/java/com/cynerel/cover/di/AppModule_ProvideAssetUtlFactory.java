package com.cynerel.cover.di;

import android.content.Context;

import com.cynerel.cover.utils.AssetUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies AssetUtil through AppModule. Each get() reads the Context from its provider and calls
 * provideAssetUtl again; nothing is cached here.
 */
public final class AppModule_ProvideAssetUtlFactory implements Factory<AssetUtil> {
  private final Provider<Context> contentProvider;

  public AppModule_ProvideAssetUtlFactory(Provider<Context> contentProvider) {
    this.contentProvider = contentProvider;
  }

  @Override
  public AssetUtil get() {
    return provideAssetUtl(contentProvider.get());
  }

  public static AppModule_ProvideAssetUtlFactory create(Provider<Context> contentProvider) {
    return new AppModule_ProvideAssetUtlFactory(contentProvider);
  }

  /**
   * Throws instead of passing a null AssetUtil on to injection sites.
   */
  public static AssetUtil provideAssetUtl(Context content) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAssetUtl(content));
  }
}
