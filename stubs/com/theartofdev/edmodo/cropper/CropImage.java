// Stand-in for com.theartofdev.edmodo:android-image-cropper, which isn't served here: only what the
// app calls. activity().start(activity) lets the user pick an image (CropImageActivity), which is
// copied into the app's cache; its file uri comes back through onActivityResult, read with
// getActivityResult. The picked image is returned whole, not cropped.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class CropImage {

  public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;

  public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;

  static final String CROP_IMAGE_EXTRA_RESULT_URI = "CROP_IMAGE_EXTRA_RESULT_URI";

  static final String CROP_IMAGE_EXTRA_RESULT_ERROR = "CROP_IMAGE_EXTRA_RESULT_ERROR";

  private CropImage() {}

  public static ActivityBuilder activity() {
    return new ActivityBuilder();
  }

  /**
   * The result carried by the data intent of onActivityResult, or null when there is no intent.
   */
  public static ActivityResult getActivityResult(Intent data) {
    if (data == null) {
      return null;
    }
    Uri uri = data.getParcelableExtra(CROP_IMAGE_EXTRA_RESULT_URI);
    Exception error = (Exception) data.getSerializableExtra(CROP_IMAGE_EXTRA_RESULT_ERROR);
    return new ActivityResult(uri, error);
  }

  public static final class ActivityBuilder {

    ActivityBuilder() {}

    /**
     * Starts the picker for a result with CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    public void start(Activity activity) {
      activity.startActivityForResult(new Intent(activity, CropImageActivity.class),
          CROP_IMAGE_ACTIVITY_REQUEST_CODE);
    }
  }

  public static final class ActivityResult {
    private final Uri uri;
    private final Exception error;

    ActivityResult(Uri uri, Exception error) {
      this.uri = uri;
      this.error = error;
    }

    /**
     * The file uri of the picked image's copy, null after an error.
     */
    public Uri getUri() {
      return uri;
    }

    public Exception getError() {
      return error;
    }
  }
}
