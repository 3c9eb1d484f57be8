/*
 * Loads one interstitial express ad through the ad SDK and shows it once rendering finishes.
 * getInstance hands out one lazily created instance. Show picks the slot id and requests a single
 * ad with a 300 by 450 accepted size. The load callback binds the listeners and then calls render,
 * and onRenderSuccess shows the ad over the activity given to Show. When the inherited listener is
 * set, it gets onError for load errors, close on dismissal, and onAdClicked 200 ms after a click.
 */
package com.zalreren.szzbbox.ad.AdSDK.AdMold.Pangolin;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.zalreren.szzbbox.ad.AdSDK.AdBase.AdBaseLoad;
import com.zalreren.szzbbox.ad.AdSDK.AdBase.AdCode;
import com.zalreren.szzbbox.ad.AdSDK.Interface.AdLoad;
import com.zalreren.szzbbox.ad.AdSDK.Utlis.TTAdManagerHolder;
import com.zalreren.szzbbox.utils.MyUtils;
import com.zalreren.szzbbox.utils.Rx.RxLogUtils;

import java.util.List;

/**
 * 穿山甲 插屏广告
 */
public class PGloadInteractionExpressAd extends AdBaseLoad implements AdLoad {
    /**
     * volatile makes a thread that reads a non-null value from the unlocked first check see a
     * fully constructed instance.
     */
    private static volatile PGloadInteractionExpressAd mInstance;

    public static PGloadInteractionExpressAd getInstance() {
        // The unlocked check skips the lock once the instance exists; the second check inside the
        // lock stops two threads that both saw null from creating two instances.
        if (mInstance == null) {
            synchronized (PGloadInteractionExpressAd.class) {
                if (mInstance == null) {
                    mInstance = new PGloadInteractionExpressAd();
                }
            }
        }
        return mInstance;
    }

    @Override
    public void Show(Activity activity, FrameLayout frameLayout) {
        //初始化广告
        if (AdCode.getKsLoadInterstitialId().equals("") && TextUtils.isEmpty(KsAdId)) {
            // Reached only when both the configured interstitial id and KsAdId are empty: nothing
            // is requested and the listener gets no callback.
            RxLogUtils.e("还未设置ID");
        } else {
            // A new loader is created from the given activity on every call; nothing is cached
            // between calls.
            TTAdNative mTTAdNative = TTAdManagerHolder.get().createAdNative(activity);
            // When ToastCode is set, the toast shows the exact id the request below will use.
            if (ToastCode)
                Toast.makeText(activity, TextUtils.isEmpty(KsAdId) ? AdCode.getKsLoadInterstitialId() : KsAdId, Toast.LENGTH_SHORT).show();
            // A non-empty KsAdId wins over the configured id, e.g. KsAdId "" falls back to
            // AdCode.getKsLoadInterstitialId(). The ad count is 1, so only ads.get(0) is ever
            // used.
            mTTAdNative.loadInteractionExpressAd(new AdSlot.Builder()
                    .setCodeId(TextUtils.isEmpty(KsAdId) ? AdCode.getKsLoadInterstitialId() : KsAdId)
                    .setAdCount(1)
                    .setExpressViewAcceptedSize(300, 450)
                    .build(), new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int code, String message) {
                    Log.e("AD_onError", "load error : " + code + ", " + message);
                    if (listener != null)
                        listener.onError();
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                    // A null or empty result returns silently, so the listener hears neither
                    // success nor error.
                    if (ads == null || ads.size() == 0) {
                        return;
                    }
                    TTNativeExpressAd mTTAd = ads.get(0);
                    // The listeners are bound before render() because the ad is shown only from
                    // onRenderSuccess.
                    bindAdListener(mTTAd, activity);
                    if (mTTAd != null)
                        mTTAd.render();
                    else
                        MyUtils.show("请先加载广告");
                }
            });
        }

    }

    private void bindAdListener(TTNativeExpressAd ad, final Activity activity) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdDismiss() {
                Log.e("onAdDismiss", "广告关闭");
                if (listener != null)
                    listener.close();
            }

            @Override
            public void onAdClicked(View view, int type) {
                Log.e("onAdClicked", "广告被点击");
                if (listener != null) {
                    // new Handler() uses the calling thread's looper, so onAdClicked reaches the
                    // listener 200 ms after the click on that same thread.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            listener.onAdClicked();
                        }
                    }, 200);
                }
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.e("onAdShow", "广告展示");
            }

            // A render failure is only logged; the ad is never shown and the listener is not told.
            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("onRenderFail", msg + " code:" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("onRenderSuccess", "渲染成功");
                // activity is the one captured in Show, so the ad appears over the screen that
                // asked for it.
                ad.showInteractionExpressAd(activity);
            }
        });

        // Ads that do not download an app return here, so they get no download listener.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        //设置Download相关的监听
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onInstalled(String fileName, String appName) {
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }
        });
    }

}
