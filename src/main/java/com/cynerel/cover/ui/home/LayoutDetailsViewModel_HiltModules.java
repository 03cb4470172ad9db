package com.cynerel.cover.ui.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Registers LayoutDetailsViewModel in Hilt's ViewModel map and in its set of keys.
 */
public final class LayoutDetailsViewModel_HiltModules {
  private LayoutDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * This key and the string KeyModule.provide() returns must be identical; both are the class's
     * full name.
     */
    @Binds
    @IntoMap
    @StringKey("com.cynerel.cover.ui.home.LayoutDetailsViewModel")
    public abstract ViewModel binds(LayoutDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.cynerel.cover.ui.home.LayoutDetailsViewModel";
    }
  }
}
