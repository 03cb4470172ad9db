/*
 * Binds the row_cat_home layout: a ConstraintLayout root holding a name TextView, a LinearLayout,
 * a nested RecyclerView and a see-all TextView. Both inflate overloads build the tree and pass it
 * to bind, which finds each child by id and builds the binding only when all four exist. bind also
 * works on a view inflated elsewhere.
 */
package com.cynerel.cover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynerel.cover.R;

public final class RowCatHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView catName;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView rvSubCat;

  @NonNull
  public final TextView tvSeeall;

  private RowCatHomeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView catName,
      @NonNull LinearLayout linearLayout, @NonNull RecyclerView rvSubCat,
      @NonNull TextView tvSeeall) {
    this.rootView = rootView;
    this.catName = catName;
    this.linearLayout = linearLayout;
    this.rvSubCat = rvSubCat;
    this.tvSeeall = tvSeeall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCatHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCatHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches here; parent only supplies layout params for the root.
    // Attaching happens by hand below, so attachToParent true with a null parent throws
    // NullPointerException from addView.
    View root = inflater.inflate(R.layout.row_cat_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCatHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cat_name;
      TextView catName = ViewBindings.findChildViewById(rootView, id);
      if (catName == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.rv_sub_cat;
      RecyclerView rvSubCat = ViewBindings.findChildViewById(rootView, id);
      if (rvSubCat == null) {
        break missingId;
      }

      id = R.id.tv_seeall;
      TextView tvSeeall = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeall == null) {
        break missingId;
      }

      // The root is cast, so binding a view whose root is not a ConstraintLayout throws
      // ClassCastException.
      return new RowCatHomeBinding((ConstraintLayout) rootView, catName, linearLayout, rvSubCat,
          tvSeeall);
    }
    // id holds the first lookup that failed and later ids are never checked; if linearLayout and
    // tv_seeall are both absent, only linearLayout is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
