/*
 * Stand-in for Tencent's MMKV key-value store, com.tencent.mmkv.MMKV. The served AAR loads a native
 * library (libmmkv.so) that has no build for the JVM the app runs on here, so every call failed and
 * no setting was kept. This one keeps each MMKV ID in the context's SharedPreferences file of the
 * same name; only the members that the app calls.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public class MMKV {

    private static Context sContext;

    private final SharedPreferences mPrefs;

    private MMKV(SharedPreferences prefs) {
        mPrefs = prefs;
    }

    /**
     * Returns the root directory of the store, as the real library does.
     */
    public static String initialize(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return sContext.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    /**
     * mode: 1 single process, 2 multi process; both share one file here.
     */
    public static MMKV mmkvWithID(String mmapID, int mode) {
        if (sContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return new MMKV(sContext.getSharedPreferences(mmapID, Context.MODE_PRIVATE));
    }

    public boolean encode(String key, String value) {
        return mPrefs.edit().putString(key, value).commit();
    }

    public boolean encode(String key, int value) {
        return mPrefs.edit().putInt(key, value).commit();
    }

    public boolean encode(String key, long value) {
        return mPrefs.edit().putLong(key, value).commit();
    }

    public boolean encode(String key, boolean value) {
        return mPrefs.edit().putBoolean(key, value).commit();
    }

    public boolean encode(String key, float value) {
        return mPrefs.edit().putFloat(key, value).commit();
    }

    public String decodeString(String key, String defaultValue) {
        return mPrefs.getString(key, defaultValue);
    }

    public int decodeInt(String key, int defaultValue) {
        return mPrefs.getInt(key, defaultValue);
    }

    public long decodeLong(String key, long defaultValue) {
        return mPrefs.getLong(key, defaultValue);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return mPrefs.getBoolean(key, defaultValue);
    }

    public float decodeFloat(String key, float defaultValue) {
        return mPrefs.getFloat(key, defaultValue);
    }

    public boolean containsKey(String key) {
        return mPrefs.contains(key);
    }

    public void removeValueForKey(String key) {
        mPrefs.edit().remove(key).commit();
    }

    public void clear() {
        mPrefs.edit().clear().commit();
    }

    public String[] allKeys() {
        Set<String> keys = mPrefs.getAll().keySet();
        return keys.isEmpty() ? null : keys.toArray(new String[0]);
    }
}
