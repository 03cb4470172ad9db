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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A view binding class for the layout file 'row_themecolors.xml'.
 */
public final class RowThemecolorsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound as a CircleImageView here, while RowShapeBinding binds the same ID as a plain ImageView.
   */
  @NonNull
  public final CircleImageView cvThemecolor;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ProgressBar progressBar;

  private RowThemecolorsBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView cvThemecolor, @NonNull ImageView ivCheck,
      @NonNull ProgressBar progressBar) {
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
  public static RowThemecolorsBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static RowThemecolorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the row itself rather than the parent, so bind casts the right
    // view.
    View view = inflater.inflate(R.layout.row_themecolors, parent, false);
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
  public static RowThemecolorsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child so its ID can be reported.
    int id;
    // Checked in the order cv_themecolor, iv_check, progressBar. Only the first missing one is
    // reported.
    missingId: {
      id = R.id.cv_themecolor;
      // The assignment casts to CircleImageView, so a plain ImageView under this ID throws
      // ClassCastException.
      CircleImageView cvThemecolor = ViewBindings.findChildViewById(rootView, id);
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

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new RowThemecolorsBinding((RelativeLayout) rootView, cvThemecolor, ivCheck,
          progressBar);
    }
    // Only reached through break, so id is the ID of the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
