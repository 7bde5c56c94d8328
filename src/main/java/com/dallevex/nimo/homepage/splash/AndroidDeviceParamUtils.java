/*
 * Static helpers that collect device and app parameters: local IPv4 address, network type code,
 * SIM operator, various identifiers, user agent, OS, brand, locale, time zone and last update
 * time. Most of them catch failures and return "" or 0 rather than throwing. The user agent is
 * cached both in a static field and through RomPreferenceManager, so WebSettings is asked only
 * when neither cache holds a value. describe joins several of these values into one log string.
 */
package com.dallevex.nimo.homepage.splash;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.libcommon.permission.romFloat.manager.RomPreferenceManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Locale;
import java.util.TimeZone;

public class AndroidDeviceParamUtils {
    /**
     * Process-wide cache filled by getUserAgent; an empty value means it has not been resolved
     * yet.
     */
    public static  String userAgent = "";
    public static String getLocalIpAddress() {
        String ipaddress = "";
        try {
            // Returns the first non-loopback IPv4 address in interface enumeration order; IPv6
            // addresses are skipped, and "" comes back when none is found or the lookup throws
            // SocketException.
            Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces();
            // 遍历所用的网络接口
            while (en.hasMoreElements()) {
                // 得到每一个网络接口绑定的所有ip
                NetworkInterface nif = en.nextElement();
                Enumeration<InetAddress> inet = nif.getInetAddresses();
                // 遍历每一个接口绑定的所有ip
                while (inet.hasMoreElements()) {
                    InetAddress ip = inet.nextElement();
                    if (ip instanceof Inet4Address && !ip.isLoopbackAddress()) {
                        ipaddress = ip.getHostAddress();
                        return ipaddress;
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return ipaddress;
    }

    public static int getNetworkType(Context context)
    {
        // Result codes: 0 for no usable or unknown network, 1 for Wi-Fi, and 2, 3 or 4 for the
        // mobile technology groups in the switch below.
        if(context == null){
            return 0;
        }

        try
        {
            ConnectivityManager connManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if(connManager == null){
                return 0;
            }
            NetworkInfo activeNetInfo = connManager.getActiveNetworkInfo();
            if(activeNetInfo == null){
                return 0;
            }

            // An active network that is still connecting counts as none, even though a connecting
            // Wi-Fi link below counts as Wi-Fi.
            if(activeNetInfo.getState() == NetworkInfo.State.CONNECTING){
                return 0 ;
            }

            if (!activeNetInfo.isAvailable()) {
                return 0;
            }

            // Wi-Fi is checked before the mobile type, so a device with both reports 1.
            NetworkInfo networkInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if(networkInfo != null){
                NetworkInfo.State state = networkInfo.getState();
                if(state != null){
                    if(state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING ){
                        return 1;
                    }
                }
            }
            TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            // Any failure from here on, such as a missing telephony service, lands in the catch
            // and yields 0.
            int nwType = tm.getNetworkType();
            switch(nwType)
            {
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    // 3 covers the HSPA, EVDO and UMTS family; types not listed, such as NR, fall
                    // to the default 0.
                    return 3;
                case TelephonyManager.NETWORK_TYPE_UMTS:
                    return 3;
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                    // 2 covers the older GPRS, EDGE, CDMA, 1xRTT and iDEN group.
                    return 2;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return 4;
                case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                default:
                    return 0;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return  0;
    }

    public static String getCarrierName(Context context){
        String carrier;
        try{
            TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            LogUtil.debug("AndroidDeviceParamUtils", "jdoe AndroidDeviceParamUtils : getCarrier name : "+telephonyManager.getSimOperatorName());
            LogUtil.debug("AndroidDeviceParamUtils", "jdoe AndroidDeviceParamUtils : getCarrier name : "+
                telephonyManager.getSimOperator() +
                 "     name : "+telephonyManager.getSimOperatorName() +
                 "     netOperator : "+ telephonyManager.getNetworkOperator() +
                 "     netOperatorName : "+ telephonyManager.getNetworkOperatorName()
                 );
            // Returns the SIM operator code (MCC plus MNC digits), not the operator name logged
            // above; a null context or missing service ends in the catch with "".
            carrier = telephonyManager.getSimOperator();
        }catch (Exception e){
            e.printStackTrace();
            carrier = "";
            LogUtil.debug("AndroidDeviceParamUtils","jdoe AndroidDeviceParamUtils : getCarrier error");
        }
        return carrier;
    }

    @Deprecated
    public static String getReserved1(){
        return "";
    }

    @Deprecated
    public static String getReserved2(){
        return "";
    }

    @Deprecated
    public static String getReserved3(){
        return "";
    }

    public static String getPlatformId(){
        return "2";
    }

    public static String getIp() {
        return getLocalIpAddress();
    }

    /**
     * The device's ANDROID_ID, or "" when it can't be read.
     */
    public static String getAndroidId() {
        try {
            String id = android.provider.Settings.Secure.getString(
                    AppProvider.getApplicationContext().getContentResolver(),
                    android.provider.Settings.Secure.ANDROID_ID);
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Apps can't read the IMEI from Android 10 on, so this is always "".
     */
    public static String getImei() {
        return "";
    }

    @Deprecated
    public static String getDeviceId(){
        String deviceId;
        try{
            // Whatever its name, this returns the value from CommonUtil.getWifiMacAddress, or ""
            // if that throws.
            deviceId =  CommonUtil.getWifiMacAddress();
        }catch (Exception e){
            e.printStackTrace();
            deviceId = "";
        }
        return deviceId;
    }

    @Deprecated
    public static String getViewInfo(){
        String viewInfo;
        try{
            // Reads CommonViewUtil.getDeviceId with the app context; any exception becomes "".
            viewInfo = CommonViewUtil.getDeviceId(AppProvider.getContext());
        }catch (Exception e){
            e.printStackTrace();
            viewInfo = "";
        }
        return viewInfo;
    }

    public static String getAppId(){
        String appId;
        try{
            // Goes through CommonUtil.getAndroidId, not through the Settings.Secure lookup in
            // getAndroidId above.
            appId = CommonUtil.getAndroidId();
        }catch (Exception e){
            appId = "";
            e.printStackTrace();
        }
        return appId;
    }

    public static long[] getEmptyLongArray(){
        return new long[]{};
    }

    public static int getDefaultFlag(){
        return 0;
    }

    public static String getUserAgent(Context context){
        // Lookup order is this static cache, then the value stored by RomPreferenceManager, then
        // WebSettings; each later level fills the earlier ones, so WebSettings is consulted only
        // while both caches are empty.
        if(!TextUtils.isEmpty(userAgent)){
            String userAgentStr = userAgent;
            LogUtil.debug("AndroidDeviceParamUtils","AndroidDeviceParamUtils : getUserAgent 1 : "+userAgentStr);
            return userAgentStr;
        }

        String webViewUserAgent = RomPreferenceManager.getWebViewUserAgent();
        if(!TextUtils.isEmpty(webViewUserAgent)){
            userAgent = webViewUserAgent;
            LogUtil.debug("AndroidDeviceParamUtils","AndroidDeviceParamUtils : getUserAgent 2 : "+webViewUserAgent);
            return webViewUserAgent;
        }

        if(context == null){
            // With no context and nothing cached, the empty or null stored value is returned as it
            // is.
            return webViewUserAgent;
        }

        // 获取失败时返回已有的值
        String userStr = webViewUserAgent;
        try{
            // Catches Throwable because loading WebView can fail with errors as well as
            // exceptions; on failure the empty stored value is returned and nothing is cached, so
            // the next call tries again.
            String defaultUserAgent = WebSettings.getDefaultUserAgent(context);
            LogUtil.debug("AndroidDeviceParamUtils","AndroidDeviceParamUtils : getUserAgent 3 : "+webViewUserAgent);
            userStr = defaultUserAgent;
            userAgent = userStr;
            // Storing the value lets later process starts skip WebView entirely.
            RomPreferenceManager.setWebViewUserAgent(userStr);
            return userStr;
        }catch (Throwable e){
            e.printStackTrace();
            LogUtil.info("AndroidDeviceParamUtils","AndroidDeviceParamUtils : getUserAgent error");
            return userStr;
        }
    }

    public static String getOsVersion(){
        return Build.VERSION.RELEASE;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel(){
        return Build.MODEL;
    }

    public static String getLanguage(){
        // The language code of the process's default Locale.
        return Locale.getDefault().getLanguage();
    }

    public static String getRegion(){
        return RegionProvider.getRegion();
    }

    public static String getAppLanguage(){
        return LanguageUtil.getSystemLanguage();
    }

    public static String getTimeZoneId() {
        String timeZoneID;
        try{
            timeZoneID = TimeZone.getDefault().getID();
        }catch (Exception e){
            e.printStackTrace();
            timeZoneID = "";
        }
        return timeZoneID;
    }

    public static String getLastUpdateTime(){
        String updateTime;
        try{
            PackageInfo packageInfo = AppProvider.getContext().getPackageManager()
                    .getPackageInfo(AppProvider.getContext()
                            .getPackageName(), 0);
            long firstInstallTime = packageInfo.firstInstallTime;
            // Milliseconds since the epoch as decimal text, equal to firstInstallTime if the app
            // was never updated; "0" on any failure.
            updateTime = String.valueOf(packageInfo.lastUpdateTime);
        }catch (Exception e){
            e.printStackTrace();
            updateTime = "0";
        }
        return updateTime;
    }


    public static String describe(){
        // Calling this can trigger the first user-agent lookup, along with its caching side
        // effects.
        return "AndroidDeviceParamUtils{" +
                "osv:'" + getOsVersion() + '\'' +
                ", vendor:'" + getBrand() + '\'' +
                ", mode:'" + getModel() + '\'' +
                ", lan:'" + getLanguage() + '\'' +
                ", timeZone:'" + getTimeZoneId() + '\'' +
                ", userAgent:'" + getUserAgent(AppProvider.getContext()) + '\'' +
                '}';
    }
}
