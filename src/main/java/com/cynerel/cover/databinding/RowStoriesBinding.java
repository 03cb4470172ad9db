package com.cynerel.cover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cynerel.cover.R;

import java.util.Objects;

/**
 * A view binding class for the layout file 'row_stories.xml'.
 */
public final class RowStoriesBinding implements ViewBinding {
  /**
   * No child views are bound for this layout; the root is the only reference held.
   */
  @NonNull
  private final RelativeLayout rootView;

  private RowStoriesBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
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
  public static RowStoriesBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static RowStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the row itself rather than the parent, so bind casts the right
    // view.
    View view = inflater.inflate(R.layout.row_stories, parent, false);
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
  public static RowStoriesBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check keeps getRoot from ever returning null.
    Objects.requireNonNull(rootView, "rootView");
    // Throws ClassCastException if the layout's root is not a RelativeLayout.
    return new RowStoriesBinding((RelativeLayout) rootView);
  }
}
