/*
 * Keeps the debug float menu's ReactInstanceManager in step with the page in the foreground: the
 * manager is bound on resume and unbound on pause, but only when dev support was detected for it
 * at construction.
 */
package com.dallevex.hybrid.react.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.facebook.react.ReactInstanceManager;
import com.dallevex.hybrid.react.debug.menu.RNFloatMenuManager;

import java.lang.ref.WeakReference;

/**
 * description： 随页面生命周期更新调试悬浮菜单绑定的ReactInstanceManager
 */
public class ReactDebugLifecycleObserver implements LifecycleObserver {

    private final WeakReference<ReactInstanceManager> managerRef;
    private final boolean floatMenuEnabled;

    public ReactDebugLifecycleObserver(ReactInstanceManager manager) {
        managerRef = new WeakReference<>(manager);
        // Checked once here; later changes to the manager's dev support are not picked up, and the
        // menu is initialised only for enabled managers.
        floatMenuEnabled = RNFloatMenuManager.isDevSupportImpl(manager);
        if (floatMenuEnabled) {
            RNFloatMenuManager.getInstance().init();
        }
    }

    private ReactInstanceManager getManager() {
        return managerRef.get();
    }

    private boolean isFloatMenuEnabled() {
        return floatMenuEnabled;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        if (isFloatMenuEnabled()) {
            // Passes null if the manager has been collected, which leaves the menu unbound just as
            // after a pause.
            RNFloatMenuManager.getInstance().setReactInstanceManager(getManager());
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        if (isFloatMenuEnabled()) {
            RNFloatMenuManager.getInstance().setReactInstanceManager(null);
        }
    }

}
