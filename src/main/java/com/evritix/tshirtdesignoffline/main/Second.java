/*
 * Runs the shirt design editor screen. A shirt image (frameShirt) sits over a background image
 * (frameView), and a StickerLayout on top holds movable text and image stickers. Every button,
 * colour bar, seek bar, radio button and list reports back to this activity, which changes either
 * the last added or clicked sticker (selectedView) or the background. Catalogue screens for
 * shirts, woman shirts, logos and backgrounds are started for a result with the extras bundle, and
 * onActivityResult loads the returned address or path into the matching view. When the bundle
 * lacks a list, a connection dialog offers a retry that fetches fresh lists and reopens the screen
 * chosen by reconnect.
 */
package com.evritix.tshirtdesignoffline.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evritix.tshirtdesignoffline.Adapters.FontRvAdapter;
import com.evritix.tshirtdesignoffline.Adapters.GridRvAdapter;
import com.evritix.tshirtdesignoffline.Adapters.HorizontalRvAdapter;
import com.evritix.tshirtdesignoffline.Adapters.MyAdapter;
import com.evritix.tshirtdesignoffline.Adapters.RecyclerItemClickListener;
import com.evritix.tshirtdesignoffline.AdsLib.AdsHelper;
import com.evritix.tshirtdesignoffline.AdsLib.Ads_id;
import com.evritix.tshirtdesignoffline.AppDialogs.AppDialogs;
import com.evritix.tshirtdesignoffline.R;
import com.evritix.tshirtdesignoffline.Utility.AppPermissions;
import com.evritix.tshirtdesignoffline.Utility.GetServerItems;
import com.evritix.tshirtdesignoffline.Utility.HttpDownloaderManager;
import com.evritix.tshirtdesignoffline.Utility.SaveRasterImage;
import com.evritix.tshirtdesignoffline.Utility.UtilitiFunctions;
import com.evritix.tshirtdesignoffline.Utility.UtilityFunctions;
import com.google.android.material.tabs.TabLayout;
import com.soundcloud.android.crop.Crop;
import com.theartofdev.edmodo.cropper.CropImage;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerLayout;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;

import java.io.File;
import java.io.IOException;

import uz.shift.colorpicker.LineColorPicker;
import uz.shift.colorpicker.OnColorChangedListener;

/**
 * Implements all of its listener interfaces itself, so every widget, dialog and adapter registered
 * in initFunc calls back into this one object. The overrides below tell their sources apart by
 * view id, RecyclerView id or a type code.
 */
