package com.cynerel.cover.ui.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies KeyModule's class-name key. It has no state, so create() always returns the single
 * holder instance.
 */
public final class LayoutDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LayoutDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws rather than passing on null if KeyModule.provide() returns null.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LayoutDetailsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LayoutDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LayoutDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
