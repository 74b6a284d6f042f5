/*
 * Runs the same four-step banner waterfall as BannerAll, sized as a medium rectangle, in the
 * banner_container_rec slot. The order is Facebook, then AdMob, then Unity, then the StartApp Mrec
 * view, and a StartApp failure returns to Facebook. Ids come from Ads_id instead of parameters.
 * Every view is built once in getContainer and reused on later passes.
 */
package com.evritix.tshirtdesignoffline.AdsLib;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.evritix.tshirtdesignoffline.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.startapp.sdk.ads.banner.BannerListener;
import com.startapp.sdk.ads.banner.Mrec;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

public class BannerRecAd {
    private AppCompatActivity context;
    private com.facebook.ads.AdView adViewFb;
    private LinearLayout adContainer;
    private AdView adView;
    private Mrec startAppBanner;
    private BannerView unityBannerView;

    public BannerRecAd(AppCompatActivity context) {
        this.context = context;
        getContainer();
    }

    private void getContainer() {
        // Unlike BannerAll, this method does not clear the container, so anything already in it
        // stays beside the Facebook view.
        adContainer = context.findViewById(R.id.banner_container_rec);
        adViewFb= new com.facebook.ads.AdView(context, Ads_id.fb_rectangle, AdSize.RECTANGLE_HEIGHT_250);
        adView = new AdView(context);
        adView.setAdSize(com.google.android.gms.ads.AdSize.MEDIUM_RECTANGLE);
        // The unit id is set once here, before the first loadAd call on this view.
        adView.setAdUnitId(Ads_id.rec_bnr);
        unityBannerView = new BannerView(context, Ads_id.unity_bnr, new UnityBannerSize(320,250));
        startAppBanner = context.findViewById(R.id.startAppBannerRec);
        // The Mrec stays hidden until the last step shows it.
        startAppBanner.hideBanner();
        fbRectangleBanner();
    }

    private void fbRectangleBanner() {
        // The view is added here without a removeView first. A rerun still works because the Unity
        // failure step has already emptied the container before StartApp runs, and a StartApp
        // failure is what leads back here.
        adContainer.addView(adViewFb);
        adViewFb.loadAd();
        adViewFb.loadAd(adViewFb.buildLoadAdConfig().withAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                admobRectangleBanner();
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        }).build());
    }

    private void admobRectangleBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The AdMob rectangle replaces the Facebook view that stayed in the container
                // through its failed load.
                adContainer.removeAllViews();
                adContainer.addView(adView);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                setUnityBanner();

            }
        });
    }

    private void setUnityBanner() {
        unityBannerView.setListener(new BannerView.IListener() {
            @Override
            public void onBannerLoaded(BannerView bannerAdView) {
            }
            @Override
            public void onBannerClick(BannerView bannerAdView) {
            }
            @Override
            public void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo) {
                adContainer.removeAllViews();
                setStartAppBanner();
            }
            @Override
            public void onBannerLeftApplication(BannerView bannerAdView) {
            }
        });
        unityBannerView.load();
        // The Unity view takes the container before its load result arrives, and a failure empties
        // the container again before StartApp runs.
        adContainer.removeAllViews();
        adContainer.addView(unityBannerView);
    }

    private void setStartAppBanner() {
        startAppBanner.setBannerListener(new BannerListener() {
            @Override
            public void onReceiveAd(View view) {
            }
            @Override
            public void onFailedToReceiveAd(View view) {
                // Goes back to the first step, so if every network keeps failing, the cycle keeps
                // going.
                fbRectangleBanner();
            }
            @Override
            public void onClick(View view) {
            }
            @Override
            public void onImpression(View view) {
            }
        });
        startAppBanner.showBanner();
    }
}
