package com.cynerel.cover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynerel.cover.R;

/**
 * A view binding class for the layout file 'row_promotion.xml'.
 */
public final class RowPromotionBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the inflated root to it, and getRoot returns that
   * narrower type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sendMessageTextview;

  private RowPromotionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView sendMessageTextview) {
    this.rootView = rootView;
    this.sendMessageTextview = sendMessageTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of this binding class.
   *
   * @param inflater the inflater to use; not {@code null}
   * @return a new binding instance; not {@code null}
   */
  @NonNull
  public static RowPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of this binding class.
   *
   * @param inflater the inflater to use; not {@code null}
   * @param parent the parent to allow generation of proper layout params; may {@code null}
   * @param attachToParent whether to attach to the given parent
   * @return a new binding instance; not {@code null}
   */
  @NonNull
  public static RowPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the row itself rather than the parent, so bind gets
    // the row's root. The parent is still used to build layout params.
    View view = inflater.inflate(R.layout.row_promotion, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds a new instance of this binding class to the given view. Can be used for view binding
   * inflation as well as sub-layout assignment.
   *
   * @param rootView the root view; not {@code null}
   * @return a binding instance; not {@code null}
   */
  @NonNull
  public static RowPromotionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child so its ID can be reported.
    int id;
    missingId: {
      id = R.id.send_message_textview;
      TextView sendMessageTextview = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageTextview == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new RowPromotionBinding((LinearLayout) rootView, sendMessageTextview);
    }
    // Only reached through break, so id still holds the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
