/*
 * Helpers for working with packages on the device: logging an event id, asking PackageManager
 * whether a package is installed, and handing a downloaded APK to the system installer.
 */
package com.zalreren.szzbbox.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;

public class Tool {
    /**
     * Records an analytics event by its id.
     */
    public static void onEventObject(Context context, String eventId) {
        // Writes the id to logcat at info level under the tag "event".
        Log.i("event", eventId);
    }

    public static boolean isAppInstallen(Context context, String packageName) {
        try {
            // Flags 0 request no extra details; only whether the lookup throws matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            // NameNotFoundException means the package manager knows no package by that name.
            return false;
        }
    }

    /**
     * Starts the package installer on apkFile, shared through the app's FileProvider.
     */
    public static void installAPK(Context context, File apkFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The authority is the package name plus ".fileprovider", which must match a provider
        // declared in the manifest or getUriForFile throws IllegalArgumentException.
        intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apkFile),
                "application/vnd.android.package-archive");
        // NEW_TASK allows starting from a non-activity context, and the read grant lets the
        // installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
