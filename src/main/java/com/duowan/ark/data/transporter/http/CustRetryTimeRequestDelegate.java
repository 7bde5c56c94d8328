/*
 * Wraps an HttpParams so that the timeout grows with the current retry count, while the request
 * built from it is told to make no retries of its own. Every request field is forwarded to the
 * wrapped params; only getMaxRetries and getTimeout answer differently, and the real retry limit
 * stays available through getRetryLimit.
 */
package com.duowan.ark.data.transporter.http;

import com.duowan.ark.data.transporter.param.HttpParams;
import com.dallevex.mtp.http.Request;

import java.util.Map;

/***
 * 自定义重试的HttpParams代理实现
 */
public class CustRetryTimeRequestDelegate implements HttpParams {
    // 超时递增的最大步数
    private static final int MAX_BACKOFF_STEPS = 3;
    private HttpParams delegate;
    private int baseDelay;
    private int retryCount = 0;

    public CustRetryTimeRequestDelegate(HttpParams delegate) {
        this.delegate = delegate;
        // The delegate's timeout is read once here and serves as the base for every later
        // getTimeout.
        baseDelay = this.delegate.getTimeout();
    }

    @Override
    public String getKey() {
        return delegate.getKey();
    }

    @Override
    public void setCurrentRetryTimes(int retryTimes) {
        // The count is kept locally for getTimeout and also forwarded so the wrapped params see
        // the same value.
        retryCount = retryTimes;
        delegate.setCurrentRetryTimes(retryCount);
    }

    /***
     * @return 重试次数
     */
    public int getRetryLimit() {
        return delegate.getMaxRetries();
    }

    @Override
    public int getMaxRetries() {
        return 0;
    }

    @Override
    public int getTimeout() {
        int stepLimit = retryCount > MAX_BACKOFF_STEPS ? MAX_BACKOFF_STEPS : retryCount;
        // The step count is the retry count capped at 3: with base 5000, step 2000 and retry count
        // 5 the result is 5000 + 3 × 2000 = 11000.
        return baseDelay + stepLimit * getTimeoutStep();
    }

    @Override
    public int getTimeoutStep() {
        return delegate.getTimeoutStep();
    }

    public HttpParams getDelegate() {
        return delegate;
    }

    @Override
    public int getMode() {
        return delegate.getMode();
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
}
