package com.evritix.tshirtdesignoffline.Utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.evritix.tshirtdesignoffline.main.AppConstants;
import com.evritix.tshirtdesignoffline.main.TempSaveShape;

/**
 * Saves a design with TempSaveShape's code as a new PNG under Pictures/T_Shirt Design, then reports
 * the Uri with the share state it was given.
 */
public class SaveRasterImage extends TempSaveShape {

    public enum SHARE_STATES {YES_SHARE}

    private final SHARE_STATES shareState;
    private OnSaveComplete onSaveComplete;

    public SaveRasterImage(Context context, Bitmap bitmap, SHARE_STATES shareState) {
        super(context, bitmap, Environment.DIRECTORY_PICTURES, AppConstants.FOLDER_NAME, "design_" + System.currentTimeMillis() + ".png");
        this.shareState = shareState;
    }

    @Override
    protected void reportSaved(Uri uri) {
        onSaveComplete.onSaveCompleted(uri, shareState);
    }

    public void setOnSaveComplete(OnSaveComplete onSaveComplete) {
        this.onSaveComplete = onSaveComplete;
    }

    public interface OnSaveComplete {
        void onSaveCompleted(Uri uri, Enum shareState);
    }
}
