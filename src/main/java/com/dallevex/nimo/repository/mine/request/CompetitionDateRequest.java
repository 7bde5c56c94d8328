/*
 * Asks for competition dates from a given time, one page at a time, by adding currentTime and
 * pageSize to the base account parameters.
 */
package com.dallevex.nimo.repository.mine.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

import java.util.Map;

/**
 * 赛事Date日期
 */
public class CompetitionDateRequest extends AccountBaseRequest {

    public long currentTime;

    public int pageSize;

    /**
     * Both values are required by the constructor, so there is no default-built instance.
     */
    public CompetitionDateRequest(long currentTime, int pageSize) {
        this.currentTime = currentTime;
        this.pageSize = pageSize;
    }

    @Override
    protected void putParams(Map<String, Object> params) {
        super.putParams(params);
        params.put("currentTime",currentTime);
        // pageSize is passed through unchecked; a 0 or a negative value is sent as given.
        params.put("pageSize",pageSize);
    }
}
