/*
 * Gives typed access to thirteen views of the fragment_text layout, whose root is a LinearLayout.
 * Either inflate overload builds the tree and passes the root to bind. bind resolves the views by
 * id in a fixed order, from back_imageview to tv_text, and creates the immutable binding only when
 * all of them are found. The first lookup that comes back null ends the search and is named in a
 * NullPointerException, so no caller ever holds a binding with a null field.
 */
package com.cynerel.cover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynerel.cover.R;

public final class FragmentTextBinding implements ViewBinding {
  /**
   * bind casts the given view to this type, so the layout root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImageview;

  @NonNull
  public final ImageView checkImageview;

  @NonNull
  public final TextView colorTextview;

  @NonNull
  public final LinearLayout strokeLinear;

  @NonNull
  public final TextView strokeTextview;

  @NonNull
  public final FrameLayout textOptionFramelayout;

  @NonNull
  public final TextView textTextview;

  @NonNull
  public final TextView tvAlignment;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvFonts;

  @NonNull
  public final TextView tvShadow;

  @NonNull
  public final TextView tvStroke;

  @NonNull
  public final TextView tvText;

  /**
   * Private and called only from bind, which has null-checked every argument first.
   */
  private FragmentTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImageview,
      @NonNull ImageView checkImageview, @NonNull TextView colorTextview,
      @NonNull LinearLayout strokeLinear, @NonNull TextView strokeTextview,
      @NonNull FrameLayout textOptionFramelayout, @NonNull TextView textTextview,
      @NonNull TextView tvAlignment, @NonNull TextView tvColor, @NonNull TextView tvFonts,
      @NonNull TextView tvShadow, @NonNull TextView tvStroke, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.backImageview = backImageview;
    this.checkImageview = checkImageview;
    this.colorTextview = colorTextview;
    this.strokeLinear = strokeLinear;
    this.strokeTextview = strokeTextview;
    this.textOptionFramelayout = textOptionFramelayout;
    this.textTextview = textTextview;
    this.tvAlignment = tvAlignment;
    this.tvColor = tvColor;
    this.tvFonts = tvFonts;
    this.tvShadow = tvShadow;
    this.tvStroke = tvStroke;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container to build layout params from, and the
    // tree stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent without
    // adding it; the addView below attaches it only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind also runs after an attach, so a missing view throws with the root already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentTextBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the exception below.
    int id;
    missingId: {
      // Lookup order decides what is reported: if both tv_color and back_imageview are absent, the
      // search stops at back_imageview, the first step, and the message names it.
      id = R.id.back_imageview;
      ImageView backImageview = ViewBindings.findChildViewById(rootView, id);
      if (backImageview == null) {
        break missingId;
      }

      id = R.id.check_imageview;
      ImageView checkImageview = ViewBindings.findChildViewById(rootView, id);
      if (checkImageview == null) {
        break missingId;
      }

      id = R.id.color_textview;
      TextView colorTextview = ViewBindings.findChildViewById(rootView, id);
      if (colorTextview == null) {
        break missingId;
      }

      id = R.id.stroke_linear;
      LinearLayout strokeLinear = ViewBindings.findChildViewById(rootView, id);
      if (strokeLinear == null) {
        break missingId;
      }

      id = R.id.stroke_textview;
      TextView strokeTextview = ViewBindings.findChildViewById(rootView, id);
      if (strokeTextview == null) {
        break missingId;
      }

      // This camel-case id must match the layout exactly, since both this R.id reference and the
      // field name derive from it.
      id = R.id.textOptionFramelayout;
      FrameLayout textOptionFramelayout = ViewBindings.findChildViewById(rootView, id);
      if (textOptionFramelayout == null) {
        break missingId;
      }

      id = R.id.text_textview;
      TextView textTextview = ViewBindings.findChildViewById(rootView, id);
      if (textTextview == null) {
        break missingId;
      }

      id = R.id.tv_alignment;
      TextView tvAlignment = ViewBindings.findChildViewById(rootView, id);
      if (tvAlignment == null) {
        break missingId;
      }

      id = R.id.tv_color;
      TextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tv_fonts;
      TextView tvFonts = ViewBindings.findChildViewById(rootView, id);
      if (tvFonts == null) {
        break missingId;
      }

      id = R.id.tv_shadow;
      TextView tvShadow = ViewBindings.findChildViewById(rootView, id);
      if (tvShadow == null) {
        break missingId;
      }

      id = R.id.tv_stroke;
      TextView tvStroke = ViewBindings.findChildViewById(rootView, id);
      if (tvStroke == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast to LinearLayout can still fail
      // with ClassCastException if the layout root changes type.
      return new FragmentTextBinding((LinearLayout) rootView, backImageview, checkImageview,
          colorTextview, strokeLinear, strokeTextview, textOptionFramelayout, textTextview,
          tvAlignment, tvColor, tvFonts, tvShadow, tvStroke, tvText);
    }
    // getResourceName expands the int id to package:type/entry, so a missing tv_fonts gives a
    // message ending in id/tv_fonts.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
