package com.evritix.tshirtdesignoffline.main;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evritix.tshirtdesignoffline.Adapters.CatAdapter;
import com.evritix.tshirtdesignoffline.Adapters.RecyclerItemClickListener;
import com.evritix.tshirtdesignoffline.AdsLib.AdsHelper;
import com.evritix.tshirtdesignoffline.AdsLib.Ads_id;
import com.evritix.tshirtdesignoffline.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lists the pictures SaveRasterImage saved under Pictures/FOLDER_NAME, newest first, in a
 * 3-column grid. A tap opens ShowSaved with that picture's Uri.
 */
public class MyText extends AppCompatActivity {
    /**
     * Kept as a field so the tap handler can turn a position back into its Uri.
     */
    String[] savedUris;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_text);
        new AdsHelper(this).showBanner(Ads_id.fb_save, Ads_id.save_bnr);

        savedUris = listSaved();
        RecyclerView savedRv = findViewById(R.id.saved_rv);
        savedRv.setLayoutManager(new GridLayoutManager(this, 3));
        // The span count 3 must equal the GridLayoutManager's 3 so three square cells fill each
        // row.
        CatAdapter catAdapter = new CatAdapter(this, true, 3);
        catAdapter.setmLogos(savedUris);
        savedRv.setAdapter(catAdapter);
        savedRv.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The Uri goes as a String; ShowSaved parses it back.
                startActivity(new Intent(MyText.this, ShowSaved.class).putExtra(AppConstants.SHARE_KEY, savedUris[position]));
            }
        }));
    }

    private String[] listSaved() {
        ArrayList<String> list = new ArrayList<>();
        // RELATIVE_PATH exists only from Android 10, so older versions read the folder as files.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            // The trailing % makes LIKE a prefix match; sorting by DATE_ADDED, which counts
            // seconds, then _ID, both descending, keeps pictures added in the same second newest
            // first.
            Cursor cursor = getContentResolver().query(images, new String[]{MediaStore.Images.Media._ID},
                    MediaStore.Images.Media.RELATIVE_PATH + " LIKE ?",
                    new String[]{Environment.DIRECTORY_PICTURES + "/" + AppConstants.FOLDER_NAME + "%"},
                    MediaStore.Images.Media.DATE_ADDED + " DESC, " + MediaStore.Images.Media._ID + " DESC");
            // query may return null when the provider is not there.
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    list.add(ContentUris.withAppendedId(images, cursor.getLong(0)).toString());
                }
                cursor.close();
            }
        } else {
            // listFiles returns null when the folder does not exist or cannot be read.
            File[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), AppConstants.FOLDER_NAME).listFiles();
            if (files != null) {
                // Comparing b to a sorts by lastModified descending, newest first.
                Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
                for (File file : files) {
                    list.add(Uri.fromFile(file).toString());
                }
            }
        }
        // An empty array when nothing is found, giving an empty grid.
        return list.toArray(new String[0]);
    }
}
