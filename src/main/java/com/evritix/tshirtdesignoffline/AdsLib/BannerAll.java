/*
 * Fills the activity's banner container from a waterfall of four networks: Facebook first, then
 * AdMob, then Unity, then StartApp. A StartApp failure starts again at Facebook. All four views
 * are made once in getContainer and reused on every pass. Each step starts only from the failure
 * callback of the step before, so the networks are tried one after another.
 */
package com.evritix.tshirtdesignoffline.AdsLib;

import android.util.Log;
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
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.ads.banner.BannerListener;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

public class BannerAll {
    private final AppCompatActivity context;
    private com.facebook.ads.AdView fbAdView;
    private LinearLayout adContainer;
    private AdView adView;
    private Banner startAppBanner;
    private BannerView unityBannerView;

    public BannerAll(AppCompatActivity context, String fbId, String admobId) {
        this.context = context;
        getContainer(fbId,admobId);
    }

    private void getContainer(String fbId, String admobId) {
        // Clearing first drops anything already in the container, such as views from an earlier
        // BannerAll on the same activity.
        adContainer = context.findViewById(R.id.banner_container);
        adContainer.removeAllViews();
        fbAdView= new com.facebook.ads.AdView(context, fbId, AdSize.BANNER_HEIGHT_50);
        adView = new AdView(context);
        adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        adView.setAdUnitId(admobId);
        unityBannerView = new BannerView(context, Ads_id.unity_bnr, new UnityBannerSize(320,50));
        startAppBanner = context.findViewById(R.id.startAppBanner);
        // The StartApp banner is looked up in the layout rather than added to the container, and
        // it stays hidden until the last step of the waterfall shows it.
        startAppBanner.hideBanner();
        setFbBanner();
    }

    private void setFbBanner() {
        // Removing before adding stops a rerun after a StartApp failure from adding a view that
        // already has a parent, which Android rejects with an exception. The Facebook view stays
        // in the container while it loads.
        adContainer.removeView(fbAdView);
        adContainer.addView(fbAdView);
        fbAdView.loadAd(fbAdView.buildLoadAdConfig().withAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                setAdmobBanner();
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

    private void setAdmobBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Clearing replaces the Facebook view left from the failed first step with the
                // AdMob banner.
                adContainer.removeAllViews();
                adContainer.addView(adView);
                Log.e("admob_banner", "loaded banner");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                setUnityBanner();
                Log.e("admob_banner", loadAdError.toString());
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
        // The Unity view takes the container as soon as its load starts, before the result is
        // known. On failure the container is emptied, so nothing is left in it while StartApp
        // tries.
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
                // Restarts the waterfall, so if every network keeps failing, the cycle repeats.
                setFbBanner();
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
