package com.dallevex.security.unifyid.DeviceInfo;

import android.os.Build;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * What no other collector reads: the build, the locale and the time zone, as JSON.
 */
public class Other {

    public static String getOtherInfo() {
        Map<String, String> info = new LinkedHashMap<>();
        info.put("manufacturer", Build.MANUFACTURER);
        info.put("board", Build.BOARD);
        info.put("hardware", Build.HARDWARE);
        info.put("fingerprint", Build.FINGERPRINT);
        info.put("locale", Locale.getDefault().toString());
        info.put("timezone", TimeZone.getDefault().getID());
        return new Gson().toJson(info);
    }
}
