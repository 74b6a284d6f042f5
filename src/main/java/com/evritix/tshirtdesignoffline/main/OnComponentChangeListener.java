/*
 * Callback that reports a new color together with an integer.
 */
package com.evritix.tshirtdesignoffline.main;

public interface OnComponentChangeListener {
    void onColorChanged(int color, int x);
}
