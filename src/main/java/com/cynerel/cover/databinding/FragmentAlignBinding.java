/*
 * Binds the three ImageViews of the fragment_align layout to typed fields under a RelativeLayout
 * root. inflate creates the layout and delegates to bind, which looks up the children in a fixed
 * order and either builds the instance or throws a NullPointerException naming the first missing
 * view.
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

public final class FragmentAlignBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView centerImageview;

  @NonNull
  public final ImageView leftImageview;

  @NonNull
  public final ImageView rightImageview;

  private FragmentAlignBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView centerImageview, @NonNull ImageView leftImageview,
      @NonNull ImageView rightImageview) {
    this.rootView = rootView;
    this.centerImageview = centerImageview;
    this.leftImageview = leftImageview;
    this.rightImageview = rightImageview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; attaching happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_align, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlignBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each search means a break leaves the missing view's ID in it; with
    // left_imageview absent, the error names it and right_imageview is not searched.
    missingId: {
      id = R.id.center_imageview;
      ImageView centerImageview = ViewBindings.findChildViewById(rootView, id);
      if (centerImageview == null) {
        break missingId;
      }

      id = R.id.left_imageview;
      ImageView leftImageview = ViewBindings.findChildViewById(rootView, id);
      if (leftImageview == null) {
        break missingId;
      }

      id = R.id.right_imageview;
      ImageView rightImageview = ViewBindings.findChildViewById(rootView, id);
      if (rightImageview == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so bind fails with ClassCastException for any
      // other root type.
      return new FragmentAlignBinding((RelativeLayout) rootView, centerImageview, leftImageview,
          rightImageview);
    }
    // Resolves the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
