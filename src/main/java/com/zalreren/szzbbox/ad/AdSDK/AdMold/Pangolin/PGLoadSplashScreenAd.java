/*
 * Loads a Pangolin splash ad through the library's TTAdNative and places its view into the given
 * container, reporting each outcome as a numeric code to the listener's onJump. The placement ID
 * is KsAdId when set, otherwise the one stored in AdCode. One instance is shared through
 * getInstance, so settings such as KsAdId and listener persist between shows.
 */
package com.zalreren.szzbbox.ad.AdSDK.AdMold.Pangolin;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.zalreren.szzbbox.ad.AdSDK.AdBase.AdBaseLoad;
import com.zalreren.szzbbox.ad.AdSDK.AdBase.AdCode;
import com.zalreren.szzbbox.utils.Rx.RxLogUtils;

public class PGLoadSplashScreenAd extends AdBaseLoad {
    private static volatile PGLoadSplashScreenAd mInstance;

    public static PGLoadSplashScreenAd getInstance() {
        if (mInstance == null) {
            synchronized (PGLoadSplashScreenAd.class) {
                if (mInstance == null) {
                    mInstance = new PGLoadSplashScreenAd();
                }
            }
        }
        return mInstance;
    }

    /**
     * 穿山甲开屏广告代码
     *
     * @param activity
     * @param frameLayout
     */
    @Override
    public void Show(Activity activity, FrameLayout frameLayout) {
        // Returns with no listener call only when both the stored ID and KsAdId are empty; the
        // caller then gets no onJump at all.
        if (AdCode.getKsLoadSplashScreenId().equals("") && TextUtils.isEmpty(KsAdId)) {
            RxLogUtils.e("还未设置ID");
            return;
        }

        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(activity);

        if (ToastCode) {
            Toast.makeText(activity, TextUtils.isEmpty(KsAdId) ? AdCode.getKsLoadSplashScreenId() : KsAdId, Toast.LENGTH_SHORT).show();
        }
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(TextUtils.isEmpty(KsAdId) ? AdCode.getKsLoadSplashScreenId() : KsAdId)
                .setImageAcceptedSize(1080, 1920)
                .build();

        //请求广告，对请求回调的广告作渲染处理，超时5000毫秒
        ttAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            // A load error reports code 400, so the caller can tell it apart from the timeout
            // below, which reports 800.
            @Override
            public void onError(int code, String message) {
                if (listener != null) {
                    listener.onJump(400);
                }
            }

            // Reached when the 5000 ms limit passed to loadSplashAd runs out; code 800 marks this
            // case.
            @Override
            public void onTimeout() {
                if (listener != null) {
                    listener.onJump(800);
                }
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                // A null ad produces no listener call, so the caller gets no onJump in this case
                // either.
                if (ad == null) {
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();
                ad.startClickEye();

                // The view is placed only if it exists, the container is non-null and the activity
                // is not finishing; otherwise code 201 reports that nothing was shown, yet the
                // interaction listener below is still attached.
                if (view != null && frameLayout != null && !activity.isFinishing()) {
                    frameLayout.removeAllViews();
                    frameLayout.addView(view);
                } else if (listener != null) {
                    listener.onJump(201);
                }

                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        if (listener != null) {
                            listener.onAdClicked();//广告点击
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {

                    }

                    @Override
                    public void onAdSkip() {
                        // Code 202 marks a user skip, while onAdTimeOver below reports 200 when
                        // the ad's own time runs out; callers tell the two endings apart by the
                        // code.
                        if (listener != null) {
                            listener.onJump(202);
                        }
                    }

                    @Override
                    public void onAdTimeOver() {
                        if (listener != null) {
                            listener.onJump(200);
                        }
                    }
                });
            }
        }, 5000);
    }
}
