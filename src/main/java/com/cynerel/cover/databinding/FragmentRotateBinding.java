/*
 * Binds the four image views of the fragment_rotate layout under a RelativeLayout root. inflate
 * creates the tree, optionally adds it to a parent, and delegates to bind. bind checks the flip
 * and rotate image views in order and builds the immutable binding only after all four are found;
 * otherwise it throws NullPointerException with the name of the first missing id.
 */
package com.cynerel.cover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynerel.cover.R;

public final class FragmentRotateBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to RelativeLayout, so a root of another type
   * throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView flipHImageview;

  @NonNull
  public final ImageView flipVImageview;

  @NonNull
  public final ImageView rotateAnticlockwiseImageview;

  @NonNull
  public final ImageView rotateClockwiseImageview;

  private FragmentRotateBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView flipHImageview, @NonNull ImageView flipVImageview,
      @NonNull ImageView rotateAnticlockwiseImageview,
      @NonNull ImageView rotateClockwiseImageview) {
    this.rootView = rootView;
    this.flipHImageview = flipHImageview;
    this.flipVImageview = flipVImageview;
    this.rotateAnticlockwiseImageview = rotateAnticlockwiseImageview;
    this.rotateClockwiseImageview = rotateClockwiseImageview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRotateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRotateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only supplies layout params for the root; addView below
    // does the attaching, and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_rotate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRotateBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the exception below.
    int id;
    missingId: {
      // Ids are resolved in declaration order, so with flip_v_imageview and
      // rotate_clockwise_imageview both absent, the exception reports flip_v_imageview.
      id = R.id.flip_h_imageview;
      ImageView flipHImageview = ViewBindings.findChildViewById(rootView, id);
      if (flipHImageview == null) {
        break missingId;
      }

      id = R.id.flip_v_imageview;
      ImageView flipVImageview = ViewBindings.findChildViewById(rootView, id);
      if (flipVImageview == null) {
        break missingId;
      }

      id = R.id.rotate_anticlockwise_imageview;
      ImageView rotateAnticlockwiseImageview = ViewBindings.findChildViewById(rootView, id);
      if (rotateAnticlockwiseImageview == null) {
        break missingId;
      }

      id = R.id.rotate_clockwise_imageview;
      ImageView rotateClockwiseImageview = ViewBindings.findChildViewById(rootView, id);
      if (rotateClockwiseImageview == null) {
        break missingId;
      }

      return new FragmentRotateBinding((RelativeLayout) rootView, flipHImageview, flipVImageview,
          rotateAnticlockwiseImageview, rotateClockwiseImageview);
    }
    // getResourceName gives the full package:type/entry form, for example a message ending in
    // id/rotate_anticlockwise_imageview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
