/*
 * Gives typed access to the row_appicons layout: a RelativeLayout root with a RoundedImageView
 * from the makeramen library. mainRelative and rootView are the same root object under two names.
 * inflate passes the built tree to bind. bind looks up only the rounded image by ID and throws
 * naming that ID when it is absent.
 */
package com.cynerel.cover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynerel.cover.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class RowAppiconsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * mainRelative is not looked up by ID; bind sets it to the root view itself.
   */
  @NonNull
  public final RelativeLayout mainRelative;

  @NonNull
  public final RoundedImageView rivAppicon;

  private RowAppiconsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainRelative, @NonNull RoundedImageView rivAppicon) {
    this.rootView = rootView;
    this.mainRelative = mainRelative;
    this.rivAppicon = rivAppicon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAppiconsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAppiconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached and added only on request, so a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.row_appicons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAppiconsBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a RelativeLayout throws
    // ClassCastException before the image is searched for.
    RelativeLayout mainRelative = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.riv_appicon;
      // The generic lookup casts to RoundedImageView. A plain ImageView with this ID would throw
      // ClassCastException rather than take the missing-view path.
      RoundedImageView rivAppicon = ViewBindings.findChildViewById(rootView, id);
      if (rivAppicon == null) {
        break missingId;
      }

      return new RowAppiconsBinding((RelativeLayout) rootView, mainRelative, rivAppicon);
    }
    // This runs only after the rivAppicon lookup returned null. It turns the ID into a resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
