package com.cynerel.cover.data.source.local.source;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies LocalContentProvider objects. The Context is requested only when get() runs.
 */
public final class LocalContentProvider_Factory implements Factory<LocalContentProvider> {
  private final Provider<Context> contextProvider;

  public LocalContentProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalContentProvider get() {
    // A new provider object is made on each call.
    return newInstance(contextProvider.get());
  }

  public static LocalContentProvider_Factory create(Provider<Context> contextProvider) {
    return new LocalContentProvider_Factory(contextProvider);
  }

  public static LocalContentProvider newInstance(Context context) {
    return new LocalContentProvider(context);
  }
}
