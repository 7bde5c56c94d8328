/*
 * Null-tolerant wrappers around the bridge Promise. resolveJson parses the text, then toMap and
 * toArray walk it recursively, choosing the writable type per value, so nested objects and arrays
 * reach JavaScript as nested objects and arrays. No state is shared; each call settles only the
 * promise it is given.
 */
package com.dallevex.hybrid.react.utils;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Answers of native methods to JavaScript: a rejection carries its numeric code as text; a null
 * promise is ignored.
 */
public final class ReactPromiseUtils {

    private ReactPromiseUtils() {
    }

    public static void resolve(Promise promise, Object value) {
        if (promise != null) {
            promise.resolve(value);
        }
    }

    public static void resolve(Promise promise) {
        resolve(promise, null);
    }

    /**
     * Resolves with the JSON text turned into a map; text that is no JSON object rejects with -1.
     */
    public static void resolveJson(Promise promise, String json) {
        if (promise == null) {
            return;
        }
        try {
            // JSONObject's constructor throws JSONException for text that is not an object, e.g.
            // "[1]" or "abc", which rejects with code "-1".
            promise.resolve(toMap(new JSONObject(json)));
        } catch (JSONException | NullPointerException e) {
            reject(promise, -1, "invalid json", e);
        }
    }

    /**
     * Keys are visited in the JSONObject's iteration order; each value is dispatched on its
     * runtime type, recursing into nested objects and arrays.
     */
    private static WritableMap toMap(JSONObject object) throws JSONException {
        WritableMap map = Arguments.createMap();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = object.get(key);
            if (value instanceof JSONObject) {
                map.putMap(key, toMap((JSONObject) value));
            } else if (value instanceof JSONArray) {
                map.putArray(key, toArray((JSONArray) value));
            } else if (value == JSONObject.NULL) {
                map.putNull(key);
            } else if (value instanceof Boolean) {
                map.putBoolean(key, (Boolean) value);
            } else if (value instanceof Number) {
                // Every number goes out as a double, e.g. 3 arrives as 3.0, which JavaScript shows
                // as 3.
                map.putDouble(key, ((Number) value).doubleValue());
            } else {
                // Remaining values, in practice strings, are sent as text.
                map.putString(key, String.valueOf(value));
            }
        }
        return map;
    }

    /**
     * Same mapping as toMap, applied per index so element order is kept.
     */
    private static WritableArray toArray(JSONArray array) throws JSONException {
        WritableArray result = Arguments.createArray();
        for (int i = 0; i < array.length(); i++) {
            Object value = array.get(i);
            if (value instanceof JSONObject) {
                result.pushMap(toMap((JSONObject) value));
            } else if (value instanceof JSONArray) {
                result.pushArray(toArray((JSONArray) value));
            } else if (value == JSONObject.NULL) {
                result.pushNull();
            } else if (value instanceof Boolean) {
                result.pushBoolean((Boolean) value);
            } else if (value instanceof Number) {
                result.pushDouble(((Number) value).doubleValue());
            } else {
                result.pushString(String.valueOf(value));
            }
        }
        return result;
    }

    public static void reject(Promise promise, int code, String message) {
        if (promise != null) {
            // The code travels as text, e.g. -1 becomes "-1".
            promise.reject(String.valueOf(code), message);
        }
    }

    public static void reject(Promise promise, int code, String message, Throwable error) {
        if (promise != null) {
            promise.reject(String.valueOf(code), message, error);
        }
    }
}
