/*
 * Exercises the editor screen Second, reached from a loaded home screen, through its panels,
 * colour bars and dialogs, text and image stickers, photo masking, saving and the exit prompt.
 * Most checks render drawing_space into a bitmap and test its pixels, so they verify what is drawn
 * rather than internal state. The field s holds the editor that editor() opened and every helper
 * reads from it, so each test must call editor() first. Colour bars are tapped with raw touch
 * events at the middle of one of 12 equal cells, and colour dialogs by clicking a cell of their
 * grid, whose colour is read back from R.array.dialog_colours.
 */
package com.evritix.tshirtdesignoffline.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import com.evritix.tshirtdesignoffline.AppDialogs.AppDialogs;
import com.evritix.tshirtdesignoffline.R;
import com.xiaopo.flying.sticker.TextSticker;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileNotFoundException;
import java.io.OutputStream;
import java.util.function.IntPredicate;

public class EditorTest extends AppTest {
    /**
     * Set by editor(); the helpers dereference it, so calling one before editor() throws a
     * NullPointerException.
     */
    private Second s;

    private Second editor() throws Exception {
        MainActivity home = home();
        // Permissions are granted on the application before the editor is started, so the editor
        // sees them from its first screen.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        home.findViewById(R.id.create).performClick();
        s = next(home, Second.class);
        // Idling runs any work the editor posted during setup before a test reads its views.
        shadowOf(Looper.getMainLooper()).idle();
        return s;
    }

    private void tap(int id) {
        s.findViewById(id).performClick();
        // Idling after the click lets posted work, such as a panel switch, finish before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps cell `cell` (of 12) of a colour bar. */
    private void bar(int id, int cell) {
        View bar = s.findViewById(id);
        // Cell c spans c/12 to (c+1)/12 of the width and is tapped at its middle; for cell 3 on a
        // 1200-pixel bar, x = 1200 × 3.5 / 12 = 350.
        float x = bar.getWidth() * (cell + .5f) / 12, y = bar.getHeight() / 2f;
        touch(bar, MotionEvent.ACTION_DOWN, x, y);
        touch(bar, MotionEvent.ACTION_UP, x, y);
    }

    /** Opens a colour dialog with button `id` and taps its cell `cell`; returns that colour. */
    private int dialogColour(int id, int cell) {
        tap(id);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof AppDialogs.AddColorDialog && d.isShowing());
        ((ViewGroup) d.findViewById(R.id.color_grid)).getChildAt(cell).performClick();
        // A pick must close the dialog on its own.
        assertFalse(d.isShowing());
        // Cell n of color_grid is expected to carry entry n of dialog_colours, so the array gives
        // the colour that was picked.
        return s.getResources().getIntArray(R.array.dialog_colours)[cell];
    }

