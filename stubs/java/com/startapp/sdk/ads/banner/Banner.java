// Stand-in for the StartApp SDK: never fills.
package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class Banner extends FrameLayout {
    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void hideBanner() {
        setVisibility(GONE);
    }

    public void showBanner() {
        setVisibility(VISIBLE);
    }

    /**
     * Ignored here; the SDK calls it on load.
     */
    public void setBannerListener(BannerListener listener) {
    }
}
