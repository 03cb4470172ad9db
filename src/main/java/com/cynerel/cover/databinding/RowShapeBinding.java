package com.cynerel.cover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynerel.cover.R;

/**
 * A view binding class for the layout file 'row_shape.xml'.
 */
public final class RowShapeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A plain ImageView here, while RowThemecolorsBinding binds the same ID as a CircleImageView.
   */
  @NonNull
  public final ImageView cvThemecolor;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ProgressBar progressBar;

  private RowShapeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cvThemecolor,
      @NonNull ImageView ivCheck, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.cvThemecolor = cvThemecolor;
    this.ivCheck = ivCheck;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of this binding class.
   *
   * @param inflater the inflater to use; not {@code null}
   * @return a new binding instance; not {@code null}
   */
  @NonNull
  public static RowShapeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes produce no LayoutParams. Whoever adds the
    // view later must supply them.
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
  public static RowShapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view the row root, not the parent, which bind needs for
    // its cast and lookups.
    View view = inflater.inflate(R.layout.row_shape, parent, false);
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
  public static RowShapeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child so its ID can be reported.
    int id;
    // Lookups run in field order. If several children are missing, only the first is reported:
    // cv_themecolor, then iv_check, then progressBar.
    missingId: {
      id = R.id.cv_themecolor;
      // The assignment casts the found view, so a view of another type under this ID throws
      // ClassCastException.
      ImageView cvThemecolor = ViewBindings.findChildViewById(rootView, id);
      if (cvThemecolor == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast fails.
      return new RowShapeBinding((RelativeLayout) rootView, cvThemecolor, ivCheck, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
