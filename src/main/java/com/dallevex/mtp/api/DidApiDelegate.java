/*
 * Holds an optional DidApi and returns its getDid result, or null when none is set.
 */
package com.dallevex.mtp.api;

/**
 * 获取唯一设备标识
 */

public class DidApiDelegate {

    private DidApi didApi;

    public DidApiDelegate() {
    }

    public DidApiDelegate(DidApi didApi) {
        this.didApi = didApi;
    }

    public void setDidApi(DidApi didApi) {
        this.didApi = didApi;
    }

    public String getDid() {
        if (didApi != null) {
            return didApi.getDid();
        }
        return null;
    }
}
