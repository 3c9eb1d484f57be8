/*
 * Initializes the TTAdSdk once per process and hands out its ad manager. init forwards to doInit,
 * which builds the config and starts the SDK only while the static sInit flag is false. get
 * refuses to return the manager until that flag is set, so init must run before any caller asks
 * for it.
 */
package com.zalreren.szzbbox.ad.AdSDK.Utlis;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.zalreren.szzbbox.R;
import com.zalreren.szzbbox.utils.Rx.RxLogUtils;

public class TTAdManagerHolder {

    /**
     * Becomes true as soon as TTAdSdk.init is requested, before the success callback arrives. The
     * fail callback clears it so that a later init call starts the SDK again.
     */
    private static boolean sInit;

    /**
     * Throws a RuntimeException when init has not run, rather than returning a manager from an SDK
     * that was never started.
     */
    public static TTAdManager get() {
        if (!sInit) {
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context,String appId) {
        //对TTAdSdk进行初始化
        doInit(context,appId);
    }

    //step1:接入网盟广告sdk的初始化操作
    private static void doInit(Context context,String appId) {
        if (!sInit) {
            TTAdSdk.init(context, buildConfig(context,appId),new TTAdSdk.InitCallback(){
                @Override
                public void success() {
                    RxLogUtils.e(" TTAdSdk.init_success");
                }

                @Override
                public void fail(int code, String message) {
                    RxLogUtils.e(" TTAdSdk.init_fail");
                    sInit = false;
                }
            });
            sInit = true;
        }
    }

    /**
     * Builds the SDK config from the given appId and the app_name string resource. Notifications
     * and lock-screen pages are allowed, and multi-process support and debug logging are off.
     */
    private static TTAdConfig buildConfig(Context context,String appId) {
        return new TTAdConfig.Builder()
                //网盟-appId
                .appId(appId)
                //应用-名称
                .appName(context.getString(R.string.app_name))
                //配置是否允许 sdk 展示通知栏提示
                .allowShowNotify(true)
                //配置是否允许 sdk 在锁屏页面展示广告
                .allowShowPageWhenScreenLock(true)
                //指定直接下载情况下，允许下载的网络
                .directDownloadNetworkType(new int[]{4, 3})
                //落地页标题栏主题
                .titleBarTheme(1)
                //不支持多进程
                .supportMultiProcess(false)
                //debug模式，用于输出log
                .debug(false)
                //是否使用 TextureView 代替 SurfaceView
                .useTextureView(true)
                .build();
    }


}
