/*
 * Process-wide holder of the mini-app list for the current presenter. requestExtList fills a
 * request from the live-info delegate and sends it through NetService. On a good reply it expands
 * each main record into one MiniAppInfo per endpoint, drops those that any registered filter
 * rejects, and replaces the cached list before calling onSuccess. Readers take snapshots through
 * collectMiniAppInfos or getMiniAppInfos. The cache and the filter list each have their own lock,
 * so reads, refreshes and filter changes can come from different threads.
 */
package com.dallevex.oak.miniapp.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.MidExtQuery.ExtComEndpoint;
import com.duowan.MidExtQuery.ExtMain;
import com.duowan.MidExtQuery.GetProfileExtListReq;
import com.duowan.MidExtQuery.GetProfileExtListResp;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.delegate.IMiniAppFilter;
import com.dallevex.oak.miniapp.net.NetService;
import com.dallevex.oak.miniapp.net.RequestCallback;
import com.dallevex.oak.miniapp.proxy.MiniAppProxy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class HyExtManager {
    private static final String TAG = "HyExtManager";

    /**
     * Replaced wholesale by updateCache; its own monitor guards every read and write.
     */
    private final List<MiniAppInfo> miniAppInfos = new ArrayList<>();

    // 用于过滤小程序
    private List<IMiniAppFilter> filters = new ArrayList<>();
    private final Object filterLock = new Object();

    /**
     * Lazy holder idiom: the JVM creates instance on the first getInstance call, once and
     * thread-safely.
     */
    private static class Holder {
        private static final HyExtManager instance = new HyExtManager();
    }

    public static HyExtManager getInstance() {
        return Holder.instance;
    }

    public void requestExtList(OnRequestExtListCallback cb) {
        GetProfileExtListReq reqPair = new GetProfileExtListReq();
        sendExtListRequest(reqPair, cb);
    }

    /**
     * Reads presenter uid, game, live type, screen type and source type from the delegate at send
     * time; the uid set here is checked again when the reply arrives.
     */
    private void sendExtListRequest(GetProfileExtListReq req, OnRequestExtListCallback callback) {
        req.uid = MiniAppProxy.getLiveInfoDelegate().getPresenterUid();
        req.gameId = MiniAppProxy.getLiveInfoDelegate().getGameId();
        req.gameType = MiniAppProxy.getLiveInfoDelegate().getLiveType();
        req.iScreenType = MiniAppProxy.getLiveInfoDelegate().getScreenType();
        req.iSourceType = MiniAppProxy.getLiveInfoDelegate().getLiveSourceType();
        fetchExtList(req, callback);
    }

    private void fetchExtList(@NonNull final GetProfileExtListReq req,
                                         final OnRequestExtListCallback listener) {
        NetService.fetchProfileExtList(req, new RequestCallback<GetProfileExtListReq, GetProfileExtListResp>() {

            @Override
            public void onSuccess(@NonNull GetProfileExtListReq req, @NonNull GetProfileExtListResp resp) {
                // A reply for a presenter other than the current one, as when the presenter
                // changed while the request was in flight, never replaces the cache; the listener
                // gets "UID_ERROR" instead.
                if (req.getUid() != MiniAppProxy.getLiveInfoDelegate().getPresenterUid()) {
                    if (listener != null) {
                        listener.onFailure("uid not equal", "UID_ERROR");
                    }
                    return;
                }

                // A missing response header, a nonzero res or a null list counts as failure and
                // leaves the cache unchanged; the whole resp goes to the listener.
                if (resp.response == null || resp.response.res != 0 || resp.extMainList == null) {
                    if (listener != null) {
                        listener.onFailure("request ext not success", resp);
                    }
                    return;
                }

                // Filtering runs before the cache lock is taken, so the cache stays locked only
                // for the swap.
                final ArrayList<MiniAppInfo> result = filterMiniAppInfos(resp.extMainList);

                updateCache(result, listener);
            }

            @Override
            public void onError(@NonNull GetProfileExtListReq req, @Nullable Exception reason) {
                if (req.getUid() != MiniAppProxy.getLiveInfoDelegate().getPresenterUid()) {
                    if (listener != null) {
                        listener.onFailure("uid not equal", "UID_ERROR");
                    }
                    return;
                }

                if (listener != null) {
                    listener.onFailure("request ext failed", reason);
                }
            }
        });
    }

    /**
     * An info is kept only if every non-null filter accepts it, and the first rejection stops the
     * checks for that info. With no filters every info is kept. Example: if the first of two
     * filters accepts and the second rejects, the info is dropped.
     */
    private ArrayList<MiniAppInfo> filterMiniAppInfos(@NonNull ArrayList<ExtMain> newExtMainList) {
        List<MiniAppInfo> miniAppInfos = toMiniAppInfos(newExtMainList);

        final ArrayList<MiniAppInfo> finalMiniAppInfos = new ArrayList<>();
        synchronized (filterLock) {
            for (MiniAppInfo miniAppInfo : miniAppInfos) {
                boolean add = true;
                for (IMiniAppFilter filter : filters) {
                    if (filter == null) {
                        continue;
                    }
                    if (!filter.accept(miniAppInfo)) {
                        add = false;
                        break;
                    }
                }

                if (add) {
                    finalMiniAppInfos.add(miniAppInfo);
                }
            }
        }

        return finalMiniAppInfos;
    }

    private void updateCache(@NonNull final ArrayList<MiniAppInfo> miniAppInfos,
                             final OnRequestExtListCallback listener) {
        // clear and addAll run under one lock, so a concurrent reader sees either the old list or
        // the new one, never a partial one.
        synchronized (this.miniAppInfos) {
            this.miniAppInfos.clear();
            this.miniAppInfos.addAll(miniAppInfos);
        }

        if (listener != null) {
            listener.onSuccess();
        }
    }

    /**
     * Collects and converts MiniAppInfo objects from cache using the provided adapter
     *
     * @param adapter the adapter to convert MiniAppInfo to desired type
     * @return an immutable list of converted objects
     */
    @NonNull
    public <T> List<T> collectMiniAppInfos(@Nullable String scene, int type, @NonNull MiniAppInfoAdapter<T> adapter) {
        List<T> results = new ArrayList<>();
        synchronized (miniAppInfos) {
            for (MiniAppInfo info : miniAppInfos) {
                T item = adapter.convert(info);
                if (item == null) {
                    continue;
                }
                results.add(item);
            }
        }

        // The result is a fresh list wrapped read-only; later refreshes do not change it.
        return Collections.unmodifiableList(results);
    }

    @NonNull
    public List<MiniAppInfo> getMiniAppInfos() {
        // Identity adapter, so the result is a read-only snapshot of the cache.
        return collectMiniAppInfos(null, 726, input -> input);
    }

    public void clearCache() {
        synchronized (this.miniAppInfos) {
            this.miniAppInfos.clear();
        }
    }

    /**
     * A filter added here applies only to the next reply, not to the list already cached.
     */
    public synchronized void addFilter(IMiniAppFilter filter) {
        synchronized (filterLock) {
            filters.add(filter);
        }
    }

    /**
     * remove drops only the first equal entry, so a filter added twice needs two removals.
     */
    public synchronized void removeFilter(IMiniAppFilter filter) {
        synchronized (filterLock) {
            filters.remove(filter);
        }
    }

    // 每个小程序的每个端点生成一个MiniAppInfo
    @NonNull
    private static List<MiniAppInfo> toMiniAppInfos(@NonNull List<ExtMain> extMainList) {
        List<MiniAppInfo> result;
        synchronized (HyExtManager.class) {
            result = new ArrayList<>();
            for (ExtMain main : extMainList) {
                if (main != null && main.extVersionDetail != null && main.extVersionDetail.extEndpoints != null
                        && !main.extVersionDetail.extEndpoints.isEmpty()) {
                    for (ExtComEndpoint endpoint : main.extVersionDetail.extEndpoints) {
                        result.add(new MiniAppInfo(main, endpoint));
                    }
                }
            }
        }
        return result;
    }
}
