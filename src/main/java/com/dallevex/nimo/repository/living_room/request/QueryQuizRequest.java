/*
 * Asks for quiz data for one anchor in the given language; both values are set only through the
 * constructor and added after the base parameters.
 */
package com.dallevex.nimo.repository.living_room.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

import java.util.Map;

public class QueryQuizRequest extends AccountBaseRequest {

    long anchorId;
    String language;

    @Override
    protected void putParams(Map<String, Object> params) {
        super.putParams(params);
        params.put("anchorId", anchorId);
        params.put("language", language);
    }

    /**
     * The only constructor, so every instance carries both values from the start.
     */
    public QueryQuizRequest(long anchorId, String language) {
        this.anchorId = anchorId;
        this.language = language;
    }
}
