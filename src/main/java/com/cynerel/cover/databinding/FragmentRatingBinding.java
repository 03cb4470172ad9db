/*
 * Holds typed references to the views of the fragment_rating layout, whose root is a
 * MaterialCardView. Either inflate overload creates the tree and passes its root to bind. bind
 * resolves fourteen child views by id in a fixed order and builds the binding only when every one
 * is found. The first id that resolves to null stops the search and is named in a
 * NullPointerException, so a caller never receives a binding with a null field.
 */
package com.cynerel.cover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.cynerel.cover.R;

public final class FragmentRatingBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind means the layout's root must be a MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatButton btnNo;

  @NonNull
  public final AppCompatButton btnRate;

  @NonNull
  public final AppCompatButton btnSendFeedback;

  @NonNull
  public final AppCompatButton btnYes;

  @NonNull
  public final CardView cardIcon;

  @NonNull
  public final EditText etFeedback;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivStars;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView tvHeading2;

  @NonNull
  public final TextView tvTitle;

  private FragmentRatingBinding(@NonNull MaterialCardView rootView, @NonNull AppCompatButton btnNo,
      @NonNull AppCompatButton btnRate, @NonNull AppCompatButton btnSendFeedback,
      @NonNull AppCompatButton btnYes, @NonNull CardView cardIcon, @NonNull EditText etFeedback,
      @NonNull ImageView ivBackground, @NonNull ImageView ivClose, @NonNull ImageView ivCover,
      @NonNull ImageView ivLogo, @NonNull ImageView ivStars, @NonNull LinearLayout linearLayout2,
      @NonNull TextView tvHeading2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnRate = btnRate;
    this.btnSendFeedback = btnSendFeedback;
    this.btnYes = btnYes;
    this.cardIcon = cardIcon;
    this.etFeedback = etFeedback;
    this.ivBackground = ivBackground;
    this.ivClose = ivClose;
    this.ivCover = ivCover;
    this.ivLogo = ivLogo;
    this.ivStars = ivStars;
    this.linearLayout2 = linearLayout2;
    this.tvHeading2 = tvHeading2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from that parent without adding it; the addView below attaches it only on request, and a
    // true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs even after the root was attached, so a missing view throws with the tree already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentRatingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the exception below.
    int id;
    missingId: {
      // Lookups run in field order from btn_no to tv_title, so only the first missing view is
      // reported: if both btn_rate and iv_close are absent, the message names btn_rate.
      id = R.id.btn_no;
      AppCompatButton btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_rate;
      AppCompatButton btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.btn_send_feedback;
      AppCompatButton btnSendFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnSendFeedback == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      AppCompatButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.card_icon;
      CardView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.et_feedback;
      EditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_stars;
      ImageView ivStars = ViewBindings.findChildViewById(rootView, id);
      if (ivStars == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.tv_heading2;
      TextView tvHeading2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a MaterialCardView; any other root type raises
      // ClassCastException here, after all fourteen lookups succeeded.
      return new FragmentRatingBinding((MaterialCardView) rootView, btnNo, btnRate, btnSendFeedback,
          btnYes, cardIcon, etFeedback, ivBackground, ivClose, ivCover, ivLogo, ivStars,
          linearLayout2, tvHeading2, tvTitle);
    }
    // getResourceName turns the numeric id into its qualified package:type/entry name, so a
    // missing tv_title yields a message ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
