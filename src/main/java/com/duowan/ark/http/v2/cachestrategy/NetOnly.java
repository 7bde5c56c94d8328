/*
 * Always goes to the network through request, with no cache read, and caches the response when
 * shouldCache is set.
 */
package com.duowan.ark.http.v2.cachestrategy;

import com.duowan.ark.data.DataEntity;
import com.duowan.ark.data.DataListener;
import com.duowan.ark.data.transporter.param.NetworkParams;
import com.duowan.ark.data.transporter.param.NetworkResult;

/**
 * 纯网络策略
 *
 */
public class NetOnly<Rsp> extends BaseNetworkStrategy<Rsp> {

    @Override
    public void fetchAsync(final DataEntity<? extends NetworkParams<Rsp>, NetworkResult, Rsp> dataEntity,
                           final DataListener<Rsp> listener) {

        // The caller's listener is passed through unchanged, so every request callback reaches it
        // directly.
        super.request(dataEntity, listener);
    }

}
