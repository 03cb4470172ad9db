/*
 * Binds the row_catogory_listing_normal layout: a ConstraintLayout root with a rounded ImageView
 * inside a CardView. Besides getRoot, the root is also exposed as the public field
 * rootConstraintLayout. bind requires the image and the card view to be present before building
 * the binding.
 */
package com.cynerel.cover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynerel.cover.R;

public final class RowCatogoryListingNormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView catImgRounded;

  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final CardView roundedCardView;

  private RowCatogoryListingNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView catImgRounded, @NonNull ConstraintLayout rootConstraintLayout,
      @NonNull CardView roundedCardView) {
    this.rootView = rootView;
    this.catImgRounded = catImgRounded;
    this.rootConstraintLayout = rootConstraintLayout;
    this.roundedCardView = roundedCardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCatogoryListingNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCatogoryListingNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; attachment happens by addView below and
    // fails with NullPointerException if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.row_catogory_listing_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCatogoryListingNormalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cat_img_rounded;
      ImageView catImgRounded = ViewBindings.findChildViewById(rootView, id);
      if (catImgRounded == null) {
        break missingId;
      }

      // The root is not looked up by id; it is the bound view cast to ConstraintLayout, so
      // rootConstraintLayout and getRoot() are the same object. The cast throws ClassCastException
      // for any other root type.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.rounded_card_view;
      CardView roundedCardView = ViewBindings.findChildViewById(rootView, id);
      if (roundedCardView == null) {
        break missingId;
      }

      return new RowCatogoryListingNormalBinding((ConstraintLayout) rootView, catImgRounded,
          rootConstraintLayout, roundedCardView);
    }
    // id names the first missing child: cat_img_rounded is checked before rounded_card_view, so if
    // both are absent only cat_img_rounded is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
