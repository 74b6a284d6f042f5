// Stand-in for Sticker of the com.xiaopo.flying sticker library, written from the app's callers:
// a picture drawn with its top left corner at (x, y).
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class Sticker {
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    float x, y;

    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    abstract float width();

    abstract float height();

    abstract void draw(Canvas canvas);

    boolean contains(float px, float py) {
        return px >= x && py >= y && px <= x + width() && py <= y + height();
    }
}
