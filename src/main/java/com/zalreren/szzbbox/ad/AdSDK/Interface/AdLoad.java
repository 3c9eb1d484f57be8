/*
 * Contract for ad types that render themselves into a given FrameLayout inside an Activity.
 */
package com.zalreren.szzbbox.ad.AdSDK.Interface;

import android.app.Activity;
import android.widget.FrameLayout;

public interface AdLoad {
    public void Show(Activity activity, FrameLayout container);
}
