/*
 * Binds the row_home_long_banner layout, which exposes only its CardView root and has no children
 * to look up.
 */
package com.cynerel.cover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.cynerel.cover.R;

public final class RowHomeLongBannerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private RowHomeLongBannerBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHomeLongBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHomeLongBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only; addView below throws NullPointerException if attachToParent
    // is true and parent is null.
    View root = inflater.inflate(R.layout.row_home_long_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHomeLongBannerBinding bind(@NonNull View rootView) {
    // Casting null would pass silently, so a null view is rejected here to keep rootView non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a CardView.
    return new RowHomeLongBannerBinding((CardView) rootView);
  }
}
