// Stand-in for the StartApp SDK: never fills.
package com.startapp.sdk.adsbase;

public class Ad {
}
