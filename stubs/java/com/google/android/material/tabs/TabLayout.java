// Stand-in for com.google.android.material (TabLayout), which no reachable registry serves:
// the app only declares a field of this type, so a plain view serves.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TabLayout extends View {
    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
