// Stand-in for the Unity Ads SDK: never fills.
package com.unity3d.services.banners;

public class BannerErrorInfo {
}
