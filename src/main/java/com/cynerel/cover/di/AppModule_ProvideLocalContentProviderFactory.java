package com.cynerel.cover.di;

import android.content.Context;

import com.cynerel.cover.data.source.local.source.LocalContentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * contentProvider supplies the Android Context, not a ContentProvider. The Context is passed to
 * AppModule to build the LocalContentProvider.
 */
public final class AppModule_ProvideLocalContentProviderFactory implements Factory<LocalContentProvider> {
  private final Provider<Context> contentProvider;

  public AppModule_ProvideLocalContentProviderFactory(Provider<Context> contentProvider) {
    this.contentProvider = contentProvider;
  }

  @Override
  public LocalContentProvider get() {
    // Reads the Context on each call and builds a new result; this factory caches nothing.
    return provideLocalContentProvider(contentProvider.get());
  }

  public static AppModule_ProvideLocalContentProviderFactory create(Provider<Context> contentProvider) {
    return new AppModule_ProvideLocalContentProviderFactory(contentProvider);
  }

  public static LocalContentProvider provideLocalContentProvider(Context content) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLocalContentProvider(content));
  }
}
