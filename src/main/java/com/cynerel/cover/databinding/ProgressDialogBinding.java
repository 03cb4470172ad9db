/*
 * Gives typed access to the progress_dialog layout, whose root is a CardView. The same view is
 * exposed both as the root and as the progressBar field. bind does no ID lookup, so unlike the
 * other bindings it never throws for a missing child view.
 */
package com.cynerel.cover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.cynerel.cover.R;

public final class ProgressDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * progressBar holds the same CardView object as rootView, not a separate ProgressBar widget.
   */
  @NonNull
  public final CardView progressBar;

  private ProgressDialogBinding(@NonNull CardView rootView, @NonNull CardView progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressDialogBinding bind(@NonNull View rootView) {
    // The explicit check turns a null argument into a NullPointerException with message rootView,
    // before the casts below run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as progressBar; casting it to CardView throws ClassCastException if
    // the layout's top element is another type.
    CardView progressBar = (CardView) rootView;

    return new ProgressDialogBinding((CardView) rootView, progressBar);
  }
}
