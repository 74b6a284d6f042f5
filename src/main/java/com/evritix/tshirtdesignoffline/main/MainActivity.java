/*
 * Home screen: it shows banner ads, preloads two interstitial ads, hides a splash overlay after
 * five seconds and sends taps on five buttons to other screens. The catalog name and count lists
 * come from a GetServerItems instance. They are copied into a fresh Bundle each time a screen
 * opens, so they are read at click time. For the men, women and ready screens, missing lists bring
 * up a connection dialog. Its retry builds a new GetServerItems, whose OnConnected callback
 * reopens the screen recorded in reconnectState. Back presses are counted in SharedPreferences to
 * choose between an exit dialog and finishing.
 */
package com.evritix.tshirtdesignoffline.main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.evritix.tshirtdesignoffline.AdsLib.AdsHelper;
import com.evritix.tshirtdesignoffline.AdsLib.Ads_id;
import com.evritix.tshirtdesignoffline.AppDialogs.AppDialogs;
import com.evritix.tshirtdesignoffline.R;
import com.evritix.tshirtdesignoffline.Utility.GetServerItems;
import com.evritix.tshirtdesignoffline.Utility.UtilityFunctions;

/**
 * Implements three callback interfaces: button clicks, results of a server fetch, and the retry
 * and close buttons of the connection dialog.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener, GetServerItems.ServerListener, AppDialogs.ConnectionListener {


    ImageView men, ladies, createBtn, ready;
    ImageView savedBtn;
    Bundle bundle;
    GetServerItems getServerItems;
    AppDialogs.ConnectionDialog connectionDialog;
    /**
     * Records which screen was last asked for, so OnConnected can reopen it after a retry: 0
     * editor, 1 men, 2 women, 3 ready. It starts at 0, and the saved-designs button leaves it
     * unchanged.
     */
    int reconnectState = 0;

    AdsHelper adsHelper, adsHelperlogo;

    RelativeLayout splashLayout;
    SharedPreferences dialog_prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // These banner helpers are used once and not kept. The two helpers kept below each load
        // one interstitial here. onClick later shows the editor ad through adsHelper and the ad
        // for the other three screens through adsHelperlogo.
        new AdsHelper(this).showBanner(Ads_id.fb_design, Ads_id.main_bnr);
        new AdsHelper(this).showRecBanner();

        adsHelper = new AdsHelper(this);
        adsHelperlogo = new AdsHelper(this);

        adsHelperlogo.loadfbInterstitialAdlogo();
        adsHelper.loadFbInterstitialAd();


        splashLayout = findViewById(R.id.splashlayout);
        // Store for the back-press counter; the file name and the int key inside it are the same
        // string.
        dialog_prefs = getSharedPreferences("MY_DIALOG_KEY", Context.MODE_PRIVATE);
        // This first dialog has no listener attached. The start methods replace it with one that
        // has a listener before showing it.
        connectionDialog = new AppDialogs.ConnectionDialog(this);
        new UtilityFunctions().fullScreenActivity(this);

        bundle = new Bundle();
        // Built with false and without a call to setServerListener. retryListener later replaces
        // it with an instance built with true that has this activity set as its server listener.
        getServerItems = new GetServerItems(this, false);
        bundle.putStringArray("SHIRT_NAMES", getServerItems.getShirtNameList());
        bundle.putIntArray("SHIRT_LENGTHS", getServerItems.getShirtLengthList());
        bundle.putStringArray("WOMAN_NAMES", getServerItems.getwomanNameList());
        bundle.putIntArray("WOMAN_LENGTHS", getServerItems.getwomanLengthList());
        bundle.putStringArray("IDEA_NAMES", getServerItems.getIdeaNameList());
        bundle.putIntArray("IDEA_LENGTHS", getServerItems.getIdeaLengthList());
        bundle.putStringArray("LOGO_NAME", getServerItems.getLogoNameList());
        bundle.putIntArray("LOGO_LENGTH", getServerItems.getLogoLengthList());
        bundle.putString("BACKGROUND_NAMES", getServerItems.getBackgroundNameList());
        bundle.putInt("BACKGROUND_LENGTHS", getServerItems.getBackgroundLengthList());

        splashFunc();
        initFunc();

    }

    public void initFunc() {
        createBtn = findViewById(R.id.create);
        ladies = findViewById(R.id.ladies);
        ready = findViewById(R.id.ready);
        savedBtn = findViewById(R.id.savemain);
        men = findViewById(R.id.men);
        createBtn.setOnClickListener(this);
        savedBtn.setOnClickListener(this);
        men.setOnClickListener(this);
        ladies.setOnClickListener(this);
        ready.setOnClickListener(this);


    }

    //shown when the splash screen is tapped while it is still visible
    public void splashClickHandler(View view) {
        Toast.makeText(this, "Loading Application", Toast.LENGTH_SHORT).show();
    }

    public void splashFunc() {
        // The no-argument Handler binds to the looper of the calling thread, here the main thread,
        // so the runnable may touch the view. After 5000 ms the splash overlay is taken out of the
        // layout with GONE.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                splashLayout.setVisibility(View.GONE);
            }
        }, 5 * 1000);
    }

    @Override
    public void onClick(View v) {
        // Each branch starts its screen first and then records reconnectState. A connection dialog
        // shown by the start call can only be retried on a later tap, and by then the new state is
        // stored.
        switch (v.getId()) {
            case R.id.men:
                startMenActivity();
                reconnectState = 1;
                adsHelperlogo.showfbInterstitialAdlogo();
                break;
            case R.id.ladies:
                //ladies
                startWoManActivity();
                reconnectState = 2;
                adsHelperlogo.showfbInterstitialAdlogo();

                break;


            case R.id.create:
                //design editor
                openEditor();
                reconnectState = 0;
                adsHelper.showFbInterstitialAd();
                break;

            case R.id.ready:
                startReadyActivity();
                reconnectState = 3;
                adsHelperlogo.showfbInterstitialAdlogo();

                break;

            case R.id.savemain:
                // Opens MyText with no extras and no ad, and does not change reconnectState.
                startActivity(new Intent(this, MyText.class));
                break;
        }
    }

    /**
     * Builds a new Bundle from the current getServerItems, which may be the instance replaced by
     * retryListener, and starts Second with it. Unlike the three screen starters, it opens the
     * screen without checking whether the lists loaded, so null arrays are passed on as null
     * extras.
     */
    public void openEditor() {
        Bundle bundle = new Bundle();
        bundle.putStringArray("SHIRT_NAMES", getServerItems.getShirtNameList());
        bundle.putIntArray("SHIRT_LENGTHS", getServerItems.getShirtLengthList());
        bundle.putStringArray("WOMAN_NAMES", getServerItems.getwomanNameList());
        bundle.putIntArray("WOMAN_LENGTHS", getServerItems.getwomanLengthList());
        bundle.putStringArray("IDEA_NAMES", getServerItems.getIdeaNameList());
        bundle.putIntArray("IDEA_LENGTHS", getServerItems.getIdeaLengthList());
        bundle.putStringArray("LOGO_NAME", getServerItems.getLogoNameList());
        bundle.putIntArray("LOGO_LENGTH", getServerItems.getLogoLengthList());
        bundle.putString("BACKGROUND_NAMES", getServerItems.getBackgroundNameList());
        bundle.putInt("BACKGROUND_LENGTHS", getServerItems.getBackgroundLengthList());
        Intent i = new Intent(MainActivity.this, Second.class);
        i.putExtras(bundle);
        startActivity(i);
    }

    //start men activity
    private void startMenActivity() {
        // Same ten extras as openEditor, read again from the current getServerItems.
        Bundle bundle = new Bundle();
        bundle.putStringArray("SHIRT_NAMES", getServerItems.getShirtNameList());
        bundle.putIntArray("SHIRT_LENGTHS", getServerItems.getShirtLengthList());
        bundle.putStringArray("WOMAN_NAMES", getServerItems.getwomanNameList());
        bundle.putIntArray("WOMAN_LENGTHS", getServerItems.getwomanLengthList());
        bundle.putStringArray("IDEA_NAMES", getServerItems.getIdeaNameList());
        bundle.putIntArray("IDEA_LENGTHS", getServerItems.getIdeaLengthList());
        bundle.putStringArray("LOGO_NAME", getServerItems.getLogoNameList());
        bundle.putIntArray("LOGO_LENGTH", getServerItems.getLogoLengthList());
        bundle.putString("BACKGROUND_NAMES", getServerItems.getBackgroundNameList());
        bundle.putInt("BACKGROUND_LENGTHS", getServerItems.getBackgroundLengthList());

        // The dialog appears only when both the count array and the name array are null. If just
        // one is null, the screen is still started; for example, names present and counts null go
        // to the else branch.
        if (getServerItems.getShirtLengthList() == null && getServerItems.getShirtNameList() == null) {
            // A new dialog is made for each failure so its retry and close buttons reach this
            // activity. The field now points at it, and it is the one that retryListener and
            // closeListener dismiss.
            connectionDialog = new AppDialogs.ConnectionDialog(this);
            connectionDialog.setConnectionListener(this);
            // Showing a dialog on a finishing activity would fail because its window is being torn
            // down, so the show is skipped then.
            if (!isFinishing()) {
                connectionDialog.show();
            }
        } else {
            // MainTemplate reads SHIRT_NAMES and SHIRT_LENGTHS from these extras.
            Intent i = new Intent(MainActivity.this, MainTemplate.class);
            i.putExtras(bundle);
            startActivity(i);

        }
    }

    //start ready activity
    private void startReadyActivity() {
        Bundle bundle = new Bundle();
        bundle.putStringArray("SHIRT_NAMES", getServerItems.getShirtNameList());
        bundle.putIntArray("SHIRT_LENGTHS", getServerItems.getShirtLengthList());
        bundle.putStringArray("WOMAN_NAMES", getServerItems.getwomanNameList());
        bundle.putIntArray("WOMAN_LENGTHS", getServerItems.getwomanLengthList());
        bundle.putStringArray("IDEA_NAMES", getServerItems.getIdeaNameList());
        bundle.putIntArray("IDEA_LENGTHS", getServerItems.getIdeaLengthList());
        bundle.putStringArray("LOGO_NAME", getServerItems.getLogoNameList());
        bundle.putIntArray("LOGO_LENGTH", getServerItems.getLogoLengthList());
        bundle.putString("BACKGROUND_NAMES", getServerItems.getBackgroundNameList());
        bundle.putInt("BACKGROUND_LENGTHS", getServerItems.getBackgroundLengthList());

        // Same both-null rule, applied to the idea lists.
        if (getServerItems.getIdeaLengthList() == null && getServerItems.getIdeaNameList() == null) {
            connectionDialog = new AppDialogs.ConnectionDialog(this);
            connectionDialog.setConnectionListener(this);
            if (!isFinishing()) {
                connectionDialog.show();
            }
        } else {
            Intent i = new Intent(MainActivity.this, IdeaActivity.class);
            i.putExtras(bundle);
            startActivity(i);

        }
    }

    //start woman activity
    private void startWoManActivity() {
        Bundle bundle = new Bundle();
        bundle.putStringArray("SHIRT_NAMES", getServerItems.getShirtNameList());
        bundle.putIntArray("SHIRT_LENGTHS", getServerItems.getShirtLengthList());
        bundle.putStringArray("WOMAN_NAMES", getServerItems.getwomanNameList());
        bundle.putIntArray("WOMAN_LENGTHS", getServerItems.getwomanLengthList());
        bundle.putStringArray("IDEA_NAMES", getServerItems.getIdeaNameList());
        bundle.putIntArray("IDEA_LENGTHS", getServerItems.getIdeaLengthList());
        bundle.putStringArray("LOGO_NAME", getServerItems.getLogoNameList());
        bundle.putIntArray("LOGO_LENGTH", getServerItems.getLogoLengthList());
        bundle.putString("BACKGROUND_NAMES", getServerItems.getBackgroundNameList());
        bundle.putInt("BACKGROUND_LENGTHS", getServerItems.getBackgroundLengthList());

        // Same both-null rule, applied to the women's lists before MainWoman starts.
        if (getServerItems.getwomanLengthList() == null && getServerItems.getwomanNameList() == null) {
            connectionDialog = new AppDialogs.ConnectionDialog(this);
            connectionDialog.setConnectionListener(this);
            if (!isFinishing()) {
                connectionDialog.show();
            }
        } else {
            Intent i = new Intent(MainActivity.this, MainWoman.class);
            i.putExtras(bundle);
            startActivity(i);

        }
    }


    @Override
    public void OnServerError() {
        // A failed retry shows the toast and reopens the dialog last assigned to connectionDialog,
        // which is the one whose retry button led here.
        Toast.makeText(this, "Not connected", Toast.LENGTH_SHORT).show();
        connectionDialog.show();
    }

    @Override
    public void OnConnected() {
        // Replays the screen chosen before the retry; any value other than 0, 1 or 2 falls to the
        // ready screen. The chosen starter checks the lists again and shows the dialog anew if
        // they are still null.
        if (reconnectState == 0) {
            openEditor();
        } else if (reconnectState == 1) {
            startMenActivity();
        } else if (reconnectState == 2) {
            startWoManActivity();
        } else {
            startReadyActivity();
        }
    }

    @Override
    public void retryListener() {
        // Dismisses first, then starts a new fetch whose outcome arrives later through
        // OnServerError or OnConnected. Replacing the field means every later bundle reads the new
        // instance.
        connectionDialog.dismiss();
        getServerItems = new GetServerItems(this, true);
        getServerItems.setServerListener(this);
    }

    @Override
    public void closeListener() {
        connectionDialog.dismiss();
    }

    @Override
    public void onBackPressed() {
        // The counter persists across launches. Starting from 0, presses one to five raise it to 1
        // through 5 and show the exit dialog; the sixth press sees 5, resets it to 0 and finishes.
        int numTimesShow = dialog_prefs.getInt("MY_DIALOG_KEY", 0);

        // With no shirt lists loaded, the activity closes at once and the counter is left
        // untouched.
        if (getServerItems.getShirtLengthList() == null && getServerItems.getShirtNameList() == null) {
            finish();
        } else {
            if (numTimesShow >= 5) {
                SharedPreferences.Editor editor = dialog_prefs.edit();
                editor.putInt("MY_DIALOG_KEY", 0);
                // apply writes to disk in the background, but the in-memory value is updated at
                // once for the next read.
                editor.apply();
                finish();
            } else {
                numTimesShow = numTimesShow + 1;
                SharedPreferences.Editor editor = dialog_prefs.edit();
                editor.putInt("MY_DIALOG_KEY", numTimesShow);
                editor.apply();
                AppDialogs.AdExitDialog adExitDialog = new AppDialogs.AdExitDialog(this, getServerItems);
                adExitDialog.show();
            }
        }
    }

}
