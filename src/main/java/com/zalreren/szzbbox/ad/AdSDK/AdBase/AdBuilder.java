/*
 * Fluent wrapper that fills the public settings of one AdBaseLoad, then either triggers its Show
 * or hands it back without showing. Each setter writes straight into the wrapped object, so the
 * object returned by show or create carries every value set here. When a shared singleton is
 * wrapped, those values persist for later calls.
 */
package com.zalreren.szzbbox.ad.AdSDK.AdBase;

import android.widget.FrameLayout;

import com.zalreren.szzbbox.ad.AdSDK.AdUtil;

import java.util.List;

public class AdBuilder {

    AdBaseLoad baseLoad;

    /**
     * 第一步,构造方法
     *
     * @param baseLoad
     */
    public AdBuilder(AdBaseLoad baseLoad) {
        this.baseLoad = baseLoad;
    }

    /**
     * 第二步,设置参数
     *
     * @param isRetry
     * @param ads
     * @return
     */
    public AdBuilder setRetry(boolean isRetry, List<String> ads) {
        // Retry and the retry list are always set together, so passing false still replaces Ads
        // with the given list.
        baseLoad.Retry = isRetry;
        baseLoad.Ads = ads;
        return this;
    }

    public AdBuilder setKsAdId(String ksAdId) {
        baseLoad.KsAdId = ksAdId;
        return this;
    }

    public AdBuilder setToastCode(boolean ToastCode) {
        baseLoad.ToastCode = ToastCode;
        return this;
    }

    public AdBuilder setCache(boolean cache) {
        baseLoad.Cache = cache;
        return this;
    }

    public AdBuilder setListener(AdListener listener) {
        baseLoad.listener = listener;
        return this;
    }

    /**
     * 第三步，显示广告
     *
     * @return
     */
    public AdBaseLoad show() {
        // The activity comes from AdUtil, so AdUtil.get must have been called first or Show
        // receives null; the null container makes the banner and draw ads report onError and
        // return.
        baseLoad.Show(AdUtil.getInstance().getContext(), null);
        return baseLoad;
    }

    public AdBaseLoad show(FrameLayout frameLayout) {
        baseLoad.Show(AdUtil.getInstance().getContext(), frameLayout);
        return baseLoad;
    }

    /**
     * 第三步，只返回广告对象，不显示
     *
     * @return
     */
    public AdBaseLoad create() {
        return baseLoad;
    }

}
