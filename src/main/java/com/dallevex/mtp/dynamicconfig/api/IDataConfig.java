package com.dallevex.mtp.dynamicconfig.api;

import java.util.Map;

/**
 * A set of config values by key, stored as strings and read as the type asked for.
 */
public interface IDataConfig extends Iterable<Map.Entry<String, String>> {

    String getString(String key, String defaultVal);

    String getString(String key);

    int getInt(String key, int defaultVal);

    boolean getBoolean(String key, boolean defaultVal);

    float getFloat(String key, float defaultVal);

    long getLong(String key, long defaultVal);

    Map<String, String> getAll();

    void setWritable(boolean writable);

    boolean isWritable();

    void setAll(Map<String, String> data);

    void put(String key, String value);
}
