/*
 * Carries two settings for restarting an anchor's stream: an int business type and a flag for
 * whether to refresh the stream. Both default to 0 and false.
 */
package com.dallevex.nimo.repository.living_room.bean;

public class LivingAnchorRestartBean {

    private int businessType;
    private boolean refreshStream;

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public boolean isRefreshStream() {
        return refreshStream;
    }

    public void setRefreshStream(boolean refreshStream) {
        this.refreshStream = refreshStream;
    }
}
