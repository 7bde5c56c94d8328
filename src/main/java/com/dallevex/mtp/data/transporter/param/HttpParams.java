package com.dallevex.mtp.data.transporter.param;

import com.dallevex.mtp.http.Request;

import java.util.Map;

/**
 * An HTTP request as a transporter sends it. Timeouts are in milliseconds: the first attempt waits
 * {@link #getTimeout()}, each retry {@link #getTimeoutIncrement()} longer, for at most
 * {@link #getMaxRetryTimes()} retries; the transporter reports each retry through
 * {@link #updateCurrentRetryTimes(int)}.
 */
public interface HttpParams extends Params {

    /** One of {@link Request.Method}. */
    int getMethod();

    String getUrl();

    Map<String, String> getHeaders();

    String getBodyContentType();

    /** Form params, sent as the body when {@link #getBody()} gives none. */
    Map<String, String> getParams();

    byte[] getBody();

    Request.Priority getPriority();

    String getCacheKey();

    String getCgi();

    String getReportId();

    int getTimeout();

    int getTimeoutIncrement();

    int getBackoffMultiplier();

    int getMaxRetryTimes();

    void updateCurrentRetryTimes(int currentRetryTimes);
}
