package com.evritix.tshirtdesignoffline.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import contentserver.ContentServer;

/** Shared by the tests: the app runs as the manifest joins it, against the content server stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {
    @Before
    public void startServer() throws Exception {
        ContentServer.start();
    }

    /** Idles the main looper until the condition holds (Volley and the image loader answer on it). */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The home screen with its lists loaded. */
    static MainActivity home() throws InterruptedException {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> home.getServerItems.getShirtNameList() != null);
        return home;
    }

    /** A home screen whose content server does not answer (proxy on a closed port). */
    static MainActivity offline() throws Exception {
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Asserts that `from` started `cls` and opens that screen with the same intent. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The item views of a list or grid, in adapter order. */
    static List<View> items(RecyclerView rv) {
        List<View> items = new ArrayList<>();
        ViewGroup lines = (ViewGroup) ((ViewGroup) rv.getChildAt(0)).getChildAt(0);
        for (int i = 0; i < lines.getChildCount(); i++) {
            ViewGroup line = (ViewGroup) lines.getChildAt(i);
            for (int j = 0; j < line.getChildCount(); j++) items.add(line.getChildAt(j));
        }
        return items;
    }

    /** Taps item `position` of a list or grid as a finger would: DOWN and UP at its centre. */
    static void tapItem(RecyclerView rv, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        View item = items(rv).get(position);
        float x = item.getWidth() / 2f, y = item.getHeight() / 2f;
        for (View v = item; v != rv; v = (View) v.getParent()) {
            View parent = (View) v.getParent();
            x += v.getLeft() - parent.getScrollX();
            y += v.getTop() - parent.getScrollY();
        }
        touch(rv, MotionEvent.ACTION_DOWN, x, y);
        touch(rv, MotionEvent.ACTION_UP, x, y);
    }

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }
}
