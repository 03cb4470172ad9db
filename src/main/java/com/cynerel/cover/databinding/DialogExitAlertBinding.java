package com.cynerel.cover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynerel.cover.R;

/**
 * Holds the title, description, go back and cancel views of dialog_exit_alert. All four are
 * required, and the root must be a LinearLayout.
 */
public final class DialogExitAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descriptionTextview;

  @NonNull
  public final TextView titleTextview;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtGoBack;

  private DialogExitAlertBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descriptionTextview, @NonNull TextView titleTextview,
      @NonNull TextView txtCancel, @NonNull TextView txtGoBack) {
    this.rootView = rootView;
    this.descriptionTextview = descriptionTextview;
    this.titleTextview = titleTextview;
    this.txtCancel = txtCancel;
    this.txtGoBack = txtGoBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to the parent by hand only when attachToParent is true, so a null parent is
   * fine as long as that flag is false.
   */
  @NonNull
  public static DialogExitAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_exit_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitAlertBinding bind(@NonNull View rootView) {
    int id;
    // Only the first absent view is reported, even if several are missing.
    missingId: {
      id = R.id.description_textview;
      TextView descriptionTextview = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextview == null) {
        break missingId;
      }

      id = R.id.title_textview;
      TextView titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_go_back;
      TextView txtGoBack = ViewBindings.findChildViewById(rootView, id);
      if (txtGoBack == null) {
        break missingId;
      }

      return new DialogExitAlertBinding((LinearLayout) rootView, descriptionTextview,
          titleTextview, txtCancel, txtGoBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
