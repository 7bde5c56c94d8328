/*
 * Fans out long-link push messages to registered watchers and offers static helpers that register
 * or unregister push URIs with NS. The singleton's listener is attached to the NS long link when
 * the first watcher is added and detached when the list becomes empty, so it receives pushes only
 * while someone is watching. Watchers are called in the order they were added, under the list's
 * lock, on the thread that delivers the push.
 */
package com.dallevex.oak.miniapp.net;

import androidx.annotation.NonNull;

import com.dallevex.hysignal.core.HySignalClient;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.mtp.hyns.api.NSRegisterApi;
import com.dallevex.oak.miniapp.logger.HyExtLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PushService {

    private static final String TAG = "PushService";

    /**
     * One listener instance is reused, so removePushListener gets the same object that
     * addPushListener was given.
     */
    private final NSLongLinkApi.PushListener pushListener = new NSLongLinkApi.PushListener() {
        @Override
        public void onLinkStateChange(int state) {
            // STATE_CONNECTED means the long link is connected
            HyExtLogger.d(TAG, "onLinkStateChange=%s", (state == HySignalClient.STATE_CONNECTED));
        }

        @Override
        public void onPush(NSLongLinkApi.HySignalMessage hySignalMessage) {
            // Iterating must hold the synchronized list's own monitor, the one add and remove lock
            // on, or a concurrent add or remove could break the loop.
            synchronized (watchers) {
                for (IPushWatcher watcher : watchers) {
                    // A watcher that throws is logged and skipped, so the rest still get the
                    // message; the message uri is passed as the watcher's type argument.
                    try {
                        watcher.onPush(hySignalMessage.uri, hySignalMessage.data);
                    } catch (Exception exp) {
                        HyExtLogger.error(TAG, "watcher onPush failed: %s", exp);
                    }
                }
            }
        }
    };

    private final List<IPushWatcher> watchers = Collections.synchronizedList(new ArrayList<IPushWatcher>());

    /**
     * 注册推送
     * <p>
     *
     * @param pushUris      push uri list
     * @param callbackProxy callbackProxy
     */
    public synchronized static void registerPush(@NonNull final ArrayList<String> pushUris,
                                                 @NonNull final NSRegisterApi.RegisterPushMsgListener callbackProxy) {

        // Static and separate from the watcher list: registering URIs does not attach the push
        // listener, so addWatcher is still needed to receive messages here.
        NS.get(NSRegisterApi.class)
                .registerPushMsg(pushUris, callbackProxy);
    }


    /**
     * 注销推送
     * <p>
     *
     * @param unregisterPushUris unregisterPushUris
     * @param callbackProxy      callbackProxy
     */
    public synchronized static void unregisterPush(@NonNull final ArrayList<String> unregisterPushUris,
                                                   @NonNull final NSRegisterApi.UnRegisterPushMsgListener callbackProxy) {

        NS.get(NSRegisterApi.class)
                .unregisterPushMsg(unregisterPushUris, callbackProxy);
    }


    public static PushService getInstance() {
        return Holder.instance;
    }


    public interface IPushWatcher {

        void onPush(final int type, final byte[] message);
    }


    public void addWatcher(IPushWatcher watcher) {
        synchronized (watchers) {
            // The link listener is attached before the first watcher is stored, with the lock
            // held. A duplicate watcher is ignored, so the list holds each watcher at most once.
            if (watchers.isEmpty()) {
                registerLink();
            }
            if (!watchers.contains(watcher)) {
                watchers.add(watcher);
            }
        }
    }

    public void removeWatcher(IPushWatcher watcher) {
        synchronized (watchers) {
            watchers.remove(watcher);
            // Runs after every removal, so removing an unknown watcher from an already empty list
            // detaches the listener again.
            if (watchers.isEmpty()) {
                unregisterLink();
            }
        }
    }

    private void registerLink() {
        NS.get(NSLongLinkApi.class).addPushListener(pushListener);
    }

    private void unregisterLink() {
        NS.get(NSLongLinkApi.class).removePushListener(pushListener);
    }


    private static class Holder {
        private static final PushService instance = new PushService();
    }

}
