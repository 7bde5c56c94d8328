/*
 * Fetches a URL as text and passes the outcome to a single abstract callback. download wraps the
 * given request parameters in an anonymous FeedbackBoundaryFunction that applies this task's URL
 * and timeout and reads the response bytes into a String. Both success and failure are routed to
 * onDownloadResult with the same params object.
 */
package com.dallevex.mtp.feedback.protocol.func;

import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.transporter.Transporter;
import com.dallevex.mtp.data.transporter.param.NetworkResult;
import com.dallevex.mtp.feedback.http.BoundaryFunction;
import com.dallevex.mtp.feedback.http.FeedbackBoundaryFunction;
import com.dallevex.mtp.http.NetworkResponse;

public abstract class DownloadTask {

    private String url = "";
    /**
     * This is the default request timeout, returned by each request's getTimeout. Change it with
     * setTimeout before calling download.
     */
    private int timeout = 6000;

    public DownloadTask(String url) {
        this.url = url;
    }

    /**
     * Returns this so the call can be chained between the constructor and download.
     */
    public DownloadTask setTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    public void download(BoundaryFunction.RequestParams params) {
        new FeedbackBoundaryFunction(params) {

            @Override
            public void onResponse(Object response, Transporter transporter) {
                // A null response is passed on as an empty string, so on success the callback gets
                // non-null text.
                DownloadTask.this.onDownloadResult(true, params, response == null ? "" : (String) response);
            }

            @Override
            public void onError(DataException error) {
                // On failure the third argument carries the error's text in place of a body.
                DownloadTask.this.onDownloadResult(false, params, error.toString());
            }

            @Override
            public String getCacheKey() {
                return null;
            }

            @Override
            public String getUrl() {
                return DownloadTask.this.url;
            }

            @Override
            public Class getResponseType() {
                return String.class;
            }

            @Override
            protected Object onReadResponse(NetworkResult networkResult) throws DataException {
                NetworkResponse networkResponse = (NetworkResponse) networkResult.response;
                String strResp = null;
                if (networkResponse.data != null) {
                    // The bytes are decoded with the platform default charset. A response without
                    // data yields null.
                    strResp = new String(networkResponse.data);
                }
                return strResp;
            }

            @Override
            public int getTimeout() {
                return DownloadTask.this.timeout;
            }

            @Override
            public void onResponse(Object response, boolean isCached) {

            }
        }.execute();
    }

    protected abstract void onDownloadResult(boolean success, BoundaryFunction.RequestParams params, String downloadRsp);
}
