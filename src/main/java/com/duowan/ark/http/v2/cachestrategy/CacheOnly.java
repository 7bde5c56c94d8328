/*
 * Serves data only from the memory or file cache and reports CacheNotFoundError when nothing
 * unexpired is stored. Both the blocking load and the async fetchAsync treat an expired entry as
 * absent. A stale but unexpired hit still triggers refreshCache, which goes to the network in the
 * background and only rewrites the cache. Callers therefore must handle the not-found error
 * themselves.
 */
package com.duowan.ark.http.v2.cachestrategy;

import com.duowan.ark.data.DataEntity;
import com.duowan.ark.data.DataListener;
import com.duowan.ark.data.exception.CacheNotFoundError;
import com.dallevex.mtp.data.exception.DataException;
import com.duowan.ark.data.transporter.Transporter;
import com.duowan.ark.data.transporter.param.NetworkParams;
import com.duowan.ark.data.transporter.param.NetworkResult;
import com.duowan.ark.http.v2.RspCache;

/**
 * 仅返回缓存策略
 *
 * 可能本地无缓存，需要组装者就这个可能进行额外的处理
 *
 */
public class CacheOnly<Rsp> extends BaseNetworkStrategy<Rsp> {

    @Override
    public Rsp load(DataEntity<? extends NetworkParams<Rsp>, NetworkResult, Rsp> dataEntity) {
        RspCache<Rsp> rspCache = super.loadCache(dataEntity);
        // Expired entries yield null; an empty RspCache from loadCache also lands here and yields
        // null when isExpired reports it as expired.
        return rspCache.isExpired() ? null : rspCache.data;
    }

    @Override
    public void fetchAsync(final DataEntity<? extends NetworkParams<Rsp>, NetworkResult, Rsp> dataEntity,
                           final DataListener<Rsp> listener) {
        loadFromCache(dataEntity, new DataListener<RspCache<Rsp>>() {
            @Override
            public void onData(RspCache<Rsp> rspCache, Transporter<?, ?> transporter) {
                Rsp data = rspCache.isExpired() ? null : rspCache.data;
                if (data != null) {
                    listener.onData(data, transporter);

                    // 如果缓存有效, 本次返回无需请求Http接口，然而，如果本地缓存已经过期了，走一发Http接口
                    if (rspCache.needsRefresh()) {
                        // Even in cache-only mode this refresh issues a real network request; the
                        // caller is not called back with its result.
                        CacheOnly.super.refreshCache(dataEntity);
                    }
                } else {
                    // 没有缓存
                    onError(new CacheNotFoundError(), transporter);
                }
            }

            @Override
            public void onError(DataException e, Transporter<?, ?> transporter) {
                listener.onError(e, transporter);
            }

            @Override
            public void onFinish() {
                listener.onFinish();
            }

            @Override
            public void onProgress(int progress) {
                listener.onProgress(progress);
            }
        });
    }

}
