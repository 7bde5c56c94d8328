/*
 * Looks up, once at class load, a platform class by reflection, makes one instance of it and
 * caches four Method handles that each take a Context. The static methods are native; the private
 * a(Context, Method) receives one of these cached handles. Each lookup failure is logged and
 * leaves its field null instead of stopping class loading, so the class always loads.
 */
package com.bun.miitmdid.supplier.reflect;

import android.content.Context;

import com.bun.miitmdid.utils.LogUtil;

import java.lang.reflect.Method;

public class ReflectIdentifier {
    /**
     * All four Method fields stay null when the class or that method cannot be found, so callers
     * must handle null.
     */
    private static Method getAaidMethod;
    private static Method getDefaultUdidMethod;
    private static Method getOaidMethod;
    private static Class<?> instanceClass;
    /**
     * Single shared instance created during static initialisation and used by every static method
     * of this class.
     */
    private static Object mInstance;
    private static Method getVaidMethod;

    // Each lookup is guarded on its own so one missing method does not hide the others
    static {
        try {
            // If this lookup fails, instanceClass stays null, and each getMethod call below then
            // throws NullPointerException, which its own catch logs, leaving every Method field
            // null.
            instanceClass = Class.forName("com.android.id.impl.IdProviderImpl");
            // Class.newInstance needs an accessible no-argument constructor; any failure here is
            // caught by the same block, so mInstance may be null even when instanceClass is set.
            mInstance = instanceClass.newInstance();
        } catch (Exception e) {
            LogUtil.error("IdentifierManager", "reflect exception!", e);
        }
        try {
            // Each lookup asks for a method taking exactly one Context parameter; a method with
            // another signature will not match and is logged instead.
            getDefaultUdidMethod = instanceClass.getMethod("getDefaultUDID", Context.class);
        } catch (Exception e) {
            LogUtil.error("IdentifierManager", "getDefaultUDID exception!", e);
        }
        try {
            getOaidMethod = instanceClass.getMethod("getOAID", Context.class);
        } catch (Exception e) {
            LogUtil.error("IdentifierManager", "reflect exception!", e);
        }
        try {
            getVaidMethod = instanceClass.getMethod("getVAID", Context.class);
        } catch (Exception e) {
            LogUtil.error("IdentifierManager", "reflect exception!", e);
        }
        try {
            getAaidMethod = instanceClass.getMethod("getAAID", Context.class);
        } catch (Exception e) {
            LogUtil.error("IdentifierManager", "reflect exception!", e);
        }
    }

    public native static String a(Context context);

    public native static boolean a();

    public native static String b(Context context);

    public native static String c(Context context);

    /**
     * Private native overload that is handed a Context together with one of the cached Method
     * fields.
     */
    private static native String a(Context context, Method method);
}
