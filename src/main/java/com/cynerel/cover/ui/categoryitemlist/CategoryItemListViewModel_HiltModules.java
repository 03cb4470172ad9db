package com.cynerel.cover.ui.categoryitemlist;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Registers CategoryItemListViewModel in Hilt's ViewModel map and its set of keys.
 */
public final class CategoryItemListViewModel_HiltModules {
  private CategoryItemListViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key and the string KeyModule.provide() returns are both the class's full name. They
     * must stay identical.
     */
    @Binds
    @IntoMap
    @StringKey("com.cynerel.cover.ui.categoryitemlist.CategoryItemListViewModel")
    public abstract ViewModel binds(CategoryItemListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.cynerel.cover.ui.categoryitemlist.CategoryItemListViewModel";
    }
  }
}
