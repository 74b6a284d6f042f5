/*
 * Checks the home screen MainActivity: the splash and its timing, the content lists parsed from
 * the server's JSON, the connection dialog and retry path when those lists did not load, the
 * counted exit dialog, the saved-designs list, ShowSaved and the ad banners. Offline cases build
 * the home through offline(), whose proxy points at a closed port, and call ContentServer.start()
 * before the retry that must succeed. Dialog checks read the newest dialog and treat one that is
 * not showing as absent, so a dismissed dialog reads as null.
 */
package com.evritix.tshirtdesignoffline.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evritix.tshirtdesignoffline.AppDialogs.AppDialogs;
import com.evritix.tshirtdesignoffline.R;
import com.evritix.tshirtdesignoffline.Utility.GetServerItems;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;
import java.time.Duration;

import contentserver.ContentServer;

public class HomeTest extends AppTest {
    private static void tap(MainActivity home, int id) {
        home.findViewById(id).performClick();
    }

    private static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Only a dialog still showing counts, so after a dismissal this returns null.
        return d != null && d.isShowing() ? d : null;
    }

    private static Intent started(MainActivity home) {
        // Peeking leaves the intent queued so next() can still open that screen.
        return shadowOf(home).peekNextStartedActivity();
    }

    @Test
    public void startShowsSplashThenHomeButtonsAndBanners() throws Exception {
        // Built directly rather than through home(), so the splash is checked before the lists
        // arrive.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        View splash = home.findViewById(R.id.splashlayout);
        assertTrue(splash.isShown());
        splash.performClick();
        // Tapping the splash only toasts; it does not cut the wait short.
        assertEquals("Loading Application", ShadowToast.getTextOfLatestToast());
        // The splash stays through 4900 ms of looper time and is gone by 5000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertTrue(splash.isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(splash.isShown());
        for (int id : new int[]{R.id.men, R.id.ladies, R.id.create, R.id.ready, R.id.savemain}) {
            assertTrue(home.findViewById(id).isShown());
        }
        for (int id : new int[]{R.id.banner_container, R.id.banner_container_rec}) {
            // Both banner slots hold an AdView as their first child.
            assertTrue(((ViewGroup) home.findViewById(id)).getChildAt(0) instanceof com.facebook.ads.AdView);
        }
    }

    @Test
    public void contentListsParsedFromTestJson() throws Exception {
        GetServerItems items = home().getServerItems;
        assertArrayEquals(new String[]{"casual", "sports"}, items.getShirtNameList());
        // Names and lengths are parallel arrays: name i has length i, e.g. casual holds 3 items
        // and sports 2; backgrounds are one pack name with a single count.
        assertArrayEquals(new int[]{3, 2}, items.getShirtLengthList());
        assertArrayEquals(new String[]{"floral", "summer"}, items.getwomanNameList());
        assertArrayEquals(new int[]{2, 3}, items.getwomanLengthList());
        assertArrayEquals(new String[]{"animals", "emoji"}, items.getLogoNameList());
        assertArrayEquals(new int[]{3, 2}, items.getLogoLengthList());
        assertArrayEquals(new String[]{"funny", "quotes"}, items.getIdeaNameList());
        assertArrayEquals(new int[]{2, 3}, items.getIdeaLengthList());
        assertEquals("background_pack", items.getBackgroundNameList());
        assertEquals(3, items.getBackgroundLengthList());
        // Each ad row holds a title, an image URL, a link and a caption, in that order.
        assertArrayEquals(new String[][]{
                {"Photo Frames", "http://assets.example/TshirtMainSecond/ads/ad1.png", "https://store.example/photo-frames", "Frame your photos"},
                {"Logo Maker", "http://assets.example/TshirtMainSecond/ads/ad2.png", "https://store.example/logo-maker", "Design a logo"}},
                items.getmAdsData());
    }

    @Test
    public void missingListsShowConnectionDialogAndRetryReopensRecordedScreen() throws Exception {
        int[] buttons = {R.id.men, R.id.ladies, R.id.ready};
        @SuppressWarnings("unchecked") Class<? extends Activity>[] screens = new Class[]{MainTemplate.class, MainWoman.class, IdeaActivity.class};
        for (int i = 0; i < 3; i++) {
            // A fresh offline home per screen, so no lists are loaded when the button is tapped.
            MainActivity home = offline();
            tap(home, buttons[i]);
            Dialog connection = dialog();
            assertTrue(connection instanceof AppDialogs.ConnectionDialog);
            // No screen may start while the lists are missing.
            assertNull(started(home));
            if (i == 0) {
                connection.findViewById(R.id.retry_btn).performClick();
                // A retry puts up a server-connection dialog while the request runs, with the
                // connection dialog still open beneath it.
                assertTrue(dialog() instanceof AppDialogs.ServerConnectionDialog);
                idleUntil(() -> {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                    return "Not connected".equals(ShadowToast.getTextOfLatestToast());
                });
                assertTrue(connection.isShowing());
                assertNull(started(home));
                // A local server that answers every request with an empty JSON object lets the
                // request succeed but yields no lists; the retry must still fail with the same
                // toast and keep the original dialog.
                HttpServer noLists = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
                noLists.createContext("/", exchange -> {
                    // The length 2 matches the two bytes of "{}".
                    exchange.sendResponseHeaders(200, 2);
                    exchange.getResponseBody().write("{}".getBytes());
                    exchange.close();
                });
                noLists.start();
                System.setProperty("http.proxyPort", String.valueOf(noLists.getAddress().getPort()));
                ShadowToast.reset();
                connection.findViewById(R.id.retry_btn).performClick();
                idleUntil(() -> "Not connected".equals(ShadowToast.getTextOfLatestToast()));
                assertEquals(connection, dialog());
                assertNull(started(home));
                noLists.stop(0);
            }
            ContentServer.start();
            connection.findViewById(R.id.retry_btn).performClick();
            // With content restored, the retry starts the screen whose button was tapped, toasts
            // success and leaves no dialog showing.
            assertTrue(dialog() instanceof AppDialogs.ServerConnectionDialog);
            idleUntil(() -> started(home) != null);
            assertEquals(screens[i].getName(), started(home).getComponent().getClassName());
            assertEquals("Connected Successfully", ShadowToast.getTextOfLatestToast());
            assertNull(dialog());
            // next() also asserts the started class and builds that screen.
            next(home, screens[i]);
        }
        MainActivity home = offline();
        tap(home, R.id.ladies);
        // Closing the dialog dismisses it, and create needs no lists, so it opens the editor even
        // offline.
        dialog().findViewById(R.id.close_btn).performClick();
        assertNull(dialog());
        tap(home, R.id.create);
        assertNull(dialog());
        next(home, Second.class);
    }

    @Test
    public void backShowsFiveExitDialogsThenExits() throws Exception {
        MainActivity home = home();
        // The exit counter is stored under the same name for both the preferences file and the
        // key.
        SharedPreferences prefs = home.getSharedPreferences("MY_DIALOG_KEY", Context.MODE_PRIVATE);
        for (int i = 1; i <= 5; i++) {
            home.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            Dialog exit = dialog();
            assertTrue(exit instanceof AppDialogs.AdExitDialog);
            // The n-th back press stores n, for presses one to five.
            assertEquals(i, prefs.getInt("MY_DIALOG_KEY", 0));
            assertFalse(home.isFinishing());
            if (i == 1) {
                ViewGroup ads = exit.findViewById(R.id.ads_list);
                assertEquals(2, ads.getChildCount());
                assertEquals("Photo Frames", ((TextView) ads.getChildAt(0).findViewById(R.id.ad_title)).getText().toString());
                assertEquals("Logo Maker", ((TextView) ads.getChildAt(1).findViewById(R.id.ad_title)).getText().toString());
                // Tapping ad row 1 opens that row's link with a VIEW intent.
                ads.getChildAt(1).performClick();
                Intent view = shadowOf(home).getNextStartedActivity();
                assertEquals(Intent.ACTION_VIEW, view.getAction());
                assertEquals(Uri.parse("https://store.example/logo-maker"), view.getData());
                // No dismisses the dialog without finishing the home.
                exit.findViewById(R.id.no_btn).performClick();
                assertFalse(exit.isShowing());
                assertFalse(home.isFinishing());
            }
            if (i == 5) {
                // Yes on the fifth dialog finishes the home.
                exit.findViewById(R.id.yes_btn).performClick();
                assertFalse(exit.isShowing());
                assertTrue(home.isFinishing());
            }
        }
        MainActivity noLists = offline();
        // Without lists there is no ad dialog: back finishes at once and the counter stays at 5.
        noLists.onBackPressed();
        assertTrue(noLists.isFinishing());
        assertNull(dialog());
        assertEquals(5, prefs.getInt("MY_DIALOG_KEY", 0));
        ContentServer.start();
        MainActivity again = home();
        // With lists loaded and the counter at 5, back finishes without a dialog and resets the
        // counter to 0, so the cycle of dialogs starts over.
        again.onBackPressed();
        assertTrue(again.isFinishing());
        assertNull(dialog());
        assertEquals(0, prefs.getInt("MY_DIALOG_KEY", 0));
    }

    @Test
    public void savedDesignsListedNewestFirstAndOpen() throws Exception {
        MainActivity home = home();
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String[] saved = new String[2];
        // Two designs are saved through the editor, each time waiting for ShowSaved because saving
        // finishes after the click returns.
        for (int i = 0; i < 2; i++) {
            tap(home, R.id.create);
            Second editor = next(home, Second.class);
            editor.findViewById(R.id.save_btn).performClick();
            idleUntil(() -> shadowOf(editor).peekNextStartedActivity() != null);
            saved[i] = next(editor, ShowSaved.class).getIntent().getStringExtra("SAVED_FILE");
        }
        tap(home, R.id.savemain);
        MyText myText = next(home, MyText.class);
        RecyclerView rv = myText.findViewById(R.id.saved_rv);
        // savedUris lists the newest design first.
        assertArrayEquals(new String[]{saved[1], saved[0]}, myText.savedUris);
        // findViewById returns the first cell's image; once it has a drawable the thumbnails are
        // bound and the rows can be tapped.
        idleUntil(() -> ((ImageView) myText.findViewById(R.id.cell_image)).getDrawable() != null);
        tapItem(rv, 0);
        // Row 0 opens the newer design and row 1 the older one.
        assertEquals(saved[1], next(myText, ShowSaved.class).getIntent().getStringExtra("SAVED_FILE"));
        tapItem(rv, 1);
        assertEquals(saved[0], next(myText, ShowSaved.class).getIntent().getStringExtra("SAVED_FILE"));
    }

    @Test
    public void showSavedShowsPictureAndShares() {
        // A file URI to an image the content server also serves gives ShowSaved something readable
        // to decode.
        Uri uri = Uri.fromFile(new File("stubs/server/TshirtMainSecond/background_pack/bg1.webp").getAbsoluteFile());
        ShowSaved show = Robolectric.buildActivity(ShowSaved.class,
                new Intent().putExtra("SAVED_FILE", uri.toString())).setup().get();
        assertTrue(((ImageView) show.findViewById(R.id.saved_view)).getDrawable() instanceof BitmapDrawable);
        show.findViewById(R.id.share_btn).performClick();
        Intent chooser = shadowOf(show).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Sharing wraps an ACTION_SEND in a chooser, carrying the same URI as EXTRA_STREAM.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(uri, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void adsFallBackToStandInsWithoutBlocking() throws Exception {
        MainActivity home = home();
        tap(home, R.id.men);
        MainTemplate men = next(home, MainTemplate.class);
        // The screens still get a banner AdView while startAppBanner and startAppBannerRec stay
        // GONE, and the editor still opens afterwards.
        assertTrue(((ViewGroup) men.findViewById(R.id.banner_container)).getChildAt(0) instanceof com.facebook.ads.AdView);
        assertEquals(View.GONE, men.findViewById(R.id.startAppBanner).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.startAppBannerRec).getVisibility());
        tap(home, R.id.create);
        next(home, Second.class);
    }
}
