/*
 * Loads the mini app list once per reset and publishes it to bound views. requestMiniAppList
 * clears all state on the caller's thread, then posts the work to a dedicated handler thread.
 * There realRequest either answers at once, when a request is in flight or done, or calls
 * HyExtManager.requestExtList, and awaitRequest blocks that thread on requestLock until the
 * callback sets requestCallbackDone, so requests run one at a time. On success the module joins
 * push groups, starts resource downloads and posts the result back to the same thread, where the
 * list is stored and the caller's listener is told.
 */
package com.dallevex.oak.miniapp.impl;

import android.os.Handler;

import androidx.annotation.Nullable;

import com.duowan.MidExtQuery.ExtComEndpoint;
import com.duowan.MidExtQuery.ExtMain;
import com.dallevex.mtp.hyns.api.NSRegisterApi;
import com.duowan.ark.bind.ViewBinder;
import com.dallevex.oak.miniapp.IOAKMiniAppModule;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.Singleton;
import com.dallevex.oak.miniapp.binding.BindUtil;
import com.dallevex.oak.miniapp.core.HyExtManager;
import com.dallevex.oak.miniapp.core.OnRequestExtListCallback;
import com.dallevex.oak.miniapp.core.RequestMiniAppListCallback;
import com.dallevex.oak.miniapp.delegate.IMiniAppFilter;
import com.dallevex.oak.miniapp.impl.internal.MiniAppPushManager;
import com.dallevex.oak.miniapp.impl.internal.MiniAppStateManager;
import com.dallevex.oak.miniapp.logger.HyExtLogger;
import com.dallevex.oak.miniapp.net.PushService;
import com.dallevex.oak.miniapp.proxy.MiniAppProxy;
import com.dallevex.oak.miniapp.utils.OAKMiniAppHandlerThread;
import com.velvator.android.comet.downloader.extension.mock.NoOpFileRequestListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import huya.com.libcommon.bind.DependencyProperty;

public final class OAKMiniAppModule implements IOAKMiniAppModule {
    private static final String LOG_TAG = "OAKMiniAppModule";

    /**
     * Holds the latest list for bound views; it is null before any success, after a failure and
     * after clearState.
     */
    private final DependencyProperty<List<MiniAppInfo>> miniAppList = new DependencyProperty<>(null);
    /**
     * Requests run one after another on this thread; since awaitRequest blocks it, a later posted
     * request waits until the earlier callback arrives.
     */
    private final Handler requestHandler = OAKMiniAppHandlerThread.create("huya-miniapp-request");
    // 是否正在请求列表
    private volatile boolean requesting = false;
    // 是否已经请求过列表
    private volatile boolean requested = false;

    /**
     * Monitor on which awaitRequest waits and the requestExtList callbacks signal, guarding
     * requestCallbackDone.
     */
    private final Object requestLock = new Object();

    // Set once requestExtList has called back for the current request.
    private volatile boolean requestCallbackDone = false;

    /**
     * Push groups the push service confirmed; leavePushGroups unregisters a snapshot and removes
     * only that snapshot on success.
     */
    private final ArrayList<String> joinedGroups = new ArrayList<>();

    /**
     * Package-private, so only classes in this package, such as OAKMiniAppComponent, create it.
     */
    OAKMiniAppModule() {
    }

    @Override
    synchronized public void start() {
        MiniAppPushManager.getInstance().register();
    }

    @Override
    public <T> void bindMiniAppList(T t, ViewBinder<T, List<MiniAppInfo>> binder) {
        // The binder then receives each later value set on miniAppList, including null.
        BindUtil.bind(t, miniAppList, binder);
    }

    @Override
    public <T> void register(T t) {
        BindUtil.unbind(t, miniAppList);
    }

    @Override
    public List<MiniAppInfo> getMiniAppList() {
        return miniAppList.getPropertiesValue();
    }

    @Override
    public void addFilter(IMiniAppFilter filter) {
        HyExtManager.getInstance().addFilter(filter);
    }

    @Override
    public void removeFilter(IMiniAppFilter filter) {
        HyExtManager.getInstance().removeFilter(filter);
    }

    @Override
    public void requestMiniAppList(@Nullable final RequestMiniAppListCallback listener) {
        // before request, clear all the states
        clearState();
        // use handler thread for do request operation
        // the new request will not block local thread
        postRequest(new OnRequestExtListCallback() {
            @Override
            public void onSuccess() {
                HyExtLogger.info(LOG_TAG, "onRequestMiniAppList - requestMiniAppList success");
                // The list is read from HyExtManager when the result is delivered, not captured in
                // the request callback.
                final List<MiniAppInfo> targetList = HyExtManager.getInstance().getMiniAppInfos();
                miniAppList.setPropertiesValue(targetList);

                if (listener != null) {
                    listener.onSuccess(targetList);
                }
            }

            @Override
            public void onFailure(String msg, Object info) {
                HyExtLogger.info(LOG_TAG, "onRequestMiniAppList - requestMiniAppList failed");
                // Null, not an empty list, marks a failure for bound views and getMiniAppList.
                miniAppList.setPropertiesValue(null);

                if (listener != null) {
                    listener.onFailed();
                }
            }
        });
    }

