// Stand-in for StickerView of the com.xiaopo.flying sticker library, written from the app's callers:
// only the listener interface the editor implements.
package com.xiaopo.flying.sticker;

public class StickerView {

    public interface OnStickerOperationListener {
        void onStickerAdded(Sticker sticker);

        void onStickerClicked(Sticker sticker);

        void onStickerDeleted(Sticker sticker);

        void onStickerDragFinished(Sticker sticker);

        void onStickerFlipped(Sticker sticker);

        void onStickerZoomFinished(Sticker sticker);

        void onStickerDoubleTapped(Sticker sticker);
    }
}
