package com.duowan.ark.data.transporter.param;

import com.duowan.ark.http.v2.RspCache;

/**
 * A response kept in memory, with its expiry times.
 */
public class MemoryResult extends Result<RspCache> {

    public MemoryResult(RspCache data) {
        super(data);
    }
}
