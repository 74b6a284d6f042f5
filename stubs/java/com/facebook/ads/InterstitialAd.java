// Stand-in for the Facebook Audience Network SDK: never fills.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context, String placementId) {
    }

    public AdView.LoadConfig buildLoadAdConfig() {
        return new AdView.LoadConfig();
    }

    public void loadAd() {
    }

    public void loadAd(AdView.LoadConfig config) {
    }

    /**
     * Always false, unlike the SDK once loaded.
     */
    public boolean isAdLoaded() {
        return false;
    }

    public void show() {
    }

    public void destroy() {
    }
}