    @Override
    public void release() {
        HyExtLogger.info(LOG_TAG, "onClearMiniAppList");
        clearState();
    }

    /**
     * Synchronized on the module, like start. The published list is nulled first, and the flags
     * are reset last, so the next realRequest takes the first-time path.
     */
    synchronized private void clearState() {
        miniAppList.setPropertiesValue(null);
        HyExtManager.getInstance().clearCache();
        // Unregistering is asynchronous; joinedGroups shrinks only when the success callback
        // arrives.
        leavePushGroups();
        MiniAppStateManager.getInstance().reset();
        resetRequestFlags();
    }

    private void postRequest(final OnRequestExtListCallback listener) {
        HyExtLogger.info(LOG_TAG, "new requestMiniAppList %s", listener);
        // Posting keeps the caller unblocked; the handler runs awaitRequest for each post in
        // posting order.
        requestHandler.post(() -> awaitRequest(listener));
    }

    private void awaitRequest(final OnRequestExtListCallback listener) {
        // Cleared before the request so a flag left true by an earlier request cannot end this
        // wait at once. If requestExtList calls back synchronously, the flag is already true and
        // the loop below skips the wait.
        requestCallbackDone = false;
        boolean isHandle = realRequest(listener);
        // Only a real request is waited on; the early-answer path has already called the listener.
        if (isHandle) {
            try {
                synchronized (requestLock) {
                    // 等待回调结束
                    while (!requestCallbackDone) {
                        // The loop also guards against spurious wakeups.
                        requestLock.wait();
                    }
                }
            } catch (Exception e) {
                HyExtLogger.error(LOG_TAG, "%s", e);
            }
        }
    }

    private void resetRequestFlags() {
        this.requesting = false;
        this.requested = false;
    }

    private boolean realRequest(final OnRequestExtListCallback listener) {
        HyExtLogger.debug(LOG_TAG, "realRequest %s", listener);

        // 当前正在请求或者已经请求过，则直接返回
        if (requesting || requested) {
            HyExtLogger.info(LOG_TAG, "realRequest has requested %s", listener);
            // The listener gets onSuccess although nothing new was fetched; it then reads whatever
            // HyExtManager holds. Returning false tells awaitRequest not to wait.
            if (listener != null) {
                listener.onSuccess();
            }
            return false;
        }
        HyExtLogger.info(LOG_TAG, "realRequest first time %s", listener);

        // Set before calling requestExtList, so a realRequest reached while this one is pending
        // answers early.
        requesting = true;

        HyExtManager.getInstance().requestExtList(new OnRequestExtListCallback() {
            // Results are posted to the request handler rather than called here; because
            // requestCallbackDone is set before posting, they run after awaitRequest returns.
            private void postSuccess(final OnRequestExtListCallback successListener) {
                getModuleHandler().post(() -> invokeSuccess(successListener));
            }

            private void invokeSuccess(final OnRequestExtListCallback successListener) {
                if (successListener != null) {
                    successListener.onSuccess();
                }
            }

            private void postFailure(
                    final OnRequestExtListCallback failureListener,
                    final String msg, final Object info
            ) {
                getModuleHandler().post(() -> invokeFailure(failureListener, msg, info));
            }

            private void invokeFailure(
                    final OnRequestExtListCallback failureListener,
                    final String msg, final Object info
            ) {
                if (failureListener != null) {
                    failureListener.onFailure(msg, info);
                }
            }

            private Handler getModuleHandler() {
                return requestHandler;
            }

            @Override
            public void onSuccess() {
                // Flags change before the waiter is released, so a realRequest that runs after the
                // wakeup finds requested set.
                requesting = false;
                requested = true;

                try {
                    synchronized (requestLock) {
                        requestCallbackDone = true;
                        // 标记回调结束
                        requestLock.notifyAll();
                    }

                    HyExtLogger.info(LOG_TAG, "[SUC]requestMiniAppList success");

                    // Both steps run only after the waiter is released and read HyExtManager's
                    // current list.
                    joinPushGroups();

                    triggerResourceFetch();

                    if (listener != null) {
                        postSuccess(listener);
                    }
                } catch (Exception e) {
                    // If signalling, joining groups or triggering downloads throws, the success is
                    // reported to the listener as a failure.
                    if (listener != null) {
                        postFailure(listener, "[SUC]real request multi thread lock exception", e);
                    }
                }
            }

            @Override
            public void onFailure(String msg, Object info) {
                HyExtLogger.error(LOG_TAG, "[ERR]requestMiniAppList failed\nmsg=%s\ninfo=%s", msg, info);

                requesting = false;
                // A UID_ERROR failure leaves requested false, so a later request retries; any
                // other failure counts as done, and later calls get an early onSuccess until the
                // flags are reset.
                if (!info.equals("UID_ERROR")) {
                    requested = true;
                }

                try {
                    synchronized (requestLock) {
                        requestCallbackDone = true;
                        // 标记回调结束
                        requestLock.notifyAll();
                    }
                } catch (Exception e) {
                    if (listener != null) {
                        postFailure(listener, "[ERR]real request multi thread lock exception", e);
                    }
                    // When signalling throws, only the lock failure is reported, not the original
                    // message.
                    return;
                }

                if (listener != null) {
                    // The prefix tells this path apart from the [SUC] and [ERR] lock-failure
                    // messages.
                    postFailure(listener, "[PASS]" + msg, info);
                }
            }
        });
        // True tells awaitRequest to block until a callback sets requestCallbackDone.
        return true;
    }

