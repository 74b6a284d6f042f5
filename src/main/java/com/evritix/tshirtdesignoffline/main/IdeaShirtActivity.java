/*
 * Shows one idea shirt image downloaded from the URL passed in by IdeaActivity, with a banner, and
 * lets the user save the displayed layout as an image. downloadFunc renders the ideadraw layout to
 * a bitmap and hands it to SaveRasterImage in its share mode. It registers this activity as the
 * completion callback, and onSaveCompleted then opens ShowSaved with the saved file's URI as a
 * string.
 */
package com.evritix.tshirtdesignoffline.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.evritix.tshirtdesignoffline.AdsLib.AdsHelper;
import com.evritix.tshirtdesignoffline.AdsLib.Ads_id;
import com.evritix.tshirtdesignoffline.R;
import com.evritix.tshirtdesignoffline.Utility.HttpDownloaderManager;
import com.evritix.tshirtdesignoffline.Utility.SaveRasterImage;
import com.evritix.tshirtdesignoffline.Utility.UtilityFunctions;

public class IdeaShirtActivity extends AppCompatActivity implements SaveRasterImage.OnSaveComplete {
    ImageView imageView;
    Bundle onlineItemsBundle;
    RelativeLayout ideaDraw;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idea_slider);
        //banner
        AdsHelper adsHelper1=new AdsHelper(IdeaShirtActivity.this);
        adsHelper1.showBanner(Ads_id.fb_idea,Ads_id.idea_bnr);
        imageView = findViewById(R.id.imageViewIdea);
        // Clears the image view so nothing is shown until the download finishes.
        imageView.setImageResource(0);
        ideaDraw=findViewById(R.id.ideadraw);
        // Defaults to true, so the image still loads when the flag is absent.
        boolean showTemp = getIntent().getBooleanExtra("Template", true);
        if (showTemp) {
            onlineItemsBundle = getIntent().getExtras();
            Intent intent = getIntent();
            final String address = onlineItemsBundle.getString(IdeaActivity.ADDRESS_KEY_IDEA);
            final int pos = intent.getIntExtra(IdeaActivity.POS_KEY_IDEA, 0);
            // A null address skips the download and leaves the image view empty.
            if(address!=null) {
                // onCreate already runs on the UI thread, where runOnUiThread executes the
                // Runnable immediately.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        HttpDownloaderManager
                                .init(getApplicationContext())
                                .displayImage(address, imageView, new ProgressBar(getApplicationContext()));
                    }
                });
            }
        }
    }
    /**
     * Takes a View so it can act as a click handler. It captures ideaDraw as currently drawn,
     * including the downloaded image.
     */
    public void downloadFunc(View v) {
        SaveRasterImage saveRasterImage =
                new SaveRasterImage(IdeaShirtActivity.this, UtilityFunctions
                        .getBitmapFromView(ideaDraw), SaveRasterImage.SHARE_STATES.YES_SHARE);
        // Registers this activity so onSaveCompleted receives the saved file's URI.
        saveRasterImage.setOnSaveComplete(IdeaShirtActivity.this);
    }
    @Override
    public void onSaveCompleted(Uri uri, Enum ss) {
        startActivity(new Intent(IdeaShirtActivity.this,ShowSaved.class).putExtra("SAVED_FILE",uri.toString()));
    }
}
