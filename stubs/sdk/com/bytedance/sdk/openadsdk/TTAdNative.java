/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt here): only what the project's ad
 * classes call. See README.md, "Stand-ins".
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

/**
 * Loads stand-in ads: a request whose slot id is empty or blank fails through the listener's
 * onError, any other delivers one ad, on the main thread after the call returns, as the SDK does.
 */
public class TTAdNative {
    static final int ERROR_NO_CODE_ID = 40006;
    static final String ERROR_MESSAGE = "code id is empty or blank";

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    private static boolean hasCodeId(AdSlot slot) {
        return slot.getCodeId() != null && !slot.getCodeId().trim().isEmpty();
    }

    /**
     * The timeout is ignored and onTimeout is never called here. The SDK calls onTimeout when no
     * splash ad arrives in time.
     */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        handler.post(() -> {
            if (hasCodeId(slot)) {
                listener.onSplashAdLoad(new TTSplashAd(context));
            } else {
                listener.onError(ERROR_NO_CODE_ID, ERROR_MESSAGE);
            }
        });
    }

    private void loadExpress(AdSlot slot, NativeExpressAdListener listener) {
        handler.post(() -> {
            if (hasCodeId(slot)) {
                listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(context, slot)));
            } else {
                listener.onError(ERROR_NO_CODE_ID, ERROR_MESSAGE);
            }
        });
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener);
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener);
    }

    public void loadExpressDrawFeedAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener);
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener);
    }

    /**
     * onRewardVideoCached is never called in this stub. The SDK calls it once the video has been
     * cached.
     */
    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        handler.post(() -> {
            if (hasCodeId(slot)) {
                listener.onRewardVideoAdLoad(new TTRewardVideoAd());
            } else {
                listener.onError(ERROR_NO_CODE_ID, ERROR_MESSAGE);
            }
        });
    }
}
