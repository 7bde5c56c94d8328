/*
 * Pages a competition schedule up or down from a schedule ID by sending the direction flag, the
 * schedule ID and the page size.
 */
package com.dallevex.nimo.repository.mine.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

import java.util.Map;

/**
 * 赛事赛程上下滚动请求
 */
public class CompetitionScrollRequest extends AccountBaseRequest {

    public int upOrDown;

    public long scheduleId;

    public int pageSize;

    /**
     * The constructor takes scheduleId before upOrDown, which differs from the field order, so
     * callers must pass arguments in the signature's order.
     */
    public CompetitionScrollRequest(long scheduleId, int upOrDown, int pageSize) {
        this.upOrDown = upOrDown;
        this.scheduleId = scheduleId;
        this.pageSize = pageSize;
    }

    @Override
    protected void putParams(Map<String, Object> params) {
        super.putParams(params);
        params.put("upOrDown",upOrDown);
        params.put("scheduleId",scheduleId);
        params.put("pageSize",pageSize);
    }
}
