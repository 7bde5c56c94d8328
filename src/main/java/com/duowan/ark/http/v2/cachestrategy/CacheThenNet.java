/*
 * Shows cached data first, then always asks the network. The listener can therefore receive onData
 * twice: an unexpired cached value, then the fresh response.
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
 * 先本地缓存，然后接口
 *
 */
public class CacheThenNet<Rsp> extends BaseNetworkStrategy<Rsp> {

    @Override
    public void fetchAsync(final DataEntity<? extends NetworkParams<Rsp>, NetworkResult, Rsp> dataEntity,
                           final DataListener<Rsp> listener) {

        loadFromCache(dataEntity, new DataListener<RspCache<Rsp>>() {
            @Override
            public void onData(RspCache<Rsp> rspCache, Transporter<?, ?> transporter) {
                // Expired entries are suppressed here, but the network request below still runs.
                Rsp data = rspCache.isExpired() ? null : rspCache.data;
                if (data != null) {
                    listener.onData(data, transporter);
                }
                // The network is asked whether or not the cache had data, with the same listener,
                // so the fresh result replaces what was shown.
                CacheThenNet.super.request(dataEntity, listener);
            }

            @Override
            public void onError(DataException e, Transporter<?, ?> transporter) {
                // A failed cache read still leads to the network request, so the caller sees only
                // the network outcome.
                CacheThenNet.super.request(dataEntity, listener);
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
