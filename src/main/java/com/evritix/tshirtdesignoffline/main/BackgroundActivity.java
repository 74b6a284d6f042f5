/*
 * Shows a three-column grid of background images for one category and returns the picked image to
 * the screen that started it. The category name and image count come from the launching intent's
 * extras, and settingAdapter turns them into image URLs in descending file-number order. A tap
 * maps the grid position back to that file number, puts the URL and position into a result intent,
 * may show an interstitial, and closes. settingAdapter must run before adapterInitilizer, because
 * the click handler reads adpCtName and adpLength, which settingAdapter stores.
 */
package com.evritix.tshirtdesignoffline.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evritix.tshirtdesignoffline.Adapters.BackgroundAdapter;
import com.evritix.tshirtdesignoffline.Adapters.RecyclerItemClickListener;
import com.evritix.tshirtdesignoffline.AdsLib.AdsHelper;
import com.evritix.tshirtdesignoffline.AdsLib.Ads_id;
import com.evritix.tshirtdesignoffline.R;

public class BackgroundActivity extends AppCompatActivity {
    /**
     * Extra keys for the result intent: the chosen image URL goes under ADDRESS_KEY and its grid
     * position under POS_KEY.
     */
    public static final String ADDRESS_KEY = "I_T_K";
    public static final String POS_KEY = "I_L_K";
    RecyclerView bgRv;
    BackgroundAdapter bgAdapter;
    private String bgName;
    private int bgLength;
    String adpCtName;
    int adpLength;
    AdsHelper adsHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.background);

        // set banner
        AdsHelper adsHelper1 = new AdsHelper(this);
        adsHelper1.showBanner(Ads_id.fb_background, Ads_id.bg_bnr);
        //set interstital
        adsHelper = new AdsHelper(this);
        adsHelper.loadfbInterstitialAdlogo();

        bgRv = findViewById(R.id.background_rv);

        bgRv.setLayoutManager(new GridLayoutManager(this, 3));
        bgAdapter = new BackgroundAdapter(this, true, 3);

        // With no extras, bgName stays null and bgLength stays 0, so the grid is built from an
        // empty array and shows nothing.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            bgName = b.getString("BACKGROUND_NAMES");
            bgLength = b.getInt("BACKGROUND_LENGTHS");
        }

        settingAdapter(bgName, bgLength);
        adapterInitilizer();
    }
    public void adapterInitilizer() {
        bgRv.addOnItemTouchListener(
                new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override public void onItemClick(View view, int position) {
                        // items are listed in reverse order, so map the position back to the file number
                        int p= adpLength-position;

                         // Example: with adpLength 10, position 0 resolves to bg10.webp and
                         // position 9 to bg1.webp, which matches the order settingAdapter filled
                         // the list in.
                         String sAdd=  "http://assets.example/TshirtMainSecond/"+adpCtName+"/bg" +p+".webp";
                        Intent intent = new Intent();
                        intent.putExtra(ADDRESS_KEY, sAdd);
                        intent.putExtra(POS_KEY, position);
                        setResult(Second.BackgroundResultCode, intent);
                        // Only positions strictly greater than FREE_ITEMS show the interstitial,
                        // so a tap at exactly FREE_ITEMS does not.
                        if (position > AppConstants.FREE_ITEMS) {
                            adsHelper.showfbInterstitialAdlogo();

                        }
                        // The result is set before finish() so the caller receives it when this
                        // screen closes.
                        finish();

                    }
                })
        );
    }
    /**
     * Stores the category and count for the click handler, then fills the list counting down: len
     * 3 gives bg3, bg2, bg1 at positions 0, 1, 2.
     */
    private void settingAdapter(String pName, int len) {

        adpCtName = pName;
        adpLength=len;
        String[] catList = new String[len];

        int p=len;
        for (int i = 0; i < len; i++) {
            catList[i]="http://assets.example/TshirtMainSecond/"+pName+"/bg" +p+".webp";
            p--;
        }

        bgAdapter.setmLogos(catList);
        bgRv.setAdapter(bgAdapter);
    }
}
