/*
 * Writes error-level logcat messages under the fixed tag RxLogUtils.
 */
package com.zalreren.szzbbox.utils.Rx;

import android.util.Log;

public class RxLogUtils {
    private static final String TAG = "RxLogUtils";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
