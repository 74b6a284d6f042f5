// Stand-in for the Facebook Audience Network SDK: never fills.
package com.facebook.ads;

public interface Ad {
}
