// Stand-in for the Google Mobile Ads SDK: never fills.
package com.google.android.gms.ads;

public enum AdSize {
    BANNER, MEDIUM_RECTANGLE
}
