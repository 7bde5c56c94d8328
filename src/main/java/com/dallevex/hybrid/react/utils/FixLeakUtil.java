package com.dallevex.hybrid.react.utils;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

/**
 * Drops the references that the input method manager keeps to views of a finished activity, so
 * that the activity can be collected.
 */
public final class FixLeakUtil {

    private static final String[] IMM_VIEW_FIELDS = {"mCurRootView", "mServedView", "mNextServedView"};

    private FixLeakUtil() {
    }

    public static void fixLeak(Activity activity) {
        if (activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        for (String name : IMM_VIEW_FIELDS) {
            try {
                Field field = InputMethodManager.class.getDeclaredField(name);
                field.setAccessible(true);
                Object value = field.get(imm);
                if (value instanceof android.view.View
                        && ((android.view.View) value).getContext() == activity) {
                    field.set(imm, null);
                }
            } catch (Throwable e) {
                // the field is not there on this platform version
            }
        }
    }

    public static void fixActivityLeak(Activity activity) {
        fixLeak(activity);
    }
}
