package com.cynerel.cover.ui.home;

public interface HomeActivity_GeneratedInjector {
  /**
   * Hilt's component implements this to inject HomeActivity's fields.
   */
  void injectHomeActivity(HomeActivity homeActivity);
}
