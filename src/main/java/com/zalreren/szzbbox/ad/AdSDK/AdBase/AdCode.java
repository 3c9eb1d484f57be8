/*
 * Static accessors that keep one placement ID per ad format in SpUtils, each under its own fixed
 * key. IDs stored once are read back by the Pangolin ad classes whenever their own KsAdId is
 * empty. SpUtils must be initialised, as AdUtil.init does, before any of these are called.
 */
package com.zalreren.szzbbox.ad.AdSDK.AdBase;

import com.zalreren.szzbbox.ad.AdSDK.Utlis.SpUtils;

public class AdCode {
    /**
     * 插屏广告的代码位ID
     *
     * @return
     */
    public static String getKsLoadInterstitialId() {
        return SpUtils.getInstance().getString("KsLoadInterstitial");
    }

    public static void setKsLoadInterstitialId(String ksLoadInterstitialId) {
        SpUtils.getInstance().putString("KsLoadInterstitial", ksLoadInterstitialId);
    }


    public static String getKsFeedAdId() {
        return SpUtils.getInstance().getString("KsFeedAdId");
    }

    /**
     * Every setter except the interstitial one returns the value it stored, so a call can be used
     * inline.
     */
    public static String setKsFeedAdId(String KsFeedAdId) {
        SpUtils.getInstance().putString("KsFeedAdId", KsFeedAdId);
        return KsFeedAdId;
    }

    public static String getKsLoadDrawId() {
        // Key spellings do not follow one pattern (ksLoadDrawId, KsFeedAdId,
        // loadBannerExpressAdId), so reads and writes should go through these methods rather than
        // raw keys.
        return SpUtils.getInstance().getString("ksLoadDrawId");
    }

    public static String setKsLoadDrawId(String ksLoadDrawId) {
        SpUtils.getInstance().putString("ksLoadDrawId", ksLoadDrawId);
        return ksLoadDrawId;
    }

    /**
     * 激励视频广告的代码位ID
     *
     * @return
     */
    public static String getKsLoadRewardVideoId() {
        return SpUtils.getInstance().getString("ksLoadRewardVideoId");
    }

    public static String setKsLoadRewardVideoId(String ksLoadRewardVideoId) {
        SpUtils.getInstance().putString("ksLoadRewardVideoId", ksLoadRewardVideoId);
        return ksLoadRewardVideoId;
    }

    /**
     * 开屏广告的代码位ID
     *
     * @return
     */
    public static String getKsLoadSplashScreenId() {
        return SpUtils.getInstance().getString("ksLoadSplashScreenId");
    }

    public static String setKsLoadSplashScreenId(String ksLoadSplashScreenId) {
        SpUtils.getInstance().putString("ksLoadSplashScreenId", ksLoadSplashScreenId);
        return ksLoadSplashScreenId;
    }

    /**
     * banner
     *
     * @return
     */
    public static String getloadBannerExpressAdId() {
        return SpUtils.getInstance().getString("loadBannerExpressAdId");
    }

    public static String setloadBannerExpressAdId(String loadBannerExpressAdId) {
        SpUtils.getInstance().putString("loadBannerExpressAdId", loadBannerExpressAdId);
        return loadBannerExpressAdId;
    }

}
