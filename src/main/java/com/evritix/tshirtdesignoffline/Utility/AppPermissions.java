/*
 * Requests one storage permission only when it is not yet granted, using request code 1 for both
 * read and write, so the answer reaches the activity's onRequestPermissionsResult and cannot be
 * told apart by code.
 */
package com.evritix.tshirtdesignoffline.Utility;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

public class AppPermissions {

    private final Activity activity;

    public AppPermissions(Activity activity) {
        this.activity = activity;
    }

    public void checkForReadPermission() {
        request(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public void checkForWritePermission() {
        request(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void request(String permission) {
        if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{permission}, 1);
        }
    }
}
