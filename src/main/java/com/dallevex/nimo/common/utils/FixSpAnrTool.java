/*
 * When the AB switch is on and the device runs KitKat or later, reaches the main thread's
 * ActivityThread handler by reflection. It then installs ActivityThreadHCallBack as that handler's
 * callback, replacing any callback already set. Android's Handler consults mCallback before its
 * own handleMessage, so main-thread system messages pass through that callback first.
 */
package com.dallevex.nimo.common.utils;

import android.os.Build;
import android.os.Handler;

import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;

import huya.com.libcommon.utils.ActivityThreadHCallBack;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class FixSpAnrTool {

    public static void apply() {

        boolean fix = ABTestManager.getInstance().isFixSpStopAnr();
        if (fix) {
            try {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    return;
                }
                // Hidden framework classes and fields are reached by name. Any failure is caught
                // below, and since the callback is set last, the handler is left as it was.
                Class ActivityThreadClass = Class.forName("android.app.ActivityThread");
                Method currentActivityThreadMethod = ActivityThreadClass.getDeclaredMethod("currentActivityThread");
                Object currentActivityThread = currentActivityThreadMethod.invoke(null);


                Field field = ActivityThreadClass.getDeclaredField("mH");
                field.setAccessible(true);
                Handler mH = (Handler) field.get(currentActivityThread);
                Field mCallbackField = Handler.class.getDeclaredField("mCallback");
                mCallbackField.setAccessible(true);

                mCallbackField.set(mH, new ActivityThreadHCallBack());
            } catch (Throwable th) {
                // Catching Throwable keeps a missing or renamed member from crashing the caller.
                th.printStackTrace();
            }
        }
    }

}
