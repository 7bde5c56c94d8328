/*
 * Wraps another HttpParams so retries get a growing timeout. Every request property is forwarded
 * to the wrapped params. getTimeout adds one increment per retry reported through
 * updateCurrentRetryTimes, capped at three steps. The base timeout is read once from the wrapped
 * params at construction.
 */
package com.dallevex.mtp.feedback.http;

import com.dallevex.mtp.data.transporter.param.HttpParams;
import com.dallevex.mtp.http.Request;

import java.util.Map;

public class CustRetryTimeRequestDelegate implements HttpParams {

    private int currentRetryTimes = 0;
    private int baseTimeout;
    private HttpParams delegate;
    private static final int MAX_BACKOFF_STEPS = 3;


    public CustRetryTimeRequestDelegate(HttpParams delegate){
        this.delegate = delegate;
        this.baseTimeout = delegate.getTimeout();
    }

    @Override
    public int getMaxRetryTimes(){
        // Reports zero retries to readers of this interface; the wrapped limit stays available
        // through getRetryLimit.
        return 0;
    }

    public int getRetryLimit() {
        return delegate.getMaxRetryTimes();
    }

    @Override
    public int getTimeout() {
        // Example: with base 10000, increment 5000 and retry 5, the multiplier is capped at 3,
        // giving 10000 + 3·5000 = 25000; retry 0 gives the base 10000.
        int backoffMultiplier = this.currentRetryTimes > MAX_BACKOFF_STEPS ? MAX_BACKOFF_STEPS : this.currentRetryTimes;
        int timeout = this.baseTimeout + backoffMultiplier * getTimeoutIncrement();
        return timeout;
    }

    @Override
    public int getTimeoutIncrement() {
        return delegate.getTimeoutIncrement();
    }

    @Override
    public int getBackoffMultiplier() {
        return delegate.getBackoffMultiplier();
    }

    public HttpParams getDelegate() {
        return delegate;
    }

    @Override
    public String getUrl() {
        return delegate.getUrl();
    }

    @Override
    public Map<String, String> getHeaders() {
        return delegate.getHeaders();
    }

    @Override
    public String getBodyContentType() {
        return delegate.getBodyContentType();
    }

    @Override
    public Map<String, String> getParams() {
        return delegate.getParams();
    }

    @Override
    public byte[] getBody() {
        return delegate.getBody();
    }

    @Override
    public Request.Priority getPriority() {
        return delegate.getPriority();
    }

    @Override
    public int getMethod() {
        return delegate.getMethod();
    }

    @Override
    public String getCacheKey() {
        return delegate.getCacheKey();
    }

    @Override
    public String getCgi() {
        return delegate.getCgi();
    }

    @Override
    public String getReportId() {
        return delegate.getReportId();
    }

    @Override
    public void updateCurrentRetryTimes(int currentRetryTimes) {
        // The count is kept here for getTimeout and also passed on, so the wrapped params track
        // the same retry.
        this.currentRetryTimes = currentRetryTimes;
        this.delegate.updateCurrentRetryTimes(currentRetryTimes);
    }
}
