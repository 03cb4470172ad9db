package com.cynerel.cover.ui.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Registers HomeViewModel in Hilt's ViewModel map and in its set of keys.
 */
public final class HomeViewModel_HiltModules {
  private HomeViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must equal KeyModule.provide()'s string; both are the class's full name.
     */
    @Binds
    @IntoMap
    @StringKey("com.cynerel.cover.ui.home.HomeViewModel")
    public abstract ViewModel binds(HomeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.cynerel.cover.ui.home.HomeViewModel";
    }
  }
}
