package com.evritix.tshirtdesignoffline.Adapters;

import android.content.Context;

/** BackgroundActivity's grid of background images; it behaves as CatAdapter does. */
public class BackgroundAdapter extends CatAdapter {
    public BackgroundAdapter(Context context, boolean flag, int spanCount) {
        super(context, flag, spanCount);
    }
}
