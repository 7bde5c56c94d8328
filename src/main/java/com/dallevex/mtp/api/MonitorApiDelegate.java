/*
 * Forwards posting and reporting to a MonitorApi set through setMonitorApi. Before one is set,
 * runnables are neither run nor kept and reports are dropped, so nothing is replayed when a target
 * arrives.
 */
package com.dallevex.mtp.api;

import com.dallevex.data.MonitorReqData;

/**
 * @see MonitorApi
 */
public class MonitorApiDelegate implements MonitorApi {

    private MonitorApi monitorApi;

    public void setMonitorApi(MonitorApi api) {
        this.monitorApi = api;
    }

    @Override
    public void post(Runnable runnable) {
        if (monitorApi != null) {
            monitorApi.post(runnable);
        }
    }

    @Override
    public void postDelayed(Runnable runnable, long delay) {
        if (monitorApi != null) {
            monitorApi.postDelayed(runnable, delay);
        }
    }

    @Override
    public void report(MonitorReqData data) {
        if (monitorApi != null) {
            monitorApi.report(data);
        }
    }
}
