/*
 * Drives the browsing screens end to end: from the home screen or the editor it clicks a button,
 * builds the activity that click started, taps grid or tab items, and checks what each tap hands
 * on, either as an extra on the next started screen or in the result intent. Pictures are compared
 * pixel for pixel with the files under stubs/server/TshirtMainSecond, so a check only passes once
 * the image loader has fetched and decoded them on the main looper, which is why most image checks
 * run inside idleUntil. The offline test builds each home through offline(), which points the
 * proxy at a closed port, and calls ContentServer.start() again before the retry that must
 * succeed.
 */
package com.evritix.tshirtdesignoffline.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.evritix.tshirtdesignoffline.AppDialogs.AppDialogs;
import com.evritix.tshirtdesignoffline.R;
import com.evritix.tshirtdesignoffline.Utility.UtilityFunctions;
import com.xiaopo.flying.sticker.DrawableSticker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import contentserver.ContentServer;

public class BrowseTest extends AppTest {
    /**
     * Base URLs the grids are expected to hand on, as the rows of
     * gridsListNewestFirstAndTabsSwitch show: the home men and woman grids use CDN, ideas, logos
     * and backgrounds use ASSETS, and the editor's own shirt screens use HOST.
     */
    static final String CDN = "http://cdn.example/TshirtMainSecond/", ASSETS = "http://assets.example/TshirtMainSecond/",
            HOST = "http://content-host.example/TshirtMainSecond/";

