/*
 * Keeps a process-wide map from a ReactInstanceManager to the fragment registered for it and
 * forwards activity results to the manager. Entries are keyed by the manager's toString value, so
 * two managers with equal strings would share one entry. All map access holds the map's lock. Null
 * arguments are logged and ignored rather than thrown.
 */
package com.dallevex.hybrid.react.utils;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;

import com.facebook.react.ReactInstanceManager;
import com.dallevex.hybrid.react.ReactLog;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * @Description  activity跳转响应管理类
 */
public final class ActivityResultHelper {
    private static final String logTag = "ActivityResultHelper";

    /**
     * A synchronized map, also locked explicitly in each method so that the check-then-remove in
     * unregister runs as one step.
     */
    private static final Map<String, Fragment> fragmentsByManager = Collections.synchronizedMap(new HashMap<>());

    /**
     * Registering again for the same manager replaces the earlier fragment without warning.
     */
    public static void register(ReactInstanceManager instance, Fragment fragment) {
        if (instance == null || fragment == null) {
            ReactLog.logError(logTag, "bridge=null?%b:fragment=null?%b", instance == null, fragment == null);
            return;
        }
        synchronized (fragmentsByManager) {
            fragmentsByManager.put(instance.toString(), fragment);
        }
    }

    public static void unregister(ReactInstanceManager instance, Fragment fragment) {
        if (instance == null || fragment == null) {
            ReactLog.logError(logTag, "bridge=null?%b:fragment=null?%b", instance == null, fragment == null);
            return;
        }

        synchronized (fragmentsByManager) {
            // Removes the entry only if it maps to this exact fragment object. For example, if
            // fragment A registers, then B registers for the same manager, A's later unregister
            // logs an error and leaves B mapped.
            if (fragmentsByManager.get(instance.toString()) == fragment) {
                fragmentsByManager.remove(instance.toString());
            } else {
                ReactLog.logError(logTag, "current bridge not map to fragment");
            }
        }
    }

    /**
     * Returns null both for a null manager and when no fragment is registered.
     */
    public static Fragment getFragment(ReactInstanceManager instance) {
        if (instance == null) {
            ReactLog.logError(logTag, "bridge=null");
            return null;
        }

        synchronized (fragmentsByManager) {
            return fragmentsByManager.get(instance.toString());
        }
    }

    /**
     * Does not consult the map. It passes the result straight to the given manager, or logs when
     * the manager is null.
     */
    public static void onActivityResult(ReactInstanceManager instance, Activity mActivity, int requestCode, int resultCode, Intent data) {
        if (instance != null) {
            instance.onActivityResult(mActivity, requestCode, resultCode, data);
        } else {
            ReactLog.logError(logTag, "bridge=null");
        }
    }
}
