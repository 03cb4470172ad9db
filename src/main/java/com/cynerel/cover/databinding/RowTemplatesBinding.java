package com.cynerel.cover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynerel.cover.R;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A view binding class for the layout file 'row_templates.xml'.
 */
public final class RowTemplatesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * cvImage and rivTemplate use third-party view classes. The layout must declare exactly these
   * types, or the assignments in bind throw ClassCastException.
   */
  @NonNull
  public final CircleImageView cvImage;

  @NonNull
  public final RoundedImageView rivTemplate;

  @NonNull
  public final RelativeLayout rlDetails;

  private RowTemplatesBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView cvImage,
      @NonNull RoundedImageView rivTemplate, @NonNull RelativeLayout rlDetails) {
    this.rootView = rootView;
    this.cvImage = cvImage;
    this.rivTemplate = rivTemplate;
    this.rlDetails = rlDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of this binding class.
   *
   * @param inflater the inflater to use; not {@code null}
   * @return a new binding instance; not {@code null}
   */
  @NonNull
  public static RowTemplatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of this binding class.
   *
   * @param inflater the inflater to use; not {@code null}
   * @param parent the parent to allow generation of proper layout params; may {@code null}
   * @param attachToParent whether to attach to the given parent
   * @return a new binding instance; not {@code null}
   */
  @NonNull
  public static RowTemplatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view the row root, not the parent. Parent only supplies
    // layout params.
    View view = inflater.inflate(R.layout.row_templates, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds a new instance of this binding class to the given view. Can be used for view binding
   * inflation as well as sub-layout assignment.
   *
   * @param rootView the root view; not {@code null}
   * @return a binding instance; not {@code null}
   */
  @NonNull
  public static RowTemplatesBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child so its ID can be reported.
    int id;
    // Checked in the order cv_image, riv_template, rl_details. Only the first missing one is named
    // in the exception.
    missingId: {
      id = R.id.cv_image;
      CircleImageView cvImage = ViewBindings.findChildViewById(rootView, id);
      if (cvImage == null) {
        break missingId;
      }

      id = R.id.riv_template;
      RoundedImageView rivTemplate = ViewBindings.findChildViewById(rootView, id);
      if (rivTemplate == null) {
        break missingId;
      }

      id = R.id.rl_details;
      // This child is a RelativeLayout even though the root is a LinearLayout.
      RelativeLayout rlDetails = ViewBindings.findChildViewById(rootView, id);
      if (rlDetails == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new RowTemplatesBinding((LinearLayout) rootView, cvImage, rivTemplate, rlDetails);
    }
    // id still holds the child that failed, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
