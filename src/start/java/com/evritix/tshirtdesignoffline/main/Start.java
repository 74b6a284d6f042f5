/*
 * Robolectric test that starts ContentServer, boots MainActivity with native graphics and waits
 * until the server lists have arrived. It then saves a PNG of the whole window to
 * target/screens/home.png, prints the tree of visible views with their ids and texts, and prints
 * every list GetServerItems holds. It passes only when the shirt names have arrived.
 */
package com.evritix.tshirtdesignoffline.main;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evritix.tshirtdesignoffline.Utility.GetServerItems;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

import contentserver.ContentServer;

/** The start: runs the app in Robolectric against the content server stand-in (mvn -B test -Dtest=Start). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        // The server starts before the activity so it is already up when MainActivity begins
        // loading.
        ContentServer.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs main-thread tasks posted up to 5 seconds ahead on Robolectric's paused clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The lists arrive from other threads, so each round runs posted main-thread work and
        // sleeps 20 ms; the loop stops after 500 rounds, at least 10 seconds.
        for (int i = 0; i < 500 && activity.getServerItems.getShirtNameList() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        View decor = activity.getWindow().getDecorView();
        // setup() has already laid the window out, so the decor view has a nonzero size.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory; mkdirs does nothing when the folder
        // exists.
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/home.png")) {
            // PNG is lossless, so the quality 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        print(activity.findViewById(android.R.id.content), "");
        GetServerItems items = activity.getServerItems;
        System.out.println("splash visible: " + activity.splashLayout.isShown());
        System.out.println("shirts " + Arrays.toString(items.getShirtNameList()) + Arrays.toString(items.getShirtLengthList())
                + ", women " + Arrays.toString(items.getwomanNameList()) + Arrays.toString(items.getwomanLengthList())
                + ", stickers " + Arrays.toString(items.getLogoNameList()) + Arrays.toString(items.getLogoLengthList())
                + ", ideas " + Arrays.toString(items.getIdeaNameList()) + Arrays.toString(items.getIdeaLengthList())
                + ", backgrounds " + items.getBackgroundNameList() + "[" + items.getBackgroundLengthList() + "]"
                + ", ads " + Arrays.deepToString(items.getmAdsData()));
        assertNotNull("lists did not arrive", items.getShirtNameList());
    }

    private static void print(View view, String indent) {
        // Views that are invisible or gone are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) return;
        // Views without an id get no name, so a line may show only the class name and text.
        String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId()) + " ";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + id + view.getClass().getSimpleName() + text);
        if (view instanceof ViewGroup) {
            // Each level deeper adds two spaces of indent.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
