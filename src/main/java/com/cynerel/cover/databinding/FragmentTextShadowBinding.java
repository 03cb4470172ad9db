/*
 * Gives typed access to the fragment_text_shadow layout: a LinearLayout root holding two SeekBars.
 * The inflate overloads hand the new view tree to bind, which looks up the x-axis bar first and
 * then the y-axis bar. The first one that is absent stops the lookup and causes a
 * NullPointerException naming its ID, so a binding always holds both bars.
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

public final class FragmentTextShadowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar xaxisSeekbar;

  @NonNull
  public final SeekBar yaxisSeekbar;

  private FragmentTextShadowBinding(@NonNull LinearLayout rootView,
      @NonNull SeekBar xaxisSeekbar, @NonNull SeekBar yaxisSeekbar) {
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
  public static FragmentTextShadowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTextShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added on the next line only on request, so a null parent
    // with attachToParent true fails there.
    View root = inflater.inflate(R.layout.fragment_text_shadow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTextShadowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.xaxis_seekbar;
      SeekBar xaxisSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (xaxisSeekbar == null) {
        break missingId;
      }

      // id is reassigned before each lookup so that a break reports the view that was just
      // searched for. If both bars are missing, only the x-axis ID is reported.
      id = R.id.yaxis_seekbar;
      SeekBar yaxisSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (yaxisSeekbar == null) {
        break missingId;
      }

      return new FragmentTextShadowBinding((LinearLayout) rootView, xaxisSeekbar, yaxisSeekbar);
    }
    // getResourceName turns the numeric ID into its full resource name for the message; it throws
    // Resources.NotFoundException instead if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
