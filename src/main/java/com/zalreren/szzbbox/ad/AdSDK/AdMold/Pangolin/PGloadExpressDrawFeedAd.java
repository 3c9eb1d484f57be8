/*
 * Loads Pangolin draw-style express feed ads, attaches video and interaction callbacks to each,
 * renders them, and on render success puts the first ad's view into the caller's container. The ID
 * choice and the null-container check match the other Pangolin classes. The last ad processed is
 * kept in the public ttNativeExpressAd field. One instance is shared through getInstance, so that
 * field and the inherited settings persist between shows.
 */
package com.zalreren.szzbbox.ad.AdSDK.AdMold.Pangolin;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.zalreren.szzbbox.ad.AdSDK.AdBase.AdBaseLoad;
import com.zalreren.szzbbox.ad.AdSDK.AdBase.AdCode;
import com.zalreren.szzbbox.ad.AdSDK.Interface.AdLoad;
import com.zalreren.szzbbox.ad.AdSDK.Utlis.TTAdManagerHolder;
import com.zalreren.szzbbox.utils.DeviceUtils;
import com.zalreren.szzbbox.utils.Rx.RxLogUtils;

import java.util.List;

public class PGloadExpressDrawFeedAd extends AdBaseLoad implements AdLoad {
    private static volatile PGloadExpressDrawFeedAd mInstance;

    public static PGloadExpressDrawFeedAd getInstance() {
        if (mInstance == null) {
            synchronized (PGloadExpressDrawFeedAd.class) {
                if (mInstance == null) {
                    mInstance = new PGloadExpressDrawFeedAd();
                }
            }
        }
        return mInstance;
    }

    /**
     * Null until a load returns ads; overwritten for each ad in the loop, so afterwards it refers
     * to the last one in the list.
     */
    public TTNativeExpressAd ttNativeExpressAd;

    @Override
    public void Show(Activity activity, FrameLayout frameLayout) {
        // Both IDs empty returns silently, whereas the null-container case below tells the
        // listener through onError.
        if (AdCode.getKsLoadDrawId().equals("") && TextUtils.isEmpty(KsAdId)) {
            RxLogUtils.e("还未设置ID");
            return;
        }
        if (frameLayout == null) {
            if (listener != null) {
                listener.onError();
            }
            return;
        }
        TTAdNative mTTAdNative = TTAdManagerHolder.get().createAdNative(activity);
        //创建拉取信息流广告请求
        if (ToastCode) {
            Toast.makeText(activity, TextUtils.isEmpty(KsAdId) ? AdCode.getKsLoadDrawId() : KsAdId, Toast.LENGTH_SHORT).show();
        }
        // Accepted size is the screen width and height as returned by DeviceUtils, and one ad is
        // requested.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(TextUtils.isEmpty(KsAdId) ? AdCode.getKsLoadDrawId() : KsAdId)
                .setExpressViewAcceptedSize(DeviceUtils.getScreenWidth(activity), DeviceUtils.getScreenHeight(activity))
                .setAdCount(1)//请求广告数量为1
                .build();
        mTTAdNative.loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // Load errors reach listener.onError with the code and message dropped.
                if (listener != null) {
                    listener.onError();
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list returns without any listener call.
                if (ads == null || ads.isEmpty()) {
                    return;
                }

                for (TTNativeExpressAd nativeExpressAd : ads) {
                    ttNativeExpressAd = nativeExpressAd;
                    //设置视频播放监听回调
                    nativeExpressAd.setVideoAdListener(new TTNativeExpressAd.ExpressVideoAdListener() {
                        @Override
                        public void onVideoLoad() {
                            Log.e(TAG, "onVideoLoad ");
                        }

                        @Override
                        public void onVideoError(int errorCode, int extraCode) {
                            Log.e(TAG, "onVideoError ");
                            if (listener != null) {
                                listener.onError();
                            }
                        }

                        @Override
                        public void onVideoAdStartPlay() {
                            Log.e(TAG, "onVideoAdStartPlay ");
                        }

                        @Override
                        public void onVideoAdPaused() {
                            Log.e(TAG, "onVideoAdPaused ");
                        }

                        @Override
                        public void onVideoAdContinuePlay() {
                            Log.e(TAG, "onVideoAdContinuePlay ");
                        }

                        @Override
                        public void onProgressUpdate(long current, long duration) {

                            Log.e(TAG, "onProgressUpdate ");
                        }

                        @Override
                        public void onVideoAdComplete() {

                            Log.e(TAG, "onVideoAdComplete ");
                        }

                        @Override
                        public void onClickRetry() {
                            Log.d("drawss","onClickRetry!");
                        }
                    });
                    nativeExpressAd.setCanInterruptVideoPlay(true);
                    nativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            // Clicks are the only interaction event forwarded to the listener;
                            // show and render failure are only logged.
                            Log.e(TAG, "onAdClicked ");
                            if (listener != null) {
                                listener.onAdClicked();
                            }
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            Log.e(TAG, "onAdShow ");

                        }

                        @Override
                        public void onRenderFail(View view, String msg, int code) {
                            Log.e(TAG, "onRenderFail ");
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            Log.e(TAG, "onRenderSuccess");
                            // Each successful render clears the container and adds the first ad's
                            // view, so whichever ad rendered, the container ends up holding that
                            // one view.
                            frameLayout.removeAllViews();
                            frameLayout.addView(ads.get(0).getExpressAdView());
                        }
                    });

                    //调用render开始渲染广告
                    nativeExpressAd.render();
                }
            }
        });
    }
}
