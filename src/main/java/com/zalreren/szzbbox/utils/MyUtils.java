package com.zalreren.szzbbox.utils;

import android.widget.Toast;

import com.zalreren.szzbbox.CallApplication;

public class MyUtils {
    /**
     * Shows msg in a short toast on the application's context.
     */
    public static void show(String msg) {
        Toast.makeText(CallApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
