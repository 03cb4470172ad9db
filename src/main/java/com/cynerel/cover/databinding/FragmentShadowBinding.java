/*
 * Binds the two seek bars of the fragment_shadow layout, one per axis field, under a LinearLayout
 * root. inflate builds the tree and passes its root to bind, which resolves xaxis_seekbar then
 * yaxis_seekbar and throws NullPointerException naming the first one it cannot find.
 */
package com.cynerel.cover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynerel.cover.R;

public final class FragmentShadowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar xaxisSeekbar;

  @NonNull
  public final SeekBar yaxisSeekbar;

  private FragmentShadowBinding(@NonNull LinearLayout rootView, @NonNull SeekBar xaxisSeekbar,
      @NonNull SeekBar yaxisSeekbar) {
    this.rootView = rootView;
    this.xaxisSeekbar = xaxisSeekbar;
    this.yaxisSeekbar = yaxisSeekbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShadowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attaching happens in the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_shadow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShadowBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the exception below.
    int id;
    missingId: {
      id = R.id.xaxis_seekbar;
      SeekBar xaxisSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (xaxisSeekbar == null) {
        break missingId;
      }

      id = R.id.yaxis_seekbar;
      SeekBar yaxisSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (yaxisSeekbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; otherwise ClassCastException follows
      // even though both lookups passed.
      return new FragmentShadowBinding((LinearLayout) rootView, xaxisSeekbar, yaxisSeekbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