    /** The ImageView shows the server's picture at path (under stubs/server/TshirtMainSecond/). */
    static boolean shows(ImageView view, String path) {
        // The path is relative to the directory the tests run in; decodeFile gives null for a
        // missing file and sameAs(null) is false, so a wrong path makes idleUntil time out instead
        // of throwing here.
        Bitmap server = BitmapFactory.decodeFile("stubs/server/TshirtMainSecond/" + path);
        // Stays false while the view holds a placeholder or no drawable, which is what lets
        // idleUntil keep polling until the download has landed.
        return view.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) view.getDrawable()).getBitmap().sameAs(server);
    }

    /** Clicks button on from and opens the screen it started. */
    static <T extends Activity> T open(Activity from, int button, Class<T> cls) {
        from.findViewById(button).performClick();
        // next() asserts the started component and consumes that intent from the queue, so a click
        // that starts nothing or another screen fails here.
        return next(from, cls);
    }

    static RecyclerView rv(Activity a, int id) {
        return a.findViewById(id);
    }

    /** The URL a tap on the grid hands on: in the screen started or in the result set. */
    static String tapped(Activity a, int grid, int position, String key) {
        tapItem(rv(a, grid), position);
        // Screens opened for a result finish with the URL in their result intent, while screens
        // opened from home start the next screen instead, so isFinishing picks which intent to
        // read; if the tap did nothing, both give null and getStringExtra throws.
        return (a.isFinishing() ? shadowOf(a).getResultIntent() : shadowOf(a).getNextStartedActivity()).getStringExtra(key);
    }

    @Test
    public void menTemplateOpensInEditor() throws Exception {
        MainTemplate men = open(home(), R.id.men, MainTemplate.class);
        List<View> cells = items(rv(men, R.id.recycleViewshirt));
        // The first category, casual, holds three items, and that is what the grid shows before
        // any tab is picked.
        assertEquals(3, cells.size());
        // Cell 1 shows shirt2 because the grid lists a pack from its highest-numbered file down:
        // shirt3, shirt2, shirt1.
        idleUntil(() -> shows(cells.get(1).findViewById(R.id.cell_image), "shirt_pack/casual/shirt2.webp"));
        tapItem(rv(men, R.id.recycleViewshirt), 1);
        Second second = next(men, Second.class);
        idleUntil(() -> shows(second.frameShirt, "shirt_pack/casual/shirt2.webp"));
    }

    @Test
    public void womanTemplateOpensInEditor() throws Exception {
        MainWoman woman = open(home(), R.id.ladies, MainWoman.class);
        tapItem(rv(woman, R.id.rv_woman), 0);
        Second second = next(woman, Second.class);
        // Floral has two items, so position 0 is its newest file, shirt2.
        idleUntil(() -> shows(second.frameShirt, "woman_pack/floral/shirt2.webp"));
    }

    @Test
    public void readyIdeaDownloads() throws Exception {
        IdeaActivity ideas = open(home(), R.id.ready, IdeaActivity.class);
        tapItem(rv(ideas, R.id.idea_Rv), 1);
        IdeaShirtActivity idea = next(ideas, IdeaShirtActivity.class);
        // Funny has two ideas, so position 1 is shirt1.
        idleUntil(() -> shows(idea.imageView, "idea_pack/funny/shirt1.webp"));
        idea.findViewById(R.id.download_btn).performClick();
        // The download finishes after the click returns; once ShowSaved is queued the PNG has been
        // written, and peek leaves the intent for next() to consume.
        idleUntil(() -> shadowOf(idea).peekNextStartedActivity() != null);
        Uri uri = Uri.parse(next(idea, ShowSaved.class).getIntent().getStringExtra("SAVED_FILE"));
        Bitmap png = BitmapFactory.decodeStream(idea.getContentResolver().openInputStream(uri));
        // The saved file must equal a fresh render of ideaDraw pixel for pixel.
        assertTrue(png.sameAs(UtilityFunctions.getBitmapFromView(idea.ideaDraw)));
    }

    @Test
    public void gridsListNewestFirstAndTabsSwitch() throws Exception {
        MainActivity home = home();
        Second editor = open(home, R.id.create, Second.class);
        // Each row holds the opener, button, screen class, grid id, tab list id, extra key, URL
        // for grid item 0 of the first category, URL for item 0 after tapping tab 1, and the size
        // of the second category; for men, casual has 3 items so item 0 is shirt3, and sports has
        // 2 so it gives shirt2 and a grid of 2.
        Object[][] rows = {
                {home, R.id.men, MainTemplate.class, R.id.recycleViewshirt, R.id.tab_recyclerViewshirt, "A_B_C", CDN + "shirt_pack/casual/shirt3", CDN + "shirt_pack/sports/shirt2", 2},
                {home, R.id.ladies, MainWoman.class, R.id.rv_woman, R.id.tab_rv_woman, "N_B_C", CDN + "woman_pack/floral/shirt2", CDN + "woman_pack/summer/shirt3", 3},
                {home, R.id.ready, IdeaActivity.class, R.id.idea_Rv, R.id.tab_idearv, "X_T_K", ASSETS + "idea_pack/funny/shirt2", ASSETS + "idea_pack/quotes/shirt3", 3},
                {editor, R.id.man_shirt, shirtActivity.class, R.id.recycleViewshirt, R.id.tab_recyclerViewshirt, "I_T_K", HOST + "shirt_pack/casual/shirt3", HOST + "shirt_pack/sports/shirt2", 2},
                {editor, R.id.woman_shirt, WomanShirtActivity.class, R.id.recycleViewshirt, R.id.tab_recyclerViewshirt, "I_T_K", HOST + "woman_pack/floral/shirt2", HOST + "woman_pack/summer/shirt3", 3},
                {editor, R.id.logos_online, Logos.class, R.id.emosRv, R.id.emosIconRv, "I_J_K", ASSETS + "sticker_pack/animals/logo3", ASSETS + "sticker_pack/emoji/logo2", 2},
                {editor, R.id.bg_online, BackgroundActivity.class, R.id.background_rv, 0, "I_T_K", ASSETS + "background_pack/bg3", null, 0},
        };
        for (Object[] r : rows) {
            Activity screen = open((Activity) r[0], (int) r[1], (Class<Activity>) r[2]);
            assertEquals(r[6] + ".webp", tapped(screen, (int) r[3], 0, (String) r[5]));
            // Backgrounds are one pack without tabs, so that row stops after the first tap.
            if (r[7] == null) continue;
            // A fresh screen is needed because the first tap already finished a result screen or
            // started the next one.
            screen = open((Activity) r[0], (int) r[1], (Class<Activity>) r[2]);
            tapItem(rv(screen, (int) r[4]), 1);
            // Idling lets the adapters rebind the tab indicators and swap the grid's contents
            // before they are read.
            shadowOf(Looper.getMainLooper()).idle();
            List<View> tabs = items(rv(screen, (int) r[4]));
            // The picked tab's indicator turns white and the others go transparent; the casts
            // assume both backgrounds are plain ColorDrawables.
            assertEquals(Color.WHITE, ((ColorDrawable) tabs.get(1).findViewById(R.id.indicator).getBackground()).getColor());
            assertEquals(Color.TRANSPARENT, ((ColorDrawable) tabs.get(0).findViewById(R.id.indicator).getBackground()).getColor());
            assertEquals(r[8], items(rv(screen, (int) r[3])).size());
            assertEquals(r[7] + ".webp", tapped(screen, (int) r[3], 0, (String) r[5]));
        }
    }

    @Test
    public void onlineResultsLandInEditor() throws Exception {
        Second second = open(home(), R.id.create, Second.class);
        // Each row gives the editor button, the screen it must start for a result, the request
        // code, the grid to tap, the editor view that should show the result and the file it
        // should show; item 1 is the second-newest file, e.g. shirt2 of three casual shirts,
        // shirt1 of two floral ones, bg2 of three backgrounds.
        Object[][] rows = {
                {R.id.man_shirt, shirtActivity.class, 2002, R.id.recycleViewshirt, second.frameShirt, "shirt_pack/casual/shirt2.webp"},
                {R.id.woman_shirt, WomanShirtActivity.class, 2004, R.id.recycleViewshirt, second.frameShirt, "woman_pack/floral/shirt1.webp"},
                {R.id.bg_online, BackgroundActivity.class, 2005, R.id.background_rv, second.frameView, "background_pack/bg2.webp"},
                {R.id.logos_online, Logos.class, 2003, R.id.emosRv, null, null},
        };
        for (Object[] r : rows) {
            second.findViewById((int) r[0]).performClick();
            ShadowActivity.IntentForResult started = shadowOf(second).getNextStartedActivityForResult();
            assertEquals(r[1], Class.forName(started.intent.getComponent().getClassName()));
            assertEquals(r[2], started.requestCode);
            // The result screen is built from the same intent the editor sent.
            Activity screen = Robolectric.buildActivity((Class<Activity>) r[1], started.intent).setup().get();
            tapItem(rv(screen, (int) r[3]), 1);
            // Separately built activities do not pass results to each other in Robolectric, so the
            // result screen's code and intent are handed to the editor by hand.
            shadowOf(second).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
            // The logo row has no image view to check; its outcome is checked after the loop
            // through selectedView and the drawing.
            if (r[4] != null) idleUntil(() -> shows((ImageView) r[4], (String) r[5]));
        }
        // The logo row runs last, so the selected sticker is the one its result added.
        assertTrue(second.selectedView instanceof DrawableSticker);
        View space = second.drawingSpace;
        Bitmap drawn = Bitmap.createBitmap(space.getWidth(), space.getHeight(), Bitmap.Config.ARGB_8888);
        // Rendering drawingSpace into a bitmap checks what is actually drawn, not only which
        // objects the editor holds.
        space.draw(new Canvas(drawn));
        assertEquals(Color.rgb(240, 160, 20), drawn.getPixel(space.getWidth() / 2, space.getHeight() / 2));
    }

    @Test
    public void editorWithoutListsRetriesIntoTheOnlineScreen() throws Exception {
        // Each row gives the button, the screen it must start and its request code; only the first
        // row also tries a retry that still cannot connect.
        Object[][] rows = {{R.id.woman_shirt, WomanShirtActivity.class, 2004}, {R.id.man_shirt, shirtActivity.class, 2002},
                {R.id.bg_online, BackgroundActivity.class, 2005}, {R.id.logos_online, Logos.class, 2003}};
        for (Object[] r : rows) {
            // A new offline home per row, because the rows before it restored the content server.
            Second second = open(offline(), R.id.create, Second.class);
            second.findViewById((int) r[0]).performClick();
            Dialog connection = ShadowDialog.getLatestDialog();
            assertTrue(connection instanceof AppDialogs.ConnectionDialog && connection.isShowing());
            if (r == rows[0]) {
                connection.findViewById(R.id.retry_btn).performClick();
                idleUntil(() -> {
                    // Each poll moves the looper clock on by a second so delayed retry work runs,
                    // and idleUntil also sleeps between polls.
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                    return "Not connected".equals(ShadowToast.getTextOfLatestToast());
                });
                // A failed retry must keep the connection dialog open.
                assertTrue(connection.isShowing());
            }
            ContentServer.start();
            // Clearing older toasts means the check below can only pass on the toast from this
            // retry.
            ShadowToast.reset();
            connection.findViewById(R.id.retry_btn).performClick();
            idleUntil(() -> "Connected Successfully".equals(ShadowToast.getTextOfLatestToast()));
            // Once connected, the editor goes straight on to the screen that was asked for, with
            // that screen's own request code.
            ShadowActivity.IntentForResult started = shadowOf(second).getNextStartedActivityForResult();
            assertEquals(((Class<?>) r[1]).getName(), started.intent.getComponent().getClassName());
            assertEquals(r[2], started.requestCode);
        }
    }
}
