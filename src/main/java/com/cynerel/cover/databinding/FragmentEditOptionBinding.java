/*
 * Binds the views of the fragment_edit_option layout, two ImageViews, a FrameLayout and four
 * TextViews under a LinearLayout root, to typed final fields. The inflate overloads inflate the
 * layout and hand its root to bind. bind searches for the seven children in a fixed order and
 * stops at the first one absent, throwing a NullPointerException with its resource name. Otherwise
 * it builds the instance through the private constructor, so no public field is ever null.
 */
package com.cynerel.cover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynerel.cover.R;

public final class FragmentEditOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImageview;

  @NonNull
  public final ImageView checkImageview;

  @NonNull
  public final FrameLayout editOptionFramelayout;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvOpacity;

  @NonNull
  public final TextView tvRotate;

  @NonNull
  public final TextView tvShadow;

  /**
   * Private, so instances come only from bind once all seven views are found.
   */
  private FragmentEditOptionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backImageview, @NonNull ImageView checkImageview,
      @NonNull FrameLayout editOptionFramelayout, @NonNull TextView tvColor,
      @NonNull TextView tvOpacity, @NonNull TextView tvRotate, @NonNull TextView tvShadow) {
    this.rootView = rootView;
    this.backImageview = backImageview;
    this.checkImageview = checkImageview;
    this.editOptionFramelayout = editOptionFramelayout;
    this.tvColor = tvColor;
    this.tvOpacity = tvOpacity;
    this.tvRotate = tvRotate;
    this.tvShadow = tvShadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root that bind expects instead of
    // parent.
    View root = inflater.inflate(R.layout.fragment_edit_option, parent, false);
    // parent is dereferenced here, so it must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditOptionBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is assigned before its search, so a break leaves the failing ID in id. For example,
    // if tv_opacity is missing, the error names it and tv_rotate and tv_shadow are never searched.
    missingId: {
      id = R.id.back_imageview;
      ImageView backImageview = ViewBindings.findChildViewById(rootView, id);
      if (backImageview == null) {
        break missingId;
      }

      id = R.id.check_imageview;
      ImageView checkImageview = ViewBindings.findChildViewById(rootView, id);
      if (checkImageview == null) {
        break missingId;
      }

      id = R.id.editOptionFramelayout;
      FrameLayout editOptionFramelayout = ViewBindings.findChildViewById(rootView, id);
      if (editOptionFramelayout == null) {
        break missingId;
      }

      id = R.id.tv_color;
      TextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tv_opacity;
      TextView tvOpacity = ViewBindings.findChildViewById(rootView, id);
      if (tvOpacity == null) {
        break missingId;
      }

      id = R.id.tv_rotate;
      TextView tvRotate = ViewBindings.findChildViewById(rootView, id);
      if (tvRotate == null) {
        break missingId;
      }

      id = R.id.tv_shadow;
      TextView tvShadow = ViewBindings.findChildViewById(rootView, id);
      if (tvShadow == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new FragmentEditOptionBinding((LinearLayout) rootView, backImageview, checkImageview,
          editOptionFramelayout, tvColor, tvOpacity, tvRotate, tvShadow);
    }
    // Converts the failing ID to its resource name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
