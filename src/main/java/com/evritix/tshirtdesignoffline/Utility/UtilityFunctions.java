/*
 * Stateless helpers for images: decoding an asset, snapshotting a view, changing a colour's alpha,
 * building a two-colour gradient and drawing a drawable into a bitmap of a given size. Only
 * fullScreenActivity needs an instance; the rest are static.
 */
package com.evritix.tshirtdesignoffline.Utility;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.WindowManager;

import com.evritix.tshirtdesignoffline.main.AppConstants;

import java.io.IOException;
import java.io.InputStream;

public class UtilityFunctions {

    /**
     * Called after setContentView, so it sets the window flag rather than requesting a feature.
     */
    public void fullScreenActivity(Activity activity) {
        // Passing the same value as flags and mask sets FLAG_FULLSCREEN and leaves every other
        // window flag as it was.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static Bitmap getBitmapFromView(View view) {
        // The view must already be laid out: a width or height of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // draw paints the view from its own top-left corner, whatever its position in its parent.
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Decodes an asset, e.g. "ptr/ptr7.png"; null if it cannot be read.
     */
    public static Bitmap justLoadBitmap(Context context, String path) {
        // try-with-resources closes the stream on both paths; decodeStream also returns null when
        // the bytes are not an image.
        try (InputStream in = context.getAssets().open(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static int adjustAlpha(int color, int alpha) {
        // Keeps the red, green and blue of color and replaces only its alpha (0 clear to 255
        // opaque): adjustAlpha(0xFFFF0000, 128) gives 0x80FF0000.
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * Linear unless orientation is AppConstants.GRADIENT_RADIAL. The radius is half of the 512 px
     * bitmap the editor draws it into.
     */
    public static Drawable getGradientDrawable(int first, int second, String orientation) {
        // In linear mode first is drawn at the top and second at the bottom; in radial mode first
        // is at the centre and second at the rim.
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{first, second});
        if (AppConstants.GRADIENT_RADIAL.equals(orientation)) {
            drawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
            drawable.setGradientRadius(256);
        }
        return drawable;
    }

    public static Bitmap drawableToBitmap(Drawable drawable, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Without bounds a drawable has an empty rectangle and draws nothing.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }
}
