/*
 * Holds the ad network ids that the banner and interstitial classes read when they are built. The
 * fields are static and not final, so a new value must be set before the ad object that reads it
 * is created.
 */
package com.evritix.tshirtdesignoffline.AdsLib;

public class Ads_id {
    public static boolean testMode = false;

    // Facebook Banners

    public static String fb_background = "FB_BACKGROUND_PLACEMENT_ID";
    public static String fb_save = "FB_SAVE_PLACEMENT_ID";
    public static String fb_share = "FB_SHARE_PLACEMENT_ID";
    public static String fb_logo = "FB_LOGO_PLACEMENT_ID";
    /**
     * BannerRecAd reads this together with rec_bnr for its medium rectangle waterfall.
     */
    public static String fb_rectangle = "FB_RECTANGLE_PLACEMENT_ID";
    public static String fb_artboard = "FB_ARTBOARD_PLACEMENT_ID";
    public static String fb_idea = "FB_IDEA_PLACEMENT_ID";
    public static String fb_design = "FB_DESIGN_PLACEMENT_ID";

    //Facebook Interstitial

    public static String fb_int = "FB_INTERSTITIAL_PLACEMENT_ID";
    public static String fb_int_logo = "FB_INTERSTITIAL_LOGO_PLACEMENT_ID";


    //Admob Banner ids Images

    public static String bg_bnr = "ADMOB_BG_BANNER_UNIT_ID";
    public static String logo_bnr = "ADMOB_LOGO_BANNER_UNIT_ID";
    public static String artboard_bnr = "ADMOB_ARTBOARD_BANNER_UNIT_ID";
    public static String idea_bnr = "ADMOB_IDEA_BANNER_UNIT_ID";

    public static String save_bnr = "ADMOB_SAVE_BANNER_UNIT_ID";
    public static String rec_bnr = "ADMOB_RECTANGLE_BANNER_UNIT_ID";
    public static String share_bnr = "ADMOB_SHARE_BANNER_UNIT_ID";

    // Admob Banners

    public static String main_bnr = "ADMOB_MAIN_BANNER_UNIT_ID";
    public static String men_bnr = "ADMOB_MEN_BANNER_UNIT_ID";
    public static String women_bnr = "ADMOB_WOMEN_BANNER_UNIT_ID";
    public static String mask_bnr = "ADMOB_MASK_BANNER_UNIT_ID";

    // Admob Interstitial ids

    public static String int_logo = "ADMOB_LOGO_INTERSTITIAL_UNIT_ID";
    /**
     * Default AdMob id, paired with fb_int, used by the one-argument FbInterstitialAd constructor.
     */
    public static String int_main = "ADMOB_MAIN_INTERSTITIAL_UNIT_ID";

    // start app ids
    public static String startApp_id = "STARTAPP_APP_ID";

    //Unity Ids
    public static String unityGameID = "UNITY_GAME_ID";
    /**
     * One Unity placement serves both banner classes, at 320x50 in BannerAll and at 320x250 in
     * BannerRecAd.
     */
    public static String unity_bnr = "Banner_Android";
    /**
     * FbInterstitialAd checks, loads and shows this placement as the Unity step of its chain.
     */
    public static String unity_int = "Interstitial_Android";

}