    private static void enter(String text) {
        // Works on the newest dialog, so the caller must have opened a text dialog just before.
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.text_edit)).setText(text);
        d.findViewById(R.id.ok_btn).performClick();
    }

    private RecyclerView rv(int id) {
        return s.findViewById(id);
    }

    private static String toast(Runnable r) {
        // Resetting first means a null result says the action showed no toast at all, rather than
        // leaving an older one in view.
        ShadowToast.reset();
        r.run();
        return ShadowToast.getTextOfLatestToast();
    }

    private Bitmap drawn() {
        View v = s.findViewById(R.id.drawing_space);
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    /** The pixel at the drawing's centre, where a new image sticker's centre lands. */
    private int centre() {
        Bitmap b = drawn();
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    private static boolean has(Bitmap b, IntPredicate p) {
        // Returns at the first pixel that matches; with c != 0 it tells whether anything at all is
        // drawn, since untouched pixels stay fully transparent.
        for (int x = 0; x < b.getWidth(); x++)
            for (int y = 0; y < b.getHeight(); y++)
                if (p.test(b.getPixel(x, y))) return true;
        return false;
    }

    private boolean shows(int id, int res) {
        ImageView v = s.findViewById(id);
        // decodeResource makes a new bitmap, so sameAs compares pixels; the cast throws if the
        // view does not hold a BitmapDrawable.
        return ((BitmapDrawable) v.getDrawable()).getBitmap().sameAs(BitmapFactory.decodeResource(s.getResources(), res));
    }

    private int bgColour() {
        // frame_view holds a ColorDrawable after a plain colour and a BitmapDrawable after a
        // gradient or picture; each of these two helpers casts for one case only.
        return ((ColorDrawable) ((ImageView) s.findViewById(R.id.frame_view)).getDrawable()).getColor();
    }

    private Bitmap bgBitmap() {
        return ((BitmapDrawable) ((ImageView) s.findViewById(R.id.frame_view)).getDrawable()).getBitmap();
    }

    private static boolean near(int a, int b) {
        for (int shift = 0; shift < 32; shift += 8)
            if (Math.abs((a >> shift & 255) - (b >> shift & 255)) > 8) return false;
        return true;
    }

    private int logoCentre(int i) {
        // The expected pixel comes from the logo resource itself, so the checks hold whatever the
        // artwork looks like.
        Bitmap logo = BitmapFactory.decodeResource(s.getResources(), AppConstants.ALL_LOGOS[i]);
        return logo.getPixel(logo.getWidth() / 2, logo.getHeight() / 2);
    }

    @Test
    public void panelButtonsSwitchPanelsAndTextOpensDialog() throws Exception {
        editor();
        ViewFlipper holder = s.findViewById(R.id.panel_holder);
        int[] buttons = {R.id.logos_btn, R.id.test, R.id.frame_btn, R.id.text_btn};
        // Parallel to buttons: button i must reveal the panel that holds lists[i].
        int[] lists = {R.id.logos_rv, R.id.bg_rv, R.id.shirt_rv, R.id.fontRv};
        for (int i = 0; i < 4; i++) {
            tap(buttons[i]);
            // Each button's tag is a number in text, naming the ViewFlipper child that button
            // shows.
            assertEquals(Integer.parseInt((String) s.findViewById(buttons[i]).getTag()), holder.getDisplayedChild());
            assertTrue(s.findViewById(lists[i]).isShown());
            Dialog d = ShadowDialog.getLatestDialog();
            // Only the text button also opens the add-text dialog; for the others the latest
            // dialog is null or of another kind.
            assertEquals(i == 3, d instanceof AppDialogs.AddTextDialog && d.isShowing());
        }
    }

    @Test
    public void builtInListsFillShirtStickerAndBackground() throws Exception {
        editor();
        // The editor starts with the first built-in shirt.
        assertTrue(shows(R.id.frame_shirt, AppConstants.ALL_TEMP[0]));
        tapItem(rv(R.id.shirt_rv), 2);
        assertTrue(shows(R.id.frame_shirt, AppConstants.ALL_TEMP[2]));
        tap(R.id.logos_btn);
        // Before any logo is picked, every pixel of the drawing is transparent.
        assertFalse(has(drawn(), c -> c != 0));
        tapItem(rv(R.id.logos_rv), 1);
        // A new image sticker is centred, so the drawing's centre shows the logo's centre pixel.
        assertEquals(logoCentre(1), centre());
        tap(R.id.test);
        tapItem(rv(R.id.bg_rv), 1);
        assertTrue(shows(R.id.frame_view, AppConstants.BG[1]));
    }

    @Test
    public void backgroundColourDialogClearAndAlpha() throws Exception {
        editor();
        tap(R.id.test);
        // Cell 3 of the colour bar is red.
        bar(R.id.bg_color_bar, 3);
        assertEquals(Color.RED, bgColour());
        ((SeekBar) s.findViewById(R.id.bg_alpha_bar)).setProgress(50);
        // The asserts pair progress 50 with alpha 55 and progress 100 with alpha 105, while the
        // red, green and blue channels stay as picked.
        assertEquals(Color.argb(55, 255, 0, 0), bgColour());
        // A dialog colour replaces the bar colour outright.
        int picked = dialogColour(R.id.more_bg_btn, 1);
        assertEquals(picked, bgColour());
        ((SeekBar) s.findViewById(R.id.bg_alpha_bar)).setProgress(100);
        assertEquals(Color.argb(105, Color.red(picked), Color.green(picked), Color.blue(picked)), bgColour());
        tap(R.id.clear_bg_btn);
        assertEquals(Color.TRANSPARENT, bgColour());
    }

    @Test
    public void gradientLinearAndRadialWithExclusiveRadios() throws Exception {
        editor();
        tap(R.id.test);
        // Red from cell 3 of the first picker; the asserts expect blue from cell 8 of the second.
        bar(R.id.first_picker, 3);
        bar(R.id.second_picker, 8);
        RadioButton linear = s.findViewById(R.id.linear_radio), radial = s.findViewById(R.id.radial_radio);
        // Linear, radial, then linear again, so switching back works and each click unchecks the
        // other radio.
        for (RadioButton radio : new RadioButton[]{linear, radial, linear}) {
            radio.performClick();
            assertTrue(radio.isChecked());
            assertFalse((radio == linear ? radial : linear).isChecked());
            Bitmap g = bgBitmap();
            // Pixels up to 511 are read, so the gradient bitmap is at least 512 square: a linear
            // one goes from the first colour at top centre to the second at bottom centre, a
            // radial one from the first at (256, 256) to the second at corner (0, 0).
            int first = radio == linear ? g.getPixel(256, 0) : g.getPixel(256, 256);
            int second = radio == linear ? g.getPixel(256, 511) : g.getPixel(0, 0);
            assertTrue(near(Color.RED, first) && near(Color.BLUE, second));
        }
    }

    @Test
    public void textAddedThenColouredFontedAndPatterned() throws Exception {
        editor();
        tap(R.id.text_btn);
        // texttest reopens the add-text dialog; entering text adds a sticker and shows the hint
        // toast.
        tap(R.id.texttest);
        assertEquals("Double Tap To Edit", toast(() -> enter("Hello")));
        // New text is drawn black.
        assertTrue(has(drawn(), c -> c == Color.BLACK));
        bar(R.id.text_color_bar, 6);
        // Cell 6 turns the text green and leaves no black pixel, so the new colour replaces the
        // old one.
        assertTrue(has(drawn(), c -> c == Color.GREEN) && !has(drawn(), c -> c == Color.BLACK));
        int colour = dialogColour(R.id.text_color_picker, 0);
        assertTrue(has(drawn(), c -> c == colour));
        Bitmap before = drawn();
        // Picking a font shows no toast yet changes the drawn pixels.
        assertNull(toast(() -> tapItem(rv(R.id.fontRv), 2)));
        assertFalse(before.sameAs(drawn()));
        tapItem(rv(R.id.recycleViewPtr), 0);
        // Pattern 0 replaces the flat dialog colour, so no pixel keeps that exact colour.
        assertFalse(has(drawn(), c -> c == colour));
    }

    @Test
    public void textDialogRefusesEmptyAndDoubleTapEdits() throws Exception {
        editor();
        tap(R.id.text_btn);
        Dialog d = ShadowDialog.getLatestDialog();
        // Empty text is refused with a toast, the dialog stays open and nothing is drawn.
        assertEquals("Please enter text", toast(() -> enter("")));
        assertTrue(d.isShowing());
        assertFalse(has(drawn(), c -> c != 0));
        enter("Hello");
        assertFalse(d.isShowing());
        View space = s.findViewById(R.id.drawing_space);
        // Two taps at the centre, where the new sticker sits, count as a double tap and open a
        // fresh edit dialog filled with the current text.
        for (int i = 0; i < 2; i++) {
            touch(space, MotionEvent.ACTION_DOWN, space.getWidth() / 2f, space.getHeight() / 2f);
            touch(space, MotionEvent.ACTION_UP, space.getWidth() / 2f, space.getHeight() / 2f);
        }
        Dialog edit = ShadowDialog.getLatestDialog();
        assertTrue(edit != d && edit.isShowing());
        assertEquals("Hello", ((EditText) edit.findViewById(R.id.text_edit)).getText().toString());
        enter("World");
        // The edit changes the selected sticker in place.
        assertEquals("World", ((TextSticker) s.selectedView).getText());
    }

    @Test
    public void colourRoutingRefusesTheOtherKindOfSticker() throws Exception {
        editor();
        tap(R.id.logos_btn);
        tapItem(rv(R.id.logos_rv), 0);
        Bitmap logo = drawn();
        tap(R.id.text_btn);
        // With a logo selected, every text control must toast the sticker message and leave the
        // drawing unchanged; once text is selected, the filter controls toast the text message
        // instead.
        String sticker = "Cannot Apply On Sticker", text = "Cannot Apply On Text";
        assertEquals(sticker, toast(() -> bar(R.id.text_color_bar, 6)));
        assertEquals(sticker, toast(() -> dialogColour(R.id.text_color_picker, 0)));
        assertEquals(sticker, toast(() -> tapItem(rv(R.id.fontRv), 2)));
        assertTrue(logo.sameAs(drawn()));
        // Adding text makes it the selected sticker, which is what the filter checks below rely
        // on.
        tap(R.id.texttest);
        enter("Hi");
        Bitmap both = drawn();
        tap(R.id.logos_btn);
        assertEquals(text, toast(() -> bar(R.id.sticker_filter_bar, 6)));
        assertEquals(text, toast(() -> dialogColour(R.id.more_filter_btn, 0)));
        assertEquals(text, toast(() -> tap(R.id.clear_filter_btn)));
        assertTrue(both.sameAs(drawn()));
    }

    @Test
    public void stickerFilterClearAndAlpha() throws Exception {
        editor();
        tap(R.id.logos_btn);
        tapItem(rv(R.id.logos_rv), 0);
        // Filter cell 3 paints the logo's centre red.
        bar(R.id.sticker_filter_bar, 3);
        assertEquals(Color.RED, centre());
        // Arguments are evaluated left to right, so the dialog pick runs before centre() reads the
        // result.
        assertEquals(dialogColour(R.id.more_filter_btn, 2), centre());
        tap(R.id.clear_filter_btn);
        // Clearing the filter restores the logo's own pixel.
        assertEquals(logoCentre(0), centre());
        ((SeekBar) s.findViewById(R.id.sticker_alpha_bar)).setProgress(100);
        // The asserts expect alpha 120 at the centre for progress 100.
        assertEquals(120, Color.alpha(centre()));
    }

    @Test
    public void photoMaskedReturnsAsStickerAndTempDeleted() throws Exception {
        editor();
        ContentResolver resolver = s.getContentResolver();
        // A 64×64 green PNG is written into MediaStore so the pick result points at a real image.
        Uri photo = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        Bitmap green = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        green.eraseColor(Color.GREEN);
        try (OutputStream out = resolver.openOutputStream(photo)) {
            green.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        tap(R.id.photo_btn);
        ShadowActivity.IntentForResult started = shadowOf(s).peekNextStartedActivityForResult();
        // The editor starts PicSetter for a result with request code 1001; peek leaves the intent
        // for next() to consume.
        assertEquals(1001, started.requestCode);
        PicSetter pic = next(s, PicSetter.class);
        Intent pick = shadowOf(pic).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Answers PicSetter's own pick request with the photo's URI, as a gallery would.
        shadowOf(pic).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        tapItem(pic.findViewById(R.id.mask_rv), 1);
        pic.findViewById(R.id.done_btn).performClick();
        // Masking and writing finish after the click returns, so the test waits until PicSetter
        // finishes with its result.
        idleUntil(pic::isFinishing);
        assertEquals(AppConstants.MASKING_RESULT_CODE, shadowOf(pic).getResultCode());
        Intent result = shadowOf(pic).getResultIntent();
        Uri temp = Uri.parse(result.getStringExtra("IMAGE_URI"));
        try (Cursor c = resolver.query(temp, new String[]{MediaStore.MediaColumns.DISPLAY_NAME}, null, null, null)) {
            assertTrue(c.moveToFirst());
            // The result names a MediaStore entry called temp.PNG.
            assertEquals("temp.PNG", c.getString(0));
        }
        Bitmap masked = BitmapFactory.decodeStream(resolver.openInputStream(temp));
        // The masked image is 96 pixels wide, keeps the photo's green at the centre and is fully
        // transparent at the corner the mask removes.
        assertEquals(96, masked.getWidth());
        assertEquals(Color.GREEN, masked.getPixel(48, 48));
        assertEquals(0, masked.getPixel(0, 0));
        // Delivering the result toasts success and adds the picture as a centred sticker.
        assertEquals("Picture Transfer Successfully", toast(() -> shadowOf(s).receiveResult(started.intent, AppConstants.MASKING_RESULT_CODE, result)));
        assertEquals(Color.GREEN, centre());
        // The editor deletes the temporary entry once it has read it, so opening it again fails.
        assertThrows(FileNotFoundException.class, () -> resolver.openInputStream(temp));
    }

    @Test
    public void saveWritesCanvasAndOpensShowSaved() throws Exception {
        editor();
        tap(R.id.logos_btn);
        tapItem(rv(R.id.logos_rv), 0);
        tap(R.id.save_btn);
        // Saving finishes after the click returns; ShowSaved being queued marks the file as
        // written.
        idleUntil(() -> shadowOf(s).peekNextStartedActivity() != null);
        ShowSaved saved = next(s, ShowSaved.class);
        Uri uri = Uri.parse(saved.getIntent().getStringExtra("SAVED_FILE"));
        Bitmap png = BitmapFactory.decodeStream(s.getContentResolver().openInputStream(uri));
        // The PNG has drawingCanvas's size and the logo at its centre.
        assertEquals(s.drawingCanvas.getWidth(), png.getWidth());
        assertEquals(s.drawingCanvas.getHeight(), png.getHeight());
        assertEquals(logoCentre(0), png.getPixel(png.getWidth() / 2, png.getHeight() / 2));
        Bitmap shown = ((BitmapDrawable) ((ImageView) saved.findViewById(R.id.saved_view)).getDrawable()).getBitmap();
        // ShowSaved displays exactly the saved image.
        assertTrue(shown.sameAs(png));
    }

    @Test
    public void backAsksExitWithRateYesNo() throws Exception {
        editor();
        // Neutral, negative and positive in turn: each click must close the dialog, but only
        // positive finishes the editor.
        int[] buttons = {AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE};
        for (int button : buttons) {
            s.onBackPressed();
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Exit", shadowOf(d).getTitle().toString());
            d.getButton(button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(d.isShowing());
            assertEquals(button == AlertDialog.BUTTON_POSITIVE, s.isFinishing());
        }
        // Across the three clicks one VIEW intent was started, aimed at this package's store page.
        Intent rate = shadowOf(s).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + s.getPackageName(), rate.getDataString());
    }
}
