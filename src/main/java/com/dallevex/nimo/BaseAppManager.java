/*
 * Tracks activities in a single lazily created instance. A map keyed by class name holds weak
 * references in the order activities were first added, and a separate weak reference holds the
 * activity last reported resumed. Callers register and unregister through add and remove, report
 * resume and pause, and can finish every tracked activity at once. Weak references let the garbage
 * collector reclaim activities the map still names.
 */
package com.dallevex.nimo;

import android.app.Activity;

import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class BaseAppManager {

    private static final String TAG = "BaseAppManager";

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile BaseAppManager sInstance;


    /**
     * Re-adding an existing class name replaces its reference but keeps its original position,
     * because LinkedHashMap insertion order ignores re-insertion of a key.
     */
    private LinkedHashMap<String, WeakReference<Activity>> activityMap = new LinkedHashMap<>();

    private WeakReference<Activity> resumedActivityRef;

    private BaseAppManager() {
    }

    public static BaseAppManager getInstance() {
        if (sInstance == null) {
            synchronized (BaseAppManager.class) {
                if (sInstance == null) {
                    sInstance = new BaseAppManager();
                }
            }
        }

        return sInstance;

    }

    /**
     * The map must not be empty; next() throws NoSuchElementException otherwise, which is why
     * getFirstActivity checks isEmpty first.
     */
    private <K, V> Map.Entry<K, V> getFirstEntry(LinkedHashMap<K, V> map) {
        Iterator<Map.Entry<K, V>> iterator = map.entrySet().iterator();
        return iterator.next();
    }

    /**
     * Walks the whole map to reach the newest entry and returns null when the map is empty, which
     * getLastActivity relies on.
     */
    private <K, V> Map.Entry<K, V> getLastEntry(LinkedHashMap<K, V> map) {
        Iterator<Map.Entry<K, V>> iterator = map.entrySet().iterator();

        Map.Entry<K, V> lastEntry = null;
        while (iterator.hasNext()) {
            lastEntry = iterator.next();
        }

        return lastEntry;
    }

    public Activity getFirstActivity() {
        if (activityMap.isEmpty()) {
            return null;
        }
        Map.Entry<String, WeakReference<Activity>> activityRef = getFirstEntry(activityMap);
        return activityRef.getValue() != null ? activityRef.getValue().get() : null;
    }

    public Activity getLastActivity() {
        Map.Entry<String, WeakReference<Activity>> activityRef = getLastEntry(activityMap);
        return activityRef != null && activityRef.getValue() != null ? activityRef.getValue().get() : null;
    }

    public int getActivityCount() {
        return activityMap.size();
    }

    public synchronized void addActivity(String className, Activity activity) {
        LogUtil.logFormatted(TAG, "addActivity:%s", className);
        WeakReference<Activity> weakReference = new WeakReference<>(activity);
        activityMap.put(className, weakReference);
    }

    public synchronized void onActivityResumed(Activity activity) {
        resumedActivityRef = new WeakReference<>(activity);
        LogUtil.logFormatted(TAG, "onResume activityName:%s", activity.getComponentName());
    }

    /**
     * Clears the referent but keeps the reference object, so getResumedActivity returns null until
     * the next resume.
     */
    public synchronized void onActivityPaused() {
        if (resumedActivityRef != null) {
            LogUtil.log(TAG, "onPause");
            resumedActivityRef.clear();
        }
    }

    public synchronized Activity getResumedActivity() {
        if (resumedActivityRef == null || resumedActivityRef.get() == null) {
            return null;
        }
        return resumedActivityRef.get();
    }

    public synchronized void removeActivity(String className) {
        LogUtil.logFormatted(TAG, "removeActivity:%s", className);
        WeakReference<Activity> weakReference = activityMap.get(className);
        if (weakReference != null) {
            activityMap.remove(className);
        }
    }

    /**
     * Finishes each live activity and drops its entry through the iterator, so removal does not
     * break the ongoing iteration. Entries whose activity was already collected are dropped
     * without finishing anything.
     */
    public synchronized void finishActivitiesExceptKept() {
        Iterator<String> iter = activityMap.keySet().iterator();
        while (iter.hasNext()) {
            String className = iter.next();

            // entries whose key does not pass the check are left in place
            if (CommonUtil.isNullOrEmpty(className)) {
                continue;
            }
            WeakReference<Activity> weakReference = activityMap.get(className);
            Activity activity = null;
            if (weakReference != null && (activity = weakReference.get()) != null) {
                activity.finish();
            }
            iter.remove();
        }
    }


    /**
     * Acts only when the map has entries. It then clears and discards the map and the instance, so
     * the next getInstance builds a fresh manager; an empty map leaves this manager as it is.
     */
    public synchronized void release() {
        if (activityMap != null && activityMap.size() > 0) {
            activityMap.clear();
            activityMap = null;
            sInstance = null;
        }
    }
}
