/*
 * Binds the single RecyclerView of the fragment_font layout, under a RelativeLayout root, to a
 * typed field. inflate inflates the layout and passes its root to bind, which returns the binding
 * or throws a NullPointerException naming the missing list.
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

public final class FragmentFontBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView fontsRecyclerview;

  private FragmentFontBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView fontsRecyclerview) {
    this.rootView = rootView;
    this.fontsRecyclerview = fontsRecyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout root for bind; attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFontBinding bind(@NonNull View rootView) {
    // Only one view is required, so the null check is inline and no labeled block is used.
    int id = R.id.fonts_recyclerview;
    RecyclerView fontsRecyclerview = ViewBindings.findChildViewById(rootView, id);
    if (fontsRecyclerview == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a RelativeLayout, or this cast throws ClassCastException.
    return new FragmentFontBinding((RelativeLayout) rootView, fontsRecyclerview);
  }
}
