// Stand-in for the StartApp SDK: never fills.
package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.util.AttributeSet;

/** The rectangle banner: the same stand-in as Banner. */
public class Mrec extends Banner {
    public Mrec(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
