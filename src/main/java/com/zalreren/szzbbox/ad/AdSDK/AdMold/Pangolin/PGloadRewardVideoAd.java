/*
 * Loads a rewarded video ad and shows it as soon as it loads. getInstance returns one lazily
 * created instance. Show requests the ad with the chosen slot id and fixed reward, user, extra and
 * vertical orientation settings. The load callback posts showRewardVideoAd to the main looper and
 * attaches the playback listener. Playback events reach the inherited listener: show as onAdShow,
 * close as onPageDismiss, completion as onComplete, a video error as onError and a skip as
 * onJump(200). Closing clears KsAdId, so a later call falls back to the configured reward id.
 */
package com.zalreren.szzbbox.ad.AdSDK.AdMold.Pangolin;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.zalreren.szzbbox.ad.AdSDK.AdBase.AdBaseLoad;
import com.zalreren.szzbbox.ad.AdSDK.AdBase.AdCode;
import com.zalreren.szzbbox.ad.AdSDK.Interface.AdLoad;
import com.zalreren.szzbbox.ad.AdSDK.Utlis.TTAdManagerHolder;
import com.zalreren.szzbbox.utils.Rx.RxLogUtils;

/**
 * 穿山甲 激励广告
 */
public class PGloadRewardVideoAd  extends AdBaseLoad implements AdLoad {
    /**
     * volatile makes a thread that reads a non-null value without the lock see a fully constructed
     * instance.
     */
    private static volatile PGloadRewardVideoAd mInstance;

    public static PGloadRewardVideoAd getInstance() {
        // The second null check inside the lock stops two threads that both passed the first check
        // from creating separate instances.
        if (mInstance == null) {
            synchronized (PGloadRewardVideoAd.class) {
                if (mInstance == null) {
                    mInstance = new PGloadRewardVideoAd();
                }
            }
        }
        return mInstance;
    }
    TTRewardVideoAd ttRewardVideoAd;

    @Override
    public void Show(Activity activity, FrameLayout frameLayout) {

        if (ttRewardVideoAd == null) {
            // Empty ids only produce a log line; no request is made and the listener is not
            // called.
            if (AdCode.getKsLoadRewardVideoId().equals("")&&TextUtils.isEmpty(KsAdId)) {
                RxLogUtils.e("还未设置ID");
            } else {
                //初始化广告
                TTAdNative mTTAdNative = TTAdManagerHolder.get().createAdNative(activity);
                // When ToastCode is set, the toast shows the id the request will use.
                if (ToastCode)
                    Toast.makeText(activity, TextUtils.isEmpty(KsAdId)?AdCode.getKsLoadRewardVideoId():KsAdId, Toast.LENGTH_SHORT).show();

                // A non-empty KsAdId overrides AdCode.getKsLoadRewardVideoId(). The reward name,
                // amount 3, user id and media extra are fixed for every request.
                mTTAdNative.loadRewardVideoAd(new AdSlot.Builder()
                        .setCodeId(TextUtils.isEmpty(KsAdId)?AdCode.getKsLoadRewardVideoId():KsAdId)
                        .setRewardName("金币") //奖励的名称
                        .setRewardAmount(3)  //奖励的数量
                        .setUserID("tag123")//用户id
                        .setMediaExtra("media_extra") //附加参数
                        .setOrientation(TTAdConstant.VERTICAL) //期望视频的播放方向
                        .build(), new TTAdNative.RewardVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        // A load failure is logged with its code and message and then forwarded as
                        // onError.
                        RxLogUtils.e("Callback --> onError: " + code + ", " + message);
                        if(listener!=null){
                            listener.onError();
                        }
                    }

                    @Override
                    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                        //加载成功,直接展示广告
                        RxLogUtils.e("onRewardVideoAdLoad");
                        if (ad != null) {
                            // The show is posted to the main looper so it runs on the UI thread.
                            // When this callback itself runs on the main thread, the interaction
                            // listener set just below is attached before showRewardVideoAd runs.
                            new Handler(Looper.getMainLooper()).post(() -> ad.showRewardVideoAd(activity));
                        } else {
                            RxLogUtils.e("请先加载广告");
                        }
                        ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                            @Override
                            public void onAdShow() {
                                RxLogUtils.e("onAdShow");
                                // The listener hears onAdShow only when the SDK reports the video
                                // on screen, not when loading succeeds.
                                if(listener!=null){
                                    listener.onAdShow();
                                }
                            }

                            // Clicks on the video bar are not forwarded.
                            @Override
                            public void onAdVideoBarClick() {

                            }

                            @Override
                            public void onAdClose() {
                                // The listener is told before KsAdId is reset, so code in
                                // onPageDismiss still sees the id used for this ad.
                                if(listener!=null){
                                    listener.onPageDismiss();
                                }
                                RxLogUtils.e("onAdClose");
                                // Clearing KsAdId makes an override last for one ad: after Show
                                // with KsAdId "x" closes, the next Show uses the configured id.
                                KsAdId = "";
                            }

                            @Override
                            public void onVideoComplete() {
                                // onComplete fires when the video reaches its end, whether or not
                                // the reward is verified.
                                if(listener!=null){
                                    listener.onComplete();
                                }
                                RxLogUtils.e("onVideoComplete");
                            }

                            @Override
                            public void onVideoError() {
                                // A playback error reaches the listener through the same onError
                                // used for load failures.
                                if(listener!=null){
                                    listener.onError();
                                    RxLogUtils.e("onVideoError");
                                }
                                RxLogUtils.e("onVideoComplete");
                            }

                            // The reward verification result and its error fields are not
                            // forwarded.
                            @Override
                            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {

                            }

                            @Override
                            public void onSkippedVideo() {
                                RxLogUtils.e("onSkippedVideo");
                                // A skip is reported as onJump with the fixed value 200.
                                if(listener!=null){
                                    listener.onJump(200);
                                }
                            }
                        });
                    }

                    // Both cached callbacks are empty, because the ad is shown from
                    // onRewardVideoAdLoad rather than once caching finishes.
                    @Override
                    public void onRewardVideoCached(TTRewardVideoAd ad) {

                    }

                    @Override
                    public void onRewardVideoCached() {
                    }
                });
            }
        }

    }

}
