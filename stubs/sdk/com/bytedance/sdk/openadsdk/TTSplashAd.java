/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt here): only what the project's ad
 * classes call. See README.md, "Stand-ins".
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * A stand-in splash: shown, it counts COUNTDOWN_MS down to onAdTimeOver; its skip control gives
 * onAdSkip and stops the count; a tap on it is a click.
 */
public class TTSplashAd {
    public static final long COUNTDOWN_MS = 5000;

    private final StubAdView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdInteractionListener listener;
    private final Runnable timeOver = () -> {
        if (listener != null) {
            listener.onAdTimeOver();
        }
    };

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    TTSplashAd(Context context) {
        view = new StubAdView(context, "跳过");
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked(v, 0);
            }
        });
        view.control.setOnClickListener(v -> {
            handler.removeCallbacks(timeOver);
            if (listener != null) {
                listener.onAdSkip();
            }
        });
        view.onShow = () -> {
            if (listener != null) {
                listener.onAdShow(view, 0);
            }
            handler.postDelayed(timeOver, COUNTDOWN_MS);
        };
    }

    public View getSplashView() {
        return view;
    }

    /**
     * The SDK's small after-splash window; the stand-in has none.
     */
    public void startClickEye() {
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }
}
