package com.dallevex.mtp.utils.json;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * JSON of objects, through Gson.
 */
public final class JsonUtils {

    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /** The value of the JSON text as the type; null for null or empty text. */
    public static <T> T fromJson(String json, Type type) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        return GSON.fromJson(json, type);
    }
}
