/*
 * Two independent, stateless conversions. toJsonObject lets the bridge flatten a ReadableMap into
 * plain Java maps and lists, then rebuilds them as org.json objects through toJson. toWritableMap
 * goes the other way for any object: fieldsOf reads its public instance fields by reflection, and
 * plain turns each value into something Arguments.makeNativeMap accepts. plain and fieldsOf call
 * each other for nested structs.
 */
package com.dallevex.hybrid.react.utils;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Converts between JavaScript objects, JSON and the wire structs (their public fields).
 */
public final class ReactConvertHelper {

    private ReactConvertHelper() {
    }

    public static JSONObject toJsonObject(ReadableMap map) {
        if (map == null) {
            return null;
        }
        // toHashMap yields nested HashMaps and ArrayLists, and toJson maps the top Map to a
        // JSONObject, so the cast holds.
        return (JSONObject) toJson(map.toHashMap());
    }

    /**
     * Maps become JSONObjects (keys via String.valueOf), collections become JSONArrays, and
     * anything else passes through; e.g. {"a": null, "b": [1, {"c": true}]} comes back with the
     * same shape.
     */
    private static Object toJson(Object value) {
        if (value instanceof Map) {
            JSONObject object = new JSONObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                try {
                    object.put(String.valueOf(entry.getKey()), toJson(entry.getValue()));
                } catch (JSONException e) {
                    // key is never null here
                }
            }
            return object;
        } else if (value instanceof Collection) {
            JSONArray array = new JSONArray();
            for (Object item : (Collection<?>) value) {
                array.put(toJson(item));
            }
            return array;
        } else if (value == null) {
            // JSONObject.put with a plain null would drop the key; NULL keeps "a" present with a
            // JSON null.
            return JSONObject.NULL;
        }
        return value;
    }

    /**
     * Every value is put as a string, and a null map gives an empty map rather than null.
     */
    public static WritableMap mapToWritableMap(Map<String, String> map) {
        WritableMap result = Arguments.createMap();
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                result.putString(entry.getKey(), entry.getValue());
            }
        }
        return result;
    }

    /**
     * The public instance fields of a struct as a map; nested structs become maps, lists and
     * arrays become arrays.
     */
    public static WritableMap toWritableMap(Object struct) {
        // A null struct gives an empty map, so callers always get a map to send.
        if (struct == null) {
            return Arguments.createMap();
        }
        return Arguments.makeNativeMap(fieldsOf(struct));
    }

    private static Map<String, Object> fieldsOf(Object struct) {
        Map<String, Object> values = new HashMap<>();
        // getFields lists public fields, inherited ones included; static ones are skipped so
        // constants are not sent as data.
        for (Field field : struct.getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            try {
                values.put(field.getName(), plain(field.get(struct)));
            } catch (IllegalAccessException e) {
                // public fields are readable
            }
        }
        return values;
    }

    /**
     * Check order matters: bridge-ready values pass through, then maps, collections and arrays
     * become maps and lists, chars and enums become text (e.g. an enum RED gives "RED"), and any
     * other object is read as a nested struct.
     */
    private static Object plain(Object value) {
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean
                || value instanceof ReadableMap || value instanceof ReadableArray) {
            return value;
        }
        if (value instanceof Map) {
            Map<String, Object> map = new HashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                map.put(String.valueOf(entry.getKey()), plain(entry.getValue()));
            }
            return map;
        }
        if (value instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object item : (Collection<?>) value) {
                list.add(plain(item));
            }
            return list;
        }
        // java.lang.reflect.Array reads primitive arrays too and boxes each element, e.g. int[]{1,
        // 2} gives [1, 2].
        if (value.getClass().isArray()) {
            List<Object> list = new ArrayList<>();
            int length = java.lang.reflect.Array.getLength(value);
            for (int i = 0; i < length; i++) {
                list.add(plain(java.lang.reflect.Array.get(value, i)));
            }
            return list;
        }
        if (value instanceof Character || value instanceof Enum) {
            return value.toString();
        }
        return fieldsOf(value);
    }
}
