// Stand-in for StickerLayout of the com.xiaopo.flying sticker library, written from the app's callers:
// draws the stickers; a touch selects the topmost one under the finger and drags it.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class StickerLayout extends View {
    private final List<Sticker> stickers = new ArrayList<>();
    private StickerView.OnStickerOperationListener listener;
    private Drawable[] icons;
    private Sticker selected, tapped;
    private long tapTime;
    private float lastX, lastY;
    private boolean locked, moved;

    public StickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        Drawable handle = new ColorDrawable(Color.GRAY);
        setStickerIcons(handle, handle, handle, handle);
    }

    public void setOnStickerOperationListener(StickerView.OnStickerOperationListener listener) {
        this.listener = listener;
    }

    /** Handles drawn at the selected sticker's corners (top left, top right, bottom left, bottom right). */
    public void setStickerIcons(Drawable topLeft, Drawable topRight, Drawable bottomLeft, Drawable bottomRight) {
        icons = new Drawable[]{topLeft, topRight, bottomLeft, bottomRight};
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    public void addImageSticker(Bitmap bitmap) {
        add(new DrawableSticker(bitmap));
    }

    public void addTextSticker(String text) {
        add(new TextSticker(text));
    }

    /** The sticker has changed in place: draw it again. */
    public void replace(Sticker sticker) {
        invalidate();
    }

    private void add(Sticker sticker) {
        sticker.x = Math.max(0, (getWidth() - sticker.width()) / 2);
        sticker.y = Math.max(0, (getHeight() - sticker.height()) / 2);
        stickers.add(sticker);
        selected = sticker;
        invalidate();
        listener.onStickerAdded(sticker);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (selected == null || locked) {
            return;
        }
        for (int i = 0; i < 4; i++) {
            if (icons[i] != null) {
                int cx = (int) (selected.x + i % 2 * selected.width()), cy = (int) (selected.y + i / 2 * selected.height());
                icons[i].setBounds(cx - 16, cy - 16, cx + 16, cy + 16);
                icons[i].draw(canvas);
            }
        }
    }

    /** A second down on the same sticker within 300 ms of the first is a double tap. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            Sticker hit = null;
            for (Sticker sticker : stickers) {
                if (sticker.contains(event.getX(), event.getY())) {
                    hit = sticker;
                }
            }
            boolean twice = hit != null && hit == tapped && event.getEventTime() - tapTime < 300;
            selected = hit;
            tapped = twice ? null : hit;
            tapTime = event.getEventTime();
            moved = false;
            if (hit != null) {
                listener.onStickerClicked(hit);
            }
            if (twice) {
                listener.onStickerDoubleTapped(hit);
            }
        } else if (selected != null && action == MotionEvent.ACTION_MOVE) {
            selected.x += event.getX() - lastX;
            selected.y += event.getY() - lastY;
            moved = true;
        } else if (selected != null && action == MotionEvent.ACTION_UP && moved) {
            listener.onStickerDragFinished(selected);
        }
        lastX = event.getX();
        lastY = event.getY();
        invalidate();
        return selected != null;
    }
}
