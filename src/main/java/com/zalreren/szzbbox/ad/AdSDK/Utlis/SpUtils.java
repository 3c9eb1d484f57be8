package com.zalreren.szzbbox.ad.AdSDK.Utlis;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ad library's id store over SharedPreferences; init must run before any get or put.
 */
public class SpUtils {
    private static volatile SpUtils mInstance;
    private SharedPreferences preferences;

    public static SpUtils getInstance() {
        if (mInstance == null) {
            synchronized (SpUtils.class) {
                if (mInstance == null) {
                    mInstance = new SpUtils();
                }
            }
        }
        return mInstance;
    }

    public void init(Context context) {
        preferences = context.getSharedPreferences("AdSDK", Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * Gives "" for a key never stored.
     */
    public String getString(String key) {
        return preferences.getString(key, "");
    }
}
