package com.dallevex.hybrid.react.utils;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableType;

/**
 * Reads a value of a JavaScript object: the fallback when the map is null, the key is missing or
 * null, or the value has another type.
 */
public final class ReactHelper {

    private ReactHelper() {
    }

    private static boolean has(ReadableMap map, String key, ReadableType type) {
        return map != null && key != null && map.hasKey(key) && !map.isNull(key) && map.getType(key) == type;
    }

    public static String getString(ReadableMap map, String key, String fallback) {
        return has(map, key, ReadableType.String) ? map.getString(key) : fallback;
    }

    public static boolean getBoolean(ReadableMap map, String key, boolean fallback) {
        return has(map, key, ReadableType.Boolean) ? map.getBoolean(key) : fallback;
    }

    public static int getInt(ReadableMap map, String key, int fallback) {
        return has(map, key, ReadableType.Number) ? map.getInt(key) : fallback;
    }

    public static double getDouble(ReadableMap map, String key, double fallback) {
        return has(map, key, ReadableType.Number) ? map.getDouble(key) : fallback;
    }

    public static ReadableMap getMap(ReadableMap map, String key) {
        return has(map, key, ReadableType.Map) ? map.getMap(key) : null;
    }
}
