/*
 * Contract for running work now or after a delay, and for sending monitor request data.
 */
package com.dallevex.mtp.api;

import com.dallevex.data.MonitorReqData;

public interface MonitorApi {
    void post(Runnable runnable);

    void postDelayed(Runnable runnable, long delay);

    void report(MonitorReqData data);
}
