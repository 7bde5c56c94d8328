/*
 * Each call to execute picks a transporter and hands it the one FunctionParams object. The
 * transporter reads every request detail through that object, and each getter calls the matching
 * overridable method of this class when it is asked, so nothing is copied or frozen. The answer is
 * turned into an Object by onReadResponse on the transporter's callback thread. Then it, or any
 * failure, goes through a chain of overloads (onResponse with a transporter, then with isCached;
 * onError with a transporter, then with isRetry, then the plain one). A subclass can hook in at
 * any level. Only the callback, not the reading, may move to the main looper.
 */
package com.dallevex.mtp.http;

import android.os.Handler;
import android.os.Looper;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.transporter.TransportRequestListener;
import com.dallevex.mtp.data.transporter.Transporter;
import com.dallevex.mtp.data.transporter.http.HttpTransporter;
import com.dallevex.mtp.data.transporter.param.HttpParams;
import com.dallevex.mtp.data.transporter.param.HttpResult;
import com.dallevex.mtp.data.transporter.param.NetworkResult;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * One HTTP call: a subclass gives the URL, method, params and body; {@link #execute()} sends it
 * through the transporter set with {@link #setFunctionExecutor} (else the one of
 * {@link #initDefaultTransporter()}), reads the answer with {@link #onReadResponse} and hands the
 * result to {@link #onResponse(Object, Transporter)}, or the failure to
 * {@link #onError(DataException, Transporter)}. Answers come on the HTTP thread when
 * {@link #shouldDeliverInBackground()}, else on the main thread.
 *
 * @param <Rsp> the type the answer is read into
 */
public abstract class HttpFunction<Rsp> {

    private static final String TAG = "HttpFunction";
    /**
     * Bound to the main looper, so anything posted here runs on the Android main thread whichever
     * thread posted it.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static final int DEFAULT_TIMEOUT = 10000;
    public static final int DEFAULT_TIMEOUT_INCREMENT = 5000;
    public static final int DEFAULT_MAX_RETRY_TIMES = 1;

    /**
     * Kept as the very map the caller passed, not a copy, so later changes to that map show up in
     * the request.
     */
    private final Map<String, String> params;
    /**
     * Stays null until setFunctionExecutor is called; while null, execute and cancel both fall
     * back to initDefaultTransporter.
     */
    private HttpTransporter functionExecutor;
    /**
     * One instance for the life of this function; send and cancel both get this same object, so it
     * is what identifies the request to the transporter.
     */
    private final HttpParams httpParams = new FunctionParams();
    /**
     * Starts at 0 and is written only through FunctionParams.updateCurrentRetryTimes.
     */
    private int currentRetryTimes;

    protected HttpFunction() {
        // A mutable empty map, so subclasses can put entries into getParams() without supplying
        // their own.
        this(new HashMap<String, String>());
    }

    protected HttpFunction(Map<String, String> params) {
        // Null becomes a fresh map, so getParams never returns null.
        this.params = params == null ? new HashMap<String, String>() : params;
    }

    protected abstract String getUrl();

    /** One of {@link Request.Method}. */
    public int getMethod() {
        return Request.Method.GET;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public Map<String, String> getHeaders() {
        // A new map on each call, so changes a caller makes to the returned map are not kept.
        return new HashMap<>();
    }

    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    /** The request body; null sends {@link #getParams()} as the form body. */
    protected byte[] encodeBody() {
        return null;
    }

    public Request.Priority getPriority() {
        return Request.Priority.NORMAL;
    }

    public String getCacheKey() {
        return null;
    }

    public String getCgi() {
        return null;
    }

    public String getReportId() {
        return null;
    }

    public int getTimeout() {
        return DEFAULT_TIMEOUT;
    }

    public int getTimeoutIncrement() {
        return DEFAULT_TIMEOUT_INCREMENT;
    }

    public int getBackoffMultiplier() {
        return 1;
    }

    public int getMaxRetryTimes() {
        return DEFAULT_MAX_RETRY_TIMES;
    }

    public int getCurrentRetryTimes() {
        return currentRetryTimes;
    }

    public boolean shouldDeliverInBackground() {
        return false;
    }

    /** The type {@link #onReadResponse} reads the answer into. */
    public abstract Class<Rsp> getResponseType();

    /** The transporter used when none was set with {@link #setFunctionExecutor}. */
    public abstract HttpTransporter initDefaultTransporter();

    public void setFunctionExecutor(HttpTransporter transporter) {
        this.functionExecutor = transporter;
    }

    /** The request as the transporter sees it. */
    public HttpParams getHttpParams() {
        return httpParams;
    }

    /** Sends the call. Without any transporter it fails at once through the error callbacks. */
    public void execute() {
        // initDefaultTransporter is called again on every execute that has no set executor;
        // whether it yields the same instance each time is up to the subclass.
        HttpTransporter transporter = functionExecutor != null ? functionExecutor : initDefaultTransporter();
        if (transporter == null) {
            // Even this failure goes through deliver, so it follows the same thread rule as a
            // network error and reaches onError with a null transporter.
            deliverError(new DataException("no transporter for " + getUrl()), null);
            return;
        }
        transporter.send(httpParams, new TransportRequestListener<HttpResult>() {
            @Override
            public void onResponse(HttpResult result, Transporter<?, ?> from) throws DataException {
                // A DataException of the reading goes back to the transporter, which reports it
                // through onError.
                Object response = onReadResponse(result);
                // The answer is read before the thread hop, so a reading failure never reaches
                // this deliver call.
                deliver(() -> HttpFunction.this.onResponse(response, from));
            }

            @Override
            public void onError(DataException exception, Transporter<?, ?> from) {
                // Network failures take the same route as the no-transporter case above.
                deliverError(exception, from);
            }

            @Override
            public void onCancel() {
                // A cancel only logs, so neither onResponse nor onError runs for a canceled call.
                MTPApi.LOGGER.info(TAG, "canceled: " + getUrl());
            }

            @Override
            public void onProgress(int progress) {
            }
        });
    }

    public boolean cancel() {
        // This uses the same fallback as execute. It reaches the sending transporter only if that
        // is the set executor, or if initDefaultTransporter returns the same instance again.
        HttpTransporter transporter = functionExecutor != null ? functionExecutor : initDefaultTransporter();
        return transporter != null && transporter.cancel(httpParams);
    }

    /** Reads the network answer; by default its body as UTF-8 text. */
    protected Object onReadResponse(NetworkResult networkResult) throws DataException {
        // This assumes the transporter put a NetworkResponse in the result; any other type fails
        // the cast.
        NetworkResponse response = (NetworkResponse) networkResult.response;
        // No answer or no body gives null, which is then passed to onResponse as the response.
        if (response == null || response.data == null) {
            return null;
        }
        // For example, body bytes 0x6F 0x6B become the text "ok".
        return new String(response.data, StandardCharsets.UTF_8);
    }

    public void onResponse(Object response, Transporter<?, ?> transporter) {
        // This route never marks the answer as cached.
        onResponse(response, false);
    }

    public abstract void onResponse(Object response, boolean isCached);

    public void onError(DataException error, Transporter<?, ?> transporter) {
        // This route never marks the failure as a retry.
        onError(error, false);
    }

    public void onError(DataException error, boolean isRetry) {
        // The retry flag is dropped here; override this overload to see it.
        onError(error);
    }

    public void onError(DataException error) {
        // By default a failure is only logged; subclasses override whichever overload they need.
        MTPApi.LOGGER.error(TAG, "request fail url=" + getUrl() + " error=" + error);
    }

    private void deliverError(DataException error, Transporter<?, ?> from) {
        // This goes through the overload with the transporter, so overrides at every level of the
        // chain still apply.
        deliver(() -> HttpFunction.this.onError(error, from));
    }

    private void deliver(Runnable runnable) {
        if (shouldDeliverInBackground()) {
            // This runs at once on the thread that delivered the answer, inside the transporter's
            // callback.
            runnable.run();
        } else {
            // This is queued even when already on the main thread, so the callback never runs
            // inside the current call stack.
            MAIN_HANDLER.post(runnable);
        }
    }

    /**
     * Each getter defers to the outer function when called, so a subclass override changes what
     * the transporter sees with no copying.
     */
    private class FunctionParams implements HttpParams {
        @Override
        public int getMethod() {
            return HttpFunction.this.getMethod();
        }

        @Override
        public String getUrl() {
            return HttpFunction.this.getUrl();
        }

        @Override
        public Map<String, String> getHeaders() {
            return HttpFunction.this.getHeaders();
        }

        @Override
        public String getBodyContentType() {
            return HttpFunction.this.getBodyContentType();
        }

        @Override
        public Map<String, String> getParams() {
            return HttpFunction.this.getParams();
        }

        @Override
        public byte[] getBody() {
            // The body is encoded again on every call; nothing caches it.
            return encodeBody();
        }

        @Override
        public Request.Priority getPriority() {
            return HttpFunction.this.getPriority();
        }

        @Override
        public String getCacheKey() {
            return HttpFunction.this.getCacheKey();
        }

        @Override
        public String getCgi() {
            return HttpFunction.this.getCgi();
        }

        @Override
        public String getReportId() {
            return HttpFunction.this.getReportId();
        }

        @Override
        public int getTimeout() {
            return HttpFunction.this.getTimeout();
        }

        @Override
        public int getTimeoutIncrement() {
            return HttpFunction.this.getTimeoutIncrement();
        }

        @Override
        public int getBackoffMultiplier() {
            return HttpFunction.this.getBackoffMultiplier();
        }

        @Override
        public int getMaxRetryTimes() {
            return HttpFunction.this.getMaxRetryTimes();
        }

        @Override
        public void updateCurrentRetryTimes(int retryTimes) {
            // This is the only place currentRetryTimes changes; the transporter reports its retry
            // count here.
            currentRetryTimes = retryTimes;
        }

        @Override
        public String toString() {
            // This delegates so that the transporter's logs print the function itself.
            return HttpFunction.this.toString();
        }
    }
}
