/*
 * Binds the single RecyclerView of the fragment_color layout, under a RelativeLayout root, to a
 * typed field. inflate creates the layout and passes its root to bind, which either finds the list
 * or throws a NullPointerException naming it.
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

public final class FragmentColorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView colorsRecyclerview;

  private FragmentColorBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root; attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentColorBinding bind(@NonNull View rootView) {
    // With only one required view, the check is done inline and no labeled block is needed to
    // track which ID failed.
    int id = R.id.colors_recyclerview;
    RecyclerView colorsRecyclerview = ViewBindings.findChildViewById(rootView, id);
    if (colorsRecyclerview == null) {
      // Uses the resource name rather than the integer ID so the message is readable.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Cast requires a RelativeLayout root, otherwise ClassCastException.
    return new FragmentColorBinding((RelativeLayout) rootView, colorsRecyclerview);
  }
}
