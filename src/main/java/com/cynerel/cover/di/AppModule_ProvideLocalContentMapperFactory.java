package com.cynerel.cover.di;

import com.cynerel.cover.data.source.local.mapper.LocalContentMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Takes no inputs, so one shared factory, returned by create(), serves every caller.
 */
public final class AppModule_ProvideLocalContentMapperFactory implements Factory<LocalContentMapper> {
  @Override
  public LocalContentMapper get() {
    return provideLocalContentMapper();
  }

  public static AppModule_ProvideLocalContentMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Fails fast if AppModule.provideLocalContentMapper returns null, so no null mapper is ever
   * injected.
   */
  public static LocalContentMapper provideLocalContentMapper() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLocalContentMapper());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideLocalContentMapperFactory INSTANCE = new AppModule_ProvideLocalContentMapperFactory();
  }
}