public class Second extends AppCompatActivity

        implements View.OnClickListener, OnComponentAddedListener, StickerView.OnStickerOperationListener, OnComponentChangeListener, SaveRasterImage.OnSaveComplete
        , OnColorChangedListener, HorizontalRvAdapter.HorizontalRvListener, GridRvAdapter.GridRvListener, SeekBar.OnSeekBarChangeListener, CompoundButton.OnCheckedChangeListener, GetServerItems.ServerListener, AppDialogs.ConnectionListener {

    private static final int SELECT_PICTURE_AS_BACKGROUND = 991;
    private static final int SELECT_PICTURE_AS_STICKER = 992;
    /**
     * Request codes given to startActivityForResult for the catalogue screens. onActivityResult
     * compares the returned requestCode against them to decide which view receives the result.
     */
    public static final int ShirtResultCode = 2002;
    public static final int LogoResultCode = 2003;
    public static final int WomanResultCode = 2004;
    public static final int BackgroundResultCode = 2005;
    TabLayout tempCatTabs;
    RecyclerView shapesRv, logosRv, bg_rv;
    RecyclerView fontRv;
    TextView test;

    ImageView frameShirt;
    ImageView frameView;
    CardView panelContainer;
    ViewFlipper panelHolder, textPanelHolder, bgPanelHolder;

    TextView frameBtn, logosBtn;
    TextView photoBtn, textBtn, saveBtn, woman_shirt, man_shirt;
    TextView bgOnline, onlineLogos, onlineLogo;
    ImageView addTextBtn;
    TextView logoSettingBtn;

    StickerLayout drawingSpace;
    /**
     * The sticker most recently added or clicked. Only onStickerAdded and onStickerClicked set it,
     * and onStickerDeleted leaves it unchanged. Every colour, font, filter, alpha and pattern
     * action applies to this sticker after checking its type.
     */
    Sticker selectedView;
    RelativeLayout drawingCanvas;
    SeekBar alphaSeekBar;
    SeekBar bgAlphaBar;
    ImageView clearBgBtn, moreBgColorBtn, textColorPicker, moreFilterBtn, clearFilterBtn;
    LineColorPicker bgColorBar, textColorBar, stickerFilterBar;
    RadioButton linearBtn, radialBtn;
    LineColorPicker firstColorBar, secondColorBar;

    /**
     * Records which online screen to open once a retry in OnConnected succeeds: 0 woman shirts, 1
     * shirts, 2 backgrounds, 3 logos. It starts at 0, so a retry before any button press opens the
     * woman shirt screen.
     */
    int reconnect = 0;

    /**
     * Shared text dialog, shown when panel 3 is opened. Its text comes back through onTextSelected
     * as a new sticker unless it is flagged as an edit.
     */
    AppDialogs.AddTextDialog addTextDialog;

    /**
     * Name and length lists for the online catalogues. It starts as the launch intent's extras and
     * is read again from the intent when it is null. OnConnected replaces it as a whole with
     * fetched data.
     */
    Bundle onlineItemsBundle;
    AdsHelper adsHelper, adsHelperlogo;
    boolean pngExe = false;
    /**
     * Pixel size of the bitmap that getGradientBitmap renders. It stays 512 by 512 whatever the
     * size of the view.
     */
    int canvasWidth = 512;
    int canvasHeight = 512;
    /**
     * Opaque ARGB start and end colours for the gradient background. The first and second picker
     * bars replace them.
     */
    int gradientFirstColor = 0xFF0000FF;
    int gradientSecondColor = 0xFFFF00FF;
    /**
     * Set to "g_o_l" by the linear radio and "g_o_r" by the radial radio, and passed as is to
     * getGradientDrawable.
     */
    String gradientOrientation = "g_o_l";
    int bgColor = 0xFFFFFFFF;
    AppPermissions appPermissions;
    /**
     * All three come from the launch intent and default to 0. When bgStatus is 0, itemPosition
     * must be a valid index into AppConstants.ALL_TEMP.
     */
    int catPosition = 0;
    int itemPosition = 0;
    int bgStatus = 0;

    View drawView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);
        // Can be null if the intent carries no extras. The online button handlers fall back to the
        // intent again in that case.
        onlineItemsBundle = getIntent().getExtras();
        // Must be created before initFunc runs, because initFunc registers this activity as its
        // listener. The field itself is declared further down the class.
        connectionDialog = new AppDialogs.ConnectionDialog(this);
        catPosition = getIntent().getIntExtra("m_c_k", 0);
        itemPosition = getIntent().getIntExtra("i_p_k", 0);
        bgStatus = getIntent().getIntExtra("m_bg_k", 0);
        // Created before initFunc for the same reason: initFunc sets this activity as its text
        // listener.
        addTextDialog = new AppDialogs.AddTextDialog(this, null);
        UtilityFunctions utilityFunctions = new UtilityFunctions();
        utilityFunctions.fullScreenActivity(this);
        // Two helpers are kept. One serves the banner and the general interstitial shown after
        // saving or picking a photo. The other serves the logo interstitial shown from
        // onGridItemClicked for paid items.
        adsHelper = new AdsHelper(this);
        adsHelperlogo = new AdsHelper(this);
        adsHelper.showBanner(Ads_id.fb_artboard, Ads_id.artboard_bnr);
        adsHelper.loadFbInterstitialAd();
        adsHelperlogo.loadfbInterstitialAdlogo();
        initFunc();

        // getBooleanExtra defaults to true here, so this block also runs when the extra is absent.
        // Because it runs after initFunc, a downloaded address replaces the template shirt that
        // initFunc set.
        if (getIntent().getBooleanExtra("Template", true)) {
            onlineItemsBundle = getIntent().getExtras();
            final String address = onlineItemsBundle.getString("A_B_C");
            if (address != null) {
                // onCreate runs on the UI thread, so runOnUiThread executes this runnable at once
                // rather than posting it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        HttpDownloaderManager.init(getApplicationContext()).displayImage(address, frameShirt, new ProgressBar(getApplicationContext()));
                    }
                });
            }
        }
        // Also targets frameShirt. When both keys hold an address, this second request is the
        // later one for the same view.
        if (getIntent().getBooleanExtra("woman", true)) {
            onlineItemsBundle = getIntent().getExtras();
            final String address = onlineItemsBundle.getString("N_B_C");
            if (address != null) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        HttpDownloaderManager.init(getApplicationContext()).displayImage(address, frameShirt, new ProgressBar(getApplicationContext()));
                    }
                });
            }
        }
    }

    /**
     * Binds the views, registers this activity as the listener for each one, checks storage
     * permissions and picks the starting shirt and background before filling the lists. It relies
     * on connectionDialog and addTextDialog already existing.
     */
    public void initFunc() {

        frameView = findViewById(R.id.frame_view);
        frameShirt = findViewById(R.id.frame_shirt);
        drawingSpace = findViewById(R.id.drawing_space);
        drawingCanvas = findViewById(R.id.drawing_canvas);
        fontRv = findViewById(R.id.fontRv);
        panelContainer = findViewById(R.id.panel_container);
        panelHolder = findViewById(R.id.panel_holder);
        textPanelHolder = findViewById(R.id.text_panel_holder);
        bgPanelHolder = findViewById(R.id.bg_panel_container);
        frameBtn = findViewById(R.id.frame_btn);
        logosBtn = findViewById(R.id.logos_btn);
        test = findViewById(R.id.test);
        onlineLogos = findViewById(R.id.logos_online);
        photoBtn = findViewById(R.id.photo_btn);
        textBtn = findViewById(R.id.text_btn);
        saveBtn = findViewById(R.id.save_btn);
        bgAlphaBar = findViewById(R.id.bg_alpha_bar);
        clearBgBtn = findViewById(R.id.clear_bg_btn);
        moreBgColorBtn = findViewById(R.id.more_bg_btn);
        bgColorBar = findViewById(R.id.bg_color_bar);
        firstColorBar = findViewById(R.id.first_picker);
        secondColorBar = findViewById(R.id.second_picker);
        addTextBtn = findViewById(R.id.texttest);
        woman_shirt = findViewById(R.id.woman_shirt);
        man_shirt = findViewById(R.id.man_shirt);
        bgOnline = findViewById(R.id.bg_online);
        radialBtn = findViewById(R.id.radial_radio);
        linearBtn = findViewById(R.id.linear_radio);
        textColorBar = findViewById(R.id.text_color_bar);
        textColorPicker = findViewById(R.id.text_color_picker);
        stickerFilterBar = findViewById(R.id.sticker_filter_bar);
        moreFilterBtn = findViewById(R.id.more_filter_btn);
        clearFilterBtn = findViewById(R.id.clear_filter_btn);
        alphaSeekBar = findViewById(R.id.sticker_alpha_bar);

        // Registration must follow the findViewById calls above. Any id missing from the layout
        // would leave a null field and fail here.
        woman_shirt.setOnClickListener(this);
        man_shirt.setOnClickListener(this);
        alphaSeekBar.setOnSeekBarChangeListener(this);
        bgAlphaBar.setOnSeekBarChangeListener(this);
        clearBgBtn.setOnClickListener(this);
        moreBgColorBtn.setOnClickListener(this);
        onlineLogos.setOnClickListener(this);
        bgOnline.setOnClickListener(this);
        bgColorBar.setOnColorChangedListener(this);
        textColorPicker.setOnClickListener(this);
        textColorBar.setOnColorChangedListener(this);
        stickerFilterBar.setOnColorChangedListener(this);
        moreFilterBtn.setOnClickListener(this);
        clearFilterBtn.setOnClickListener(this);
        firstColorBar.setOnColorChangedListener(this);
        secondColorBar.setOnColorChangedListener(this);
        connectionDialog.setConnectionListener(this);

        frameBtn.setOnClickListener(this);
        logosBtn.setOnClickListener(this);
        test.setOnClickListener(this);
        photoBtn.setOnClickListener(this);
        textBtn.setOnClickListener(this);
        saveBtn.setOnClickListener(this);
        addTextBtn.setOnClickListener(this);

        radialBtn.setOnCheckedChangeListener(this);
        linearBtn.setOnCheckedChangeListener(this);

        addTextDialog.setOnTextAddedListener(this);

        shapesRv = findViewById(R.id.shirt_rv);
        bg_rv = findViewById(R.id.bg_rv);
        logosRv = findViewById(R.id.logos_rv);

        drawingSpace.setOnStickerOperationListener(this);
        // Tapping the canvas itself resets the sticker icons to null and redraws the layout.
        drawingCanvas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawingSpace.setStickerIcons(null, null, null, null);
                drawingSpace.invalidate();
            }
        });
        // Read and write permission are checked at startup, before the user can reach the save
        // button.
        appPermissions = new AppPermissions(this);
        appPermissions.checkForReadPermission();
        appPermissions.checkForWritePermission();

        // With bgStatus 0, the shirt comes from the bundled template at itemPosition on a white
        // background. Otherwise the background resource is cleared with 0 and the shirt keeps the
        // image from the layout or from the download in onCreate.
        if (bgStatus == 0) {
            frameShirt.setImageResource(AppConstants.ALL_TEMP[itemPosition]);
            frameView.setImageDrawable(new ColorDrawable(Color.WHITE));
        } else {
            frameView.setImageResource(0);
        }

        // Already on the UI thread, so the adapters are set up right away, after every listener
        // above is in place.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setAllAdapters();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.frame_btn:
            case R.id.logos_btn:
            case R.id.test:
            case R.id.text_btn:
                // The four panel buttons carry their panel index as a view tag. For example, a tag
                // of "3" switches to child 3 and also opens the text dialog. A missing or
                // non-numeric tag makes this line throw.
                int pos = Integer.parseInt(v.getTag().toString());
                panelChanger(pos);
                break;

            case R.id.photo_btn:
                Intent pic = new Intent(Second.this, PicSetter.class);
                // PicSetter sends back an IMAGE_URI extra, which onActivityResult handles under
                // MASKING_REQUEST_CODE.
                startActivityForResult(pic, AppConstants.MASKING_REQUEST_CODE);
                break;

            case R.id.save_btn:
                saveImage();
                break;
            case R.id.bg_online:
                // reconnect is set before the call, so a retry after a failed load reopens this
                // same screen.
                reconnect = 2;
                bgOnline();
                break;
            case R.id.clear_bg_btn:
                // Only the drawable is cleared; bgColor stays as it was. Moving the background
                // alpha bar afterwards brings the last picked colour back.
                frameView.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
                break;
            case R.id.more_bg_btn:
                // Type code 2 sends the picked colour to the background branch of onColorChanged.
                // The text and filter dialogs below use 0 and 1.
                AppDialogs.AddColorDialog addColorBgDialog = new AppDialogs.AddColorDialog(this, 2);
                addColorBgDialog.setOnColorChangeListener(this);
                addColorBgDialog.show();
                break;
            case R.id.woman_shirt:
                reconnect = 0;
                woManShirtOnline();
                break;
            case R.id.man_shirt:
                reconnect = 1;
                shirtOnline();
                break;
            case R.id.texttest:
                // Builds a new dialog with no starting text rather than reusing addTextDialog. Its
                // result still arrives in onTextSelected.
                AppDialogs.AddTextDialog textDialog = new AppDialogs.AddTextDialog(this, null);
                textDialog.setOnTextAddedListener(this);
                textDialog.show();
                break;
            case R.id.text_color_picker:
                AppDialogs.AddColorDialog addColorDialog = new AppDialogs.AddColorDialog(this, 0);
                addColorDialog.setOnColorChangeListener(this);
                addColorDialog.show();
                break;
            case R.id.more_filter_btn:
                AppDialogs.AddColorDialog addColorFilterDialog = new AppDialogs.AddColorDialog(this, 1);
                addColorFilterDialog.setOnColorChangeListener(this);
                addColorFilterDialog.show();
                break;
            case R.id.clear_filter_btn:
                // A null selectedView fails the instanceof check too, so the toast also appears
                // when no sticker has been chosen.
                if (selectedView instanceof DrawableSticker) {
                    ((DrawableSticker) selectedView).clearFilter();
                    drawingSpace.invalidate();
                } else {
                    Toast.makeText(this, "Cannot Apply On Text", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.logos_online:
                reconnect = 3;
                storeFunc();
                break;

        }
    }

    /**
     * Opens the logo catalogue when the bundle holds a LOGO_NAME array. Otherwise it marks the
     * request as a logo request and shows the connection dialog, whose retry can lead OnConnected
     * to open Logos.
     */
    public void storeFunc() {
        if (onlineItemsBundle == null) {
            onlineItemsBundle = getIntent().getExtras();
        }
        if (onlineItemsBundle.getStringArray("LOGO_NAME") != null) {
            Intent intent = new Intent(this, Logos.class);
            intent.putExtras(onlineItemsBundle);
            startActivityForResult(intent, LogoResultCode);
        } else {
            logoActivityState = true;
            // Showing a dialog on a finishing activity is skipped, since its window may already be
            // going away.
            if (!isFinishing()) {
                connectionDialog.show();
            }
        }
    }

    /**
     * Checks BACKGROUND_NAMES as a single string, not an array, which matches the putString call
     * in OnConnected.
     */
    private void bgOnline() {
        if (onlineItemsBundle == null) {
            onlineItemsBundle = getIntent().getExtras();
        }
        if (onlineItemsBundle.getString("BACKGROUND_NAMES") != null) {
            Intent intent = new Intent(this, BackgroundActivity.class);
            intent.putExtras(onlineItemsBundle);
            startActivityForResult(intent, BackgroundResultCode);
        } else {
            logoActivityState = false;
            if (!isFinishing()) {
                connectionDialog.show();
            }
        }

    }

    /**
     * True only after storeFunc failed to find logo names. Every other failed request sets it back
     * to false. OnConnected reads it only when reconnect is none of 0, 1 or 2.
     */
    boolean logoActivityState = false;

    /**
     * The intent is built up front but is only started when WOMAN_NAMES is present. Otherwise the
     * connection dialog is shown instead.
     */
    private void woManShirtOnline() {
        Intent intent = new Intent(this, WomanShirtActivity.class);
        if (onlineItemsBundle == null) {
            onlineItemsBundle = getIntent().getExtras();
        }
        if (onlineItemsBundle.getStringArray("WOMAN_NAMES") != null) {
            intent.putExtras(onlineItemsBundle);
            startActivityForResult(intent, WomanResultCode);
        } else {
            logoActivityState = false;
            if (!isFinishing()) {
                connectionDialog.show();
            }
        }


    }


    private void shirtOnline() {
        Intent intent = new Intent(this, shirtActivity.class);
        if (onlineItemsBundle == null) {
            onlineItemsBundle = getIntent().getExtras();
        }
        if (onlineItemsBundle.getStringArray("SHIRT_NAMES") != null) {
            intent.putExtras(onlineItemsBundle);
            startActivityForResult(intent, ShirtResultCode);
        } else {
            logoActivityState = false;
            if (!isFinishing()) {
                connectionDialog.show();
            }
        }

    }

    /**
     * The panel index picks the child of panelHolder, and index 3 also shows the shared text
     * dialog. The dialog is shown before the panel switches.
     */
    private void panelChanger(int panel) {
        if (panel == 3) {
            addTextDialog.show();
        }
        panelHolder.setDisplayedChild(panel);
    }

    private void textPanelChanger(int panel) {
        textPanelHolder.setDisplayedChild(panel);
    }

    private void bgPanelChanger(int panel) {
        bgPanelHolder.setDisplayedChild(panel);
    }

    private void pickFromGallery(int code) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        startActivityForResult(Intent.createChooser(intent, "Choose Image From Gallery"), code);
    }


    /**
     * The sticker layout is locked before drawingCanvas is captured. It stays locked until
     * onSaveCompleted unlocks it. The listener is attached after SaveRasterImage is built, and
     * completion comes back through onSaveCompleted.
     */
    public void saveImage() {

        drawingSpace.setLocked(true);
        Bitmap bmp = UtilityFunctions.getBitmapFromView(drawingCanvas);
        new SaveRasterImage(this, bmp, SaveRasterImage.SHARE_STATES.YES_SHARE).setOnSaveComplete(this);


    }


    @Override
    protected void onPause() {
        // onPause and onStop both lock the layout and onResume unlocks it. Leaving for ShowSaved
        // after a save therefore locks it again until the user returns.
        drawingSpace.setLocked(true);
        super.onPause();
    }

    @Override
    protected void onStop() {
        drawingSpace.setLocked(true);
        super.onStop();
    }

    @Override
    protected void onResume() {
        drawingSpace.setLocked(false);
        super.onResume();
    }

    /**
     * Connects each list to its handler: font items call setFontToText, and text patterns call
     * onItemClicked. Both grids share onGridItemClicked, which tells them apart by RecyclerView
     * id. The background list is indexed straight into AppConstants.BG by the touch position.
     */
    private void setAllAdapters() {
        
        FontRvAdapter fontRvAdapter = new FontRvAdapter(this, AppConstants.FONTS, fontRv, new FontRvAdapter.FontRvListener() {
            @Override
            public void onFontItemClicked(String font, RecyclerView recyclerView) {
                setFontToText(font, recyclerView);
            }
        });

        RecyclerView ptrRv = findViewById(R.id.recycleViewPtr);

        // The adapter is given the RecyclerView and the pattern length and attaches itself. Only
        // the listener call is needed here.
        new HorizontalRvAdapter(this,AppConstants.TEXT_PATTERN,AppConstants.TEXT_PATTERN_LENGTH,ptrRv).setHorizontalRvListener(this);
        new GridRvAdapter(this, AppConstants.ALL_TEMP, shapesRv).setGridRvListener(this);
        new GridRvAdapter(this, AppConstants.ALL_LOGOS, logosRv).setGridRvListener(this);

        bg_rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        bg_rv.setAdapter(new MyAdapter(AppConstants.BG, this));

        bg_rv.addOnItemTouchListener(
                new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        frameView.setImageResource(AppConstants.BG[position]);
                    }
                })
        );
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This Crop check is a separate if, not part of the else chain below. A crop result is
        // therefore also tested against the later request codes.
        if (requestCode == Crop.REQUEST_PICK || requestCode == Crop.REQUEST_CROP) {
            // A successful pick starts the crop. Every crop result, including cancel and error,
            // goes to handleCrop, which decides by resultCode.
            if (requestCode == Crop.REQUEST_PICK && resultCode == RESULT_OK) {
                beginCrop(data.getData());
            } else if (requestCode == Crop.REQUEST_CROP) {
                handleCrop(resultCode, data);
            }
        }
        // Results from the CropImage library become the background image, decoded from the file
        // path in the returned Uri.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                frameView.setImageBitmap(BitmapFactory.decodeFile(resultUri.getPath()));
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
            }
        } else if (requestCode == AppConstants.MASKING_REQUEST_CODE) {
            // The picked picture is added as an image sticker only when PicSetter returned
            // IMAGE_URI. The interstitial below is shown on every return from PicSetter, with or
            // without a picture.
            if (data != null && data.getStringExtra("IMAGE_URI") != null) {
                uriToBitmap(Uri.parse(data.getStringExtra("IMAGE_URI")));
                Toast.makeText(this, "Picture Transfer Successfully", Toast.LENGTH_SHORT).show();
            }
        adsHelper.showFbInterstitialAd();
        }
        else if (requestCode == BackgroundResultCode) {
            // resultCode is not checked for the catalogue screens. A null Intent, as when the
            // screen closes without a result, is the only case skipped. The address under I_T_K is
            // loaded into the background view.
            if (data != null) {
                final String address = data.getStringExtra("I_T_K");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        HttpDownloaderManager.init(getApplicationContext()).displayImage(address, frameView, new ProgressBar(getApplicationContext()));
                    }
                });
            }
        }

        else if (requestCode == ShirtResultCode) {
            if (data != null) {
                final String address = data.getStringExtra("I_T_K");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        HttpDownloaderManager.init(getApplicationContext()).displayImage(address, frameShirt, new ProgressBar(getApplicationContext()));
                    }
                });

            }
        } else if (requestCode == WomanResultCode) {
            if (data != null) {
                final String address = data.getStringExtra("I_T_K");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        HttpDownloaderManager.init(getApplicationContext()).displayImage(address, frameShirt, new ProgressBar(getApplicationContext()));
                    }
                });
            }
        } else if (requestCode == LogoResultCode) {
            // The logo screen returns a cache path under I_J_K. The bitmap read from it is added
            // as a new image sticker.
            if (data != null) {
                String path = data.getStringExtra("I_J_K");
                Bitmap bitmap = UtilitiFunctions.getCacheBitmap(path);
                drawingSpace.addImageSticker(bitmap);
            }
        }


    }

    /**
     * Opens the Uri for reading, decodes it and adds the result as an image sticker, then removes
     * the source. From Android Q on, the source is deleted through the content resolver. Below Q,
     * it is deleted through a File built from the Uri string. The delete runs after the try block,
     * so it happens even when opening or decoding threw.
     */
    private void uriToBitmap(Uri uri) {
        try {
            ParcelFileDescriptor parcelFileDescriptor = getContentResolver().openFileDescriptor(uri, "r");
            Bitmap image = BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.getFileDescriptor());
            drawingSpace.addImageSticker(image);
            parcelFileDescriptor.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            getContentResolver().delete(uri, null, null);
        } else {
            File fileToDelete = new File(String.valueOf(uri));
            UtilitiFunctions.deleteLogoFile(fileToDelete, this);
        }

    }

    /**
     * Every crop writes to the same file, "cropped", in the cache directory, overwriting the last
     * one. asSquare fixes the crop to a 1:1 ratio, and the result returns with Crop.REQUEST_CROP.
     */
    private void beginCrop(Uri source) {
        Uri outputUri = Uri.fromFile(new File(getCacheDir(), "cropped"));
        Crop.of(source, outputUri).asSquare().start(this);
    }

    /**
     * RESULT_OK adds the cropped file as an image sticker, and RESULT_ERROR shows the library's
     * error message. Any other code, such as cancel, does nothing.
     */
    private void handleCrop(int resultCode, Intent result) {
        if (resultCode == RESULT_OK) {
            Uri uri = Crop.getOutput(result);
            drawingSpace.addImageSticker(BitmapFactory.decodeFile(uri.getPath()));
        } else if (resultCode == Crop.RESULT_ERROR) {
            Toast.makeText(this, Crop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Unlocks the layout, then passes the saved Uri to ShowSaved as a string under SAVED_FILE.
     * shareState is not used.
     */
    @Override
    public void onSaveCompleted(Uri uri, Enum shareState) {
        drawingSpace.setLocked(false);
        Intent intent = new Intent(Second.this, ShowSaved.class);
        intent.putExtra("SAVED_FILE", uri.toString());
        startActivity(intent);
        adsHelper.showFbInterstitialAd();
    }


    /**
     * An edit changes the selected sticker only when it is a TextSticker and does nothing
     * otherwise. New text is always added as a fresh sticker.
     */
    @Override
    public void onTextSelected(String text, Boolean isEdit) {
        if (isEdit) {
            if (selectedView instanceof TextSticker) {
                ((TextSticker) selectedView).replaceTextSticker(selectedView, drawingSpace, text);
            }
        } else {
            drawingSpace.addTextSticker(text);
            Toast.makeText(this, "Double Tap To Edit", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onStickerAdded(Sticker sticker) {
        selectedView = sticker;
    }

    @Override
    public void onStickerClicked(Sticker sticker) {
        selectedView = sticker;
    }

    @Override
    public void onStickerDeleted(Sticker sticker) {

    }

    @Override
    public void onStickerDragFinished(Sticker sticker) {

    }

    @Override
    public void onStickerFlipped(Sticker sticker) {

    }

    @Override
    public void onStickerZoomFinished(Sticker sticker) {

    }

    /**
     * Opens a text dialog prefilled with the tapped sticker's text. The edited text then returns
     * through onTextSelected, which applies it to selectedView.
     */
    @Override
    public void onStickerDoubleTapped(Sticker sticker) {
        if (null != selectedView) {
            if (selectedView instanceof TextSticker) {
                TextSticker textSticker = (TextSticker) sticker;
                String s = textSticker.getText();
                AppDialogs.AddTextDialog addTextDialog = new AppDialogs.AddTextDialog(this, s);
                addTextDialog.setOnTextAddedListener(this);
                addTextDialog.show();
            }
        }
    }

    @Override
    public void onColorChanged(int color, int type) {

        // type: 0 = text colour, 1 = sticker filter, 2 = background
        switch (type) {
            case 0:
                if (selectedView instanceof TextSticker) {
                    ((TextSticker) selectedView).setTextColor(color);
                    drawingSpace.invalidate();
                } else {
                    Toast.makeText(this, "Cannot Apply On Sticker", Toast.LENGTH_SHORT).show();
                }
                break;
            case 1:
                if (selectedView instanceof DrawableSticker) {
                    ((DrawableSticker) selectedView).setStickerFilter(color);
                    drawingSpace.invalidate();
                } else {
                    Toast.makeText(this, "Cannot Apply On Text", Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:
                bgColor = color;
                frameView.setImageDrawable(new ColorDrawable(bgColor));
                break;
        }

    }

    /**
     * Inline colour bars are told apart by view id. Either gradient picker rebuilds the full
     * gradient bitmap with the stored other colour and orientation, replacing any background
     * colour or image.
     */
    @Override
    public void onColorChangedWithView(int color, View view) {
        switch (view.getId()) {
            case R.id.bg_color_bar:
                // Stored so the background alpha bar can rebuild the colour from it, as are colours
                // set through onColorChanged type 2.
                bgColor = color;
                frameView.setImageDrawable(new ColorDrawable(bgColor));
                break;
            case R.id.text_color_bar:
                if (selectedView instanceof TextSticker) {
                    ((TextSticker) selectedView).setTextColor(color);
                    drawingSpace.invalidate();
                } else {
                    Toast.makeText(this, "Cannot Apply On Sticker", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.sticker_filter_bar:
                if (selectedView instanceof DrawableSticker) {
                    ((DrawableSticker) selectedView).setStickerFilter(color);
                    drawingSpace.invalidate();
                } else {
                    Toast.makeText(this, "Cannot Apply On Text", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.first_picker:
                gradientFirstColor = color;
                frameView.setImageBitmap(getGradientBitmap());
                break;
            case R.id.second_picker:
                gradientSecondColor = color;
                frameView.setImageBitmap(getGradientBitmap());
                break;
        }
    }

    @Override
    public void onShapeMaskAdded(int id, int i) {

    }

    /**
     * Back does not call super, so the screen closes only through the Yes button. Rate Us opens
     * the app's store listing, built from the package name, with ACTION_VIEW.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(Second.this);
        builder.setTitle("Exit");
        builder.setMessage("Unsaved Data Will Be Lost");

        builder.setNeutralButton("Rate Us", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(uri);
                startActivity(intent);
            }
        });

        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                Second.this.finish();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        builder.show();
    }

    /**
     * data names the pattern to load. It becomes the selected text sticker's image, and replace is
     * called so the layout redraws it. Image stickers and an empty selection are ignored without a
     * message.
     */
    @Override
    public void onItemClicked(String data, RecyclerView recyclerView) {
        if (selectedView != null) {
            if (selectedView instanceof TextSticker) {
                Bitmap bitmap = UtilityFunctions.justLoadBitmap(this, data);
                ((TextSticker) selectedView).setTextImage(bitmap);
                drawingSpace.replace(selectedView);
            }
        }
    }

    /**
     * data is the index of the tapped item in the array behind that grid: shirts replace the shirt
     * image, and logos are decoded into a new image sticker.
     */
    @Override
    public void onGridItemClicked(int data, RecyclerView recyclerView) {
        switch (recyclerView.getId()) {
            case R.id.shirt_rv:
                frameShirt.setImageResource(AppConstants.ALL_TEMP[data]);
                break;
            case R.id.logos_rv:
                drawingSpace.addImageSticker(BitmapFactory.decodeResource(getResources(), AppConstants.ALL_LOGOS[data]));
                break;
        }

        // The test is strictly greater than, so indexes 0 through FREE_ITEMS (FREE_ITEMS + 1
        // items) show no ad. The ad is checked for both grids.
        if (data > AppConstants.FREE_ITEMS) {
            adsHelperlogo.showfbInterstitialAdlogo();
        }


    }


    /**
     * fromUser is ignored, so a change made from code applies here too.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (seekBar.getId()) {
            case R.id.bg_alpha_bar:
                // The offset keeps the alpha passed on at least 5, so progress 0 gives 5 rather
                // than a fully clear value. The colour comes from bgColor, the last one picked on
                // the bar or in the dialog, not from the current drawable.
                ColorDrawable drawableBg = new ColorDrawable(UtilityFunctions.adjustAlpha(bgColor, progress + 5));
                frameView.setImageDrawable(drawableBg);
                break;
            case R.id.sticker_alpha_bar:
                if (selectedView != null) {
                    // The offset of 20 gives a sticker alpha of 20 at progress 0, so even the
                    // lowest setting keeps the sticker partly visible.
                    selectedView.setAlpha(progress + 20);
                    drawingSpace.invalidate();
                }
                break;
        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }


    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * The two radios are kept exclusive by hand: checking one unchecks the other. The uncheck
     * fires this listener again with isChecked false, which is ignored, so the calls do not loop.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.linear_radio:
                if (isChecked) {
                    radialBtn.setChecked(false);
                    gradientOrientation = "g_o_l";
                    frameView.setImageBitmap(getGradientBitmap());
                }
                break;
            case R.id.radial_radio:
                if (isChecked) {
                    linearBtn.setChecked(false);
                    gradientOrientation = "g_o_r";
                    frameView.setImageBitmap(getGradientBitmap());
                }
                break;
        }

    }

    /**
     * The gradient is built from both stored colours and the orientation key, then drawn into a
     * 512 by 512 bitmap.
     */
    public Bitmap getGradientBitmap() {
        Drawable drawable = UtilityFunctions.getGradientDrawable(gradientFirstColor, gradientSecondColor, gradientOrientation);
        return UtilityFunctions.drawableToBitmap(drawable, canvasWidth, canvasHeight);
    }


    /**
     * path is an asset path from AppConstants.FONTS. The Typeface is loaded before the sticker
     * type is checked, so a bad path throws even when no text sticker is selected.
     */
    public void setFontToText(String path, RecyclerView recyclerView) {
        switch (recyclerView.getId()) {
            case R.id.fontRv:
                Typeface typeface = Typeface.createFromAsset(getAssets(), path);
                if (selectedView instanceof TextSticker) {
                    ((TextSticker) selectedView).setTypeface(typeface);
                    drawingSpace.invalidate();
                } else {
                    Toast.makeText(this, "Cannot Apply On Sticker", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Null until retryListener creates it. OnConnected reads every list from the instance created
     * by the latest retry.
     */
    GetServerItems getServerItems;
    AppDialogs.ConnectionDialog connectionDialog;


    @Override
    public void OnServerError() {
        // The toast comes first, then the connection dialog reopens, so each failed fetch offers
        // another retry.
        Toast.makeText(this, "Not connected", Toast.LENGTH_SHORT).show();
        if (!isFinishing()) {
            if (connectionDialog != null) {
                connectionDialog.show();
            }
        }
    }

    /**
     * Replaces the whole extras bundle with freshly fetched lists. A null shirt name list counts
     * as failure for every target and shows the dialog again. reconnect is checked before
     * logoActivityState, so Logos opens when reconnect is 3 after a logos request.
     */
    @Override
    public void OnConnected() {
        Bundle bundle = new Bundle();

        // Backgrounds are stored as a single string and a single int, unlike the array pairs for
        // the other catalogues. bgOnline reads them back with getString.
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
        onlineItemsBundle = bundle;

        // Only the shirt name list is checked. If it is present, every target is tried, and the
        // screen's own handler shows the dialog again if its list is still missing.
        if (onlineItemsBundle.getStringArray("SHIRT_NAMES") != null) {
            if (reconnect == 0) {
                woManShirtOnline();
            } else if (reconnect == 1) {
                shirtOnline();
            } else if (reconnect == 2) {
                bgOnline();
            } else if (logoActivityState) {
                Intent intent = new Intent(this, Logos.class);
                intent.putExtras(onlineItemsBundle);
                startActivityForResult(intent, LogoResultCode);
            }

        } else {
            connectionDialog.show();
        }
    }

    /**
     * The dialog is dismissed before fetching. A new GetServerItems is created on every retry with
     * this activity as its listener, and OnConnected or OnServerError decides what happens next.
     */
    @Override
    public void retryListener() {
        connectionDialog.dismiss();
        getServerItems = new GetServerItems(this, true);
        getServerItems.setServerListener(this);

    }

    /**
     * Closing leaves onlineItemsBundle as it was, so pressing the same online button again shows
     * the dialog again.
     */
    @Override
    public void closeListener() {
        connectionDialog.dismiss();
    }

    @Override
    public void onColorChanged(int i) {

    }

}
