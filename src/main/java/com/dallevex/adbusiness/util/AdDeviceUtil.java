/*
 * Reads the device, screen, network and build values that ad requests carry, from Android system
 * services, Build fields and JVM properties, keeping no state of its own. Lookups that can fail
 * turn the failure into a neutral answer: activeNetwork, address, getSsid and isAlternativeOs
 * catch exceptions, and the Context-taking getters answer 0 or "" for a null context.
 * getNetworkType reduces the active network to the codes 0 to 6, and the address helpers pick one
 * usable local address of the asked family.
 */
package com.dallevex.adbusiness.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.dallevex.adbusiness.toolbox.HyAdManagerInner;

import java.io.File;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Locale;

/**
 * Device and network values that ad requests carry, read from the system. Methods without a
 * Context use the application handed to HyAdManagerInner.init.
 */
public final class AdDeviceUtil {

    /**
     * Network types: 0 unknown/none, 1 wifi, 2 2G, 3 3G, 4 4G, 5 5G, 6 other mobile.
     */
    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_WIFI = 1;

    private AdDeviceUtil() {
    }

    public static String getUserAgent() {
        // The JVM's http.agent property is the platform's default user agent; when it is unset the
        // method answers "" rather than null.
        String ua = System.getProperty("http.agent");
        return ua == null ? "" : ua;
    }

    /**
     * HarmonyOS reports itself through com.huawei.system.BuildEx.getOsBrand().
     */
    public static boolean isAlternativeOs() {
        try {
            // Looked up by reflection so the code still loads on devices without this class;
            // getOsBrand is static, so the receiver passed to invoke is ignored.
            Class<?> clazz = Class.forName("com.huawei.system.BuildEx");
            Object brand = clazz.getMethod("getOsBrand").invoke(clazz);
            // String.valueOf turns a null brand into "null", which never matches, so a null brand
            // reads as false.
            return "harmony".equalsIgnoreCase(String.valueOf(brand));
        } catch (Throwable e) {
            // Any missing class, missing method or failing call means the device is not treated as
            // the alternative OS.
            return false;
        }
    }

