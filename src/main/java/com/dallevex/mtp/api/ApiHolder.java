/*
 * Plain holder pairing a DebugApi and a LogApi through getters and setters; both stay null until
 * set and setters accept anything.
 */
package com.dallevex.mtp.api;

/**
 * <code>ApiHolder</code> 实现了一些基础Api的存储，方便管理
 */
public class ApiHolder {
    private DebugApi debugApi;
    private LogApi logApi;

    public DebugApi getDebugApi() {
        return debugApi;
    }

    public void setDebugApi(DebugApi debugApi) {
        this.debugApi = debugApi;
    }

    public LogApi getLogApi() {
        return logApi;
    }

    public void setLogApi(LogApi logApi) {
        this.logApi = logApi;
    }

}
