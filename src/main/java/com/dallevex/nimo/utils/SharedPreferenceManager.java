/*
 * Stores typed key-value pairs in MMKV, where each filename names a separate store opened with
 * mmkvWithID on every call. Every public method first runs initMmkvIfNeeded, which initializes
 * MMKV once under a class lock. While initialization keeps failing, writes are dropped silently
 * and reads return the caller's default, or false, or an empty set. Overloads without a mode
 * delegate to the mode overloads with 1. putFloat, getFloat, remove, clear, clearAll, contains and
 * getAllKeys have no mode parameter and always open the store with 1. The trailing
 * put/get/writeValue/readValue family only renames the typed methods.
 */
package com.dallevex.nimo.utils;

import android.content.Context;

import com.dallevex.nimo.provider.AppProvider;
import com.tencent.mmkv.MMKV;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class SharedPreferenceManager {
    /**
     * Set only after MMKV.initialize returns without throwing; its only writer is the synchronized
     * initMmkvIfNeeded.
     */
    private static boolean mmkvInitialized;

    /**
     * Optional warm-up: every other method initializes on demand, so calling this early only moves
     * the cost, and any failure log, to an earlier point.
     */
    public static void init() {
        initMmkvIfNeeded();
    }

    /**
     * A Throwable from initialize is printed and leaves the flag false, so the next call tries
     * again instead of giving up for good. Being synchronized, two threads cannot both run
     * initialize.
     */
    private static synchronized boolean initMmkvIfNeeded() {
        if (!mmkvInitialized) {
            try {
                MMKV.initialize(AppProvider.getContext());
                mmkvInitialized = true;
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return mmkvInitialized;
    }

    // 未指定 mode 时默认使用 MMKV 的单进程模式 (1)
    public static void putString(String filename, String key, String value) {
        putString(1, filename, key, value);
    }

    public static void putString(int mode, String filename, String key, String value) {
        if (!initMmkvIfNeeded()) return;
        MMKV.mmkvWithID(filename, mode).encode(key, value);
    }

    public static void putInt(String filename, String key, int value) {
        putInt(1, filename, key, value);
    }

    public static void putInt(int mode, String filename, String key, int value) {
        if (!initMmkvIfNeeded()) return;
        MMKV.mmkvWithID(filename, mode).encode(key, value);
    }

    public static void putLong(String filename, String key, long value) {
        putLong(1, filename, key, value);
    }

    public static void putLong(int mode, String filename, String key, long value) {
        if (!initMmkvIfNeeded()) return;
        MMKV.mmkvWithID(filename, mode).encode(key, value);
    }

    public static void remove(String filename, String key) {
        if (!initMmkvIfNeeded()) return;
        MMKV.mmkvWithID(filename, 1).removeValueForKey(key);
    }

    /**
     * Removes every key in the store; clearAll below does exactly the same.
     */
    public static void clear(String filename) {
        if (!initMmkvIfNeeded()) return;
        MMKV.mmkvWithID(filename, 1).clear();
    }

    public static void putBoolean(String filename, String key, Boolean value) {
        putBoolean(1, filename, key, value);
    }

    public static void putBoolean(int mode, String filename, String key, Boolean value) {
        if (!initMmkvIfNeeded()) return;
        MMKV.mmkvWithID(filename, mode).encode(key, value);
    }

    public static void putFloat(String filename, String key, float value) {
        if (!initMmkvIfNeeded()) return;
        MMKV.mmkvWithID(filename, 1).encode(key, value);
    }

    public static float getFloat(String filename, String key, float defValue) {
        if (!initMmkvIfNeeded()) return defValue;
        return MMKV.mmkvWithID(filename, 1).decodeFloat(key, defValue);
    }

    public static String getString(String filename, String key, String defValue) {
        return getString(1, filename, key, defValue);
    }

    /**
     * Returns defValue both when MMKV failed to initialize and when the key is absent, so callers
     * cannot tell the two apart.
     */
    public static String getString(int mode, String filename, String key, String defValue) {
        if (!initMmkvIfNeeded()) return defValue;
        return MMKV.mmkvWithID(filename, mode).decodeString(key, defValue);
    }

    /**
     * 内部统一使用MMKV，context 参数不再使用，
     * 可以不需要使用此方法，使用 {@link #getString(String, String, String)}
     */
    public static String getString(Context context, String filename, String key, String defValue) {
        return getString(filename, key, defValue);
    }

    public static int getInt(String filename, String key, int defValue) {
        return getInt(1, filename, key, defValue);
    }

    public static int getInt(int mode, String filename, String key, int defValue) {
        if (!initMmkvIfNeeded()) return defValue;
        return MMKV.mmkvWithID(filename, mode).decodeInt(key, defValue);
    }

    public static long getLong(String filename, String key, long defValue) {
        return getLong(1, filename, key, defValue);
    }

    public static long getLong(int mode, String filename, String key, long defValue) {
        if (!initMmkvIfNeeded()) return defValue;
        return MMKV.mmkvWithID(filename, mode).decodeLong(key, defValue);
    }

    public static boolean getBoolean(String filename, String key, Boolean defValue) {
        return getBoolean(1, filename, key, defValue);
    }

    /**
     * defValue is a Boolean that is unboxed for the early return and for decodeBool, so a null
     * default throws NullPointerException.
     */
    public static boolean getBoolean(int mode, String filename, String key, Boolean defValue) {
        if (!initMmkvIfNeeded()) return defValue;
        return MMKV.mmkvWithID(filename, mode).decodeBool(key, defValue);
    }

    /**
     * Also false when initialization failed, not only when the key is missing.
     */
    public static boolean contains(String filename, String key) {
        if (!initMmkvIfNeeded()) return false;
        return MMKV.mmkvWithID(filename, 1).containsKey(key);
    }

    public static void clearAll(String filename) {
        if (!initMmkvIfNeeded()) return;
        MMKV.mmkvWithID(filename, 1).clear();
    }


    /**
     * Always returns a new mutable HashSet. It is empty when initialization fails or allKeys
     * returns null, so the result is never null.
     */
    public static Set<String> getAllKeys(String filename) {
        Set<String> keys = new HashSet<>();
        if (!initMmkvIfNeeded()) return keys;

        String[] allKeys = MMKV.mmkvWithID(filename, 1).allKeys();
        if (allKeys != null) {
            Collections.addAll(keys, allKeys);
        }
        return keys;
    }

    /**
     * The forms callers use of putBoolean/putString/putInt and getBoolean/getString: put,
     * writeValue, putValue and writeBoolean write; get, readValue, getValue and readBoolean read.
     */
    public static void put(String filename, String key, boolean value) {
        // These aliases take a primitive boolean, which is boxed into putBoolean's Boolean
        // parameter, so they can never pass null.
        putBoolean(filename, key, value);
    }

    public static void put(String filename, String key, String value) {
        putString(filename, key, value);
    }

    public static void put(String filename, String key, int value) {
        putInt(filename, key, value);
    }

    public static String get(String filename, String key, String defValue) {
        return getString(filename, key, defValue);
    }

    public static boolean get(String filename, String key, boolean defValue) {
        return getBoolean(filename, key, defValue);
    }

    public static void writeValue(String filename, String key, boolean value) {
        putBoolean(filename, key, value);
    }

    public static void writeValue(String filename, String key, String value) {
        putString(filename, key, value);
    }

    public static void writeValue(String filename, String key, int value) {
        putInt(filename, key, value);
    }

    public static void putValue(String filename, String key, boolean value) {
        putBoolean(filename, key, value);
    }

    public static void writeBoolean(String filename, String key, boolean value) {
        putBoolean(filename, key, value);
    }

    public static boolean readValue(String filename, String key, boolean defValue) {
        return getBoolean(filename, key, defValue);
    }

    public static boolean getValue(String filename, String key, boolean defValue) {
        return getBoolean(filename, key, defValue);
    }

    public static boolean readBoolean(String filename, String key, boolean defValue) {
        return getBoolean(filename, key, defValue);
    }
}
