/*
 * Holds string configuration in a map seeded from defaults and reads it back as strings, ints,
 * booleans, floats or longs, falling back to the caller's default for a missing or empty value.
 * put and setAll change data only after setWritable(true); readers get unmodifiable views.
 */
package com.dallevex.mtp.dynamicconfig;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dallevex.mtp.dynamicconfig.api.IDataConfig;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Data Config
 */
public abstract class BaseDataConfig implements IDataConfig {
    protected SharedPreferences prefs;
    protected Map<String, String> dataMap = new HashMap<>();
    protected boolean writable = false;

    /**
     * Copies defaultData, so later edits to it are not seen; a null map throws
     * NullPointerException.
     */
    public BaseDataConfig(Map<String, String> defaultData, SharedPreferences prefs) {
        dataMap.putAll(defaultData);
        this.prefs = prefs;
    }

    @Override
    public String getString(String key, String defaultVal) {
        String value = getString(key);
        return TextUtils.isEmpty(value) ? defaultVal : value;
    }

    @Override
    public String getString(String key) {
        return dataMap.get(key);
    }

    @Override
    public int getInt(String key, int defaultVal) {
        // Unparsable text also gives defaultVal, e.g. "12" gives 12 but "1.5" fails integer
        // parsing and gives defaultVal.
        String value = dataMap.get(key);
        if (TextUtils.isEmpty(value)) {
            return defaultVal;
        }
        try {
            return Integer.valueOf(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultVal;
    }

    @Override
    public boolean getBoolean(String key, boolean defaultVal) {
        String value = dataMap.get(key);
        if (TextUtils.isEmpty(value)) {
            return defaultVal;
        }
        // Only the exact text "1" is true; "true" or "0" give false.
        return "1".equals(value);
    }

    @Override
    public float getFloat(String key, float defaultVal) {
        String value = dataMap.get(key);
        if (TextUtils.isEmpty(value)) {
            return defaultVal;
        }
        try {
            return Float.valueOf(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultVal;
    }

    @Override
    public long getLong(String key, long defaultVal) {
        String value = dataMap.get(key);
        if (TextUtils.isEmpty(value)) {
            return defaultVal;
        }
        try {
            return Long.valueOf(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultVal;
    }

    @Override
    public Map<String, String> getAll() {
        // The view shows later put calls but not a later setAll, which swaps in another map.
        return Collections.unmodifiableMap(dataMap);
    }

    @Override
    public void setWritable(boolean writable) {
        this.writable = writable;
    }

    @Override
    public boolean isWritable() {
        return writable;
    }

    @Override
    public void setAll(Map<String, String> data) {
        if (writable && data != null) {
            // Keeps the caller's map itself, not a copy, so the caller's later edits show through.
            this.dataMap = data;
        }
    }

    @Override
    public void put(String key, String value) {
        if (writable) {
            dataMap.put(key, value);
        }
    }

    @Override
    public Iterator<Map.Entry<String, String>> iterator() {
        // Removing through this iterator throws UnsupportedOperationException.
        return Collections.unmodifiableMap(dataMap).entrySet().iterator();
    }
}
