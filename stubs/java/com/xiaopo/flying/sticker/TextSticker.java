// Stand-in for TextSticker of the com.xiaopo.flying sticker library, written from the app's callers:
// a line of text in a colour or filled with a pattern bitmap.
package com.xiaopo.flying.sticker;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Shader;
import android.graphics.Typeface;

public class TextSticker extends Sticker {
    private String text;

    TextSticker(String text) {
        this.text = text;
        paint.setTextSize(64);
    }

    public String getText() {
        return text;
    }

    /** Drops any pattern; the sticker's alpha is kept. */
    public void setTextColor(int color) {
        paint.setShader(null);
        paint.setColor(color & 0xFFFFFF | paint.getAlpha() << 24);
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
    }

    public void setTextImage(Bitmap bitmap) {
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
    }

    public void replaceTextSticker(Sticker sticker, StickerLayout layout, String text) {
        this.text = text;
        layout.replace(sticker);
    }

    float width() {
        return paint.measureText(text);
    }

    float height() {
        return paint.descent() - paint.ascent();
    }

    void draw(Canvas canvas) {
        canvas.drawText(text, x, y - paint.ascent(), paint);
    }
}
