package com.cynerel.cover.di;

import com.cynerel.cover.data.source.remote.mapper.CoverApiResponseMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Needs no dependencies, so create() hands every caller the same factory.
 */
public final class AppModule_ProvideCoverMapperFactory implements Factory<CoverApiResponseMapper> {
  @Override
  public CoverApiResponseMapper get() {
    return provideCoverMapper();
  }

  public static AppModule_ProvideCoverMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoverApiResponseMapper provideCoverMapper() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCoverMapper());
  }

  /**
   * The holder creates the shared factory on first use of create(), and the JVM builds it only
   * once.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideCoverMapperFactory INSTANCE = new AppModule_ProvideCoverMapperFactory();
  }
}
