/*
 * Binds the row_home_tab_categories layout: a LinearLayout root with a category icon ImageView and
 * a category-name TextView. Either inflate overload passes the new tree to bind, which finds
 * iv_categoryicon and then tv_categoryname and builds the binding only when both are there.
 */
package com.cynerel.cover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynerel.cover.R;

public final class RowHomeTabCategoriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCategoryicon;

  @NonNull
  public final TextView tvCategoryname;

  private RowHomeTabCategoriesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCategoryicon, @NonNull TextView tvCategoryname) {
    this.rootView = rootView;
    this.ivCategoryicon = ivCategoryicon;
    this.tvCategoryname = tvCategoryname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHomeTabCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHomeTabCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent supplies layout params, and the addView below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.row_home_tab_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHomeTabCategoriesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_categoryicon;
      ImageView ivCategoryicon = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryicon == null) {
        break missingId;
      }

      id = R.id.tv_categoryname;
      TextView tvCategoryname = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryname == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new RowHomeTabCategoriesBinding((LinearLayout) rootView, ivCategoryicon,
          tvCategoryname);
    }
    // If the icon is missing, the name view is never checked and the message names
    // iv_categoryicon; if only the name is missing, it names tv_categoryname.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
