/*
 * Writes a bitmap as a PNG to shared storage off the main thread and hands the resulting Uri to a
 * listener. The constructor starts an AsyncTask at once. onPreExecute shows a progress dialog, and
 * doInBackground writes through MediaStore on Q and later or to a plain file before. onPostExecute
 * dismisses the dialog, broadcasts a media-scan intent and calls reportSaved. Since the work
 * starts inside the constructor, setOnSaveComplete must be called straight after construction,
 * before onPostExecute runs. mContext must also be able to show a ProgressDialog, such as an
 * Activity.
 */
package com.evritix.tshirtdesignoffline.main;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Window;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class TempSaveShape {


    private final Context mContext;
    private OnSaveComplete onSaveComplete;
    /**
     * Set once per instance and read by both write paths: dir is used only before Q, while folder
     * and name are used on every version.
     */
    private final String dir, folder, name;

    /**
     * Uses DCIM as dir, GREETING_TEMP_FOLDER as folder and TEMP_FILE as name.
     */
    public TempSaveShape(Context context, Bitmap bitmap) {
        this(context, bitmap, Environment.DIRECTORY_DCIM, AppConstants.GREETING_TEMP_FOLDER, AppConstants.TEMP_FILE);
    }

    /**
     * Saves as name in folder, under Pictures from Q and under dir before; reportSaved gets the Uri.
     */
    protected TempSaveShape(Context context, Bitmap bitmap, String dir, String folder, String name) {
        mContext = context;
        this.dir = dir;
        this.folder = folder;
        this.name = name;

        try {
            saveImageInSdCard(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    private void saveImageInSdCard(Bitmap bitmap) throws IOException {

        AsyncTask<Void, Void, Uri> task = new AsyncTask<Void, Void, Uri>() {

            // A new dialog is created for each task in onPreExecute and dismissed in
            // onPostExecute, both on the UI thread.
            private ProgressDialog dialog;

            @Override
            protected void onPreExecute() {
                dialog = new ProgressDialog(mContext);
                // The feature has to be requested before show().
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setMessage("Masking In Progress...");
                dialog.show();
            }

            @Override
            protected Uri doInBackground(Void... voids) {
                // RELATIVE_PATH only exists from Q. Older versions write the file directly under
                // dir (DCIM for temp.PNG) instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    return getUriFromAndroidQ(bitmap);
                }

                return getUriFromAndroidQBelow(bitmap);
            }

            @Override
            protected void onPostExecute(Uri uri) {
                dialog.dismiss();
                // uri is a content Uri on Q and later and a file Uri before, and the broadcast
                // carries whichever one was returned.
                mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                // reportSaved dereferences onSaveComplete, so a listener still null at this point
                // throws on the UI thread.
                reportSaved(uri);

            }
        };

        task.execute();

    }

    /**
     * Inserts a MediaStore row carrying the display name, PNG MIME type and a relative path under
     * Pictures, then writes the bitmap into the stream opened on the returned Uri.
     */
    private Uri getUriFromAndroidQ(Bitmap bitmap) {

        ContentResolver contentResolver = mContext.getContentResolver();
        ContentValues content = new ContentValues();
        content.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        content.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
        content.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + folder);
        Uri file_uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, content);
        Log.e("file_uri", file_uri.toString());


        try (OutputStream outputStream = contentResolver.openOutputStream(file_uri)) {

            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            if (outputStream != null) {
                outputStream.flush();
            }


        } catch (FileNotFoundException e) {
            Log.e("ERROR: ", " FIle Not Found");

        } catch (IOException e) {
            Log.e("ERROR: ", "Unknown ERRROR :(");
            e.printStackTrace();
        }


        // Write errors are only logged, so the inserted Uri is returned even when no bytes were
        // written.
        return file_uri;

    }

    /**
     * Writes to the public dir plus folder, creating missing directories first. FileOutputStream
     * replaces any file already at that name, so repeated saves overwrite the same temp file.
     */
    private Uri getUriFromAndroidQBelow(Bitmap bitmap) {

        File FILE_LOCATION = new File(Environment.getExternalStoragePublicDirectory(dir).getAbsolutePath(), File.separator + folder);

        if (!FILE_LOCATION.exists()) {
            FILE_LOCATION.mkdirs();
        }
        File image = new File(FILE_LOCATION, name);


        try (OutputStream outputStream = new FileOutputStream(image)) {

            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.flush();


        } catch (FileNotFoundException e) {
            Log.e("ERROR: ", " FIle Not Found");

        } catch (IOException e) {
            Log.e("ERROR: ", "Unknown ERRROR :(");
            e.printStackTrace();
        }


        // Returns a file Uri built from the path, whether or not the write succeeded.
        return Uri.fromFile(image);
    }


    /**
     * Protected so a subclass can handle the Uri itself; by default it forwards the Uri to the
     * listener.
     */
    protected void reportSaved(Uri uri) {
        onSaveComplete.onSaveCompleted(uri);
    }

    public void setOnSaveComplete(OnSaveComplete onSaveComplete) {
        this.onSaveComplete = onSaveComplete;
    }

    public interface OnSaveComplete {
        void onSaveCompleted(Uri uriPath);
    }
}
