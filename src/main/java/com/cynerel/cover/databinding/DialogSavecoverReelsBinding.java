/*
 * Binds the views of the dialog_savecover_reels layout, including a RoundedImageView and a
 * CardView, to typed final fields. The inflate overloads inflate the layout and pass its root to
 * bind; callers holding an inflated root can call bind directly. bind checks eight required
 * children in a fixed order, stops at the first one missing with a NullPointerException that names
 * it, and otherwise calls the private constructor. The root RelativeLayout is exposed both by
 * getRoot and as mainView.
 */
package com.cynerel.cover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynerel.cover.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class DialogSavecoverReelsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeImageview;

  @NonNull
  public final RoundedImageView coverImageRound;

  @NonNull
  public final LinearLayout facebookLinear;

  @NonNull
  public final LinearLayout instagramLinear;

  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final LinearLayout savecoverLinear;

  @NonNull
  public final CardView shareCardView;

  @NonNull
  public final RelativeLayout topRelative;

  @NonNull
  public final LinearLayout whatsappLinear;

  /**
   * Private, so every instance comes from bind with all fields already checked.
   */
  private DialogSavecoverReelsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeImageview, @NonNull RoundedImageView coverImageRound,
      @NonNull LinearLayout facebookLinear, @NonNull LinearLayout instagramLinear,
      @NonNull RelativeLayout mainView, @NonNull LinearLayout savecoverLinear,
      @NonNull CardView shareCardView, @NonNull RelativeLayout topRelative,
      @NonNull LinearLayout whatsappLinear) {
    this.rootView = rootView;
    this.closeImageview = closeImageview;
    this.coverImageRound = coverImageRound;
    this.facebookLinear = facebookLinear;
    this.instagramLinear = instagramLinear;
    this.mainView = mainView;
    this.savecoverLinear = savecoverLinear;
    this.shareCardView = shareCardView;
    this.topRelative = topRelative;
    this.whatsappLinear = whatsappLinear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSavecoverReelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSavecoverReelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root rather than parent; any
    // attaching is done by the next step.
    View root = inflater.inflate(R.layout.dialog_savecover_reels, parent, false);
    // Requires a non-null parent when true, because parent.addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSavecoverReelsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it holds the ID that failed. For example,
    // if shareCardView is missing, the error names it and the top_relative and whatsapp_linear
    // lookups never run.
    missingId: {
      id = R.id.close_imageview;
      ImageView closeImageview = ViewBindings.findChildViewById(rootView, id);
      if (closeImageview == null) {
        break missingId;
      }

      id = R.id.coverImageRound;
      RoundedImageView coverImageRound = ViewBindings.findChildViewById(rootView, id);
      if (coverImageRound == null) {
        break missingId;
      }

      id = R.id.facebook_linear;
      LinearLayout facebookLinear = ViewBindings.findChildViewById(rootView, id);
      if (facebookLinear == null) {
        break missingId;
      }

      id = R.id.instagram_linear;
      LinearLayout instagramLinear = ViewBindings.findChildViewById(rootView, id);
      if (instagramLinear == null) {
        break missingId;
      }

      // mainView is the root itself, so a cast stands in for a search; a root of any other type
      // fails here with ClassCastException.
      RelativeLayout mainView = (RelativeLayout) rootView;

      id = R.id.savecover_linear;
      LinearLayout savecoverLinear = ViewBindings.findChildViewById(rootView, id);
      if (savecoverLinear == null) {
        break missingId;
      }

      id = R.id.shareCardView;
      CardView shareCardView = ViewBindings.findChildViewById(rootView, id);
      if (shareCardView == null) {
        break missingId;
      }

      id = R.id.top_relative;
      RelativeLayout topRelative = ViewBindings.findChildViewById(rootView, id);
      if (topRelative == null) {
        break missingId;
      }

      id = R.id.whatsapp_linear;
      LinearLayout whatsappLinear = ViewBindings.findChildViewById(rootView, id);
      if (whatsappLinear == null) {
        break missingId;
      }

      // Only reached when none of the eight lookups broke out, so no argument is null.
      return new DialogSavecoverReelsBinding((RelativeLayout) rootView, closeImageview,
          coverImageRound, facebookLinear, instagramLinear, mainView, savecoverLinear,
          shareCardView, topRelative, whatsappLinear);
    }
    // Resource name lookup gives a readable name such as package:id/entry for the message instead
    // of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
