// Stand-in for CropImage of the com.theartofdev.edmodo cropper library, written from the app's callers:
// reads a crop result ("uri", "error") from the result Intent.
package com.theartofdev.edmodo.cropper;

import android.content.Intent;
import android.net.Uri;

public class CropImage {
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 3001;
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 3002;

    public static ActivityResult getActivityResult(Intent data) {
        return new ActivityResult(data);
    }

    public static class ActivityResult {
        private final Intent data;

        ActivityResult(Intent data) {
            this.data = data;
        }

        public Uri getUri() {
            return data.getParcelableExtra("uri");
        }

        public Exception getError() {
            return (Exception) data.getSerializableExtra("error");
        }
    }
}
