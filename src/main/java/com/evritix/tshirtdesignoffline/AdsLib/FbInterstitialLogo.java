package com.evritix.tshirtdesignoffline.AdsLib;

import androidx.appcompat.app.AppCompatActivity;

/**
 * FbInterstitialAd with the logo ids: Facebook fb_int_logo, Admob int_logo.
 */
public class FbInterstitialLogo extends FbInterstitialAd {
    public FbInterstitialLogo(AppCompatActivity context) {
        super(context, Ads_id.fb_int_logo, Ads_id.int_logo);
    }
}
