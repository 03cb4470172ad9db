/*
 * Gives typed access to the home_activity layout: a ConstraintLayout root and eleven child views.
 * These include two RecyclerViews, the search EditText, image buttons, text views, a LinearLayout,
 * a nested ConstraintLayout and the project's own ContentLayout. bind looks each child up in a
 * fixed order, and the first one that is absent stops the lookup with a NullPointerException
 * naming its ID. A binding therefore either holds all eleven views or is never created. Both
 * inflate overloads build the view tree and end in that same bind.
 */
package com.cynerel.cover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynerel.cover.R;
import com.cynerel.cover.custom.contentlayout.ContentLayout;

/**
 * Every public field is final and set once in the constructor. The references stay valid as long
 * as the inflated view tree is in use.
 */
public final class HomeActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final ContentLayout contentLayout;

  @NonNull
  public final RecyclerView contentRecyclerView;

  @NonNull
  public final TextView customcoverTextview;

  /**
   * filterContainer is a ConstraintLayout nested inside the root; it is a separate object from
   * rootView, which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout filterContainer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final LinearLayout llTopbar;

  @NonNull
  public final RecyclerView rvTabItems;

  @NonNull
  public final EditText searchEdittext;

  @NonNull
  public final TextView textView2;

  /**
   * The constructor is private, so instances come only from bind. Its parameters follow the same
   * order as the lookups in bind.
   */
  private HomeActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView clearButton,
      @NonNull ContentLayout contentLayout, @NonNull RecyclerView contentRecyclerView,
      @NonNull TextView customcoverTextview, @NonNull ConstraintLayout filterContainer,
      @NonNull ImageView imageView, @NonNull ImageView ivSettings, @NonNull LinearLayout llTopbar,
      @NonNull RecyclerView rvTabItems, @NonNull EditText searchEdittext,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.contentLayout = contentLayout;
    this.contentRecyclerView = contentRecyclerView;
    this.customcoverTextview = customcoverTextview;
    this.filterContainer = filterContainer;
    this.imageView = imageView;
    this.ivSettings = ivSettings;
    this.llTopbar = llTopbar;
    this.rvTabItems = rvTabItems;
    this.searchEdittext = searchEdittext;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added only when asked. Calling with attachToParent true
    // and a null parent fails at addView.
    View root = inflater.inflate(R.layout.home_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the declared order, and id is updated before each one. If clearButton and
      // textView2 are both missing, only clearButton's ID is reported.
      id = R.id.clearButton;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      // ContentLayout is a project view class, and the generic lookup casts to it. If the view
      // with this ID in the layout is of another class, a ClassCastException is thrown instead of
      // the missing-view error.
      ContentLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.contentRecyclerView;
      RecyclerView contentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contentRecyclerView == null) {
        break missingId;
      }

      id = R.id.customcover_textview;
      TextView customcoverTextview = ViewBindings.findChildViewById(rootView, id);
      if (customcoverTextview == null) {
        break missingId;
      }

      id = R.id.filter_container;
      // This search looks only under rootView, so filterContainer cannot resolve to the root
      // itself even though both are ConstraintLayouts.
      ConstraintLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_settings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.ll_topbar;
      LinearLayout llTopbar = ViewBindings.findChildViewById(rootView, id);
      if (llTopbar == null) {
        break missingId;
      }

      id = R.id.rv_tab_items;
      RecyclerView rvTabItems = ViewBindings.findChildViewById(rootView, id);
      if (rvTabItems == null) {
        break missingId;
      }

      id = R.id.search_edittext;
      EditText searchEdittext = ViewBindings.findChildViewById(rootView, id);
      if (searchEdittext == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Reaching this line means all eleven lookups returned non-null. The root cast requires the
      // layout's top element to be a ConstraintLayout.
      return new HomeActivityBinding((ConstraintLayout) rootView, clearButton, contentLayout,
          contentRecyclerView, customcoverTextview, filterContainer, imageView, ivSettings, llTopbar,
          rvTabItems, searchEdittext, textView2);
    }
    // getResourceName turns the failing int ID into its readable resource name. This path runs
    // only when a break left the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
