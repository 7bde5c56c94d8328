/*
 * Runs one HTTP request through Volley for an HttpParams and reports the outcome to a
 * TransportRequestListener together with the owning Transporter. Callers get instances from
 * obtain, which keeps one request per params in a shared map, set the listener and transporter,
 * then call execute, which arms an overall timeout on the worker handler and enqueues the request.
 * Headers and body are built lazily and only once, with optional gzip of the body, and responses
 * marked gzip are decompressed. Success, error, timeout and cancel each pass through
 * cancelTimeout, which removes the map entry and the pending timer.
 */
package com.duowan.ark.data.transporter.http;

import android.annotation.TargetApi;
import android.os.Handler;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.LinearRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.exception.DataNetworkException;
import com.duowan.ark.data.transporter.TransportRequestListener;
import com.duowan.ark.data.transporter.Transporter;
import com.duowan.ark.data.transporter.param.HttpParams;
import com.duowan.ark.data.transporter.param.HttpResult;
import com.duowan.ark.http.HttpClient;
import com.duowan.ark.util.ZipUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 基于Volley的网络请求类
 */
public class HttpVolleyRequest extends Request {

    /**
     * Keyed by the params object itself, so lookups depend on the HttpParams' equals and hashCode;
     * every access synchronizes on this map.
     */
    private static final Map<HttpParams, HttpVolleyRequest> requestCache = new HashMap<>();
    //做超时限制的Handler
    private static Handler mainHandler = HttpClient.worker.getHandler();
    //请求的结果回调
    private TransportRequestListener<HttpResult> listener;
    //请求的任务
    private Transporter<?, ?> transporter;
    private HttpParams params;
    private Map<String, String> headers;
    private byte[] responseBody;
    //超时回调
    private Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            // Calls Volley's cancel directly, skipping this class's cancel override, then reports
            // a TimeoutError, which deliverError turns into a DataNetworkException.
            HttpVolleyRequest.super.cancel();
            deliverError(new TimeoutError());
        }
    };

    @TargetApi(9)
    public static HttpVolleyRequest obtain(HttpParams params, boolean createIfNotPresent) {
        synchronized (requestCache) {
            HttpVolleyRequest request = requestCache.get(params);
            if (request == null && createIfNotPresent) {
                request = new HttpVolleyRequest(params);
                requestCache.put(params, request);
            }
            return request;
        }
    }

    /***
     * 构造一个Volley请求实现
     * 使用{@link HttpVolleyRequest#obtain(HttpParams, boolean)}获取请求实例
     * @param params http请求的参数
     */
    public HttpVolleyRequest(HttpParams params) {
        // The url and Volley error listener are left null because getUrl and deliverError are
        // overridden below.
        super(params.getMethod(), null, null);
        this.params = params;
        //重试次数变化时通知请求参数
        setRetryPolicy(new LinearRetryPolicy(this.params.getTimeout(), this.params.getTimeoutStep(), this.params.getMaxRetries(), new LinearRetryPolicy.CurrentRetryTimesUpdateListener() {
            @Override
            public void onUpdate(int retryTimes) {
                HttpVolleyRequest.this.params.setCurrentRetryTimes(retryTimes);
            }
        }));
        // Volley's own response cache is turned off for this request.
        setShouldCache(false);
    }

    @Override
    public String getUrl() {
        return params.getUrl();
    }

    public HttpVolleyRequest setListener(TransportRequestListener<HttpResult> listener) {
        this.listener = listener;
        return this;
    }

    public HttpVolleyRequest setTransporter(Transporter<?, ?> transporter) {
        this.transporter = transporter;
        return this;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Both getHeaders and getBody trigger prepareRequest because building the body may strip
        // the Content-Encoding header; whichever Volley calls first builds both.
        prepareRequest();
        return headers;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> params = this.params.getParams();
        return params == null ? Collections.<String, String>emptyMap() : params;
    }

    @Override
    public String getBodyContentType() {
        String url = params.getBodyContentType();
        return TextUtils.isEmpty(url) ? super.getBodyContentType() : url;
    }

    @Override
    public Priority getPriority() {
        // Maps between the two Priority enums by ordinal, so both must declare their constants in
        // the same order.
        Priority priority = Priority.values()[params.getPriority().ordinal()];
        return priority == null ? Priority.NORMAL : priority;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        prepareRequest();
        return responseBody;
    }


    /**
     * Each part is built only while still null, so later calls reuse the first result.
     */
    private void prepareRequest() throws AuthFailureError {
        if (headers == null) {
            Map<String, String> headers = params.getHeaders();
            this.headers = headers == null ? Collections.<String, String>emptyMap() : headers;
        }
        if (responseBody == null) {
            byte[] body = params.getBody();
            if (body == null) {
                // Without an explicit body, Volley's default encodes getParams as a form body, or
                // returns null when there are none.
                body = super.getBody();
            }
            // With a gzip Content-Encoding header only bodies over 512 bytes are compressed; for a
            // null or smaller body, or when compression throws, the header is removed and the body
            // is sent as is.
            if (headers != null && "gzip".equals(headers.get("Content-Encoding"))) {
                if (body == null || body.length <= 512) {
                    headers.remove("Content-Encoding");
                } else {
                    try {
                        body = ZipUtils.compress(body);
                    } catch (Exception e) {
                        headers.remove("Content-Encoding");
                    }
                }
            }
            responseBody = body;
        }
    }

    @Override
    protected Response<HttpResult> parseNetworkResponse(NetworkResponse response) {
        com.dallevex.mtp.http.NetworkResponse resp;
        // dataLength keeps the size as received, before decompression: a 300-byte gzip body that
        // expands to 1200 bytes is reported as 300.
        int dataLength = 0;
        try {
            byte[] data = response.data;
            if (data != null) {
                dataLength = data.length;
                if ("gzip".equals(response.headers.get("Content-Encoding"))) {
                    data = ZipUtils.decompress(data);
                }
            }
            resp = new com.dallevex.mtp.http.NetworkResponse(response.statusCode, data, response.headers, response.notModified, response.networkTimeMs);
            return Response.success(new HttpResult(resp, dataLength), null);
        } catch (Exception e) {
            // Any parse or decompression failure becomes a Volley error, which reaches
            // deliverError below with the exception as its cause.
            return Response.error(new VolleyError(e));
        }
    }

    @Override
    protected void deliverResponse(Object response) {
        final HttpResult result = (HttpResult) response;
        deliverResult(result);
    }

    protected void deliverResult(HttpResult response) {
        try {
            // The timer is cleared before the listener runs; if onSuccess throws a DataException,
            // the same listener then gets onError.
            cancelTimeout();
            listener.onSuccess(response, transporter);
        } catch (DataException e) {
            deliverError(e);
        }
    }

    @Override
    public void deliverError(VolleyError volleyError) {
        Throwable inner = volleyError.getCause();
        DataException exception;
        // A DataException carried as the cause, such as one from parsing, is passed through
        // unchanged; other failures become a DataNetworkException that names the status code when
        // a response exists.
        if (inner instanceof DataException) {
            exception = (DataException) inner;
        } else {
            NetworkResponse response = volleyError.networkResponse;
            if (response != null) {
                exception = new DataNetworkException("status code = " + response.statusCode, volleyError);
            } else {
                exception = new DataNetworkException(volleyError);
            }
        }
        deliverError(exception);
    }

    private void deliverError(DataException e) {
        cancelTimeout();
        listener.onError(e, transporter);
    }

    @Override
    public void cancel() {
        cancelTimeout();
        listener.onStart();
        super.cancel();
    }

    private void cancelTimeout() {
        synchronized (requestCache) {
            // After this, obtain with the same params creates a fresh request instead of returning
            // this one.
            requestCache.remove(params);
        }
        mainHandler.removeCallbacks(timeoutTask);
    }

    /***
     * 执行请求
     */
    public void execute() {
        // The timer is armed before enqueueing, so a single deadline covers the first attempt and
        // all retries.
        scheduleTimeout();
        HttpClient.addRequest(this);
    }

    //方案为超时回退
    private void scheduleTimeout() {
        mainHandler.postDelayed(timeoutTask, computeTimeout());
    }

    /**
     * Sums the per-attempt timeouts of n = getMaxRetries() + 1 attempts, where attempt i adds
     * min(i, 3) steps to the initial timeout; with initial 5000 and step 1000, n = 3 gives 15000 +
     * 3000 = 18000. When params is a CustRetryTimeRequestDelegate, getMaxRetries is 0, so n = 1
     * and the budget is its current getTimeout.
     */
    private int computeTimeout() {
        HttpParams params = this.params;
        int retryLimit = params.getMaxRetries() + 1;//包括第一次
        int requestTimeout = params.getTimeoutStep();
        int initialRequestTimeout = params.getTimeout();
        int retryCount = retryLimit;
        int timeout = 0;
        int maxBackOffSteps = 3;
        if (retryCount > maxBackOffSteps) {
            // 12 * step / 2 covers the 0 + 1 + 2 + 3 steps of the first four attempts, and each
            // later attempt adds the capped 3 steps: n = 5 with initial 5000 and step 1000 gives
            // 25000 + 6000 + 3000 = 34000.
            timeout = initialRequestTimeout * retryCount + 12 * requestTimeout / 2;
            retryCount -= maxBackOffSteps + 1;
            return timeout + retryCount * 3 * requestTimeout;
        } else {
            timeout = initialRequestTimeout * retryCount;
            return timeout + retryCount * (retryCount - 1) * requestTimeout / 2;
        }
    }
}
