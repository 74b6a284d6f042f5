/*
 * Keeps one full-screen interstitial ready from several networks and shows the first one that is
 * ready on request. Loading runs as a chain started by loadAd: AdMob first, then Facebook if AdMob
 * fails, then Unity if Facebook fails. showLoadedInterstitial checks Facebook, AdMob, StartApp and
 * Unity in that order and shows the first that is ready. Closing, displaying or finishing an ad
 * calls loadAd again, so the next one is fetched. The AdMob ad is kept in a field and cleared once
 * shown, while readiness of the other networks is asked of each network's own object.
 */
package com.evritix.tshirtdesignoffline.AdsLib;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public class FbInterstitialAd {
    private AppCompatActivity context;
    private com.facebook.ads.InterstitialAd fbInterstitialAd;
    private StartAppAd startAppAd;
    /**
     * Holds a loaded AdMob ad. Null means none is ready; it is set to null on a load failure and
     * right after a show.
     */
    private com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitial;
    private String admobId;
    private boolean unityListenerAdded;

    public FbInterstitialAd(AppCompatActivity context) {
        this(context, Ads_id.fb_int, Ads_id.int_main);
    }

    public FbInterstitialAd(AppCompatActivity context, String fbId, String admobId) {
        this.context = context;
        this.admobId = admobId;
        fbInterstitialAd = new com.facebook.ads.InterstitialAd(context, fbId);
        startAppAd = new StartAppAd(context);
        // Each instance registers its own UnityAdsListener, whose callbacks are all empty, so it
        // reacts to no Unity event.
        UnityAds.addListener(new UnityAdsListener());
    }

    public void loadAd() {
        // Public start of the load chain. It is also re-entered after an ad is dismissed,
        // displayed or finished, and when a show call finds nothing ready.
        loadAdmobAd();
    }

    private void loadAdmobAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context, admobId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                // The content callback is attached to the same ad that is stored, so that ad's
                // later show failure or dismissal drives the chain.
                admobInterstitial = interstitialAd;
                setAdmobContentCallBack(admobInterstitial);
                Log.e("admob_ad", "ad loaded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
               admobInterstitial = null;
               loadFbInterstitial();
            }
        });
    }

    private void setAdmobContentCallBack(com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitial) {
        admobInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);
                Log.e("admob_ad", "content issue : " + adError);
                // A failed show skips AdMob and loads Facebook directly; showLoadedInterstitial
                // has already set the field to null.
                loadFbInterstitial();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();
                Log.e("admob_ad", "ad dismissed");
                // Dismissal restarts the chain at AdMob, so the next show call has a fresh ad.
                loadAd();

            }


        });
    }

    private void loadFbInterstitial() {
        fbInterstitialAd.loadAd();
        fbInterstitialAd.loadAd(fbInterstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // After a Facebook ad closes, the whole chain reruns from AdMob.
                loadAd();
            }
            @Override
            public void onError(Ad ad, com.facebook.ads.AdError adError) {
                // A Facebook failure moves on to Unity, the last loading step of the chain.
                loadUnityAd();
            }
            @Override
            public void onAdLoaded(Ad ad) {
            }
            @Override
            public void onLoggingImpression(Ad ad) {
            }
            @Override
            public void onAdClicked(Ad ad) {
            }
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }
        }).build());
    }

    private void loadStartAppAd() {
        startAppAd.load(new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.sdk.adsbase.Ad ad) {
            }
            @Override
            public void onFailedToReceiveAd(com.startapp.sdk.adsbase.Ad ad) {
                loadUnityAd();
            }
        });
    }

    private void showStartAd() {
        startAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(com.startapp.sdk.adsbase.Ad ad) {

            }
            @Override
            public void adDisplayed(com.startapp.sdk.adsbase.Ad ad) {
                // Loading of the next ad starts as soon as the StartApp ad is on screen, not when
                // it closes.
                loadAd();
            }

            @Override
            public void adClicked(com.startapp.sdk.adsbase.Ad ad) {

            }

            @Override
            public void adNotDisplayed(com.startapp.sdk.adsbase.Ad ad) {

            }
        });
    }

    private void loadUnityAd() {
        // A new load is skipped when the Unity placement already has an ad ready. The load results
        // are ignored, and readiness is checked again in showLoadedInterstitial.
        if(!UnityAds.isReady(Ads_id.unity_int)){
            UnityAds.load(Ads_id.unity_int, new IUnityAdsLoadListener() {
                @Override
                public void onUnityAdsAdLoaded(String placementId) {

                }

                @Override
                public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {

                }
            });
        }

        // When a Unity ad finishes or errors, the load chain restarts at Admob. The listener is
        // added on the first call only, so one finish starts one chain.
        if (unityListenerAdded) return;
        unityListenerAdded = true;
        UnityAds.addListener(new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String s) {

            }

            @Override
            public void onUnityAdsStart(String s) {

            }

            @Override
            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                loadAd();
            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                loadAd();
            }
        });
    }


    public void showLoadedInterstitial() {
        // Order matters: Facebook wins over AdMob when both are ready. For example, if Facebook is
        // not loaded and an AdMob ad is stored, the AdMob ad shows and the field is cleared. A
        // second call then falls through to StartApp, Unity or a new load.
        if (fbInterstitialAd != null && fbInterstitialAd.isAdLoaded()) {
            fbInterstitialAd.show();
        } else if (admobInterstitial != null) {
            admobInterstitial.show(context);
            // An Admob interstitial shows once; null skips it until the next load keeps a new one.
            admobInterstitial = null;
        } else if (startAppAd.isReady()) {
            showStartAd();
        } else if(UnityAds.isReady(Ads_id.unity_int)) {
            showUnityAd(Ads_id.unity_int);
        }else {
            // Nothing is ready, so this call shows nothing and only starts loading for a later
            // call.
            loadAd();
        }
    }

    private void showUnityAd(String placementId) {
        // The show callbacks are empty. The reload after a Unity ad comes from the listener that
        // loadUnityAd registers.
        UnityAds.show(context, placementId, new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {

            }

            @Override
            public void onUnityAdsShowStart(String s) {

            }

            @Override
            public void onUnityAdsShowClick(String s) {

            }

            @Override
            public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {

            }
        });
    }


    public void destoryAd() {
        // Only the Facebook ad is destroyed; the AdMob, StartApp and Unity objects are left as
        // they are.
        fbInterstitialAd.destroy();
    }

    private static class UnityAdsListener implements IUnityAdsListener {
        @Override
        public void onUnityAdsReady(String s) {

        }

        @Override
        public void onUnityAdsStart(String s) {

        }

        @Override
        public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {

        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

        }
    }

}
