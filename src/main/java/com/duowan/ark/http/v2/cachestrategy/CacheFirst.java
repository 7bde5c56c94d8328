/*
 * Answers from cache when an unexpired value exists and goes to the network only otherwise. A
 * stale but unexpired value is delivered at once, and a background refresh then updates the cache
 * without notifying the listener again. A missing, expired or unreadable cache entry falls back to
 * a normal network request with the same listener.
 */
package com.duowan.ark.http.v2.cachestrategy;

import com.duowan.ark.data.DataEntity;
import com.duowan.ark.data.DataListener;
import com.dallevex.mtp.data.exception.DataException;
import com.duowan.ark.data.transporter.Transporter;
import com.duowan.ark.data.transporter.param.NetworkParams;
import com.duowan.ark.data.transporter.param.NetworkResult;
import com.duowan.ark.http.v2.RspCache;

/**
 * 缓存优先策略
 *
 */
public class CacheFirst<Rsp> extends BaseNetworkStrategy<Rsp> {

    @Override
    public void fetchAsync(final DataEntity<? extends NetworkParams<Rsp>, NetworkResult, Rsp> dataEntity,
                           final DataListener<Rsp> listener) {

        loadFromCache(dataEntity, new DataListener<RspCache<Rsp>>() {

            @Override
            public void onData(RspCache<Rsp> rspCache, Transporter<?, ?> transporter) {
                // An expired entry counts as no data, so for example one past its ttl is never
                // shown and a network request is made instead.
                Rsp data = rspCache.isExpired() ? null : rspCache.data;
                if (data != null) {
                    listener.onData(data, transporter);

                    // 如果缓存有效, 本次返回无需请求Http接口，然而，如果本地缓存已经过期了，走一发Http接口
                    if (rspCache.needsRefresh()) {
                        // refreshCache passes a null listener, so the refreshed response only
                        // updates the cache; the caller keeps the value it already received.
                        CacheFirst.super.refreshCache(dataEntity);
                    }
                } else {
                    CacheFirst.super.request(dataEntity, listener);
                }
            }

            @Override
            public void onError(DataException e, Transporter<?, ?> transporter) {
                // A failed cache read, which also clears the file entry in loadFromCache, is
                // recovered by asking the network.
                CacheFirst.super.request(dataEntity, listener);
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
