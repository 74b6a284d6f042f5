/*
 * Men's shirt template gallery, fed by the SHIRT_NAMES and SHIRT_LENGTHS arrays in the launching
 * intent's extras. A horizontal tab list shows one entry per category. Choosing one makes
 * settingAdapter build that category's image paths into a three-column grid and remember the
 * category and count. Tapping a grid cell rebuilds the same path from that remembered pair and
 * opens Second with the path, the position, a Template flag and all the original extras. An
 * interstitial is shown for cells beyond the free items.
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

public class MainTemplate extends AppCompatActivity{
    RecyclerView cardsIconRV,cardsRV;
    ArrayList<String> list;
    ImageView imageView;
    int[] cardsLengthList;
    String[] cardsNameList;
    CatAdapter tempAdapter;
    Bundle onlineItemsBundle;
    AdsHelper adsHelper;
    /**
     * Extra keys for the image path and grid position handed to Second.
     */
    public static final String ADDRESS_KEY = "A_B_C";
    public static final String POS_KEY = "D_E_F";
    /**
     * Category and item count currently in the grid. settingAdapter writes them and the grid click
     * handler reads them to rebuild a cell's path.
     */
    String adpCtName;
    int adpLength;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shirt);


        new AdsHelper(this).showBanner(Ads_id.fb_logo,Ads_id.men_bnr);
        adsHelper = new AdsHelper(this);
        adsHelper.loadfbInterstitialAdlogo();

        cardsIconRV = findViewById(R.id.tab_recyclerViewshirt);
        cardsRV = findViewById(R.id.recycleViewshirt);
        imageView = findViewById(R.id.frame_view);
        cardsRV.setLayoutManager(new GridLayoutManager(this,3));
        tempAdapter = new CatAdapter(this,true, 3);

        onlineItemsBundle = getIntent().getExtras();
        list = new ArrayList<>();

        if (onlineItemsBundle != null){
            cardsNameList = onlineItemsBundle.getStringArray("SHIRT_NAMES");
            cardsLengthList = onlineItemsBundle.getIntArray("SHIRT_LENGTHS");
            // The first category is shown on open, so the arrays need at least one entry and must
            // line up by index. Without extras nothing is loaded and the grid stays empty.
            settingAdapter(cardsNameList[0],cardsLengthList[0]);
            addTabs();
        }

        adapterInitializer();
    }

    private void adapterInitializer(){
        cardsRV.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Grid cells run in reverse numeric order. For example, count 10 and position 0
                // give shirt10, and position 9 gives shirt1, matching what settingAdapter built.
                int k = adpLength - position; // reversing the position
                String url = "http://cdn.example/TshirtMainSecond/shirt_pack/"+adpCtName+"/shirt"+k+".webp";

                Intent intent = new Intent(MainTemplate.this, Second.class);
                intent.putExtra(ADDRESS_KEY,url);
                intent.putExtra(POS_KEY,position);
                intent.putExtra("Template",true);
                intent.putExtras(onlineItemsBundle);

                startActivity(intent);

                // The test is strictly greater than, so positions 0 through FREE_ITEMS open
                // without an ad. The ad is shown after Second is started.
                if(position > AppConstants.FREE_ITEMS){

                    adsHelper.showfbInterstitialAdlogo();
                }
            }
        }));
    }

    private void addTabs() {
        list.addAll(Arrays.asList(cardsNameList));
        cardsIconRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        TabItemsAdapter mtabItemsAdapter = new TabItemsAdapter(this, list, 0);

        cardsIconRV.setAdapter(mtabItemsAdapter);

        cardsIconRV.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A tab position indexes both arrays and swaps the grid to that category.
                settingAdapter(cardsNameList[position],cardsLengthList[position]);
            }
        }));
    }

    private void settingAdapter(String ctnme, int length) {
        adpCtName = ctnme;
        adpLength = length;
        String[] tempLogos = new String[length];
        // i fills the array from the front while j counts down from length. For example, length 3
        // gives shirt3, shirt2, shirt1, and length 0 gives an empty grid.
        for (int i = 0,j=length; i < length; i++,j--){
            tempLogos[i] = "http://cdn.example/TshirtMainSecond/shirt_pack/"+ctnme+"/shirt"+j+".webp";
        }
        setAdapterNow(tempLogos);
    }

    public void setAdapterNow(String[] tempLogos) {
        tempAdapter.setmLogos(tempLogos);
        // Setting the adapter again makes the RecyclerView rebind every cell from the new array.
        cardsRV.setAdapter(tempAdapter);
    }


    @Override
    public void onBackPressed() {

        finish();


    }

}
