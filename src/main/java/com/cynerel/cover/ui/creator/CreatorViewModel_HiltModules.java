package com.cynerel.cover.ui.creator;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Registers CreatorViewModel in Hilt's ViewModel map and in its set of keys.
 */
public final class CreatorViewModel_HiltModules {
  private CreatorViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must match the string in KeyModule.provide() exactly; both use the class's full
     * name.
     */
    @Binds
    @IntoMap
    @StringKey("com.cynerel.cover.ui.creator.CreatorViewModel")
    public abstract ViewModel binds(CreatorViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.cynerel.cover.ui.creator.CreatorViewModel";
    }
  }
}
