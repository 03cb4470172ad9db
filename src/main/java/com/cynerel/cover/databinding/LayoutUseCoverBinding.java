/*
 * Gives typed access to the layout_use_cover layout: a CardView root that holds one ImageView. The
 * inflate overloads build the tree and pass the root to bind. bind looks the ImageView up by ID
 * and throws naming that ID when it is absent, so a returned binding always holds the image.
 */
package com.cynerel.cover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynerel.cover.R;

/**
 * The root type is CardView, so getRoot returns that type and callers can use card properties
 * without casting.
 */
public final class LayoutUseCoverBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivUsecover;

  private LayoutUseCoverBinding(@NonNull CardView rootView, @NonNull ImageView ivUsecover) {
    this.rootView = rootView;
    this.ivUsecover = ivUsecover;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUseCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUseCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and attached only on request below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_use_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUseCoverBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_usecover;
      // The search covers views under the root. The result is cast to ImageView through the
      // generic return type, and a view of another type with this ID throws ClassCastException.
      ImageView ivUsecover = ViewBindings.findChildViewById(rootView, id);
      if (ivUsecover == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a CardView.
      return new LayoutUseCoverBinding((CardView) rootView, ivUsecover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
