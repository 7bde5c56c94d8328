/*
 * Sets a push-notification switch for a platform. It keeps an int platform and status and appends
 * both to the base account parameters.
 */
package com.dallevex.nimo.repository.mine.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

import java.util.Map;

public class ChangePushSwitchStatusRequestPush extends AccountBaseRequest {

    private int platform;
    private int status;

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Both values default to 0 if their setters were not called, and the zeros are sent unchanged.
     */
    @Override
    protected void putParams(Map<String, Object> params) {
        super.putParams(params);
        params.put("platform",platform);
        params.put("status",status);
    }

}
