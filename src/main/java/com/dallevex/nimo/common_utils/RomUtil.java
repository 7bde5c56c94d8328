/*
 * Detects the device's vendor ROM and version. Some checks read Build fields, while others read
 * system properties, either through a getprop child process or through a reflective call to
 * android.os.SystemProperties.get. The Huawei version checks combine the installed com.huawei.hwid
 * package version code with the EMUI API level. isMiui caches its first answer in two static
 * flags, and every other check recomputes on each call.
 */
package com.dallevex.nimo.common_utils;

import com.dallevex.nimo.utils.CommonUtil;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * ROM 信息的获取工具
 *
 */
public class RomUtil {
    private static final String TAG = "RomUtil";
    private static final int BUFFER_SIZE = 1024;
    private static final String MIUI_VERSION_NAME_KEY = "ro.miui.ui.version.name";
    /**
     * Valid only once miuiChecked is true; neither flag is locked, so two first calls may each run
     * getprop and store the same result.
     */
    private static boolean isMiuiCached = false;
    private static boolean miuiChecked = false;

    private RomUtil() {
    }

    public static String getSystemProperty(String propertyName) {
        String line = null;
        BufferedReader input = null;
        Process p = null;
        try {
            // Each call starts a new getprop process and reads only its first output line; any
            // failure leaves line null.
            p = Runtime.getRuntime().exec("getprop " + propertyName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), BUFFER_SIZE);
            line = input.readLine();
            input.close();
        } catch (Exception e) {
            line = null;
        } finally {
            // The reader may already be closed on the success path; closing a BufferedReader again
            // has no effect, and destroy ends the child process.
            if (null != input) {
                try {
                    input.close();
                } catch (IOException ignored) {
                }
            }
            if (null != p) {
                p.destroy();
            }
        }

        return line;
    }

    public static boolean isHuawei() {
        return Build.MANUFACTURER.equalsIgnoreCase("huawei");
    }

    public static boolean isSamsung() {
        return Build.MANUFACTURER.equalsIgnoreCase("samsung");
    }

    public static boolean isHuaweiHighVersion(Context context) {
        // Example: hwid version 30000300 with EMUI API 9 gives true. The high and low checks do
        // not cover every case: version 25000000 with API 9 is neither high nor low.
        return !isHuawei() ? false : (getHwidVersionCode(context) >= 30000300&&getEmuiApiLevel() >= 9);
    }

    public static boolean isHuaweiLowVersion(Context context) {
        return !isHuawei() ? false : (getHwidVersionCode(context) <= 20601300||getEmuiApiLevel() <9);
    }


    public static int getHwidVersionCode(Context context) {
        int hwidVersionCode = 0;
        PackageManager pm = context.getPackageManager();
        try {
            // A missing package is logged and leaves 0, which counts as low version.
            PackageInfo info = pm.getPackageInfo("com.huawei.hwid",
                    0);
            if (info != null)
                hwidVersionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return hwidVersionCode;
    }

    public static int getEmuiApiLevel() {
        int apiLevel = 0;
        try {
            Class<?> buildExClass = Class.forName("android.os.SystemProperties");
            // get is static, so the class object passed as receiver is ignored; an absent property
            // leaves apiLevel 0, and a non-numeric value throws, is caught, and also leaves 0.
            String result = (String) buildExClass.getDeclaredMethod("get", String.class).invoke(buildExClass, "ro.build.hw_emui_api_level");
            if (!CommonUtil.isNullOrEmpty(result)) {
                apiLevel = Integer.parseInt(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return apiLevel;
    }
    public static boolean isMiui() {
        if (miuiChecked) {
            return isMiuiCached;
        } else {
            String rom = getSystemProperty(MIUI_VERSION_NAME_KEY);
            isMiuiCached = !TextUtils.isEmpty(rom);
            miuiChecked = true;
            return isMiuiCached;
        }
    }

    public static boolean isFlyme() {
        String display = Build.DISPLAY;
        if (TextUtils.isEmpty(display)) {
            return false;
        }

        // Matches "flyme" in Build.DISPLAY regardless of case.
        return display.contains("flyme") || display.toLowerCase().contains("flyme");
    }

    public static boolean isQiku() {
        // Case-sensitive, unlike the equalsIgnoreCase checks for other vendors.
        return Build.MANUFACTURER.contains("qiku");
    }

    public static boolean isVivo() {
        return !TextUtils.isEmpty(getSystemProperty("ro.vivo.os.version"));
    }

    public static boolean isOppo() {
        String manufacturer = Build.MANUFACTURER;
        return !TextUtils.isEmpty(manufacturer) && manufacturer.equalsIgnoreCase("oppo");
    }

    public static boolean isXiaomiMaxOrNote8() {
        // Every call runs getprop through getMiuiVersion.
        return ("MI MAX".equals(Build.MODEL) || Build.MODEL.contains("MI NOTE")) && getMiuiVersion() == 8;
    }

    public static int getMiuiVersion() {
        String miuiVersion = getSystemProperty(MIUI_VERSION_NAME_KEY);
        if (miuiVersion != null) {
            // version name looks like "V8", skip the leading letter
            try {
                // Example: "V8" gives 8 and "V12" gives 12; an empty or non-numeric remainder
                // throws and gives -1.
                return Integer.parseInt(miuiVersion.substring(1));
            } catch (Exception e) {
                return -1;
            }
        }
        return -1;
    }

    public static String getEmuiVersion() {
        try {
            String emui = getSystemProperty("ro.build.version.emui");
            if (TextUtils.isEmpty(emui)) {
                return null;
            }
            // Returns the text after the first underscore, e.g. "ABC_9.1.0" gives "9.1.0"; with no
            // underscore, indexOf gives -1, so the whole string is returned.
            return emui.substring(emui.indexOf("_") + 1);
        } catch (Exception e) {
            return "4.0";
        }
    }

    /**
     * oppo r9的机型
     */
    public static boolean isOppoR9() {
        try {
            if (isOppo()) {
                // The lower-case check matches any model containing "r9" in either case, such as
                // "R9s".
                return Build.MODEL.contains("r9") || Build.MODEL.toLowerCase().contains("r9");
            }
        } catch (Exception e) {

        }
        return false;
    }

}
