/*
 * Turns screen broadcasts into listener calls. register stores the listener and, on its first
 * successful call, registers a single receiver on the AppProvider context. That receiver passes
 * each action to dispatch, which reads the current listener under the lock and calls it.
 * unregister clears both fields, so a later register builds and registers a fresh receiver.
 */
package com.dallevex.nimo.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dallevex.nimo.provider.AppProvider;

/**
 * Watches the screen turning on and off and the user unlocking it, through the system's
 * ACTION_SCREEN_ON, ACTION_SCREEN_OFF and ACTION_USER_PRESENT broadcasts, and hands each to the
 * registered listener. One listener at a time; register again replaces it.
 */
public class ScreenObserverUtil {
    private static final String TAG = "ScreenObserverUtil";

    public interface ScreenStateListener {
        void onScreenOn();

        void onScreenOff();

        void onUserPresent();
    }

    private ScreenStateListener listener;
    private BroadcastReceiver receiver;

    public synchronized void register(ScreenStateListener listener) {
        // The listener is replaced before the receiver check, so a second register only swaps
        // listeners without registering again.
        this.listener = listener;
        if (receiver != null) {
            return;
        }
        Context context = AppProvider.getContext();
        if (context == null) {
            LogUtil.error(TAG, "register: no context");
            // The receiver stays null here, so the next register tries again; the listener is
            // already stored.
            return;
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                dispatch(intent == null ? null : intent.getAction());
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        // Screen on and off broadcasts reach only receivers registered in code, which is why this
        // runtime registration is used.
        context.registerReceiver(receiver, filter);
    }

    public synchronized void unregister() {
        listener = null;
        if (receiver == null) {
            return;
        }
        Context context = AppProvider.getContext();
        try {
            if (context != null) {
                context.unregisterReceiver(receiver);
            }
        } catch (IllegalArgumentException e) {
            LogUtil.error(TAG, "unregister: " + e.getMessage());
        }
        // Cleared even when there was no context or unregistering failed, so the next register
        // starts over.
        receiver = null;
    }

    private void dispatch(String action) {
        ScreenStateListener current;
        synchronized (this) {
            // The listener is read under the lock but called outside it, so a slow callback does
            // not block register or unregister on other threads.
            current = listener;
        }
        // A null intent, or a call after unregister, does nothing.
        if (current == null || action == null) {
            return;
        }
        if (Intent.ACTION_SCREEN_ON.equals(action)) {
            current.onScreenOn();
        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            current.onScreenOff();
        } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
            current.onUserPresent();
        }
    }
}
