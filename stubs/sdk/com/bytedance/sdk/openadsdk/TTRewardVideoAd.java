/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt here): only what the project's ad
 * classes call. See README.md, "Stand-ins".
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

/**
 * A stand-in reward video: shown full screen, it plays for VIDEO_MS and then reports
 * onVideoComplete; its control skips the video (onSkippedVideo) or, once it is over, closes it;
 * either way onAdClose follows.
 */
public class TTRewardVideoAd {
    public static final long VIDEO_MS = 15000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private RewardAdInteractionListener listener;
    private boolean complete;

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onSkippedVideo();
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        StubAdView view = new StubAdView(activity, "跳过");
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        Runnable end = () -> {
            complete = true;
            view.control.setText("关闭");
            listener.onVideoComplete();
        };
        view.onShow = () -> {
            listener.onAdShow();
            handler.postDelayed(end, VIDEO_MS);
        };
        view.setOnClickListener(v -> listener.onAdVideoBarClick());
        view.control.setOnClickListener(v -> {
            handler.removeCallbacks(end);
            if (!complete) {
                listener.onSkippedVideo();
            }
            dialog.dismiss();
            listener.onAdClose();
        });
        dialog.setContentView(view);
        dialog.show();
    }
}
