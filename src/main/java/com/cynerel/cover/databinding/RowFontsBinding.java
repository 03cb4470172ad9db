/*
 * Binds the row_fonts layout, a RelativeLayout root with a single font ImageView. inflate creates
 * the tree, and bind checks for font_imageview before building the binding, so fontImageview is
 * never null on a returned instance.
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

public final class RowFontsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fontImageview;

  private RowFontsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView fontImageview) {
    this.rootView = rootView;
    this.fontImageview = fontImageview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFontsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFontsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater; parent only supplies layout params, and the addView
    // below needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.row_fonts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFontsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.font_imageview;
      ImageView fontImageview = ViewBindings.findChildViewById(rootView, id);
      if (fontImageview == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view is not a RelativeLayout.
      return new RowFontsBinding((RelativeLayout) rootView, fontImageview);
    }
    // The failed id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
