/*
 * Women's shirt gallery that works like the men's template screen but reads WOMAN_NAMES and
 * WOMAN_LENGTHS and builds paths under the woman_pack folder. Category tabs swap the three-column
 * grid through settingAdapter, which stores the category and count being shown. Grid taps rebuild
 * the path from those and start Second with this screen's own extra keys, a woman flag and the
 * full incoming bundle.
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

public class MainWoman extends AppCompatActivity {
    RecyclerView cardsIconRV, cardsRV;
    ArrayList<String> list;
    String[] wShirtNameList;
    int[] wShirtLengthList;
    /**
     * Set together by settingAdapter and read by the grid click handler to rebuild a cell's path.
     */
    String adpCtName;
    int adpLength;
    CatAdapter tempAdapter;
    AdsHelper adsHelper;
    /**
     * Extra keys for the image path and position. They differ from MainTemplate's keys, so the
     * extras sent by each screen can be told apart by key.
     */
    public static final String ADDRESS_KEY_WOMAN = "N_B_C";
    public static final String POS_KEY_WOMAN = "M_E_F";
    Bundle onlineItemsBundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shirt_woman);

        new AdsHelper(this).showBanner(Ads_id.fb_design,Ads_id.women_bnr);

        adsHelper = new AdsHelper(this);
        adsHelper.loadfbInterstitialAdlogo();

        cardsIconRV = findViewById(R.id.tab_rv_woman);
        cardsRV = findViewById(R.id.rv_woman);
        cardsRV.setLayoutManager(new GridLayoutManager(this, 3));
        tempAdapter = new CatAdapter(this, true, 3);


        onlineItemsBundle = getIntent().getExtras();
        list = new ArrayList<>();

        if (onlineItemsBundle != null) {
            wShirtNameList = onlineItemsBundle.getStringArray("WOMAN_NAMES");
            wShirtLengthList = onlineItemsBundle.getIntArray("WOMAN_LENGTHS");
            // Opens on the first category, so the name array must be non-empty and the count array
            // at least as long.
            settingAdapter(wShirtNameList[0], wShirtLengthList[0]);
            addTabs();
        }

        adapterInitializer();
    }

    private void adapterInitializer() {
        cardsRV.addOnItemTouchListener(new RecyclerItemClickListener(this, (view, position) -> {
            // Reverses the position. For example, count 8 and position 2 give shirt6, the same
            // path the grid built for that cell.
            int k = adpLength - position;
            String url = "http://cdn.example/TshirtMainSecond/woman_pack/" + adpCtName + "/shirt" + k + ".webp";
            Intent intent = new Intent(MainWoman.this, Second.class);
            intent.putExtra(ADDRESS_KEY_WOMAN, url);
            intent.putExtra(POS_KEY_WOMAN, position);
            intent.putExtra("woman", true);
            // The whole incoming bundle is passed along, so Second receives every catalog list
            // that MainActivity packed.
            intent.putExtras(onlineItemsBundle);
            startActivity(intent);
            // Positions above FREE_ITEMS show the preloaded interstitial after Second starts.
            if(position > AppConstants.FREE_ITEMS){

                adsHelper.showfbInterstitialAdlogo();
            }
        }));
    }

    private void addTabs() {
        list.addAll(Arrays.asList(wShirtNameList));
        cardsIconRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        TabItemsAdapter mtabItemsAdapter = new TabItemsAdapter(this, list, 0);

        cardsIconRV.setAdapter(mtabItemsAdapter);

        cardsIconRV.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tab position indexes both arrays in step.
                settingAdapter(wShirtNameList[position], wShirtLengthList[position]);
            }
        }));
    }

    private void settingAdapter(String ctnme, int length) {
        adpCtName = ctnme;
        adpLength = length;
        String[] tempLogos = new String[length];
        // j counts down as i counts up. For example, length 2 gives shirt2 then shirt1.
        for (int i = 0,j=length; i < length; i++,j--){
            tempLogos[i] = "http://cdn.example/TshirtMainSecond/woman_pack/"+ctnme+"/shirt"+j+".webp";
        }
        setAdapterNow(tempLogos);
    }
    public void setAdapterNow(String[] tempLogos) {
        // Reattaching the adapter makes the grid rebind from the new paths.
        tempAdapter.setmLogos(tempLogos);
        cardsRV.setAdapter(tempAdapter);
    }

    @Override
    public void onBackPressed() {

        finish();

    }
}
