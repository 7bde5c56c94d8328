/*
 * Reads SIM, operator, IMEI, line number, network and device model values through the context's
 * TelephonyManager, and builds some of them into "|"-separated strings or a JSON map. Every
 * TelephonyManager lookup goes through phone, so a null context gives "" rather than an exception,
 * and nonNull turns each null string into "". The IMEI and the line number are read only after
 * AndroidUtils.checkPermission passes. That check tests the permission against the context
 * AndroidUtils finds itself, not the one passed here. Any exception thrown during those reads also
 * gives "".
 */
package com.dallevex.security.unifyid.DeviceInfo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.dallevex.security.utils.AndroidUtils;
import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The phone: SIM, operator, ids and the device model. A value the app may not read (no phone
 * state permission) or the device lacks is "".
 */
@SuppressLint({"MissingPermission", "HardwareIds"})
public class Telephone {

    // The JSON holds operator, sim and phoneType in that order. phoneType is "0" when there is no
    // TelephonyManager.
    public static String getTelephoneInfo(Context context) {
        Map<String, String> info = new LinkedHashMap<>();
        info.put("operator", getOperator(context));
        info.put("sim", getSimInfo(context));
        info.put("phoneType", String.valueOf(phone(context) != null ? phone(context).getPhoneType() : 0));
        return new Gson().toJson(info);
    }

    /**
     * "state|country|operator" of the SIM.
     */
    public static String getSimInfo(Context context) {
        TelephonyManager tm = phone(context);
        if (tm == null) {
            return "";
        }
        return tm.getSimState() + "|" + nonNull(tm.getSimCountryIso()) + "|" + nonNull(tm.getSimOperator());
    }

    public static String getImei(Context context) {
        TelephonyManager tm = phone(context);
        if (tm == null || !AndroidUtils.checkPermission(DeviceInfo.TYPE_TELEPHONE_IMEI)) {
            return "";
        }
        try {
            // API 26 and above reads getImei; older versions read getDeviceId.
            return nonNull(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? tm.getImei() : tm.getDeviceId());
        } catch (Exception e) {
            return "";
        }
    }

    public static String getOperator(Context context) {
        TelephonyManager tm = phone(context);
        // Gives "numeric code|operator name", with each part "" when null.
        return tm != null ? nonNull(tm.getNetworkOperator()) + "|" + nonNull(tm.getNetworkOperatorName()) : "";
    }

    public static String getPhoneNumber(Context context) {
        TelephonyManager tm = phone(context);
        if (tm == null || !AndroidUtils.checkPermission(DeviceInfo.TYPE_TELEPHONE_NUMBER)) {
            return "";
        }
        try {
            return nonNull(tm.getLine1Number());
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * "network type|roaming|network country".
     */
    public static String getMiscInfo(Context context) {
        TelephonyManager tm = phone(context);
        if (tm == null) {
            return "";
        }
        try {
            // The network type is the raw TelephonyManager constant, and roaming prints as true or
            // false.
            return tm.getNetworkType() + "|" + tm.isNetworkRoaming() + "|" + nonNull(tm.getNetworkCountryIso());
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The Android id of the device for this app.
     */
    public static String getTelephoneId(Context context) {
        // Unlike the other readers in this class, this one does not guard against a null context.
        return nonNull(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    /**
     * "brand|model|release|sdk".
     */
    public static String getDeviceInfo() {
        // Needs no context and no permission, because all four values come from Build.
        return Build.BRAND + "|" + Build.MODEL + "|" + Build.VERSION.RELEASE + "|" + Build.VERSION.SDK_INT;
    }

    private static TelephonyManager phone(Context context) {
        return context != null ? (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE) : null;
    }

    private static String nonNull(String s) {
        return s != null ? s : "";
    }
}
