/*
 * Refreshes a competition schedule around one schedule ID with a page size, appending both values
 * to the base account parameters.
 */
package com.dallevex.nimo.repository.mine.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

import java.util.Map;

/**
 * 赛事赛程刷新
 */
public class CompetitionRefreshRequest extends AccountBaseRequest {

    public long scheduleId;

    public int pageSize;

    /**
     * The parameters are ordered scheduleId then pageSize; both are plain primitives, so neither
     * can be null.
     */
    public CompetitionRefreshRequest(long scheduleId, int pageSize) {
        this.scheduleId = scheduleId;
        this.pageSize = pageSize;
    }

    @Override
    protected void putParams(Map<String, Object> params) {
        super.putParams(params);
        params.put("scheduleId",scheduleId);
        params.put("pageSize",pageSize);
    }
}
