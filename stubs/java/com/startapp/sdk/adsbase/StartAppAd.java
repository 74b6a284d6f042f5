// Stand-in for the StartApp SDK: never fills.
package com.startapp.sdk.adsbase;

import android.content.Context;

import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public class StartAppAd {
    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
    }

    public void load(AdEventListener listener) {
    }

    public boolean isReady() {
        // Always false; the SDK's is true once loaded.
        return false;
    }

    public void showAd(AdDisplayListener listener) {
    }
}
