/*
 * Wraps one HttpParams as a Volley request that reads its URL, headers, body, content type, form
 * params and priority from those params, and pools live requests in a static map keyed by params
 * so an equal params object finds the same request later. A caller obtains the request, sets the
 * listener and transporter, then enqueues it. Volley calls getHeaders and getBody to build the
 * call, parseNetworkResponse on a worker thread, then deliverResponse or deliverError. Success,
 * error, cancel and the optional timeout all remove the pool entry and drop any pending timeout
 * before the listener hears of the outcome.
 */
package com.dallevex.mtp.hyns.volley;

import android.os.Handler;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.LinearRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.exception.DataNetworkException;
import com.dallevex.mtp.data.transporter.TransportRequestListener;
import com.dallevex.mtp.data.transporter.Transporter;
import com.dallevex.mtp.data.transporter.param.HttpParams;
import com.dallevex.mtp.data.transporter.param.HttpResult;
import com.dallevex.mtp.http.HttpFunctionEntry;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Volley网络请求。
 */
class HttpVolleyRequest extends Request {
    /**
     * Requests not yet finished, matched by HttpParams equality; obtain and removeFromCache both
     * lock the map itself.
     */
    private static final Map<HttpParams, HttpVolleyRequest> requestCache = new HashMap<>();
    /** 超时检测所用的Handler. */
    private static Handler handler = HttpFunctionEntry.EXECUTOR.getHandler();

    /** 连接请求的参数. */
    private HttpParams params;
    /** 请求头. */
    private Map<String, String> headers;
    /** 请求的主体部分. */
    private byte[] body;
    /** 请求执行者. */
    private Transporter<?, ?> transporter;
    /** 事务执行后的回调. */
    private TransportRequestListener<HttpResult> listener;

