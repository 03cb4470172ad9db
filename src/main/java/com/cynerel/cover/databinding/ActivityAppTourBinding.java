/*
 * Gives typed access to the views of the activity_app_tour layout. The inflate methods build the
 * view tree and pass its top view to bind, which finds the page indicator, the skip text and the
 * pager by ID and stores them in final fields. The object holds no other state, and a failed
 * lookup ends with an exception instead of a partial binding.
 */
package com.cynerel.cover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.cynerel.cover.R;

import me.relex.circleindicator.CircleIndicator;

public final class ActivityAppTourBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final TextView txtShowSkip;

  @NonNull
  public final ViewPager viewpager;

  private ActivityAppTourBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleIndicator indicator, @NonNull TextView txtShowSkip,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.txtShowSkip = txtShowSkip;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppTourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always runs with attach set to false, so parent only supplies layout parameters.
    // Attaching, if asked for, is done by hand next, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_app_tour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppTourBinding bind(@NonNull View rootView) {
    // The id of the view currently looked up is kept so a missing one can be reported.
    int id;
    // Each lookup that comes back null breaks out of this block and skips the return. If
    // txt_show_skip were missing, indicator would already be found and id would still hold
    // R.id.txt_show_skip when the error is built.
    missingId: {
      id = R.id.indicator;
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.txt_show_skip;
      TextView txtShowSkip = ViewBindings.findChildViewById(rootView, id);
      if (txtShowSkip == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityAppTourBinding((RelativeLayout) rootView, indicator, txtShowSkip,
          viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
