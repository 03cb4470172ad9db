package com.cynerel.cover.ui.categoryitemlist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies KeyModule's class-name key. It is stateless, so create() always returns the one holder
 * instance.
 */
public final class CategoryItemListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CategoryItemListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws rather than returning null if KeyModule.provide() ever yields null.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CategoryItemListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CategoryItemListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CategoryItemListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
