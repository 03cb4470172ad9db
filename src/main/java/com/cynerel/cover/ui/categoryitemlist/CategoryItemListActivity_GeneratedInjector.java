package com.cynerel.cover.ui.categoryitemlist;

public interface CategoryItemListActivity_GeneratedInjector {
  /**
   * Hilt's component implements this to inject CategoryItemListActivity's fields.
   */
  void injectCategoryItemListActivity(CategoryItemListActivity categoryItemListActivity);
}
