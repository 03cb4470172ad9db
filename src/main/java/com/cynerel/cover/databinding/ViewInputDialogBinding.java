package com.cynerel.cover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynerel.cover.R;

/**
 * A view binding class for the layout file 'view_input_dialog.xml'.
 */
public final class ViewInputDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView alertTextview;

  @NonNull
  public final ImageView closeImageview;

  @NonNull
  public final ImageView doneImageview;

  /**
   * The only editable child, typed as EditText, so the layout must declare an EditText or subclass
   * under et_bubble_input.
   */
  @NonNull
  public final EditText etBubbleInput;

  @NonNull
  public final TextView tvActionDone;

  private ViewInputDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView alertTextview, @NonNull ImageView closeImageview,
      @NonNull ImageView doneImageview, @NonNull EditText etBubbleInput,
      @NonNull TextView tvActionDone) {
    this.rootView = rootView;
    this.alertTextview = alertTextview;
    this.closeImageview = closeImageview;
    this.doneImageview = doneImageview;
    this.etBubbleInput = etBubbleInput;
    this.tvActionDone = tvActionDone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of this binding class.
   *
   * @param inflater the inflater to use; not {@code null}
   * @return a new binding instance; not {@code null}
   */
  @NonNull
  public static ViewInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes produce no LayoutParams. A dialog or
    // container adding this view must supply its own.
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
  public static ViewInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the dialog root rather than the parent, so bind
    // casts the right view.
    View view = inflater.inflate(R.layout.view_input_dialog, parent, false);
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
  public static ViewInputDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child so its ID can be reported.
    int id;
    // Five lookups in the order alert_textview, close_imageview, done_imageview, et_bubble_input,
    // tv_action_done. If several are missing, only the first is named.
    missingId: {
      id = R.id.alert_textview;
      // The assignment casts the found view, so a differently typed view under this ID throws
      // ClassCastException.
      TextView alertTextview = ViewBindings.findChildViewById(rootView, id);
      if (alertTextview == null) {
        break missingId;
      }

      id = R.id.close_imageview;
      ImageView closeImageview = ViewBindings.findChildViewById(rootView, id);
      if (closeImageview == null) {
        break missingId;
      }

      id = R.id.done_imageview;
      ImageView doneImageview = ViewBindings.findChildViewById(rootView, id);
      if (doneImageview == null) {
        break missingId;
      }

      id = R.id.et_bubble_input;
      EditText etBubbleInput = ViewBindings.findChildViewById(rootView, id);
      if (etBubbleInput == null) {
        break missingId;
      }

      id = R.id.tv_action_done;
      TextView tvActionDone = ViewBindings.findChildViewById(rootView, id);
      if (tvActionDone == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ViewInputDialogBinding((RelativeLayout) rootView, alertTextview, closeImageview,
          doneImageview, etBubbleInput, tvActionDone);
    }
    // id still holds the child that failed, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
