/*
 * Gives typed access to the pagination_view_layout layout: a LinearLayout root holding an error
 * TextView, a ProgressBar and a retry TextView. Both inflate overloads end in bind. bind resolves
 * the three children in that order and throws a NullPointerException naming the first absent ID.
 * The binding only holds the views; it does not set which of them is visible.
 */
package com.cynerel.cover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynerel.cover.R;

/**
 * All three child fields are final and non-null once construction finishes.
 */
public final class PaginationViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorMessageTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView retryTextView;

  private PaginationViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView errorMessageTextView, @NonNull ProgressBar progressBar,
      @NonNull TextView retryTextView) {
    this.rootView = rootView;
    this.errorMessageTextView = errorMessageTextView;
    this.progressBar = progressBar;
    this.retryTextView = retryTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaginationViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaginationViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false here, the later addView is the only attach step. It runs only when
    // attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.pagination_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaginationViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go error message, progress bar, retry in that order. For example, if only
      // retryTextView is absent, the first two succeed and the exception names retryTextView.
      id = R.id.errorMessageTextView;
      TextView errorMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The progressBar ID is also used by the progress alert dialog layout. This search covers
      // only this root's subtree, so the two do not clash.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.retryTextView;
      TextView retryTextView = ViewBindings.findChildViewById(rootView, id);
      if (retryTextView == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the layout.
      return new PaginationViewLayoutBinding((LinearLayout) rootView, errorMessageTextView,
          progressBar, retryTextView);
    }
    // id still holds the value assigned just before the failed lookup, which is what the message
    // reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
