/*
 * Routes runtime permission requests from activities, fragments and dialog fragments to a listener
 * class found by reflection for each host class. Each handle method looks up the listener, which
 * is cached in listenersByClass. If PermissionUtils reports the permissions as already held, it
 * calls onGranted at once. Otherwise it stores the listener on the host through
 * setPermissionListener and requests the permissions with a fresh request code. Exceptions raised
 * along the way are caught rather than thrown.
 */
package com.dallevex.nimo.commons;

import android.content.Context;

import androidx.core.app.ActivityCompat;

import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.base.BaseDialogFragment;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.PermissionUtils;

import huya.com.anotation.OnGrantedListener;

import java.util.LinkedHashMap;
import java.util.Map;

public class PermissionCompat {

    private static final String TAG = "PermissionCompat";

    /**
     * Cache shared by all three entry points, keyed by the class passed to findGrantedListener.
     * During a superclass walk, each class visited gets its own entry pointing at the listener
     * that was found.
     */
    static final Map<Class<?>, OnGrantedListener> listenersByClass =
            new LinkedHashMap<>();

    /**
     * Counter behind nextRequestCode, shared by every request from any host.
     */
    private static int requestCode;

    /**
     * Finds the listener generated for the activity's class. If all permissions are already held
     * it calls onGranted; otherwise it stores the listener on the activity and asks the
     * system.
     */
    public static void handleActivityPermissions(BaseActivity activity, String[] permissions) {
        // getClass returns the runtime subclass, so the lookup starts from the most derived class.
        Class<BaseActivity> aClass = (Class<BaseActivity>) activity.getClass();
        OnGrantedListener viewBinder = null;
        try {
            viewBinder = findGrantedListener(aClass, permissions);
            if (PermissionUtils.hasPermissions((Context) activity, permissions)) {
                //权限已经申请并且已经通过
                viewBinder.onGranted(activity, permissions);
            } else {
                // 没有申请过
                if (PermissionUtils.shouldShowRationale(activity, permissions)) {
                    requestActivityPermissions(activity, viewBinder, permissions);
                } else {
                    requestActivityPermissions(activity, viewBinder, permissions);
                }
            }
        } catch (Exception e) {
            // Logs only when the lookup itself failed. An exception raised after a listener was
            // found, such as one from onGranted, is caught without a log.
            if (null == viewBinder) {
                LogUtil.errorFormatted(TAG, "Unable to bind views for  target %s ,Error Message:%s", aClass.getName(), e.getMessage());
            }
        }
    }

    /**
     * Same flow as the activity version, except that permission checks go through the fragment's
     * host activity and every caught exception is logged.
     */
    public static void handleFragmentPermissions(final BaseFragment fragment, final String[] permissions) {
        Class<BaseFragment> aClass = (Class<BaseFragment>) fragment.getClass();
        try {
            final OnGrantedListener viewBinder = findGrantedListener(aClass, permissions);
            if (PermissionUtils.hasPermissions((Context) fragment.getActivity(), permissions)) {
                viewBinder.onGranted(fragment, permissions);
            } else {
                if (PermissionUtils.shouldShowRationale(fragment.getActivity(), permissions)) {
                    requestFragmentPermissions(fragment, viewBinder, permissions);
                } else {
                    requestFragmentPermissions(fragment, viewBinder, permissions);
                }
            }
        } catch (Exception e) {
            LogUtil.errorFormatted(TAG, "Unable to bind views for  target %s ,Error Message:%s", aClass.getName(), e.getMessage());
        }
    }

    /**
     * Dialog-fragment counterpart of handleFragmentPermissions: it checks through the host
     * activity and requests through the fragment itself.
     */
    public static void handleDialogFragmentPermissions(final BaseDialogFragment fragment, final String[] permissions) {
        Class<BaseDialogFragment> aClass = (Class<BaseDialogFragment>) fragment.getClass();
        try {
            final OnGrantedListener viewBinder = findGrantedListener(aClass, permissions);
            if (PermissionUtils.hasPermissions((Context) fragment.getActivity(), permissions)) {
                //权限已经申请并且已经通过
                viewBinder.onGranted(fragment, permissions);
            } else {
                // 没有申请过
                if (PermissionUtils.shouldShowRationale(fragment.getActivity(), permissions)) {
                    requestDialogFragmentPermissions(fragment, viewBinder, permissions);
                } else {
                    requestDialogFragmentPermissions(fragment, viewBinder, permissions);
                }
            }
        } catch (Exception e) {
            LogUtil.errorFormatted(TAG, "Unable to bind views for  target %s ,Error Message:%s", aClass.getName(), e.getMessage());
        }
    }

    private static <T> OnGrantedListener<T> findGrantedListener(Class<?> cls, String[] permissions)
            throws IllegalAccessException, InstantiationException {
        // A cached entry skips the reflection below. Null is never stored, because a failed lookup
        // throws before reaching put.
        OnGrantedListener viewBinder = listenersByClass.get(cls);
        if (viewBinder != null) {
            return viewBinder;
        }
        String clsName = cls.getName();
        try {
            // Loads the nested class named after the target plus $OnGrantedListener and creates it
            // through its no-argument constructor. For example, for com.x.MainActivity it tries
            // com.x.MainActivity$OnGrantedListener.
            Class<?> viewBindingClass = Class.forName(clsName + "$OnGrantedListener");
            viewBinder = (OnGrantedListener) viewBindingClass.newInstance();
        } catch (ClassNotFoundException e) {
            // Without such a nested class, the search repeats on the superclass. So SubActivity
            // extending MainActivity reuses MainActivity's listener, and both classes end up
            // cached.
            Class<?> superclass = cls.getSuperclass();
            viewBinder = findGrantedListener(superclass, permissions);
        }
        listenersByClass.put(cls, viewBinder);
        return viewBinder;
    }

    private static void requestActivityPermissions(BaseActivity baseActivity, OnGrantedListener viewBinder, String[] permissions) {
        baseActivity.setPermissionListener(viewBinder);
        ActivityCompat.requestPermissions(baseActivity, permissions, nextRequestCode());
    }

    /**
     * Fragment requests go through the fragment's own requestPermissions rather than
     * ActivityCompat.
     */
    private static void requestFragmentPermissions(BaseFragment fragment, OnGrantedListener viewBinder, String[] permissions) {
        fragment.setPermissionListener(viewBinder);
        fragment.requestPermissions(permissions, nextRequestCode());
    }

    private static void requestDialogFragmentPermissions(BaseDialogFragment fragment, OnGrantedListener viewBinder, String[] permissions) {
        fragment.setPermissionListener(viewBinder);
        fragment.requestPermissions(permissions, nextRequestCode());
    }

    private static int nextRequestCode() {
        // Post-increment, so the first request uses 0, the next 1, and so on across all hosts.
        return requestCode++;
    }
}
