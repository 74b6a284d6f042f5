// Stand-in for the Facebook Audience Network SDK: never fills.
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50, RECTANGLE_HEIGHT_250
}
