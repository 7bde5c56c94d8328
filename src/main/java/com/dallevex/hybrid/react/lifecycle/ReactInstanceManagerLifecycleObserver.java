/*
 * Relays the host Activity's resume, pause and destroy lifecycle events to
 * ReactInstanceManager.onHostResume, onHostPause and onHostDestroy with that Activity. The
 * Activity and manager are both held weakly; if either has been collected the call is skipped and
 * an error is logged instead. Start and stop events are not forwarded.
 */
package com.dallevex.hybrid.react.lifecycle;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.AssertionException;
import com.dallevex.hybrid.react.ReactLog;

import java.lang.ref.WeakReference;

/**
 * description： 用于监听ReactInstanceManager与Activity的生命周期
 */
public class ReactInstanceManagerLifecycleObserver implements LifecycleObserver {

    private static final String TAG = "ReactInstanceManagerLifecycleObserver";

    /**
     * Weak so this observer does not extend the lifetime of the Activity or the manager.
     */
    private final WeakReference<Activity> activityRef;
    private final WeakReference<ReactInstanceManager> managerRef;

    public ReactInstanceManagerLifecycleObserver(Activity activity, ReactInstanceManager manager) {
        activityRef = new WeakReference<>(activity);
        managerRef = new WeakReference<>(manager);
    }

    private Activity getActivity() {
        return activityRef.get();
    }

    private ReactInstanceManager getManager() {
        return managerRef.get();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        Activity activity = getActivity();
        ReactInstanceManager manager = getManager();
        if (null != activity && null != manager) {
            ReactLog.logInfo(TAG, "manager.onHostResume dst=[%s,%s]", manager, activity);
            // AssertionException and AssertionError raised by the manager are logged and swallowed
            // so they do not escape the lifecycle dispatch; any other throwable still propagates.
            try {
                manager.onHostResume(activity);
            } catch (AssertionException | AssertionError e) {
                ReactLog.logError(TAG, "call ReactInstanceManager#onHostResume failed\n%s", e);
            }
        } else {
            // Reached when either referent is gone, for example an Activity already collected; the
            // manager then gets no resume call for this event.
            ReactLog.logError(TAG, "[onResume]act/manager=null");
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        Activity activity = getActivity();
        ReactInstanceManager manager = getManager();
        if (null != activity && null != manager) {
            ReactLog.logInfo(TAG, "manager.onHostPause dst=[%s,%s]", manager, activity);
            try {
                manager.onHostPause(activity);
            } catch (AssertionException | AssertionError e) {
                ReactLog.logError(TAG, "call ReactInstanceManager#onHostPause failed\n%s", e);
            }
        } else {
            ReactLog.logError(TAG, "[onPause]act/manager=null");
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        Activity activity = getActivity();
        ReactInstanceManager manager = getManager();
        if (null != activity && null != manager) {
            // Destroy uses the same null check and catch as resume and pause, so a manager or
            // Activity collected earlier means onHostDestroy is never called.
            ReactLog.logInfo(TAG, "manager.onHostDestroy  dst=[%s,%s]", manager, activity);
            try {
                manager.onHostDestroy(activity);
            } catch (AssertionException | AssertionError e) {
                ReactLog.logError(TAG, "call ReactInstanceManager#onHostDestroy failed\n%s", e);
            }
        } else {
            ReactLog.logError(TAG, "[onDestroy]act/manager=null");
        }
    }
}
