// Stand-in for React Native's com.facebook.react.bridge.Arguments: makes the maps and arrays
// handed to JavaScript.
package com.facebook.react.bridge;

import android.os.Bundle;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class Arguments {

    private Arguments() {
    }

    public static WritableMap createMap() {
        return new JavaOnlyMap();
    }

    public static WritableArray createArray() {
        return new JavaOnlyArray();
    }

    private static void put(WritableMap map, String key, Object value) {
        if (value == null) {
            map.putNull(key);
        } else if (value instanceof Boolean) {
            map.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            map.putInt(key, (Integer) value);
        } else if (value instanceof Number) {
            map.putDouble(key, ((Number) value).doubleValue());
        } else if (value instanceof String) {
            map.putString(key, (String) value);
        } else if (value instanceof ReadableMap) {
            map.putMap(key, (ReadableMap) value);
        } else if (value instanceof ReadableArray) {
            map.putArray(key, (ReadableArray) value);
        } else if (value instanceof Map) {
            map.putMap(key, makeNativeMap((Map<String, Object>) value));
        } else if (value instanceof Collection) {
            map.putArray(key, makeNativeArray((Collection<?>) value));
        } else if (value instanceof Bundle) {
            map.putMap(key, fromBundle((Bundle) value));
        } else {
            // Any other type becomes its toString() here, where React Native throws
            // IllegalArgumentException for a value it cannot convert.
            map.putString(key, value.toString());
        }
    }

    public static WritableMap makeNativeMap(Map<String, Object> objects) {
        WritableMap map = createMap();
        if (objects != null) {
            for (Map.Entry<String, Object> entry : objects.entrySet()) {
                put(map, entry.getKey(), entry.getValue());
            }
        }
        return map;
    }

    public static WritableArray makeNativeArray(Collection<?> objects) {
        WritableArray array = createArray();
        if (objects != null) {
            for (Object value : objects) {
                WritableMap holder = createMap();
                put(holder, "v", value);
                Object converted = ((JavaOnlyMap) holder).toHashMap().get("v");
                if (value == null) {
                    array.pushNull();
                } else if (holder.getType("v") == ReadableType.Map) {
                    array.pushMap(holder.getMap("v"));
                } else if (holder.getType("v") == ReadableType.Array) {
                    array.pushArray(holder.getArray("v"));
                } else if (converted instanceof Boolean) {
                    array.pushBoolean((Boolean) converted);
                } else if (converted instanceof Number) {
                    array.pushDouble(((Number) converted).doubleValue());
                } else {
                    array.pushString(String.valueOf(converted));
                }
            }
        }
        return array;
    }

    public static WritableMap fromBundle(Bundle bundle) {
        WritableMap map = createMap();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof List) {
                    map.putArray(key, makeNativeArray((List<?>) value));
                } else {
                    // Arrays such as an int[] fall through to put() and become their toString()
                    // here, where React Native turns them into JavaScript arrays.
                    put(map, key, value);
                }
            }
        }
        return map;
    }

    public static Bundle toBundle(ReadableMap readableMap) {
        Bundle bundle = new Bundle();
        if (readableMap == null) {
            return bundle;
        }
        ReadableMapKeySetIterator iterator = readableMap.keySetIterator();
        while (iterator.hasNextKey()) {
            String key = iterator.nextKey();
            switch (readableMap.getType(key)) {
                case Null:
                    bundle.putString(key, null);
                    break;
                case Boolean:
                    bundle.putBoolean(key, readableMap.getBoolean(key));
                    break;
                case Number:
                    bundle.putDouble(key, readableMap.getDouble(key));
                    break;
                case String:
                    bundle.putString(key, readableMap.getString(key));
                    break;
                case Map:
                    bundle.putBundle(key, toBundle(readableMap.getMap(key)));
                    break;
                // Arrays are dropped here, where React Native stores them in the bundle as a
                // serializable list.
                default:
                    break;
            }
        }
        return bundle;
    }
}
