// Stand-in for the Facebook Audience Network SDK: never fills.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public LoadConfig buildLoadAdConfig() {
        return new LoadConfig();
    }

    public void loadAd() {
    }

    public void loadAd(LoadConfig config) {
    }

    /** Builder and config in one (InterstitialAd uses it too); the listener is never called. */
    public static class LoadConfig {
        public LoadConfig withAdListener(AdListener listener) {
            return this;
        }

        public LoadConfig build() {
            return this;
        }
    }
}
