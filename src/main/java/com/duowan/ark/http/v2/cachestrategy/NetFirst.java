/*
 * Tries the network first and uses the cache only when the request fails. That includes the
 * offline case, since request reports NoAvailableNetworkException through onError. If the cache
 * has an unexpired value, it is delivered and, when stale, refreshCache tries the network again in
 * the background. Otherwise the original network error and transporter are reported, never the
 * cache error. A successful network response is passed straight through, and request has already
 * cached it when shouldCache is set.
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
 * 网络优先策略
 *
 */
public class NetFirst<Rsp> extends BaseNetworkStrategy<Rsp> {

    @Override
    public void fetchAsync(final DataEntity<? extends NetworkParams<Rsp>, NetworkResult, Rsp> dataEntity,
                           final DataListener<Rsp> listener) {

        super.request(dataEntity, new DataListener<Rsp>() {
            @Override
            public void onData(Rsp rsp, Transporter<?, ?> transporter) {
                listener.onData(rsp, transporter);
            }

            @Override
            public void onError(final DataException e, final Transporter<?, ?> t) {
                // The exception and transporter are captured as e and t so that a cache miss can
                // report the network failure instead of the cache outcome.
                loadFromCache(dataEntity, new DataListener<RspCache<Rsp>>() {

                    @Override
                    public void onData(RspCache<Rsp> rspCache, Transporter<?, ?> transporter) {
                        Rsp data = rspCache.isExpired() ? null : rspCache.data;
                        if (data != null) {
                            listener.onData(data, transporter);

                            // 如果缓存有效, 本次返回无需请求Http接口，然而，如果本地缓存已经过期了，走一发Http接口
                            if (rspCache.needsRefresh()) {
                                // Right after a network failure this refresh issues another
                                // request; its result only updates the cache.
                                NetFirst.super.refreshCache(dataEntity);
                            }
                        } else{
                            // A miss or an expired entry reports the original network error, so
                            // the caller never learns the cache was checked.
                            listener.onError(e, t);
                        }
                    }

                    @Override
                    public void onError(DataException e1, Transporter<?, ?> transporter) {
                        // The cache read error e1 is dropped in favour of the network error.
                        listener.onError(e, t);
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
