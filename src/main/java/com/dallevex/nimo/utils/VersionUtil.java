package com.dallevex.nimo.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.dallevex.nimo.BuildConfig;

/**
 * The app's version: from the package manager when a context is given, else from the build.
 */
public class VersionUtil {

    /**
     * "1.10.58-lite" gives "1.10.58": the build version is the version name without its flavor
     * suffix.
     */
    public static String getBuildVersion() {
        String name = getVersionName();
        int dash = name.indexOf('-');
        return dash > 0 ? name.substring(0, dash) : name;
    }

    public static String getVersionName() {
        return BuildConfig.VERSION_NAME;
    }

    public static int getVersionCode() {
        return BuildConfig.VERSION_CODE;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info != null && info.versionName != null ? info.versionName : getVersionName();
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info != null && info.versionCode != 0 ? info.versionCode : getVersionCode();
    }

    /**
     * The version sent to the servers: the version name without its flavor suffix.
     */
    public static String getAppVersion(Context context) {
        String name = getVersionName(context);
        int dash = name.indexOf('-');
        return dash > 0 ? name.substring(0, dash) : name;
    }

    public static String getVersionString(Context context) {
        return getVersionName(context);
    }

    public static int getVersionNumber(Context context) {
        return getVersionCode(context);
    }

    private static PackageInfo getPackageInfo(Context context) {
        if (context == null) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return null;
        }
    }
}
