/*
 * Loads one Pangolin banner express ad, renders it, and adds the rendered view to the caller's
 * container, which it empties first. The request width is Width converted from pixels by px2dip,
 * defaulting to the screen width. Once loaded, bindAdListener attaches render and dislike
 * callbacks, plus download callbacks for download ads; render success adds the view, while a
 * dislike empties and hides the container. Load errors go to listener.onError; render and click
 * events are only logged. One instance is shared through getInstance, so Width and the inherited
 * settings persist.
 */
package com.zalreren.szzbbox.ad.AdSDK.AdMold.Pangolin;

import android.app.Activity;
import android.content.Context;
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
import com.zalreren.szzbbox.utils.DeviceUtils;
import com.zalreren.szzbbox.utils.Rx.RxLogUtils;

import java.util.List;

public class PGloadBannerExpressAd extends AdBaseLoad implements AdLoad {
    private static volatile PGloadBannerExpressAd mInstance;

    /**
     * Pixel width of the banner, where 0 means unset. Once Show fills it with the screen width it
     * keeps that value for later shows of the shared instance.
     */
    int Width;//宽度

    /**
     * Returns this for chaining; it is not part of AdBuilder, so it is called on the instance
     * directly.
     */
    public PGloadBannerExpressAd setWidth(int width) {
        Width = width;
        return this;
    }

    public static PGloadBannerExpressAd getInstance() {
        if (mInstance == null) {
            synchronized (PGloadBannerExpressAd.class) {
                if (mInstance == null) {
                    mInstance = new PGloadBannerExpressAd();
                }
            }
        }
        return mInstance;
    }

    @Override
    public void Show(Activity activity, FrameLayout frameLayout) {
        // A missing ID returns with no listener call, whereas a missing container below reports
        // onError, since there is nowhere to render.
        if (AdCode.getloadBannerExpressAdId().equals("") && TextUtils.isEmpty(KsAdId)) {
            RxLogUtils.e("还未设置ID");
            return;
        }
        if (frameLayout == null) {
            if (listener != null) {
                listener.onError();
            }
            return;
        }

        TTAdNative ttAdNative = TTAdManagerHolder.get().createAdNative(activity);
        // Cleared before loading, so an old banner disappears even if this load fails;
        // onRenderSuccess relies on the container being empty.
        frameLayout.removeAllViews();
        //未设置宽度时使用屏幕宽度
        if (Width == 0) {
            Width = DeviceUtils.getScreenWidth(activity);
        }
        // Example: Width 1080 on a display density of 3.0 gives 1080 / 3 + 0.5 = 360.5.
        float expressViewWidth = px2dip(activity, Width);
        // Height is passed as 0 alongside the computed width in the AdSlot below.
        float expressViewHeight = 0;

        Log.e("TAGxx", "expressViewHeight：" + expressViewHeight);

        if (ToastCode) {
            Toast.makeText(activity, TextUtils.isEmpty(KsAdId) ? AdCode.getloadBannerExpressAdId() : KsAdId, Toast.LENGTH_SHORT).show();
        }
        // The code ID follows the same choice as the toast above: KsAdId if not empty, else the
        // stored banner ID; exactly one ad is requested.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(TextUtils.isEmpty(KsAdId) ? AdCode.getloadBannerExpressAdId() : KsAdId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize(640, 320)
                .build();
        //请求广告，加载到广告后绑定监听并渲染
        ttAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // Clears the container again on failure before reporting onError, leaving it
                // empty.
                frameLayout.removeAllViews();
                RxLogUtils.e(message);
                if (listener != null) {
                    listener.onError();
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list returns with no listener call.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Only the first ad is used; its listeners are bound before render so the render
                // callbacks reach them.
                TTNativeExpressAd mTTAd = ads.get(0);
                bindAdListener(mTTAd, frameLayout, activity);
                mTTAd.render();
            }
        });
    }

    /**
     * Converts pixels to density-independent units by dividing by the display density and adding
     * 0.5 to the float result; for density 2.0, 720 px gives 360.5.
     */
    private float px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return pxValue / scale + 0.5f;
    }


    /**
     * 绑定广告事件
     *
     * @param ad
     * @param mExpressContainer
     * @param activity
     */
    private void bindAdListener(TTNativeExpressAd ad, FrameLayout mExpressContainer, Activity activity) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Log.e("TAGxx", "广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.e("TAGxx", "广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("TAGxx", msg + " code:" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("TAGxx", "渲染成功");
                // The container was emptied in Show, so this is its only child. A dislike may
                // have hidden it.
                mExpressContainer.addView(view);
                mExpressContainer.setVisibility(View.VISIBLE);
                // Padding is in pixels and is reapplied on each successful render.
                mExpressContainer.setPadding(10, 10, 10, 10);
            }
        });
        //dislike设置
        bindDislike(ad, false, mExpressContainer, activity);
        //只有下载类广告才设置下载监听
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            // Non-download ads stop here with only the interaction and dislike callbacks attached.
            return;
        }
        // Every download callback only logs; none of them reaches listener.
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                Log.e("TAGxx", "点击开始下载");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                Log.e("TAGxx", "下载暂停，点击继续");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                Log.e("TAGxx", "下载失败，点击重新下载");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                Log.e("TAGxx", "点击安装");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                Log.e("TAGxx", "安装完成，点击图片打开");
            }
        });
    }

    /**
     * 设置广告的不喜欢
     *
     * @param ad
     * @param customStyle：未使用
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle, final FrameLayout mExpressContainer, Activity activity) {
        //使用默认模板中默认dislike弹出样式
        ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            // Choosing a dislike reason removes the banner; the chosen value is only logged, and
            // cancelling below leaves the banner in place.
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                Log.e("TAGxx", "点击 " + value);
                //用户选择不喜欢原因后，移除广告展示
                mExpressContainer.removeAllViews();
                // The container stays GONE until a later banner renders into it.
                mExpressContainer.setVisibility(View.GONE);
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
