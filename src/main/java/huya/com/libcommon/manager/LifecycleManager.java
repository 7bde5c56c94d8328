/*
 * Tracks whether any activity of the app is started and which one is resumed, once registered as
 * the application's activity lifecycle callbacks. A count of started minus stopped activities
 * drives the foreground and background transitions: onActivityStarted raising it to 1 and
 * onActivityStopped dropping it to 0 set the foreground flag and notify every registered
 * AppStateCallBack under mLock.
 */
package huya.com.libcommon.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class LifecycleManager implements Application.ActivityLifecycleCallbacks {

    /**
     * Because the next activity starts before the previous one stops, switching screens goes 1 → 2
     * → 1 and never reports background.
     */
    private int mActivityCount;
    private boolean mAppForeground;
    private final ArrayList<AppStateCallBack> mListeners = new ArrayList<>();
    private final Object mLock = new Object();

    public interface AppStateCallBack {
        /**
         * isBackground is false when the first activity starts and true when the last one stops.
         */
        void onAppStateChange(boolean isBackground);


    }

    private static class SingletonHolder {
        private static final LifecycleManager INSTANCE = new LifecycleManager();
    }

    public static LifecycleManager getInstance() {
        return LifecycleManager.SingletonHolder.INSTANCE;
    }

    private LifecycleManager() {
    }

    /**
     * Strong reference that is null between a pause and the next resume; the weak reference below
     * keeps the last resumed activity past its pause without holding it alive.
     */
    private Activity mCurrentResumedActivity;
    private WeakReference<Activity> mLastResumedActivity;

    public Activity getCurrentResumedActivity() {
        return mCurrentResumedActivity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        ++mActivityCount;//用于判断应用所在状态.
        if (mActivityCount == 1) {
            setAppForegroundFlag(true);
            synchronized (mLock) {
                // Iterating over a copy lets a listener add or remove callbacks during
                // notification without a ConcurrentModificationException.
                for (AppStateCallBack listener : new ArrayList<>(mListeners)) {//附加观察者,
                    listener.onAppStateChange(false);
                }
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        mCurrentResumedActivity = activity;
        mLastResumedActivity = new WeakReference<Activity>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        mCurrentResumedActivity = null;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        --mActivityCount;
        if (mActivityCount == 0) {//如果应用最终所有页面都停止住了.
            setAppForegroundFlag(false);
            synchronized (mLock) {
                for (AppStateCallBack listener : new ArrayList<>(mListeners)) {
                    listener.onAppStateChange(true);
                }
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    private void setAppForegroundFlag(boolean isForeground) {
        mAppForeground = isForeground;
    }

    public boolean isAppForeground() {
        return mAppForeground;
    }

    public void addAppStateCallBack(AppStateCallBack callBack) {
        synchronized (mLock) {
            mListeners.add(callBack);
        }
    }

    public void removeAppStateCallBack(AppStateCallBack callBack) {
        synchronized (mLock) {
            mListeners.remove(callBack);
        }
    }

    public Activity getLastResumedActivity() {
        return mLastResumedActivity != null ? mLastResumedActivity.get() : null;
    }
}
