/*
 * Detects the device's vendor ROM and reads its version values. It draws on three sources: fields
 * of android.os.Build, system properties read by running the getprop command through
 * getSystemProperty, and the installed version code of the com.huawei.hwid package. Property-based
 * checks treat a null or empty result as "not this ROM". The numeric readers return 0 or -1 for a
 * missing or unparsable value instead of throwing. isMiui keeps its answer in two static fields,
 * so later calls skip the shell command; the other checks recompute on every call.
 */
package com.dallevex.nimo.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.dallevex.nimo.provider.AppProvider;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

public class RomUtil {
    private static final String TAG = "RomUtil";
    //小米MIUI版本
    private final static String MIUI_VERSION_PROP = "ro.miui.ui.version.name";
    private static final int BUFFER_SIZE = 1024;

    private static boolean sMiui;
    private static boolean sMiuiChecked;

    private RomUtil() {
    }

    /**
     * Runs "getprop <name>" as a child process and returns only the first line it prints. Any
     * exception while starting or reading is logged and yields null. The finally block closes the
     * reader and destroys the process whenever they were created, so no child process is left
     * behind on failure.
     */
    public static String getSystemProperty(String propName) {
        String line;
        BufferedReader input = null;
        Process p = null;
        try {
            p = Runtime.getRuntime().exec("getprop " + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), BUFFER_SIZE);
            line = input.readLine();
            input.close();
        } catch (Exception ex) {
            LogUtil.errorFormatted(TAG, "Unable to read sysprop " + propName, ex);
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    LogUtil.error(TAG,
                            "Exception while closing InputStream" + e.getStackTrace().toString());
                }
            }
            if (p != null) {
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

    public static boolean isHuaweiEmui9Plus() {
        return isHuawei() && getHwidVersionCode() >= 30000300 && getEmuiApiLevel() >= 9;
    }

    /**
     * Either condition is enough here. A missing package (version code 0, which is at most
     * 20601300) or a missing or unparsable API level (0, below 9) already makes this true for that
     * manufacturer. A version code between the two thresholds with a level of 9 or more satisfies
     * neither this check nor isHuaweiEmui9Plus.
     */
    public static boolean isHuaweiOlderEmui() {
        return isHuawei() && (getHwidVersionCode() <= 20601300 || getEmuiApiLevel() < 9);
    }

    public static int getHwidVersionCode() {
        PackageManager packageManager = AppProvider.getContext().getPackageManager();
        int versionCode = 0;
        try {
            PackageInfo pinfo = packageManager.getPackageInfo("com.huawei.hwid", 0);
            versionCode = pinfo == null ? 0 : pinfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 返回华为手机emuiApiLevel，等于无，返回0
     */
    public static int getEmuiApiLevel() {
        int emuiApiLevel = 0;
        try {
            // Reads the property through the hidden android.os.SystemProperties.get(String) by
            // reflection rather than a shell command. The method is static, so the receiver passed
            // to invoke is ignored. Any reflection or parse failure lands in the catch and leaves
            // the result at 0.
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getDeclaredMethod("get", String.class);
            String apiLevel = (String) get.invoke(c, "ro.build.hw_emui_api_level");
            if (CommonUtil.isNullOrEmpty(apiLevel)){
                return emuiApiLevel;
            }
            emuiApiLevel = Integer.parseInt(apiLevel);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.debug(TAG, "emuiApiLevel=" + emuiApiLevel);
        return emuiApiLevel;
    }

    public static boolean isMiui() {
        // The first call runs getprop and records whether the value is non-empty; every later call
        // returns the stored flag without re-reading.
        if (!sMiuiChecked) {
            sMiui = !TextUtils.isEmpty(getSystemProperty(MIUI_VERSION_PROP));
            sMiuiChecked = true;
        }
        return sMiui;
    }

    public static boolean isFlyme() {
        String display = Build.DISPLAY;
        if (TextUtils.isEmpty(display)) {
            return false;
        }
        return display.contains("flyme")
                || display.toLowerCase().contains("flyme");
    }

    public static boolean isQiku() {
        String manufacturer = Build.MANUFACTURER;
        return manufacturer.contains("qiku");
    }

    public static boolean isVivo() {
        // A non-empty value for this property is the whole test, but unlike isMiui the result is
        // not cached, so each call starts a getprop process.
        return !TextUtils.isEmpty(getSystemProperty("ro.vivo.os.version"));
    }

    public static boolean isOppo() {
        String manufacturer = Build.MANUFACTURER;
        if (TextUtils.isEmpty(manufacturer)){
            return false;
        }
        return manufacturer.equalsIgnoreCase("oppo");
    }

    //小米max, NOTE 版本，特殊处理
    public static boolean isMiMaxOrMiNoteMiui8() {
        // The model must equal "MI MAX" exactly or contain "MI NOTE" (case-sensitive), and the
        // parsed version must be 8; a parse failure gives -1 and so false.
        return ("MI MAX".equals(Build.MODEL) || Build.MODEL.contains("MI NOTE"))
                && getMiuiVersionCode() == 8;
    }

    /**
     * 获取 MIUI 版本号
     */
    public static int getMiuiVersionCode() {
        String miuiVersionCode = getSystemProperty(MIUI_VERSION_PROP);
        if (miuiVersionCode != null) {
            try {

                // Drops the first character before parsing, so "V12" gives 12. An empty value
                // throws in substring and a non-numeric remainder throws in parseInt; both are
                // caught and return -1.
                return Integer.parseInt(miuiVersionCode.substring(1));
            } catch (Exception e) {
                LogUtil.error(TAG, "get miui version code error, version : "
                        + miuiVersionCode + " e: " + e);
                return -1;
            }
        }
        return -1;
    }

    public static String getEmuiVersion() {
        try {
            String emuiVersion = getSystemProperty("ro.build.version.emui");
            if (TextUtils.isEmpty(emuiVersion)){
                return null;
            }
            // Keeps the text after the first underscore, so "ABC_9.1.0" becomes "9.1.0". Without
            // an underscore indexOf is -1, so the whole string comes back.
            return emuiVersion.substring(emuiVersion.indexOf("_") + 1);
        } catch (Exception e) {
            LogUtil.error(TAG, e.getMessage());
        }
        return "4.0";
    }

    public static boolean isOppoR9() {
        try {
            if (isOppo() && (Build.MODEL.contains("r9") || Build.MODEL.toLowerCase().contains("r9"))) {
                return true;
            }
        } catch (Exception e) {
            LogUtil.error(TAG, e.getMessage());
            return false;
        }
        return false;
    }

}
