/*
 * Binds the views of the dialog_savecover layout to typed final fields, so callers reach them
 * without their own findViewById calls. A caller either inflates the layout through an inflate
 * overload, which hands the new root to bind, or passes an already inflated root straight to bind.
 * bind looks up each required child and throws if one is absent. Otherwise it builds the instance
 * through the private constructor, so every public field is set once and is non-null. getRoot
 * returns the RelativeLayout root that holds all of them.
 */
package com.cynerel.cover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynerel.cover.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogSavecoverBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; mainView refers to this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeImageview;

  @NonNull
  public final CircleImageView coverImageview;

  @NonNull
  public final LinearLayout facebookLinear;

  @NonNull
  public final TextView howtouseTextview;

  @NonNull
  public final LinearLayout instagramLinear;

  /**
   * Same RelativeLayout as rootView; bind fills it by casting the root, not by searching its
   * children.
   */
  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final LinearLayout moreLinear;

  @NonNull
  public final LinearLayout newcoverLinear;

  @NonNull
  public final LinearLayout savecoverLinear;

  @NonNull
  public final RelativeLayout topRelative;

  @NonNull
  public final LinearLayout twitterLinear;

  @NonNull
  public final LinearLayout whatsappLinear;

  /**
   * Private, so bind is the only way to build an instance, and it runs only after every view has
   * been found.
   */
  private DialogSavecoverBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeImageview,
      @NonNull CircleImageView coverImageview, @NonNull LinearLayout facebookLinear,
      @NonNull TextView howtouseTextview, @NonNull LinearLayout instagramLinear,
      @NonNull RelativeLayout mainView, @NonNull LinearLayout moreLinear,
      @NonNull LinearLayout newcoverLinear, @NonNull LinearLayout savecoverLinear,
      @NonNull RelativeLayout topRelative, @NonNull LinearLayout twitterLinear,
      @NonNull LinearLayout whatsappLinear) {
    this.rootView = rootView;
    this.closeImageview = closeImageview;
    this.coverImageview = coverImageview;
    this.facebookLinear = facebookLinear;
    this.howtouseTextview = howtouseTextview;
    this.instagramLinear = instagramLinear;
    this.mainView = mainView;
    this.moreLinear = moreLinear;
    this.newcoverLinear = newcoverLinear;
    this.savecoverLinear = savecoverLinear;
    this.topRelative = topRelative;
    this.twitterLinear = twitterLinear;
    this.whatsappLinear = whatsappLinear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSavecoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSavecoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because true would make the inflater
    // return the parent instead of the layout's own root, which bind needs; passing parent still
    // lets the root get layout params from it.
    View root = inflater.inflate(R.layout.dialog_savecover, parent, false);
    // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, or the cast in the final constructor call throws
   * ClassCastException.
   */
  @NonNull
  public static DialogSavecoverBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so breaking out of this block leaves id
    // naming the first missing view. Checks run in a fixed order: if close_imageview is found but
    // cover_imageview is not, the error names cover_imageview and the nine lookups after it are
    // skipped.
    missingId: {
      id = R.id.close_imageview;
      ImageView closeImageview = ViewBindings.findChildViewById(rootView, id);
      if (closeImageview == null) {
        break missingId;
      }

      id = R.id.cover_imageview;
      CircleImageView coverImageview = ViewBindings.findChildViewById(rootView, id);
      if (coverImageview == null) {
        break missingId;
      }

      id = R.id.facebook_linear;
      LinearLayout facebookLinear = ViewBindings.findChildViewById(rootView, id);
      if (facebookLinear == null) {
        break missingId;
      }

      id = R.id.howtouse_textview;
      TextView howtouseTextview = ViewBindings.findChildViewById(rootView, id);
      if (howtouseTextview == null) {
        break missingId;
      }

      id = R.id.instagram_linear;
      LinearLayout instagramLinear = ViewBindings.findChildViewById(rootView, id);
      if (instagramLinear == null) {
        break missingId;
      }

      // The root is the main view itself, so it is taken by cast rather than by a child lookup and
      // needs no null check.
      RelativeLayout mainView = (RelativeLayout) rootView;

      id = R.id.more_linear;
      LinearLayout moreLinear = ViewBindings.findChildViewById(rootView, id);
      if (moreLinear == null) {
        break missingId;
      }

      id = R.id.newcover_linear;
      LinearLayout newcoverLinear = ViewBindings.findChildViewById(rootView, id);
      if (newcoverLinear == null) {
        break missingId;
      }

      id = R.id.savecover_linear;
      LinearLayout savecoverLinear = ViewBindings.findChildViewById(rootView, id);
      if (savecoverLinear == null) {
        break missingId;
      }

      id = R.id.top_relative;
      RelativeLayout topRelative = ViewBindings.findChildViewById(rootView, id);
      if (topRelative == null) {
        break missingId;
      }

      id = R.id.twitter_linear;
      LinearLayout twitterLinear = ViewBindings.findChildViewById(rootView, id);
      if (twitterLinear == null) {
        break missingId;
      }

      id = R.id.whatsapp_linear;
      LinearLayout whatsappLinear = ViewBindings.findChildViewById(rootView, id);
      if (whatsappLinear == null) {
        break missingId;
      }

      // Reached only when all eleven child lookups succeeded; the same root object goes in as both
      // rootView and mainView.
      return new DialogSavecoverBinding((RelativeLayout) rootView, closeImageview, coverImageview,
          facebookLinear, howtouseTextview, instagramLinear, mainView, moreLinear, newcoverLinear,
          savecoverLinear, topRelative, twitterLinear, whatsappLinear);
    }
    // Turns the numeric ID into its resource name, of the form package:id/entry, so the message
    // tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
