/*
 * Binds the row_home_tab_category_container layout, a ConstraintLayout root holding one
 * RecyclerView for tab items. inflate builds the tree, and bind checks that rv_tab_items exists
 * before wrapping it, so rvTabItems is never null on a returned binding.
 */
package com.cynerel.cover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynerel.cover.R;

public final class RowHomeTabCategoryContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvTabItems;

  private RowHomeTabCategoryContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvTabItems) {
    this.rootView = rootView;
    this.rvTabItems = rvTabItems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHomeTabCategoryContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHomeTabCategoryContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout params; attaching is done by addView below, which
    // throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.row_home_tab_category_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHomeTabCategoryContainerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.rv_tab_items;
      RecyclerView rvTabItems = ViewBindings.findChildViewById(rootView, id);
      if (rvTabItems == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view is not a ConstraintLayout.
      return new RowHomeTabCategoryContainerBinding((ConstraintLayout) rootView, rvTabItems);
    }
    // Only rv_tab_items is checked, so it is the name the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
