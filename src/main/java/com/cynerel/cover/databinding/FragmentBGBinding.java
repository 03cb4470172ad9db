/*
 * Binds the two RecyclerViews of the fragment_b_g layout, under a LinearLayout root, to typed
 * fields. The inflate overloads inflate the layout and pass its root to bind; bind finds both
 * lists or throws a NullPointerException that names the first one missing.
 */
package com.cynerel.cover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynerel.cover.R;

public final class FragmentBGBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvBackgrounds;

  @NonNull
  public final RecyclerView rvCategory;

  private FragmentBGBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvBackgrounds, @NonNull RecyclerView rvCategory) {
    this.rootView = rootView;
    this.rvBackgrounds = rvBackgrounds;
    this.rvCategory = rvCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBGBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBGBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here so the inflater returns the layout's root; a true attachToParent then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_b_g, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBGBinding bind(@NonNull View rootView) {
    int id;
    // rv_backgrounds is checked before rv_category, so when both are missing only rv_backgrounds
    // is named.
    missingId: {
      id = R.id.rv_backgrounds;
      RecyclerView rvBackgrounds = ViewBindings.findChildViewById(rootView, id);
      if (rvBackgrounds == null) {
        break missingId;
      }

      id = R.id.rv_category;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException at this cast.
      return new FragmentBGBinding((LinearLayout) rootView, rvBackgrounds, rvCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
