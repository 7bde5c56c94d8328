/*
 * Carries an anchor ID and a language for a living-room record query, and appends both to the base
 * account parameters.
 */
package com.dallevex.nimo.repository.mine.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

import java.util.Map;

public class LivingRoomRecordRequest extends AccountBaseRequest {
    private long anchorId;
    /**
     * Set by the caller rather than read from app settings; it stays null until setLanguage is
     * called, and that null is passed to params.put.
     */
    private String language;

    public long getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    @Override
    protected void putParams(Map<String, Object> params) {
        super.putParams(params);
        params.put("anchorId",anchorId);
        params.put("language",language);
    }
}
