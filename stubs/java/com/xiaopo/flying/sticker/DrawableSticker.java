// Stand-in for DrawableSticker of the com.xiaopo.flying sticker library, written from the app's callers:
// a bitmap sticker that can be tinted with a colour.
package com.xiaopo.flying.sticker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

public class DrawableSticker extends Sticker {
    private final Bitmap bitmap;

    DrawableSticker(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setStickerFilter(int color) {
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
    }

    public void clearFilter() {
        paint.setColorFilter(null);
    }

    float width() {
        return bitmap.getWidth();
    }

    float height() {
        return bitmap.getHeight();
    }

    void draw(Canvas canvas) {
        canvas.drawBitmap(bitmap, x, y, paint);
    }
}
