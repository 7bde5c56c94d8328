package com.dallevex.mtp.hyns.volley;

import com.google.gson.Gson;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hyns.utils.Reflect;

import java.lang.reflect.Type;

/**
 * json解析工具类.
 */
public class JsonUtils {
    /**
     * One Gson instance is shared by every call.
     */
    private static Gson gson = new Gson();
    /**
     * 用json串解析一个对象.
     *
     * @param json 待解析的json串
     * @param clazz 类类型
     * @return 解析完得到的对象
     */
    @SuppressWarnings("unchecked")
    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            // The parsed object goes through Reflect processing before it is returned. Any
            // exception is logged and the method returns null.
            return Reflect.of(clazz, gson.fromJson(json, clazz)).process().get();
        } catch (Exception e) {
            MTPApi.LOGGER.error(JsonUtils.class, "parse json fail: %s %s", clazz.getName(), e);
        }
        return null;
    }

    /**
     * 用json串解析一个对象.
     *
     * @param json 待解析的json串
     * @param type 类类型
     * @return 解析完得到的对象
     */
    @SuppressWarnings("unchecked")
    public static <T> T fromJson(String json, Type type) {
        try {
            return Reflect.of(type, gson.fromJson(json, type)).process().get();
        } catch (Exception e) {
            MTPApi.LOGGER.error(JsonUtils.class, "parse json fail: type %s", e);
        }
        return null;
    }

    /**
     * 序列化Model到json串.
     *
     * @param src 待序列化的对象
     * @return json串
     */
    public static String toJson(Object src) {
        return gson.toJson(src);
    }

    /**
     * 用json串解析一个对象.
     *
     * @param json 待解析的json串
     * @param clazz 类类型
     * @return 解析完得到的对象
     */
    public static <T> T fromJsonThrowing(String json, Class<? extends T> clazz) throws Throwable {
        // Same parse as fromJson, but exceptions reach the caller instead of being logged.
        return Reflect.of(clazz, gson.fromJson(json, clazz)).process().get();
    }
}
