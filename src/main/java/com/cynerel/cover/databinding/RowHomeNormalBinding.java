/*
 * Binds the row_home_normal layout: a ConstraintLayout root with a rounded ImageView, a
 * LinearLayout container and a CardView. The root is exposed twice, through getRoot and the
 * rootLayout field. bind checks the three children in order and builds the binding only when all
 * exist; otherwise it reports the first one missing.
 */
package com.cynerel.cover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynerel.cover.R;

public final class RowHomeNormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView catImgRounded;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CardView roundedCardView;

  private RowHomeNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView catImgRounded, @NonNull LinearLayout container,
      @NonNull ConstraintLayout rootLayout, @NonNull CardView roundedCardView) {
    this.rootView = rootView;
    this.catImgRounded = catImgRounded;
    this.container = container;
    this.rootLayout = rootLayout;
    this.roundedCardView = roundedCardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHomeNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHomeNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, which throws NullPointerException if attachToParent is
    // true and parent is null; parent otherwise only shapes the root's layout params.
    View root = inflater.inflate(R.layout.row_home_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHomeNormalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cat_img_rounded;
      ImageView catImgRounded = ViewBindings.findChildViewById(rootView, id);
      if (catImgRounded == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // rootLayout is the bound view itself, cast rather than found by id, so it is the same
      // object getRoot() returns; the cast throws ClassCastException for a root that is not a
      // ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.rounded_card_view;
      CardView roundedCardView = ViewBindings.findChildViewById(rootView, id);
      if (roundedCardView == null) {
        break missingId;
      }

      return new RowHomeNormalBinding((ConstraintLayout) rootView, catImgRounded, container,
          rootLayout, roundedCardView);
    }
    // Order is cat_img_rounded, container, rounded_card_view; for example, with the first two
    // present and the card missing, the message names rounded_card_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
