package com.cynerel.cover.ui.creator;

public interface CreatorActivity_GeneratedInjector {
  /**
   * Hilt's component implements this to inject CreatorActivity's fields.
   */
  void injectCreatorActivity(CreatorActivity creatorActivity);
}