    public static boolean isLandscape() {
        Context context = HyAdManagerInner.getApplication();
        return context != null
                && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isPad() {
        Context context = HyAdManagerInner.getApplication();
        if (context == null) {
            return false;
        }
        // The mask keeps only the screen size class; LARGE and the bigger XLARGE class both count
        // as a pad, while SMALL and NORMAL do not.
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isNetworkAvailable() {
        Context context = HyAdManagerInner.getApplication();
        if (context == null) {
            return false;
        }
        NetworkInfo info = activeNetwork(context);
        // A network that is still connecting is present but not connected, so it counts as
        // unavailable.
        return info != null && info.isConnected();
    }

    @SuppressLint("MissingPermission")
    private static NetworkInfo activeNetwork(Context context) {
        // Reading the active network can throw, for example without the network state permission;
        // the catch turns that into null, which callers read as no network.
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm == null ? null : cm.getActiveNetworkInfo();
        } catch (Exception e) {
            return null;
        }
    }

    public static int getNetworkType(Context context) {
        if (context == null) {
            return NETWORK_NONE;
        }
        NetworkInfo info = activeNetwork(context);
        // No active network, or one not yet connected, gives NETWORK_NONE.
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NETWORK_WIFI;
        }
        // Any connected type that is neither wifi nor mobile, such as ethernet, gets the code 6.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return 6;
        }
        // Mobile subtypes map to generations: GPRS gives 2, HSPA gives 3, LTE gives 4, NR gives 5,
        // and any subtype not listed falls to 6.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return 2;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return 3;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return 4;
            case TelephonyManager.NETWORK_TYPE_NR:
                return 5;
            default:
                return 6;
        }
    }

    /**
     * Walks the interfaces in enumeration order and answers the first address of the asked family
     * on an interface that is up and not loopback, skipping loopback and link-local addresses;
     * with none, or on any exception, it answers "".
     */
    private static String address(boolean v6) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!nif.isUp() || nif.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (address.isLoopbackAddress() || address.isLinkLocalAddress()) {
                        continue;
                    }
                    if (v6 ? address instanceof Inet6Address : address instanceof Inet4Address) {
                        String host = address.getHostAddress();
                        // An IPv6 host can carry a scope suffix, as in "2001:db8::1%wlan0", which
                        // is cut back to "2001:db8::1"; the check zone > 0 leaves the text
                        // unchanged when no '%' is found.
                        int zone = host.indexOf('%');
                        return zone > 0 ? host.substring(0, zone) : host;
                    }
                }
            }
        } catch (Exception e) {
            // no address
        }
        return "";
    }

    public static String getIpAddress() {
        return address(false);
    }

    public static String getIpv6Address() {
        return address(true);
    }

    private static TelephonyManager telephony(Context context) {
        return context == null ? null : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static String getCarrier(Context context) {
        TelephonyManager tm = telephony(context);
        // A null manager or a null operator name both give "".
        String name = tm == null ? null : tm.getNetworkOperatorName();
        return name == null ? "" : name;
    }

    public static String getSimOperator(Context context) {
        TelephonyManager tm = telephony(context);
        // The SIM operator is the MCC and MNC digits of the inserted SIM, or "" when there is no
        // manager or no value.
        String op = tm == null ? null : tm.getSimOperator();
        return op == null ? "" : op;
    }

    @SuppressLint("MissingPermission")
    public static String getSsid(Context context) {
        try {
            // A null context throws here, and the catch turns that into "".
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wm == null ? null : wm.getConnectionInfo();
            String ssid = info == null ? null : info.getSSID();
            // The platform wraps a UTF-8 SSID in double quotes, so "\"Home\"" becomes "Home".
            return ssid == null ? "" : ssid.replace("\"", "");
        } catch (Exception e) {
            return "";
        }
    }

    private static DisplayMetrics metrics(Context context) {
        // A null metrics object makes each of the four screen getters below answer 0 or "".
        return context == null ? null : context.getResources().getDisplayMetrics();
    }

    public static int getDpi(Context context) {
        DisplayMetrics dm = metrics(context);
        return dm == null ? 0 : dm.densityDpi;
    }

    public static String getDisplayDensity(Context context) {
        DisplayMetrics dm = metrics(context);
        // The density is the scale factor as text, for example 2.75 becomes "2.75".
        return dm == null ? "" : String.valueOf(dm.density);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = metrics(context);
        // The width and height are in pixels for the current orientation, so rotating the device
        // swaps them.
        return dm == null ? 0 : dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = metrics(context);
        return dm == null ? 0 : dm.heightPixels;
    }

    @SuppressLint("HardwareIds")
    public static String getOpenUdid(Context context) {
        if (context == null) {
            return "";
        }
        // The system's ANDROID_ID setting; a null value gives "".
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static int getOsApi() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * 1 when an su binary is found, else 0.
     */
    public static int getRootState() {
        // The check is only whether one of these files exists, and it stops at the first one
        // found.
        String[] paths = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sbin/su", "/vendor/bin/su"};
        for (String path : paths) {
            if (new File(path).exists()) {
                return 1;
            }
        }
        return 0;
    }

    /**
     * Gives the same 0 or 1 as getRootState.
     */
    public static int getRootFlag() {
        return getRootState();
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    @SuppressLint("HardwareIds")
    public static String getBuildSerial() {
        // An empty or null serial becomes "".
        return TextUtils.isEmpty(Build.SERIAL) ? "" : Build.SERIAL;
    }

    public static String getRom() {
        return Build.DISPLAY;
    }

    public static String getRomVersion() {
        return Build.VERSION.INCREMENTAL;
    }

    public static String getCpuAbi() {
        // The first supported ABI is the device's preferred one; an empty list gives "".
        return Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
    }
}
