/*
 * Links an authorization delegate to login events on the default EventBus and to visibility
 * updates from MiniAppStateManager, passing each on to the delegate through a weak reference.
 * register and unregister work as a pair; AuthorizationManager calls them on its first attach and
 * its last detach. A static map, shared by all instances, records which apps were rejected.
 */
package com.dallevex.oak.miniapp.core;

import com.duowan.ark.bind.ViewBinder;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.impl.internal.MiniAppStateManager;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class AuthorizationManagerProxy {
    public interface SupportedDelegate {
        void onVisibilityChanged(Map<MiniAppInfo, Boolean> visibilityStateMap);
        void onLoginSuccess();
        void onLoginFail();
    }

    /**
     * Keyed by main.extUuid. Only markRejected writes to it and nothing removes entries, so a
     * rejection lasts for the life of the process.
     */
    private static final Map<String, Boolean> rejectedUuids
            = new HashMap<String, Boolean>();

    /**
     * Weak, so once the delegate has been collected every call below does nothing.
     */
    private WeakReference<SupportedDelegate> delegateRef;

    public AuthorizationManagerProxy(SupportedDelegate delegate) {
        delegateRef = new WeakReference<SupportedDelegate>(delegate);
    }

    private final ViewBinder<AuthorizationManagerProxy, Map<MiniAppInfo, Boolean>> delegateBinder
            = new ViewBinder<AuthorizationManagerProxy, Map<MiniAppInfo, Boolean>>() {
        @Override
        public boolean bind(AuthorizationManagerProxy viewHolder,
                                Map<MiniAppInfo, Boolean> p) {
            // Passes on the whole visibility map; the delegate picks out its own app.
            SupportedDelegate delegate = delegateRef == null ? null : delegateRef.get();
            if (delegate != null) {
                delegate.onVisibilityChanged(p);
            }
            return false;
        }
    };

    public void register() {
        EventBus.getDefault().register(this);
        MiniAppStateManager.getInstance().bindVisibility(this, delegateBinder);
    }

    public void unregister() {
        // Undoes register in reverse order.
        MiniAppStateManager.getInstance().unbindVisibility(this);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void handleLoginSuccess(LoginSuccess loginSuccess) {
        SupportedDelegate delegate = delegateRef == null ? null : delegateRef.get();
        if (delegate != null) {
            delegate.onLoginSuccess();
        }
    }

    @Subscribe
    public void handleLoginFail(LoginFail loginFail) {
        SupportedDelegate delegate = delegateRef == null ? null : delegateRef.get();
        if (delegate != null) {
            delegate.onLoginFail();
        }
    }

    static synchronized boolean isRejected(MiniAppInfo info) {
        final String key = info == null
                || info.main == null ?
                null : info.main.extUuid;
        // A null info, null main or null extUuid gives a null key, which markRejected never
        // stores, so the answer is false.
        return rejectedUuids.containsKey(key);
    }

    static synchronized void markRejected(MiniAppInfo info) {
        final String key = info == null
                || info.main == null ?
                null : info.main.extUuid;
        if (key != null) {
            rejectedUuids.put(key, true);
        }
    }

    /**
     * Event classes with no data; EventBus routes each one by its type to handleLoginSuccess or
     * handleLoginFail.
     */
    public static class LoginSuccess {

    }

    public static class LoginFail {

    }
}
