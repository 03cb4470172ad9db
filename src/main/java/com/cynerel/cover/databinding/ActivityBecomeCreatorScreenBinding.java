/*
 * Binds the activity_become_creator_screen layout to typed fields: a back image, two recycler
 * lists and a submit button, found under a LinearLayout root. Callers either inflate the layout
 * through one of the two inflate methods, which both end in bind, or hand an already inflated tree
 * to bind directly. Lookups run in a fixed order, and the first missing view stops the binding
 * with an exception.
 */
package com.cynerel.cover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynerel.cover.R;

public final class ActivityBecomeCreatorScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvCovers;

  @NonNull
  public final RecyclerView rvTemplates;

  @NonNull
  public final Button submitWorkButton;

  private ActivityBecomeCreatorScreenBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull RecyclerView rvCovers, @NonNull RecyclerView rvTemplates,
      @NonNull Button submitWorkButton) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvCovers = rvCovers;
    this.rvTemplates = rvTemplates;
    this.submitWorkButton = submitWorkButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBecomeCreatorScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBecomeCreatorScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_become_creator_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBecomeCreatorScreenBinding bind(@NonNull View rootView) {
    // The id of the view currently looked up is kept so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.iv_back;
      // findChildViewById searches below rootView and returns the generic type asked for. A view
      // with this ID but a different class therefore fails here with a ClassCastException rather
      // than a null.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_covers;
      RecyclerView rvCovers = ViewBindings.findChildViewById(rootView, id);
      if (rvCovers == null) {
        break missingId;
      }

      id = R.id.rv_templates;
      RecyclerView rvTemplates = ViewBindings.findChildViewById(rootView, id);
      if (rvTemplates == null) {
        break missingId;
      }

      id = R.id.submit_work_button;
      Button submitWorkButton = ViewBindings.findChildViewById(rootView, id);
      if (submitWorkButton == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout, so bind on any other root type
      // throws ClassCastException.
      return new ActivityBecomeCreatorScreenBinding((LinearLayout) rootView, ivBack, rvCovers,
          rvTemplates, submitWorkButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
