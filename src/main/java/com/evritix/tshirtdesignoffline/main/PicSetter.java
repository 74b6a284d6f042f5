/*
 * Works in three steps: onCreate opens the gallery picker, onActivityResult decodes the chosen
 * photo and shows the shape grid, and each shape tap rebuilds masked from the unchanged photo.
 * photo always keeps the original while masked holds what doneFunc will save, so tapping shapes
 * one after another replaces the mask rather than stacking them. Saving goes to TempSaveShape,
 * whose callback sets the result and closes the screen.
 */
package com.evritix.tshirtdesignoffline.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evritix.tshirtdesignoffline.Adapters.GridRvAdapter;
import com.evritix.tshirtdesignoffline.AdsLib.AdsHelper;
import com.evritix.tshirtdesignoffline.AdsLib.Ads_id;
import com.evritix.tshirtdesignoffline.R;

import java.io.FileNotFoundException;

/**
 * Masking screen: picks a photo from the gallery, cuts it to a tapped shape and returns the saved
 * result as IMAGE_URI with MASKING_RESULT_CODE. A cancelled pick finishes with no result.
 */
public class PicSetter extends AppCompatActivity implements GridRvAdapter.GridRvListener, TempSaveShape.OnSaveComplete {
    ImageView picView;
    /**
     * masked first points at the same bitmap as photo and is replaced by a new bitmap on each
     * shape tap.
     */
    Bitmap photo, masked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_setter);
        new AdsHelper(this).showBanner(Ads_id.fb_design, Ads_id.mask_bnr);
        picView = findViewById(R.id.pic_view);
        // onActivityResult does not check the request code 1, as this is the only request the
        // screen makes.
        startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Finishing without setResult gives the caller RESULT_CANCELED.
        if (resultCode != RESULT_OK) {
            finish();
            return;
        }
        try {
            masked = photo = BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()));
            picView.setImageBitmap(photo);
            // The shape grid appears only once a photo is loaded, so a shape tap always has a
            // photo to cut.
            new GridRvAdapter(this, AppConstants.shapemasks, findViewById(R.id.mask_rv)).setGridRvListener(this);
        } catch (FileNotFoundException e) {
            finish();
        }
    }

    /**
     * Draws the photo scaled to the mask's size, then keeps only the part under the mask.
     */
    @Override
    public void onGridItemClicked(int position, RecyclerView rv) {
        // position indexes shapemasks, the same array the grid shows.
        Bitmap mask = BitmapFactory.decodeResource(getResources(), AppConstants.shapemasks[position]);
        masked = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(masked);
        // The photo is stretched to exactly the mask's size, aspect ratio ignored: a 1200x800
        // photo under a 512x512 mask becomes 512x512.
        canvas.drawBitmap(Bitmap.createScaledBitmap(photo, mask.getWidth(), mask.getHeight(), true), 0, 0, null);
        Paint paint = new Paint();
        // DST_IN keeps the photo only where the mask is opaque, scaled by the mask's alpha, so the
        // mask's transparent areas become transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(mask, 0, 0, paint);
        picView.setImageBitmap(masked);
    }

    // Before a shape is tapped, the photo is saved unmasked.
    public void doneFunc(View v) {
        new TempSaveShape(this, masked).setOnSaveComplete(this);
    }

    @Override
    public void onSaveCompleted(Uri uriPath) {
        // The result code is MASKING_RESULT_CODE rather than RESULT_OK, so the caller must test
        // for that value.
        setResult(AppConstants.MASKING_RESULT_CODE, new Intent().putExtra("IMAGE_URI", uriPath.toString()));
        finish();
    }
}
