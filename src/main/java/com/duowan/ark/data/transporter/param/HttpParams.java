package com.duowan.ark.data.transporter.param;

import com.dallevex.mtp.data.transporter.param.Params;
import com.dallevex.mtp.http.Request;

import java.util.Map;

/**
 * An HTTP request as the Volley transporter sends it. Timeouts are in milliseconds: the first
 * attempt waits {@link #getTimeout()}, each retry {@link #getTimeoutStep()} longer, for at most
 * {@link #getMaxRetries()} retries, and each retry is reported through
 * {@link #setCurrentRetryTimes(int)}.
 */
public interface HttpParams extends Params {

    String getKey();

    /** One of {@link Request.Method}. */
    int getMethod();

    int getMode();

    String getUrl();

    Map<String, String> getHeaders();

    String getBodyContentType();

    /** Form params, sent as the body when {@link #getBody()} gives none. */
    Map<String, String> getParams();

    byte[] getBody();

    Request.Priority getPriority();

    int getTimeout();

    int getTimeoutStep();

    int getMaxRetries();

    void setCurrentRetryTimes(int retryTimes);
}