    /**
     * Each app adds two names, one from its uuid and one from its uuid and the current room id;
     * the set drops repeats. For apps with uuids a and b in room 7 this gives hyext:a, hyext:a_7,
     * hyext:b and hyext:b_7.
     */
    private void joinPushGroups() {
        HyExtLogger.debug(LOG_TAG, "joinGroup");
        final List<MiniAppInfo> infos = HyExtManager.getInstance().getMiniAppInfos();

        Set<String> pushSets = new HashSet<>();
        for (MiniAppInfo appInfo : infos) {
            pushSets.add(String.format("hyext:%s", appInfo.getUuid()));
            pushSets.add(String.format("hyext:%s_%s", appInfo.getUuid(), MiniAppProxy.getLiveInfoDelegate().getRoomId()));
        }
        final ArrayList<String> pushGroups = new ArrayList<>(pushSets);

        // One answer comes for the whole list of groups.
        PushService.registerPush(pushGroups,
                new NSRegisterApi.RegisterPushMsgListener() {
                    @Override
                    public void onRegisterSucceed(NSRegisterApi.RegistResultInfo registResultInfo) {
                        HyExtLogger.debug(LOG_TAG, "joinGroup success %s=%d",
                                pushGroups,
                                registResultInfo == null ? 0 : registResultInfo.getCode()
                        );
                        // Only a confirmed registration is recorded, so leavePushGroups never
                        // unregisters groups whose registration failed.
                        joinedGroups.addAll(pushGroups);
                    }

                    @Override
                    public void onRegisterFailed(NSRegisterApi.RegistResultInfo registResultInfo) {
                        HyExtLogger.debug(LOG_TAG, "joinGroup failed %s=%d",
                                pushGroups,
                                registResultInfo == null ? 0 : registResultInfo.getCode()
                        );
                    }
                });
    }

    private void leavePushGroups() {
        // The copy lets the callback remove exactly the groups sent, even if joinedGroups changes
        // before the answer.
        final ArrayList<String> groups = new ArrayList<>(joinedGroups);
        PushService.unregisterPush(groups,
                new NSRegisterApi.UnRegisterPushMsgListener() {
                    @Override
                    public void onUnRegisterSucceed(NSRegisterApi.RegistResultInfo registResultInfo) {
                        HyExtLogger.debug(LOG_TAG, "leaveGroup success %s=%d",
                                groups,
                                registResultInfo == null ? 0 : registResultInfo.getCode()
                        );
                        joinedGroups.removeAll(groups);
                    }

                    @Override
                    public void onUnRegisterFailed(NSRegisterApi.RegistResultInfo registResultInfo) {
                        HyExtLogger.debug(LOG_TAG, "leaveGroup failed %s=%d",
                                groups,
                                registResultInfo == null ? 0 : registResultInfo.getCode()
                        );
                    }
                });
    }

    /**
     * Collects distinct ExtMain values, skipping null apps and null mains, then asks the resource
     * manager to download every endpoint in each version detail; a main with no version detail or
     * no endpoints is skipped.
     */
    private void triggerResourceFetch() {
        HyExtLogger.info(LOG_TAG, "try triggerResourceFetcher");
        List<MiniAppInfo> miniAppList = HyExtManager.getInstance().getMiniAppInfos();
        if (miniAppList.isEmpty()) {
            return;
        }

        Set<ExtMain> main = new HashSet<>();
        for (MiniAppInfo appInfo : miniAppList) {
            if (appInfo == null || appInfo.main == null) {
                continue;
            }
            main.add(appInfo.main);
        }

        for (ExtMain extMain : main) {
            final java.util.ArrayList<ExtComEndpoint> extEndpoints = extMain.extVersionDetail != null ? extMain.extVersionDetail.extEndpoints : null;
            if (extEndpoints != null && !extEndpoints.isEmpty()) {
                for (ExtComEndpoint extComEndpoint : extEndpoints) {
                    // 只触发下载，忽略结果
                    Singleton.getResourceManager().
                            downloadSources(extMain, extComEndpoint, new NoOpFileRequestListener());
                }
            }
        }
    }
}
