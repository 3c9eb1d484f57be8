/*
 * Callbacks shared by the ad listeners: load error, ad shown, completion and retry.
 */
package com.zalreren.szzbbox.ad.AdSDK.Interface;

public interface BaseListener {

    //加载广告出错
    void onError();
    void onAdShow();
    void onComplete();
    void onRetry();
}
