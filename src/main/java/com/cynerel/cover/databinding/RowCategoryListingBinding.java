/*
 * Binds the row_category_listing layout: a RelativeLayout root with a circular image, a rounded
 * ImageView and the CardView around it. inflate builds the tree and delegates to bind, which
 * resolves the three children in a fixed order and fails on the first one missing.
 */
package com.cynerel.cover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynerel.cover.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RowCategoryListingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView catImgCircle;

  @NonNull
  public final ImageView catImgRounded;

  @NonNull
  public final CardView roundedCardview;

  private RowCategoryListingBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView catImgCircle, @NonNull ImageView catImgRounded,
      @NonNull CardView roundedCardview) {
    this.rootView = rootView;
    this.catImgCircle = catImgCircle;
    this.catImgRounded = catImgRounded;
    this.roundedCardview = roundedCardview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCategoryListingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's XML layout params are not applied; use the
    // three-argument form to get them from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCategoryListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params; attaching is left to the addView below, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.row_category_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCategoryListingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cat_img_circle;
      CircleImageView catImgCircle = ViewBindings.findChildViewById(rootView, id);
      if (catImgCircle == null) {
        break missingId;
      }

      id = R.id.cat_img_rounded;
      ImageView catImgRounded = ViewBindings.findChildViewById(rootView, id);
      if (catImgRounded == null) {
        break missingId;
      }

      id = R.id.rounded_cardview;
      CardView roundedCardview = ViewBindings.findChildViewById(rootView, id);
      if (roundedCardview == null) {
        break missingId;
      }

      // All three children were found; the root cast throws ClassCastException if the bound view
      // is not a RelativeLayout.
      return new RowCategoryListingBinding((RelativeLayout) rootView, catImgCircle, catImgRounded,
          roundedCardview);
    }
    // Lookup order is cat_img_circle, cat_img_rounded, rounded_cardview, so with the first present
    // and the second absent the message names cat_img_rounded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
