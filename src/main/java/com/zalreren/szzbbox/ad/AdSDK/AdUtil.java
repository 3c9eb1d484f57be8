/*
 * Process-wide entry point: init sets up the Pangolin SDK holder and SpUtils, get stores the
 * activity that AdBuilder.show passes to Show, and load builds and at once shows the shared reward
 * video ad, keeping it in baseLoad. get must run before load or any AdBuilder.show, or Show
 * receives a null activity.
 */
package com.zalreren.szzbbox.ad.AdSDK;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.zalreren.szzbbox.ad.AdSDK.AdBase.AdBaseLoad;
import com.zalreren.szzbbox.ad.AdSDK.AdBase.AdBuilder;
import com.zalreren.szzbbox.ad.AdSDK.AdBase.Manufactor;
import com.zalreren.szzbbox.ad.AdSDK.AdMold.Pangolin.PGloadRewardVideoAd;
import com.zalreren.szzbbox.ad.AdSDK.Utlis.SpUtils;
import com.zalreren.szzbbox.ad.AdSDK.Utlis.TTAdManagerHolder;

public class AdUtil {

    private static volatile AdUtil mInstance;

    Activity context;

    /**
     * Copied into the ToastCode field of each AdBaseLoad when that object is constructed, so a
     * later change does not reach singletons already created.
     */
    public static boolean ToastCode = false;//是否显示广告的代码位ID

    public static AdUtil getInstance() {
        if (mInstance == null) {
            synchronized (AdUtil.class) {
                if (mInstance == null) {
                    mInstance = new AdUtil();
                }
            }
        }
        return mInstance;
    }

    public AdBaseLoad baseLoad;

    public AdUtil get(Activity activity) {
        context = activity;
        return this;
    }

    public AdUtil get(Fragment fragment) {
        // getActivity returns null when the fragment is not attached, and that null is then
        // stored.
        context = fragment.getActivity();
        return this;
    }

    public AdUtil setToastCode(boolean ToastCode) {
        this.ToastCode = ToastCode;
        return this;
    }

    public AdUtil setAdLoad(AdBaseLoad baseLoad) {
        this.baseLoad = baseLoad;
        return this;
    }


    public static void init(Context context, Manufactor manufactor) {
        // The SDK holder gets only the Pangolin value from manufactor; SpUtils must also be ready
        // before any AdCode lookup.
        TTAdManagerHolder.init(context, manufactor.getPangolin());
        SpUtils.getInstance().init(context);
    }

    public AdUtil load() {
        setAdLoad(new AdBuilder(PGloadRewardVideoAd.getInstance()).show());
        return this;
    }

    public Activity getContext() {
        return context;
    }
}
