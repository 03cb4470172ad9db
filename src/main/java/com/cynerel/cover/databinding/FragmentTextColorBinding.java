/*
 * Gives typed access to the views of the fragment_text_color layout: a RelativeLayout root and one
 * RecyclerView. Both inflate overloads end in bind, which looks the RecyclerView up by ID once and
 * stores it in a final field, so callers never repeat findViewById. If the layout lacks that view,
 * bind throws at once and names the missing ID.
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

public final class FragmentTextColorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView colorsRecyclerview;

  private FragmentTextColorBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentTextColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTextColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so the parent only supplies layout params here. Attaching is
    // done by hand on the next line, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_text_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTextColorBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block leaves id holding the ID that failed, which the error
    // message after the block reports.
    missingId: {
      id = R.id.colors_recyclerview;
      RecyclerView colorsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (colorsRecyclerview == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; any other root type
      // throws ClassCastException here.
      return new FragmentTextColorBinding((RelativeLayout) rootView, colorsRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
