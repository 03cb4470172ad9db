/*
 * Binds the row_category layout, a RelativeLayout root with one category-name TextView. The
 * inflate overloads create the tree, and bind checks that tv_categoryname is present before
 * wrapping it, so a returned binding never holds a null child.
 */
package com.cynerel.cover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynerel.cover.R;

public final class RowCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCategoryname;

  private RowCategoryBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvCategoryname) {
    this.rootView = rootView;
    this.tvCategoryname = tvCategoryname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded: the inflater only uses parent for the root's layout params,
    // and the manual addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tv_categoryname;
      TextView tvCategoryname = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryname == null) {
        break missingId;
      }

      return new RowCategoryBinding((RelativeLayout) rootView, tvCategoryname);
    }
    // Reached only when tv_categoryname is absent; its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
