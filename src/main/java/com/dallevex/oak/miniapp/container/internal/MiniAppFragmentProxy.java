/*
 * Connects the shared EventBus to one delegate, normally a MiniAppFragment, which it holds weakly.
 * register must precede event delivery, and unregister detaches it. Offline events are delivered
 * on the posting thread, so the delegate must handle any thread. Popup-layout events are delivered
 * on the main thread. Events arriving after the delegate is collected are dropped.
 */
package com.dallevex.oak.miniapp.container.internal;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.legacy.HyExtEvent;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.lang.ref.WeakReference;
import java.util.Set;

public class MiniAppFragmentProxy {

    private WeakReference<SupportedDelegate> delegateRef = null;

    public MiniAppFragmentProxy(SupportedDelegate delegate) {
        delegateRef = new WeakReference<>(delegate);
    }

    public void register() {
        EventBus.getDefault().register(this);
    }

    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onMiniAppOfflineEvent(HyExtEvent.MiniAppOffline offlineEvent) {
        // Forwards every offline event unfiltered; the delegate decides whether the uuid and
        // version types concern it.
        SupportedDelegate delegate = delegateRef == null ? null : delegateRef.get();
        if (delegate != null) {
            delegate.onMiniAppUnavailable(offlineEvent.uuid, offlineEvent.detailInfo, offlineEvent.versionTypes);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onPopupLayoutEvent(HyExtEvent.MiniAppPopupSetLayout layoutEvent) {
        SupportedDelegate delegate = delegateRef == null ? null : delegateRef.get();
        if (delegate != null) {
            delegate.onPopupLayoutChanged(layoutEvent.info, layoutEvent.layout, layoutEvent.promise);
        }
    }

    public interface SupportedDelegate {

        void onPopupLayoutChanged(MiniAppInfo info,
                                  ReadableMap layout,
                                  Promise promise);

        /**
         * The version-type set lists the types being reported as unavailable; the fragment acts
         * only when its own type is in it.
         */
        void onMiniAppUnavailable(String miniAppUuid, String miniAppOfflineDetailInfo,
                                  Set<Integer> availableVerTypes);
    }
}
