/*
 * Reserves one competition schedule entry by adding its scheduleId to the base account parameters.
 */
package com.dallevex.nimo.repository.mine.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

import java.util.Map;

/**
 * 预约赛事赛程
 */
public class ReserveCompetitionRequest extends AccountBaseRequest {

    public long scheduleId;

    /**
     * The schedule ID is a required constructor argument, so each instance targets exactly one
     * entry.
     */
    public ReserveCompetitionRequest(long scheduleId) {
        this.scheduleId = scheduleId;
    }

    @Override
    protected void putParams(Map<String, Object> params) {
        super.putParams(params);
        params.put("scheduleId",scheduleId);
    }
}
