/*
 * Calls a static method located by class and method name at run time, and logs any failure so the
 * caller sees only true or false.
 */
package com.dallevex.nimo.utils;

import java.lang.reflect.Method;

/**
 * 反射调用工具：调用运行时才存在的类（如动态特性模块中的类）
 */
public class ReflectUtils {

    private static final String TAG = "ReflectUtils";

    /**
     * 调用 className 中的静态方法 methodName
     *
     * @return 方法被找到并执行完成时为 true；类或方法不存在、调用抛异常时为 false
     */
    public static boolean invokeStatic(String className, String methodName, Class<?>[] parameterTypes, Object... args) {
        try {
            Class<?> clazz = Class.forName(className);
            Method method = clazz.getDeclaredMethod(methodName, parameterTypes);
            // Makes non-public static methods callable too.
            method.setAccessible(true);
            // The null receiver works because the method is static; its return value is dropped.
            // An exception it throws arrives wrapped and is caught below.
            method.invoke(null, args);
            return true;
        } catch (Exception e) {
            LogUtil.error(TAG, "invokeStatic " + className + "." + methodName + " failed: " + e);
            return false;
        }
    }
}