    /** 是否启动超时检测. */
    private boolean timeoutEnabled = false;
    /** 超时任务. */
    private Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            // This calls Volley's own cancel, not this class's override, so the listener gets no
            // onCancel. The timeout reaches it only through onError, as a TimeoutError wrapped in
            // a DataNetworkException.
            HttpVolleyRequest.super.cancel();
            deliverError(new TimeoutError());
        }
    };

    public HttpVolleyRequest(HttpParams params) {
        // The URL is null here because getUrl reads it from params, and no error listener is
        // needed because deliverError is overridden.
        super(params.getMethod(), null, null);
        this.params = params;

        // Each retry-count update from the policy is written back into params.
        setRetryPolicy(new LinearRetryPolicy(params.getTimeout(), this.params.getTimeoutIncrement(),
                                             this.params.getMaxRetryTimes(), new LinearRetryPolicy.CurrentRetryTimesUpdateListener() {
                    @Override
                    public void onUpdate(int currentRetryTimes) {
                        HttpVolleyRequest.this.params.updateCurrentRetryTimes(currentRetryTimes);
                    }
                }));
        setShouldCache(false);
    }

    /**
     * 设置是否启动超时检测.
     *
     * @param enabled 超时检测是否可用
     */
    public void setTimeoutEnabled(boolean enabled) {
        this.timeoutEnabled = enabled;
    }

    /**
     * 获取对应参数的请求. 如果没有且add为true, 则创建一个新的请求并放入请求池.
     *
     * @param params 参数
     * @param add 请求不存在时是否创建并添加到请求池
     * @return 请求, 可能为null
     */
    public static HttpVolleyRequest obtain(HttpParams params, boolean add) {
        synchronized (requestCache) {
            // While a request with equal params is still pooled, this returns that same object, so
            // send reuses it and replaces its listener. With add false, a missing entry yields
            // null.
            HttpVolleyRequest request = requestCache.get(params);
            if (request == null && add) {
                request = new HttpVolleyRequest(params);
                requestCache.put(params, request);
            }
            return request;
        }
    }

    @Override
    public String getUrl() {
        return params.getUrl();
    }

    /**
     * 设置回调.
     *
     * @param listener 回调
     * @return 当前请求
     */
    public HttpVolleyRequest setListener(TransportRequestListener<HttpResult> listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 设置请求执行者.
     *
     * @param transporter 请求执行者
     * @return 当前请求
     */
    public HttpVolleyRequest setTransporter(Transporter<?, ?> transporter) {
        this.transporter = transporter;
        return this;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        prepareHeadersAndBody();
        return headers;
    }

    /**
     * getHeaders and getBody both call this. The null checks load each value once, and the gzip
     * step runs only while body was still null on entry. Example with Content-Encoding gzip: a
     * 400-byte body is sent raw without the header, and a 2000-byte body is compressed. If
     * compression throws, body keeps the raw array and the header is dropped, so the two stay
     * consistent.
     */
    private void prepareHeadersAndBody() throws AuthFailureError {
        if (headers == null) {
            headers = params.getHeaders();
            if (headers == null) {
                headers = Collections.emptyMap();
            }
        }

        if (body == null) {
            body = params.getBody();
            if (body == null) {
                // Volley's default form-encodes getParams(). That map is empty when params holds
                // none, so this yields null and no body is sent.
                body = super.getBody();
            }

            // 只压缩大于512字节的主体, 否则去掉gzip头
            if (headers != null && "gzip".equals(headers.get("Content-Encoding"))) {
                if (body == null || body.length <= 512) {
                    headers.remove("Content-Encoding");
                } else {
                    try {
                        body = ZipUtils.gzip(body);
                    } catch (Exception ignore) {
                        headers.remove("Content-Encoding");
                    }
                }
            }
        }
    }

    @Override
    public String getBodyContentType() {
        String contentType = params.getBodyContentType();
        return TextUtils.isEmpty(contentType) ? super.getBodyContentType() : contentType;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> p = params.getParams();
        return p == null ? Collections.<String, String>emptyMap() : p;
    }

    @Override
    public Priority getPriority() {
        // The two enums are matched by position, so a params priority whose ordinal is past the
        // end of Volley's list throws ArrayIndexOutOfBoundsException.
        Priority priority = Priority.values()[params.getPriority().ordinal()];
        return priority == null ? Priority.NORMAL : priority;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        prepareHeadersAndBody();
        return body;
    }

    @Override
    protected Response<HttpResult> parseNetworkResponse(NetworkResponse response) {
        try {
            // The length is taken before any gunzip, so for compressed replies it is the size on
            // the wire.
            int responseSize = 0;
            byte[] data = response.data;

            if (data != null) {
                responseSize = data.length;
                String encodingValue = response.headers.get("Content-Encoding");
                if ("gzip".equals(encodingValue)) {
                    data = ZipUtils.gunzip(data);
                }
            }

            com.dallevex.mtp.http.NetworkResponse networkResponse =
                    new com.dallevex.mtp.http.NetworkResponse(response.statusCode, data, response.headers,
                            response.notModified, response.networkTimeMs);

            return Response.success(new HttpResult(networkResponse, responseSize), null);
        } catch (Exception e) {
            // Failures here, such as malformed gzip, reach deliverError and are wrapped as
            // DataNetworkException unless the caught exception is itself a DataException.
            return Response.error(new VolleyError(e));
        }
    }

    @Override
    protected void deliverResponse(Object result) {
        deliverResult((HttpResult) result);
    }

    /**
     * 请求成功时的回调处理.
     *
     * @param result 返回的结果
     */
    protected void deliverResult(HttpResult result) {
        try {
            // The pool entry and timeout are cleared first. A DataException thrown from onResponse
            // is then passed to onError, after onResponse has already begun.
            removeFromCache();
            listener.onResponse(result, transporter);
        } catch (DataException e) {
            // 业务层处理网络数据异常
            notifyError(e);
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        DataException dataException;

        // A DataException carried as the cause passes through unchanged. Otherwise the error is
        // wrapped, with the status in the message when a response arrived, e.g. "status code =
        // 500".
        Throwable throwable = error.getCause();
        if (throwable != null && throwable instanceof DataException) {
            dataException = (DataException) throwable;
        } else {
            com.android.volley.NetworkResponse networkResponse = error.networkResponse;
            if (networkResponse != null) {
                dataException = new DataNetworkException("status code = " + networkResponse.statusCode, error);
            } else {
                dataException = new DataNetworkException(error);
            }
        }

        notifyError(dataException);
    }

    private void notifyError(DataException error) {
        removeFromCache();
        listener.onError(error, transporter);
    }

    @Override
    public void cancel() {
        removeFromCache();
        listener.onCancel();
        super.cancel();
    }

    /**
     * 从池中删除该请求.
     */
    private void removeFromCache() {
        synchronized (requestCache) {
            requestCache.remove(params);
        }

        if (timeoutEnabled) {
            handler.removeCallbacks(timeoutRunnable);
        }
    }

    /**
     * 入queue.
     *
     * @param queue 待入队的RequestQueue
     */
    public void enqueue(RequestQueue queue) {
        // The timer starts before queuing, so time spent waiting in the queue counts toward the
        // timeout. setTimeoutEnabled must be called before this.
        if (timeoutEnabled) {
            scheduleTimeout();
        }
        queue.add(this);
    }

    /**
     * 超时检测.
     */
    private void scheduleTimeout() {
        handler.postDelayed(timeoutRunnable, computeTimeout());
    }

    /**
     * 计算超时时间.
     *
     * @return 超时时间
     */
    private int computeTimeout() {
        // Estimates the total time in ms for m = maxRetryTimes + 1 attempts. Up to three attempts
        // it is m·timeout + increment·m(m−1)/2; e.g. timeout 2500, increment 1000 and 1 retry give
        // 5000 + 1000 = 6000. Beyond three attempts it is m·timeout + 6·increment +
        // (m−4)·3·increment; e.g. 4 retries give 12500 + 6000 + 3000 = 21500.
        HttpParams p = params;
        int maxRetryTimes = p.getMaxRetryTimes() + 1;
        int timeoutIncrement = p.getTimeoutIncrement();
        int timeout = p.getTimeout();

        int estimateTime = maxRetryTimes > 3 ? timeout * maxRetryTimes + 12 * timeoutIncrement / 2 +
                (maxRetryTimes - 3 - 1) * 3 * timeoutIncrement
                                             : maxRetryTimes * timeout + maxRetryTimes * (maxRetryTimes - 1) * timeoutIncrement / 2;
        return estimateTime;
    }
}
