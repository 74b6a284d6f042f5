/*
 * Lets the user browse design-idea shirt images one category at a time, with a horizontal tab
 * strip to switch category. Category names and per-category image counts arrive as parallel arrays
 * in the intent extras. The first category is shown at start, and a tab tap rebuilds the grid
 * through settingAdapter. A tap on a shirt opens IdeaShirtActivity with the image URL, position, a
 * Template flag and the whole incoming extras bundle. Nothing is set up when the intent has no
 * extras.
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

public class IdeaActivity extends AppCompatActivity {
     /**
      * Parallel arrays: the name at index i pairs with the image count at index i.
      */
     String[] cardsNameList;
     int[] cardsLengthList;
    RecyclerView cardsRV, cardsIconRV;
    CatAdapter catAdapter;
    /**
     * The incoming extras, kept so they can be forwarded unchanged to IdeaShirtActivity.
     */
    Bundle onlineItemsBundle;
    int adpLength;
    String adpCtName;
    public static final String POS_KEY_IDEA = "X_L_K";
    public static final String ADDRESS_KEY_IDEA = "X_T_K";
    AdsHelper adsHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idea);
        //banner
        AdsHelper adsHelper1=new AdsHelper(IdeaActivity.this);
        adsHelper1.showBanner(Ads_id.fb_idea,Ads_id.idea_bnr);


        //interstitial
        adsHelper = new AdsHelper(IdeaActivity.this);
adsHelper.loadfbInterstitialAdlogo();
        onlineItemsBundle = getIntent().getExtras();
        cardsRV = findViewById(R.id.idea_Rv);
        cardsIconRV = findViewById(R.id.tab_idearv);

        cardsRV.setLayoutManager(new GridLayoutManager(this, 3));
        catAdapter = new CatAdapter(this, true, 3);
        Bundle b = getIntent().getExtras();
        onlineItemsBundle = b;
        if (b != null) {
            cardsNameList = onlineItemsBundle.getStringArray("IDEA_NAMES");
            cardsLengthList = onlineItemsBundle.getIntArray("IDEA_LENGTHS");
            // Index 0 is read directly, so both arrays must hold at least one category.
            settingAdapter(cardsNameList[0], cardsLengthList[0]);
            addTabs();
            // The item click listener is registered only after settingAdapter has stored adpCtName
            // and adpLength, which the handler reads.
            adapterInitilizer();
        }
    }
    public void adapterInitilizer() {
        cardsRV.addOnItemTouchListener(
                new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override public void onItemClick(View view, int position) {
                        // items are listed in reverse order, so map the position back to the file number
                        int p= adpLength-position;
                          // Example: with adpLength 8, position 0 builds shirt8.webp and position
                          // 7 builds shirt1.webp.
                          String sAdd=  "http://assets.example/TshirtMainSecond/idea_pack/"+adpCtName+"/shirt" +p+".webp";
                        Intent intent = new Intent(IdeaActivity.this, IdeaShirtActivity.class);
                        intent.putExtra(ADDRESS_KEY_IDEA,sAdd);
                        intent.putExtra(POS_KEY_IDEA, position);
                        intent.putExtra("Template", true);
                        // Copies the received extras (IDEA_NAMES, IDEA_LENGTHS and any others)
                        // into the outgoing intent alongside the address, position and Template
                        // flag.
                        intent.putExtras(onlineItemsBundle);
                        startActivity(intent);
                        // The interstitial is shown after the detail screen has started, and this
                        // activity is not finished, so it stays on the back stack.
                        if (position > AppConstants.FREE_ITEMS) {
                            adsHelper.showfbInterstitialAdlogo();

                        }

                    }
                })
        );
    }

    /**
     * Replaces the grid contents and overwrites adpCtName and adpLength, so later shirt taps
     * resolve against whichever category was chosen last. Names are filled counting down, for
     * example len 3 gives shirt3, shirt2, shirt1.
     */
    private void settingAdapter(String pName, int len) {
        adpCtName=pName;
        adpLength=len;
        String[] mylogos = new String[len];

        int p=len;
        for (int i = 0; i < len; i++) {
            mylogos[i]="http://assets.example/TshirtMainSecond/idea_pack/"+pName+"/shirt" +p+".webp";
            p--;
        }
        catAdapter.setmLogos(mylogos);
        cardsRV.setAdapter(catAdapter);
    }

    /**
     * Builds the tab strip from a copy of the category names. A tab's position indexes both
     * parallel arrays to reload the grid.
     */
    private void addTabs() {
        List<String> catName = new ArrayList<>(Arrays.asList(cardsNameList));
        cardsIconRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        TabItemsAdapter catAdapter2 = new TabItemsAdapter(this, catName, 0);

        cardsIconRV.setAdapter(catAdapter2);
        cardsIconRV.addOnItemTouchListener(
                new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override public void onItemClick(View view, int position) {
                        // The lengths array must be at least as long as the names array, or a tab
                        // near the end would index past it.
                        settingAdapter(cardsNameList[position], cardsLengthList[position]);
                    }
                })
        );
    }


    /**
     * Going back simply closes this screen.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
