/*
 * Binds the row_home_circle layout: a LinearLayout root with a circular image inside a CardView.
 * inflate builds the tree and hands it to bind, which looks up cat_img_circle and then
 * circle_cardview and builds the binding only if both exist.
 */
package com.cynerel.cover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynerel.cover.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RowHomeCircleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView catImgCircle;

  @NonNull
  public final CardView circleCardview;

  private RowHomeCircleBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView catImgCircle, @NonNull CardView circleCardview) {
    this.rootView = rootView;
    this.catImgCircle = catImgCircle;
    this.circleCardview = circleCardview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHomeCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHomeCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only provides layout params for the root, and the manual
    // addView below requires parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.row_home_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHomeCircleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cat_img_circle;
      CircleImageView catImgCircle = ViewBindings.findChildViewById(rootView, id);
      if (catImgCircle == null) {
        break missingId;
      }

      id = R.id.circle_cardview;
      CardView circleCardview = ViewBindings.findChildViewById(rootView, id);
      if (circleCardview == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the bound view is not a LinearLayout.
      return new RowHomeCircleBinding((LinearLayout) rootView, catImgCircle, circleCardview);
    }
    // With cat_img_circle present and circle_cardview absent, id holds circle_cardview and that is
    // the name in the message; if cat_img_circle is absent, the card view is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
