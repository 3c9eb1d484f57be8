/*
 * Reads the screen size in pixels from the context's display metrics.
 */
package com.zalreren.szzbbox.utils;

import android.content.Context;

public class DeviceUtils {
    /**
     * Screen width in pixels.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Screen height in pixels, from the same metrics as getScreenWidth.
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
