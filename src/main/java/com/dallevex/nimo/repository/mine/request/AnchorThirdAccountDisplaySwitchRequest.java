/*
 * Turns the display of one bound third-party account on or off. Callers set the account type and
 * status through the setters, and putParams appends both to the base account parameters.
 */
package com.dallevex.nimo.repository.mine.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

import java.util.Map;

/**
 * 描述: 开关第三方账号显示状态
 */

public class AnchorThirdAccountDisplaySwitchRequest extends AccountBaseRequest {

    /**
     * Both fields default to 0 when their setters are not called, and putParams sends those zeros
     * unchanged.
     */
    private int bindAccountType;
    private int displayStatus;

    @Override
    protected void putParams(Map<String, Object> params) {
        super.putParams(params);

        // These entries are added after super.putParams, so they override any base entry with the
        // same key.
        params.put("bindAccountType",bindAccountType);
        params.put("displayStatus",displayStatus);

    }

    public int getBindAccountType() {
        return bindAccountType;
    }

    public void setBindAccountType(int bindAccountType) {
        this.bindAccountType = bindAccountType;
    }

    public int getDisplayStatus() {
        return displayStatus;
    }

    public void setDisplayStatus(int displayStatus) {
        this.displayStatus = displayStatus;
    }
}
