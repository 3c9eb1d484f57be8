package com.zalreren.szzbbox.ad.AdSDK.AdBase;

import android.app.Activity;
import android.widget.FrameLayout;

import com.zalreren.szzbbox.ad.AdSDK.AdUtil;
import com.zalreren.szzbbox.ad.AdSDK.Interface.AdLoad;

import java.util.List;

/**
 * Base for all ad types; Show does nothing here and each subclass overrides it.
 */
public class AdBaseLoad implements AdLoad {
    /**
     * 加载广告的方法
     */
    @Override
    public void Show(Activity activity, FrameLayout frameLayout) {

    }

    public static final String TAG ="AdUtil";

    public boolean Retry = false;//是否开启重试

    public List<String> Ads;//广告重试的序列

    /**
     * Copied at construction, so it holds the global value from when the singleton was first
     * created.
     */
    public boolean ToastCode = AdUtil.ToastCode;//是否显示广告的代码位ID，默认取全局设置

    /**
     * An empty or null ID makes the shown ad classes fall back to the ID stored in AdCode.
     */
    public String KsAdId = "";//开发者根据自己的合规要求，单独设置广告的代码位ID

    public boolean Cache = false;//是否开启缓存

    public AdListener listener;//广告回调


    public void setToastCode(boolean ToastCode) {
        this.ToastCode = ToastCode;
    }

    public void setRetry(boolean retry) {
        Retry = retry;
    }

    public void setKsAdId(String ksAdId) {
        KsAdId = ksAdId;
    }

    public void setCache(boolean cache) {
        Cache = cache;
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    public void setAd(List<String> ads) {
        Ads = ads;
    }
}
