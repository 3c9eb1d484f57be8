/*
 * Loads one feed express ad and renders it into a FrameLayout supplied by the caller. Show picks
 * the slot id and requests one ad whose accepted width comes from the screen width, with the
 * height given as 0. On load it binds the interaction, dislike and download listeners, then calls
 * render. onRenderSuccess swaps the container's children for the ad view and makes it visible; a
 * load error clears the container and forwards onError to the inherited listener. Render, click
 * and download events are only logged.
 */
package com.zalreren.szzbbox.ad.AdSDK.AdMold.Pangolin;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.zalreren.szzbbox.ad.AdSDK.AdBase.AdBaseLoad;
import com.zalreren.szzbbox.ad.AdSDK.AdBase.AdCode;
import com.zalreren.szzbbox.ad.AdSDK.Interface.AdLoad;
import com.zalreren.szzbbox.ad.AdSDK.Utlis.TTAdManagerHolder;
import com.zalreren.szzbbox.utils.DensityUtils;
import com.zalreren.szzbbox.utils.DeviceUtils;
import com.zalreren.szzbbox.utils.MyUtils;
import com.zalreren.szzbbox.utils.Rx.RxLogUtils;

import java.util.List;

/**
 * 穿山甲 模板信息流广告
 */
public class PGloadNativeExpressAd extends AdBaseLoad implements AdLoad {

    /**
     * volatile makes a thread that reads a non-null value without the lock see a fully constructed
     * instance.
     */
    private static volatile PGloadNativeExpressAd mInstance;

    public static PGloadNativeExpressAd getInstance() {

        // The outer check avoids locking after creation; the inner one stops two threads that both
        // saw null from creating two instances.
        if (mInstance == null) {
            synchronized (PGloadNativeExpressAd.class) {
                if (mInstance == null) {
                    mInstance = new PGloadNativeExpressAd();
                }
            }
        }
        return mInstance;
    }

    @Override
    public void Show(Activity activity, FrameLayout frameLayout) {

        // With both the configured feed id and KsAdId empty, nothing is loaded, the container is
        // left untouched and the listener gets no callback.
        if (AdCode.getKsFeedAdId().equals("") && TextUtils.isEmpty(KsAdId)) {
            RxLogUtils.e("还未设置ID");
        } else {
            //初始化广告
            TTAdNative mTTAdNative = TTAdManagerHolder.get().createAdNative(activity);
            // When ToastCode is set, the toast shows the id that setCodeId below will use.
            if (ToastCode)
                Toast.makeText(activity, TextUtils.isEmpty(KsAdId) ? AdCode.getKsFeedAdId() : KsAdId, Toast.LENGTH_SHORT).show();
            // Only the width is constrained by the request; this 0 is passed as the accepted
            // height.
            float expressViewHeight = 0;
            // The accepted width is px2dp of the screen width minus 20, e.g. if px2dp returns 360
            // the request asks for 340. A non-empty KsAdId overrides AdCode.getKsFeedAdId().
            mTTAdNative.loadNativeExpressAd(new AdSlot.Builder()
                    .setCodeId(TextUtils.isEmpty(KsAdId) ? AdCode.getKsFeedAdId() : KsAdId) //广告位id
                    .setSupportDeepLink(true)
                    .setAdCount(1) //请求广告数量
                    .setExpressViewAcceptedSize(DensityUtils.px2dp(activity, DeviceUtils.getScreenWidth(activity)) - 20, expressViewHeight)
                    .build(), new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int code, String message) {
                    // On failure, any earlier ad is cleared from the container so stale content is
                    // not left on screen, and then the listener is told.
                    Log.e("adLog", code + message);
                    if (frameLayout != null)
                        frameLayout.removeAllViews();
                    if (listener != null)
                        listener.onError();
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                    // An empty or null list returns without touching the container or calling the
                    // listener.
                    if (ads == null || ads.size() == 0) {
                        return;
                    }
                    // Only one ad is requested, so the first element is the only one used.
                    TTNativeExpressAd mTTAd = ads.get(0);
                    bindAdListener(mTTAd, frameLayout, activity);
                    // bindAdListener must run before render() so onRenderSuccess can insert the view.
                    mTTAd.render();  //在回调成功后调用render方法
                }
            });
        }
    }

    /**
     * Sets up everything that must exist before render(): inserting the view on success, the
     * dislike handling, and, for download-type ads only, download logging.
     */
    private void bindAdListener(TTNativeExpressAd ad, FrameLayout frameLayout, Activity activity) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Log.e("adLog", "广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.e("adLog", "广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("adLog", msg + " code:" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // Children are cleared before addView so a FrameLayout reused across calls holds
                // only the newest ad instead of stacking them. VISIBLE undoes a GONE left by an
                // earlier dislike, and the padding is 5 px on each side.
                if (frameLayout != null) {
                    frameLayout.removeAllViews();
                    frameLayout.addView(view);
                    frameLayout.setPadding(5, 5, 5, 5);
                    frameLayout.setVisibility(View.VISIBLE);
                } else {
                    // With no container, only a toast appears; the rendered view is dropped.
                    MyUtils.show("没有添加布局");
                }
            }
        });
        //dislike设置
        bindDislike(ad, frameLayout, false, activity);
        // Only ads that download an app get the download listener below.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        // These callbacks only log; progress values and file names are ignored.
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                Log.e("adLog", "点击开始下载");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                Log.e("adLog", "下载暂停，点击继续");

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                Log.e("adLog", "下载失败，点击重新下载");

            }

            @Override
            public void onInstalled(String fileName, String appName) {
                Log.e("adLog", "安装完成，点击图片打开");

            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                Log.e("adLog", "点击安装");

            }
        });
    }

    /**
     * Picking a dislike reason empties the container and sets it to GONE, so it takes no layout
     * space, until the next ad renders into it. Cancelling only logs.
     */
    private void bindDislike(TTNativeExpressAd ad, FrameLayout frameLayout, boolean customStyle, Activity activity) {
        //使用默认模板中默认dislike弹出样式
        ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            // position and enforce are ignored, and the chosen reason is only logged.
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                Log.e("TAGxx", "点击 " + value);
                //用户选择不喜欢原因后，移除广告展示
                frameLayout.removeAllViews();
                frameLayout.setVisibility(View.GONE);
            }

            @Override
            public void onCancel() {
                Log.e("TAGxx", "点击取消 ");
            }

            @Override
            public void onShow() {

            }
        });
    }


}
