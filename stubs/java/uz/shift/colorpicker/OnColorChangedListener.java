// Stand-in for OnColorChangedListener of the uz.shift colorpicker library, written from the app's callers.
package uz.shift.colorpicker;

import android.view.View;

public interface OnColorChangedListener {
    void onColorChanged(int color);

    void onColorChangedWithView(int color, View view);
}
