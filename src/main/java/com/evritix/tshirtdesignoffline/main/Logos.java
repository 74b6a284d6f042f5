/*
 * Picker for logo stickers: shows a four-column grid for one category, with a horizontal tab strip
 * listing all categories. Category names and image counts arrive as parallel arrays under
 * "LOGO_NAME" and "LOGO_LENGTH". The first category loads at start, and tab taps reload the grid
 * through settingAdapter. Tapping a logo maps its position back to a file number, returns that URL
 * and position to the caller with Second.LogoResultCode, may show an interstitial, and closes.
 * Nothing is set up without extras, and settingAdapter must run before adapterInitilizer because
 * the handler reads the fields it sets.
 */
package com.evritix.tshirtdesignoffline.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evritix.tshirtdesignoffline.Adapters.CatAdapter;
import com.evritix.tshirtdesignoffline.Adapters.RecyclerItemClickListener;
import com.evritix.tshirtdesignoffline.Adapters.TabItemsAdapter;
import com.evritix.tshirtdesignoffline.AdsLib.AdsHelper;
import com.evritix.tshirtdesignoffline.AdsLib.Ads_id;
import com.evritix.tshirtdesignoffline.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Logos extends AppCompatActivity {
    /**
     * Result extra keys: LogoAddressKey carries the logo URL and LogoPosKey its grid position.
     */
    public static final String LogoAddressKey = "I_J_K";
    public static final String LogoPosKey = "L_M_N";
    RecyclerView emosRV, emosIconRV;
     /**
      * Parallel arrays: the category name at index i pairs with the logo count at index i.
      */
     String[] emosNameList;
    int[] emosLengthList;
    CatAdapter catAdapter;
    Bundle bundle;
    int adpLength;
    String adpCtName;
    AdsHelper adsHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logos);

        //banner
        AdsHelper adsHelper2=new AdsHelper(Logos.this);
        adsHelper2.showBanner(Ads_id.fb_logo,Ads_id.logo_bnr);


        //interstitial
        adsHelper = new AdsHelper(Logos.this);
        adsHelper.loadfbInterstitialAdlogo();
        bundle = getIntent().getExtras();

        emosRV = findViewById(R.id.emosRv);
        emosIconRV = findViewById(R.id.emosIconRv);

        // The column count of 4 is passed both to the layout manager and to the adapter, so the
        // two should stay in step.
        emosRV.setLayoutManager(new GridLayoutManager(this, 4));
        catAdapter = new CatAdapter(this, true, 4);

        if (bundle != null) {
            emosNameList = bundle.getStringArray("LOGO_NAME");
            emosLengthList = bundle.getIntArray("LOGO_LENGTH");

            // Reads index 0 directly, so both arrays need at least one entry.
            settingAdapter(emosNameList[0], emosLengthList[0]);
            addTabs();
            adapterInitilizer();


        }

    }
    public void adapterInitilizer() {

        emosRV.addOnItemTouchListener(
                new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override public void onItemClick(View view, int position) {

                          // items are listed in reverse order, so map the position back to the file number
                          int p= adpLength-position;
                            // Example: with adpLength 5, position 0 gives logo5.webp and position
                            // 4 gives logo1.webp.
                            String Path =  "http://assets.example/TshirtMainSecond/sticker_pack/"+adpCtName+"/logo" +p+".webp";

                         Intent   intent = new Intent();
                        intent.putExtra(LogoAddressKey, Path);
                        intent.putExtra(LogoPosKey, position);
                        // Sets the result before finish() so the caller gets the URL and position
                        // when this screen closes.
                        setResult(Second.LogoResultCode, intent);
                        // Only positions above FREE_ITEMS trigger the interstitial; the screen
                        // still finishes right after.
                        if (position > AppConstants.FREE_ITEMS) {
                           adsHelper.showfbInterstitialAdlogo();

                        }
                        finish();
                    }
                })
        );
    }


    /**
     * Overwrites the stored category and count used by the logo click handler, then builds URLs
     * counting down: len 3 gives logo3, logo2, logo1.
     */
    private void settingAdapter(String pName, int len) {
        adpCtName = pName;
        adpLength = len;
        String[] catList = new String[len];

        int p=len;
        for (int i = 0; i < len; i++) {
            catList[i]= "http://assets.example/TshirtMainSecond/sticker_pack/"+pName+"/logo" +p+".webp";
            p--;
        }
        catAdapter.setmLogos(catList);
        emosRV.setAdapter(catAdapter);
    }

    /**
     * Builds the horizontal tab strip from a copy of the category names. Each tab position indexes
     * both parallel arrays.
     */
    private void addTabs() {
        List<String> catName = new ArrayList<>(Arrays.asList(emosNameList));
        emosIconRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        TabItemsAdapter catAdapter2 = new TabItemsAdapter(this, catName, 0);
        emosIconRV.setAdapter(catAdapter2);
        emosIconRV.addOnItemTouchListener(
                new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override public void onItemClick(View view, int position) {
                        // Switching tabs only swaps the grid contents; the existing item click
                        // listener keeps working because it reads the updated fields.
                        settingAdapter(emosNameList[position], emosLengthList[position]);
                    }
                })
        );
    }


}
