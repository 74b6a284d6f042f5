/*
 * Lets the user pick a remote shirt image from category tabs and returns the chosen image's
 * address to the launching screen. onCreate reads parallel folder-name and count arrays from the
 * intent extras, fills the grid with category 0 and builds a horizontal tab strip. Tapping a tab
 * calls settingAdapter, which stores adpCtName and adpLength; the grid click handler reads those
 * fields to rebuild the tapped image's address. The handler sets Second.ShirtResultCode with
 * ADDRESS_KEY and POS_KEY, may show an interstitial, and finishes. Without extras, the grid, tabs
 * and click listeners are never set up.
 */
package com.evritix.tshirtdesignoffline.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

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

public class shirtActivity extends AppCompatActivity {
    public static final String ADDRESS_KEY = "I_T_K";
    public static final String POS_KEY = "I_L_K";
    /**
     * The field helper handles the interstitial, while onCreate's local helper only shows the
     * banner.
     */
    AdsHelper adsHelper;
    String adpCtName;
    int adpLength;
    Bundle onlineItemsBundle;
    ImageView imageView;
    RecyclerView cardsRV;
    RecyclerView cardsIconRV;
    CatAdapter catAdapter;
    String[] cardsNameList;
    int[] cardsLengthList;
    /**
     * The names and lengths keys choose which extras arrays are read, and urlPrefix starts every
     * image address.
     */
    String namesKey = AppConstants.MAN_NAMES, lengthsKey = AppConstants.MAN_LENGTHS, urlPrefix = AppConstants.WEB_PREFIX_SHIRT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shirt);

        AdsHelper adsHelper = new AdsHelper(this);
        adsHelper.showBanner(Ads_id.fb_design, Ads_id.men_bnr);

        this.adsHelper = new AdsHelper(this);
        this.adsHelper.loadfbInterstitialAdlogo();


        onlineItemsBundle = getIntent().getExtras();

        cardsRV = findViewById(R.id.recycleViewshirt);
        cardsIconRV = findViewById(R.id.tab_recyclerViewshirt);
        imageView = findViewById(R.id.frame_view);


        cardsRV.setLayoutManager(new GridLayoutManager(this, 3));
        // One adapter instance is reused for every category; settingAdapter swaps its paths.
        catAdapter = new CatAdapter(this, true, 3);


        onlineItemsBundle = getIntent().getExtras();
        if (onlineItemsBundle != null) {

            // Both arrays must be non-empty and of equal length, since index 0 is read without a
            // check and tab positions index both arrays.
            cardsNameList = onlineItemsBundle.getStringArray(namesKey);
            cardsLengthList = onlineItemsBundle.getIntArray(lengthsKey);

            // settingAdapter runs before any click can occur, so adpCtName and adpLength are set
            // before the grid handler first reads them.
            settingAdapter(cardsNameList[0], cardsLengthList[0]);
            addTabs();

            adapterInitilizer();

        }

    }

    public void adapterInitilizer() {
        cardsRV.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // items are listed in descending file order
                int pos = adpLength - position;

                String details = urlPrefix + adpCtName + "/shirt" + pos + ".webp";

                Intent i = new Intent();
                i.putExtra(ADDRESS_KEY, details);
                // POS_KEY carries the grid position, not the file number computed above.
                i.putExtra(POS_KEY, position);
                shirtActivity.this.setResult(Second.ShirtResultCode, i);

                if(position > AppConstants.FREE_ITEMS){
                    adsHelper.showfbInterstitialAdlogo();
                }

                // setResult runs before finish, so the caller receives the address.
                finish();

            }
        }));
    }

    private void settingAdapter(String imgFolder, int num) {

        adpCtName = imgFolder;
        adpLength = num;

        // Paths are filled in descending order: with num 3 the grid holds shirt3, shirt2, shirt1.
        // With num 0 the grid is empty.
        String[] paths = new String[num];
        int temp = num;
        for (int i = 0; i < num; i++) {
            paths[i] = urlPrefix + imgFolder + "/shirt" + temp + AppConstants.WEB_EXE;
            temp--;
        }
        catAdapter.setmLogos(paths);
        // Reattaching the adapter makes the grid redraw with the new paths.
        cardsRV.setAdapter(catAdapter);
    }

    private void addTabs() {

        ArrayList<String> imgNames = new ArrayList<>(Arrays.asList(cardsNameList));
        cardsIconRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        TabItemsAdapter tabAdaptr = new TabItemsAdapter(this, imgNames, 0);
        cardsIconRV.setAdapter(tabAdaptr);
        cardsIconRV.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Only the adapter is replaced here; the grid's click listener, added once in
                // onCreate, keeps reading the fields this call updates.
                settingAdapter(cardsNameList[position], cardsLengthList[position]);
            }
        }));

    }

    @Override
    public void onBackPressed() {
        // Finishes without calling setResult, so the caller gets Activity's default
        // RESULT_CANCELED and no extras.
        finish();
    }


}
