/*
 * Reads app and package data from PackageManager and the manifest metadata, returning plain
 * strings for the DeviceInfo dispatcher. The app id is cached in a static field after the first
 * lookup, falling back from HY_APPID metadata to the package name. Two methods walk the installed
 * packages and build "name&&version;" entries, one as a flat list and one split by the system flag
 * into a JSON object.
 */
package com.dallevex.security.unifyid.DeviceInfo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dallevex.security.utils.AndroidUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppInfo {
    /**
     * Null until the first getAppId call; once holding a non-empty value, the metadata is not read
     * again.
     */
    private static String cachedAppId = null;

    public static String getAppId() {
        // 首先, 如果已经保存了设置提供的的值, 就直接返回
        if (!TextUtils.isEmpty(cachedAppId)) {
            return cachedAppId;
        }

        // 其次, 尝试从context获取? 提供给我一个context
        Context context = AndroidUtils.getContext();
        cachedAppId = AndroidUtils.getMetaData(context, "HY_APPID");

        // 如果能获取到就使用这个. 如果获取不到, 再不济就是packagename了
        if (TextUtils.isEmpty(cachedAppId)) {
            // With this fallback the result is the package name at worst, so unlike
            // DeviceFingerprintSDK.getAppId it does not end up empty.
            cachedAppId = context.getPackageName();
        }

        return cachedAppId;
    }

    /**
     * Returns null when the package lookup throws; versionName itself may also be null.
     */
    public static String getVersionName() {
        Context context = AndroidUtils.getContext();
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取merge的包列表
     */
    public static String getAllPackagesInfo(Context context) {
        // Example: packages a with version 1.0 and b with no version give "a&&1.0;b&&;". Strings
        // are joined with +=, so the cost grows quadratically with the package count.
        PackageManager pckManager = context.getPackageManager();
        List<PackageInfo> packageInfo = pckManager.getInstalledPackages(0);
        String packageList = "";
        for (int i = 0; i < packageInfo.size(); i++) {
            PackageInfo pInfo = packageInfo.get(i);
            String pName = pInfo.packageName;
            String pInfoVersion = pInfo.versionName;

            packageList += pName;
            packageList += "&&";
            // Null and empty versions both produce "name&&;" and cannot be told apart afterwards.
            if (pInfoVersion == null || pInfoVersion.length() == 0) {
                packageList += ";";
            } else {
                packageList += pInfoVersion + ";";
            }
        }

        return packageList;
    }

    /**
     * 获取系统和第三份apk列表
     */
    public static String getSystemAndThirdPartyPackages(Context context) {
        PackageManager pckManager = context.getPackageManager();
        List<PackageInfo> packageInfo = pckManager.getInstalledPackages(0);
        String systemPackageList = "";
        String userPackageList = "";
        for (int i = 0; i < packageInfo.size(); i++) {
            PackageInfo pInfo = packageInfo.get(i);
            String pName = pInfo.packageName;
            String pInfoVersion = pInfo.versionName;
            ApplicationInfo applicationInfo = pInfo.applicationInfo;
            // The FLAG_SYSTEM bit decides which of the two lists receives the entry.
            if ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                systemPackageList += pName + "&&";
                if (pInfoVersion == null || pInfoVersion.length() == 0) {
                    systemPackageList += ";";
                } else {
                    systemPackageList += pInfoVersion + ";";
                }
            } else {
                userPackageList += pName + "&&";
                if (pInfoVersion == null || pInfoVersion.length() == 0) {
                    userPackageList += ";";
                } else {
                    userPackageList += pInfoVersion + ";";
                }
            }
        }

        Map<String, String> map = new HashMap<String, String>();
        map.put("system", systemPackageList);
        map.put("third", userPackageList);

        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        return gson.toJson(map);
    }

    public static String getSdkVersion() {
        return "2.9.1.8";
    }


}
