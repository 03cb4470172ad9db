/*
 * Binds the views of the fragment_main layout, a FrameLayout, an inner LinearLayout and five
 * TextViews under a LinearLayout root, to typed final fields. The inflate overloads inflate the
 * layout and hand its root to bind. bind looks up the seven children in a fixed order and either
 * builds the instance through the private constructor or throws a NullPointerException naming the
 * first one missing. getRoot returns the outer LinearLayout.
 */
package com.cynerel.cover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynerel.cover.R;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout childFrameLayout;

  @NonNull
  public final LinearLayout mainoptionLinearLayout;

  @NonNull
  public final TextView tvBg;

  @NonNull
  public final TextView tvFilters;

  @NonNull
  public final TextView tvShape;

  @NonNull
  public final TextView tvSticker;

  @NonNull
  public final TextView tvText;

  /**
   * Private, so bind is the only path to an instance, and every field is checked non-null before
   * this runs.
   */
  private FragmentMainBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout childFrameLayout,
      @NonNull LinearLayout mainoptionLinearLayout, @NonNull TextView tvBg,
      @NonNull TextView tvFilters, @NonNull TextView tvShape, @NonNull TextView tvSticker,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.childFrameLayout = childFrameLayout;
    this.mainoptionLinearLayout = mainoptionLinearLayout;
    this.tvBg = tvBg;
    this.tvFilters = tvFilters;
    this.tvShape = tvShape;
    this.tvSticker = tvSticker;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the result is this layout's root, not parent; parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    // Calling addView here requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that a break reports the first failure. If
    // childFrameLayout is missing, the error names it and the other six lookups are skipped.
    missingId: {
      id = R.id.childFrameLayout;
      FrameLayout childFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (childFrameLayout == null) {
        break missingId;
      }

      id = R.id.mainoption_linear_layout;
      LinearLayout mainoptionLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainoptionLinearLayout == null) {
        break missingId;
      }

      id = R.id.tv_bg;
      TextView tvBg = ViewBindings.findChildViewById(rootView, id);
      if (tvBg == null) {
        break missingId;
      }

      id = R.id.tv_filters;
      TextView tvFilters = ViewBindings.findChildViewById(rootView, id);
      if (tvFilters == null) {
        break missingId;
      }

      id = R.id.tv_shape;
      TextView tvShape = ViewBindings.findChildViewById(rootView, id);
      if (tvShape == null) {
        break missingId;
      }

      id = R.id.tv_sticker;
      TextView tvSticker = ViewBindings.findChildViewById(rootView, id);
      if (tvSticker == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Only reached with all seven children found; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new FragmentMainBinding((LinearLayout) rootView, childFrameLayout,
          mainoptionLinearLayout, tvBg, tvFilters, tvShape, tvSticker, tvText);
    }
    // Resource name lookup turns the failing ID into readable text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
