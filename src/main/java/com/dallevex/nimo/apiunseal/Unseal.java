package com.dallevex.nimo.apiunseal;

import android.os.Build;
import android.util.Log;

import java.lang.reflect.Method;

/**
 * Lifts the hidden-API restrictions of Android P and later for this process, so that the code
 * that reads framework internals by reflection keeps working: VMRuntime is reached through
 * reflection on reflection (the "meta-reflection" way) and told to exempt every signature.
 */
public final class Unseal {

    private static final String TAG = "Unseal";

    private Unseal() {
    }

    /**
     * True when the exemption is in place, or when the platform has no restrictions (before P).
     */
    public static boolean bypassHiddenApi() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return true;
        }
        try {
            Method forName = Class.class.getDeclaredMethod("forName", String.class);
            Method getDeclaredMethod = Class.class.getDeclaredMethod("getDeclaredMethod", String.class, Class[].class);
            Class<?> vmRuntimeClass = (Class<?>) forName.invoke(null, "dalvik.system.VMRuntime");
            Method getRuntime = (Method) getDeclaredMethod.invoke(vmRuntimeClass, "getRuntime", null);
            Method setHiddenApiExemptions = (Method) getDeclaredMethod.invoke(vmRuntimeClass,
                    "setHiddenApiExemptions", new Class[]{String[].class});
            Object runtime = getRuntime.invoke(null);
            // "L" is the prefix of every class signature, so all of them are exempt.
            setHiddenApiExemptions.invoke(runtime, new Object[]{new String[]{"L"}});
            return true;
        } catch (Throwable e) {
            Log.w(TAG, "bypassHiddenApi failed: " + e);
            return false;
        }
    }
}
