/*
 * Converts between dp and pixels using the display density, rounding half up.
 */
package com.zalreren.szzbbox.utils;

import android.content.Context;

public class DensityUtils {
    /**
     * For example, 10 dp at density 2.75 gives (int)(27.5 + 0.5) = 28 px.
     */
    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dp(Context context, float pxValue) {
        return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
