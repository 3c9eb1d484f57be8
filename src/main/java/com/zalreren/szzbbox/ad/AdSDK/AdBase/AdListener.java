package com.zalreren.szzbbox.ad.AdSDK.AdBase;

import com.zalreren.szzbbox.ad.AdSDK.Interface.AdInteractionListener;
import com.zalreren.szzbbox.ad.AdSDK.Interface.InteractionListener;
import com.zalreren.szzbbox.ad.AdSDK.Interface.LoadVideoAdListener;

/**
 * No-op implementation of all three callback interfaces, so callers subclass it and override only
 * the events they need; the ad classes null-check the listener and then call these methods
 * directly.
 */
public class AdListener implements AdInteractionListener, InteractionListener, LoadVideoAdListener {
    @Override
    public void onAdShow() {

    }

    @Override
    public void onJump(int code) {

    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void close() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onPageDismiss() {

    }
}
