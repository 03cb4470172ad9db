/*
 * Binds the inflated dialog_review_popup layout to typed fields for its close image, mute text and
 * rate layout. Both inflate overloads end in bind, which looks up each child by id in turn and
 * returns a binding holding all three. If a child is not found, bind throws a NullPointerException
 * naming that id. Callers read the views from the public fields and the root from getRoot.
 */
package com.cynerel.cover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynerel.cover.R;

/**
 * Holds the close, mute and rate views of dialog_review_popup. All three are required, and the
 * root must be a RelativeLayout.
 */
public final class DialogReviewPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeImageview;

  @NonNull
  public final TextView muteTextView;

  @NonNull
  public final LinearLayout rateAppLinear;

  private DialogReviewPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeImageview, @NonNull TextView muteTextView,
      @NonNull LinearLayout rateAppLinear) {
    this.rootView = rootView;
    this.closeImageview = closeImageview;
    this.muteTextView = muteTextView;
    this.rateAppLinear = rateAppLinear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReviewPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent, and the caller adds
    // the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReviewPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take the parent's layout
    // params; attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_review_popup, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReviewPopupBinding bind(@NonNull View rootView) {
    // id holds the id last looked up, so after a break it names the view that was not found.
    int id;
    // Only the first absent view is reported, even if several are missing.
    missingId: {
      id = R.id.close_imageview;
      ImageView closeImageview = ViewBindings.findChildViewById(rootView, id);
      if (closeImageview == null) {
        break missingId;
      }

      id = R.id.mute_text_view;
      TextView muteTextView = ViewBindings.findChildViewById(rootView, id);
      if (muteTextView == null) {
        break missingId;
      }

      id = R.id.rate_app_linear;
      LinearLayout rateAppLinear = ViewBindings.findChildViewById(rootView, id);
      if (rateAppLinear == null) {
        break missingId;
      }

      // The cast throws a ClassCastException when the given root is not a RelativeLayout.
      return new DialogReviewPopupBinding((RelativeLayout) rootView, closeImageview, muteTextView,
          rateAppLinear);
    }
    // Turns the numeric id into its resource name, for example package:id/mute_text_view, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
