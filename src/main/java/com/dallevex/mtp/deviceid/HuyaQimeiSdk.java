package com.dallevex.mtp.deviceid;

import android.content.Context;
import android.content.SharedPreferences;

import com.dallevex.mtp.api.MTPApi;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The QIMEI pair of this installation (a 16-character and a 36-character device id), which
 * HuyaDidSdk hands to its client. The pair is made once, on the first init, and kept in the
 * device-id preferences, so it stays the same across launches (no QIMEI service is asked, so the
 * SDK settings in init's extras are not used). A getQimei call made before init gets an empty
 * list and its callback is answered when init has the pair.
 */
public final class HuyaQimeiSdk {

    public static final HuyaQimeiSdk INSTANCE = new HuyaQimeiSdk();

    private static final String TAG = "HuyaQimeiSdk";
    private static final String QIMEI16_KEY = "qimei16";
    private static final String QIMEI36_KEY = "qimei36";
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private final List<Function2<String, String, Unit>> waiting = new ArrayList<>();
    private String qimei16;
    private String qimei36;

    private HuyaQimeiSdk() {
    }

    public void init(Context context, Map<String, String> extras) {
        List<Function2<String, String, Unit>> callbacks;
        synchronized (this) {
            if (qimei16 != null) {
                return;
            }
            SharedPreferences prefs = context.getSharedPreferences(HuyaDidSdk.prefsName, Context.MODE_MULTI_PROCESS);
            String q16 = prefs.getString(QIMEI16_KEY, null);
            String q36 = prefs.getString(QIMEI36_KEY, null);
            if (q16 == null || q36 == null) {
                q16 = randomHex(16);
                q36 = UUID.randomUUID().toString();
                prefs.edit().putString(QIMEI16_KEY, q16).putString(QIMEI36_KEY, q36).apply();
            }
            qimei16 = q16;
            qimei36 = q36;
            callbacks = new ArrayList<>(waiting);
            waiting.clear();
        }
        MTPApi.LOGGER.debug(TAG, "qimei ready");
        for (Function2<String, String, Unit> callback : callbacks) {
            callback.invoke(qimei16, qimei36);
        }
    }

    /**
     * The pair as a list (QIMEI16, QIMEI36); the callback gets it at once when it is known, or
     * when init makes it.
     */
    public List<String> getQimei(Function2<String, String, Unit> callback) {
        List<String> result = new ArrayList<>();
        synchronized (this) {
            if (qimei16 == null) {
                if (callback != null) {
                    waiting.add(callback);
                }
                return result;
            }
            result.add(qimei16);
            result.add(qimei36);
        }
        if (callback != null) {
            callback.invoke(qimei16, qimei36);
        }
        return result;
    }

    private static String randomHex(int length) {
        SecureRandom random = new SecureRandom();
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = HEX[random.nextInt(HEX.length)];
        }
        return new String(chars);
    }
}
