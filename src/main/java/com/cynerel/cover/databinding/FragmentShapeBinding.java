/*
 * Binds the two RecyclerViews of the fragment_shape layout under a LinearLayout root. inflate
 * creates the tree and passes the root to bind. bind resolves rv_bgcategory then rv_categorybg and
 * either returns an immutable binding or throws NullPointerException naming the first missing id.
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

public final class FragmentShapeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvBgcategory;

  @NonNull
  public final RecyclerView rvCategorybg;

  private FragmentShapeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvBgcategory, @NonNull RecyclerView rvCategorybg) {
    this.rootView = rootView;
    this.rvBgcategory = rvBgcategory;
    this.rvCategorybg = rvCategorybg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the root joins parent through the addView below, and
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_shape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShapeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the exception below.
    int id;
    missingId: {
      // Only the ids and the root type are checked, so bind accepts any LinearLayout under which
      // both ids resolve, not just one inflated from fragment_shape.
      id = R.id.rv_bgcategory;
      RecyclerView rvBgcategory = ViewBindings.findChildViewById(rootView, id);
      if (rvBgcategory == null) {
        break missingId;
      }

      id = R.id.rv_categorybg;
      RecyclerView rvCategorybg = ViewBindings.findChildViewById(rootView, id);
      if (rvCategorybg == null) {
        break missingId;
      }

      return new FragmentShapeBinding((LinearLayout) rootView, rvBgcategory, rvCategorybg);
    }
    // For example, a missing rv_categorybg gives a message ending in id/rv_categorybg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
