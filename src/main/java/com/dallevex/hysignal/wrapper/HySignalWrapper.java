package com.dallevex.hysignal.wrapper;

import com.dallevex.hysignal.util.HySignalLog;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands the messages of the default push link, and its state changes, to the registered push
 * listeners, and each message's arrival to the push stat listeners.
 */
public final class HySignalWrapper {

    private static final String TAG = "HySignalWrapper";
    private static final HySignalWrapper INSTANCE = new HySignalWrapper();

    private final CopyOnWriteArrayList<NSLongLinkApi.PushListener> pushListeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<NSLongLinkApi.PushStatListener> statListeners = new CopyOnWriteArrayList<>();

    private HySignalWrapper() {
    }

    public static HySignalWrapper getInstance() {
        return INSTANCE;
    }

    /** A listener is registered once, however often it is added. */
    public void addPushListener(NSLongLinkApi.PushListener listener) {
        if (listener != null) {
            pushListeners.addIfAbsent(listener);
        }
    }

    public void removePushListener(NSLongLinkApi.PushListener listener) {
        pushListeners.remove(listener);
    }

    public boolean addPushStatListener(NSLongLinkApi.PushStatListener listener) {
        return listener != null && statListeners.addIfAbsent(listener);
    }

    public boolean removePushStatListener(NSLongLinkApi.PushStatListener listener) {
        return statListeners.remove(listener);
    }

    /** A listener that throws does not keep the message from the others. */
    public void onPush(NSLongLinkApi.HySignalMessage message) {
        long receiveTime = System.currentTimeMillis();
        for (NSLongLinkApi.PushStatListener listener : statListeners) {
            try {
                listener.onPushStat(message, receiveTime);
            } catch (RuntimeException e) {
                HySignalLog.error(TAG, "push stat listener failed: %s", e);
            }
        }
        for (NSLongLinkApi.PushListener listener : pushListeners) {
            try {
                listener.onPush(message);
            } catch (RuntimeException e) {
                HySignalLog.error(TAG, "push listener failed on uri %d: %s", message.uri, e);
            }
        }
    }

    public void onLinkStateChange(int state) {
        for (NSLongLinkApi.PushListener listener : pushListeners) {
            listener.onLinkStateChange(state);
        }
    }
}
