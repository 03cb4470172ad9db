/*
 * Gives typed access to the fragment_text_stroke_color layout: a RelativeLayout root with one
 * RecyclerView. Its shape matches the text color binding, but it inflates a different layout
 * resource. The two layouts reuse the same colors_recyclerview ID, and each binding searches only
 * inside its own root. The inflate overloads delegate to bind, which throws naming the ID when the
 * RecyclerView is absent.
 */
package com.cynerel.cover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynerel.cover.R;

public final class FragmentTextStrokeColorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView colorsRecyclerview;

  private FragmentTextStrokeColorBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView colorsRecyclerview) {
    this.rootView = rootView;
    this.colorsRecyclerview = colorsRecyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTextStrokeColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTextStrokeColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still lets the inflater build LayoutParams from the
    // parent's type. The actual attach is deferred to addView below.
    View root = inflater.inflate(R.layout.fragment_text_stroke_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTextStrokeColorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This ID is shared with the text color layout. The search starts from this rootView, so a
      // view with the same ID in another fragment is never picked up.
      id = R.id.colors_recyclerview;
      RecyclerView colorsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (colorsRecyclerview == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentTextStrokeColorBinding((RelativeLayout) rootView, colorsRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
