/*
 * Parses the Uri string MyText sends under SHARE_KEY, shows that picture and offers the same Uri
 * to other apps through a share chooser.
 */
package com.evritix.tshirtdesignoffline.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.evritix.tshirtdesignoffline.AdsLib.AdsHelper;
import com.evritix.tshirtdesignoffline.AdsLib.Ads_id;
import com.evritix.tshirtdesignoffline.R;

/**
 * Shows a saved picture, whose Uri string comes as SHARE_KEY, and shares it.
 */
public class ShowSaved extends AppCompatActivity {
    Uri uri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_saved);
        new AdsHelper(this).showBanner(Ads_id.fb_share, Ads_id.share_bnr);
        // The extra must be present, since Uri.parse does not accept null.
        uri = Uri.parse(getIntent().getStringExtra(AppConstants.SHARE_KEY));
        ((ImageView) findViewById(R.id.saved_view)).setImageURI(uri);
    }

    public void shareFunc(View v) {
        Intent share = new Intent(Intent.ACTION_SEND);
        // The type image/png limits the chooser to apps that take PNG images; EXTRA_STREAM carries
        // the picture's Uri.
        share.setType("image/png");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(share, "Share Image"));
    }
}
