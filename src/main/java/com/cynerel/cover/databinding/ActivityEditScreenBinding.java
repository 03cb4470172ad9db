/*
 * Maps the activity_edit_screen layout onto eighteen typed view fields, among them two
 * StickerViewText views, several nested RelativeLayout and LinearLayout containers, a progress
 * card and bar, and two rounded image views. inflate builds the tree and always routes through
 * bind, which finds each view by ID beneath the RelativeLayout root and passes all of them to the
 * private constructor in one call. Every field is final and set only there, so a binding either
 * has all eighteen views or is never created. Which ID a failure names depends on the lookup order
 * in bind.
 */
package com.cynerel.cover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynerel.cover.R;
import com.cynerel.cover.custom.sticker_classes.sticker_textview.StickerViewText;
import com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances are created only by bind, since the constructor is private, and the public final
 * fields are read directly by callers.
 */
public final class ActivityEditScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addimageLinear;

  @NonNull
  public final LinearLayout bottomLinear;

  @NonNull
  public final CircleImageView cvMainimage;

  @NonNull
  public final CardView cvProgress;

  @NonNull
  public final RelativeLayout editviewRelative;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llTopbar;

  /**
   * mainStickerView and stickerView share a type but come from separate IDs, mainStickerView and
   * sticker_view, so they are two distinct views in the layout.
   */
  @NonNull
  public final StickerViewText mainStickerView;

  @NonNull
  public final RelativeLayout mainviewRelative;

  @NonNull
  public final FrameLayout parentFramelayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RoundKornerRelativeLayout roundcornerlayout;

  @NonNull
  public final RoundedImageView rvMainimage;

  @NonNull
  public final ImageView saveImageview;

  @NonNull
  public final StickerViewText stickerView;

  @NonNull
  public final TextView textviewDummy;

  @NonNull
  public final LinearLayout whiteBg;

  /**
   * Parameter order matches the field order and the argument order in bind. Because several
   * parameters share a type, swapping two of them would still compile and silently bind the wrong
   * view.
   */
  private ActivityEditScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addimageLinear, @NonNull LinearLayout bottomLinear,
      @NonNull CircleImageView cvMainimage, @NonNull CardView cvProgress,
      @NonNull RelativeLayout editviewRelative, @NonNull ImageView ivBack,
      @NonNull LinearLayout llTopbar, @NonNull StickerViewText mainStickerView,
      @NonNull RelativeLayout mainviewRelative, @NonNull FrameLayout parentFramelayout,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlMain,
      @NonNull RoundKornerRelativeLayout roundcornerlayout, @NonNull RoundedImageView rvMainimage,
      @NonNull ImageView saveImageview, @NonNull StickerViewText stickerView,
      @NonNull TextView textviewDummy, @NonNull LinearLayout whiteBg) {
    this.rootView = rootView;
    this.addimageLinear = addimageLinear;
    this.bottomLinear = bottomLinear;
    this.cvMainimage = cvMainimage;
    this.cvProgress = cvProgress;
    this.editviewRelative = editviewRelative;
    this.ivBack = ivBack;
    this.llTopbar = llTopbar;
    this.mainStickerView = mainStickerView;
    this.mainviewRelative = mainviewRelative;
    this.parentFramelayout = parentFramelayout;
    this.progressBar = progressBar;
    this.rlMain = rlMain;
    this.roundcornerlayout = roundcornerlayout;
    this.rvMainimage = rvMainimage;
    this.saveImageview = saveImageview;
    this.stickerView = stickerView;
    this.textviewDummy = textviewDummy;
    this.whiteBg = whiteBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater build layout parameters suited to that container while
    // attach stays false, so adding to parent happens only in the next step.
    View root = inflater.inflate(R.layout.activity_edit_screen, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException before any
      // lookup runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditScreenBinding bind(@NonNull View rootView) {
    // The id of the view currently looked up is kept so a missing one can be reported.
    int id;
    // Lookups follow the order below and stop at the first miss. If both cv_progress and whiteBg
    // were absent, only cv_progress would be reported, because id keeps the value set right before
    // the failing check.
    missingId: {
      id = R.id.addimage_linear;
      // Views of many types are fetched through the same generic call, and the declared local type
      // drives the cast. A layout view whose class differs from it raises ClassCastException
      // instead of taking the missing-view path.
      LinearLayout addimageLinear = ViewBindings.findChildViewById(rootView, id);
      if (addimageLinear == null) {
        break missingId;
      }

      id = R.id.bottom_linear;
      LinearLayout bottomLinear = ViewBindings.findChildViewById(rootView, id);
      if (bottomLinear == null) {
        break missingId;
      }

      id = R.id.cv_mainimage;
      CircleImageView cvMainimage = ViewBindings.findChildViewById(rootView, id);
      if (cvMainimage == null) {
        break missingId;
      }

      id = R.id.cv_progress;
      CardView cvProgress = ViewBindings.findChildViewById(rootView, id);
      if (cvProgress == null) {
        break missingId;
      }

      id = R.id.editview_relative;
      RelativeLayout editviewRelative = ViewBindings.findChildViewById(rootView, id);
      if (editviewRelative == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_topbar;
      LinearLayout llTopbar = ViewBindings.findChildViewById(rootView, id);
      if (llTopbar == null) {
        break missingId;
      }

      id = R.id.mainStickerView;
      StickerViewText mainStickerView = ViewBindings.findChildViewById(rootView, id);
      if (mainStickerView == null) {
        break missingId;
      }

      id = R.id.mainview_relative;
      RelativeLayout mainviewRelative = ViewBindings.findChildViewById(rootView, id);
      if (mainviewRelative == null) {
        break missingId;
      }

      id = R.id.parentFramelayout;
      FrameLayout parentFramelayout = ViewBindings.findChildViewById(rootView, id);
      if (parentFramelayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_main;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.roundcornerlayout;
      // RoundKornerRelativeLayout and RoundedImageView are third-party view classes whose lookups
      // work the same way, so the layout must use these exact classes for the IDs
      // roundcornerlayout and rv_mainimage.
      RoundKornerRelativeLayout roundcornerlayout = ViewBindings.findChildViewById(rootView, id);
      if (roundcornerlayout == null) {
        break missingId;
      }

      id = R.id.rv_mainimage;
      RoundedImageView rvMainimage = ViewBindings.findChildViewById(rootView, id);
      if (rvMainimage == null) {
        break missingId;
      }

      id = R.id.save_imageview;
      ImageView saveImageview = ViewBindings.findChildViewById(rootView, id);
      if (saveImageview == null) {
        break missingId;
      }

      id = R.id.sticker_view;
      StickerViewText stickerView = ViewBindings.findChildViewById(rootView, id);
      if (stickerView == null) {
        break missingId;
      }

      id = R.id.textview_dummy;
      TextView textviewDummy = ViewBindings.findChildViewById(rootView, id);
      if (textviewDummy == null) {
        break missingId;
      }

      id = R.id.whiteBg;
      LinearLayout whiteBg = ViewBindings.findChildViewById(rootView, id);
      if (whiteBg == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed. The cast requires the layout's top view to
      // be a RelativeLayout, matching getRoot's return type.
      return new ActivityEditScreenBinding((RelativeLayout) rootView, addimageLinear, bottomLinear,
          cvMainimage, cvProgress, editviewRelative, ivBack, llTopbar, mainStickerView,
          mainviewRelative, parentFramelayout, progressBar, rlMain, roundcornerlayout, rvMainimage,
          saveImageview, stickerView, textviewDummy, whiteBg);
    }
    // getResourceName gives the full name in package:type/entry form. A missing whiteBg is
    // reported as com.cynerel.cover:id/whiteBg.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an unchecked NullPointerException whose message carries the resource
    // name, so nothing in bind's signature warns callers of it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
