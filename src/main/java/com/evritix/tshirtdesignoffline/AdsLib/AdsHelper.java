/*
 * Gives an activity one entry point to the ad classes. The two interstitial helpers are created
 * once per instance and reused for loading, showing and destroying. Each banner call builds a new
 * banner object, which starts filling its container right away.
 */
package com.evritix.tshirtdesignoffline.AdsLib;

import androidx.appcompat.app.AppCompatActivity;

public class AdsHelper
{

    private AppCompatActivity context;
    private FbInterstitialAd fbLibInterstitialAd;
    private FbInterstitialLogo fbInterstitialLogo;

    public AdsHelper(AppCompatActivity context)
    {
        this.context = context;
        fbLibInterstitialAd = new FbInterstitialAd(context);
        fbInterstitialLogo = new FbInterstitialLogo(context);
    }

    public void showBanner(String fbId, String admobId){
        new BannerAll(context,fbId,admobId);
    }
    public void showRecBanner()
    {
        new BannerRecAd(context);
    }

    public void loadFbInterstitialAd(){
        fbLibInterstitialAd.loadAd();
    }

    /**
     * Shows whatever the helper has ready. Call loadFbInterstitialAd first, because when nothing
     * is ready the helper only starts a load and shows nothing on that call.
     */
    public void showFbInterstitialAd(){
        fbLibInterstitialAd.showLoadedInterstitial();
    }

    public void loadfbInterstitialAdlogo(){
        fbInterstitialLogo.loadAd();
    }

    public void showfbInterstitialAdlogo(){
        fbInterstitialLogo.showLoadedInterstitial();
    }

    public void destroyInterstitialAd(){
        fbLibInterstitialAd.destoryAd();
    }

    public void destroyInterstitialAdLogo(){
        fbInterstitialLogo.destoryAd();
    }


}
