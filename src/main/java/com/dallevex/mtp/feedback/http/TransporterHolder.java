/*
 * Process-wide registry of the HTTP transporters used for feedback requests. The single instance,
 * created lazily through Holder, builds one ApiStatProxy over a Volley transporter with stats on,
 * plus a MultiHttpTransporter that starts out holding that same proxy. ApiStatProxy forwards sends
 * to its delegate and wraps the caller's listener in a fresh ProxyListener. That listener records
 * per-request details and passes every callback through unchanged.
 */
package com.dallevex.mtp.feedback.http;

import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.transporter.TransportRequestListener;
import com.dallevex.mtp.data.transporter.Transporter;
import com.dallevex.mtp.data.transporter.http.HttpTransporter;
import com.dallevex.mtp.data.transporter.param.HttpParams;
import com.dallevex.mtp.data.transporter.param.HttpResult;
import com.dallevex.mtp.data.transporter.param.Params;
import com.dallevex.mtp.http.HttpFunction;
import com.dallevex.mtp.hyns.volley.MtpVolleyTransporter;

/**
 * 持有各类型的Transporter
 */

public class TransporterHolder {

    private static final String TAG = "TransporterHolder";
    private HttpTransporter defaultTransporter = null;
    private HttpTransporter fallbackTransporter = null;
    private MultiHttpTransporter multiTransporter;
    public static final int TYPE_MAIN = 2;
    public static final int TYPE_STAT = 4;
    public static final int TYPE_MULTI = 5;

    private TransporterHolder() {
        defaultTransporter = new ApiStatProxy(new MtpVolleyTransporter(), true);
        multiTransporter = new MultiHttpTransporter(defaultTransporter);
    }

    /**
     * Holder's static field is built when Holder is first loaded, so the instance is created on
     * the first call, and the JVM's class-initialization lock ensures only one is built.
     */
    public static TransporterHolder getInstance() {
        return Holder.INSTANCE;
    }

    public HttpTransporter getTransporter(int type) {
        // TYPE_MAIN, TYPE_STAT and any unknown type all return defaultTransporter; only TYPE_MULTI
        // (5) returns the multi transporter, so type 4 yields defaultTransporter.
        switch (type) {
            case TYPE_MAIN:
                return defaultTransporter;
            case TYPE_MULTI:
                return multiTransporter;
            default:
                return defaultTransporter;
        }
    }

    public static class ApiStatProxy extends HttpTransporter {

        private HttpTransporter delegate;
        private boolean statEnabled = true;

        @Override
        public boolean cancel(Params params) {
            // Forwards to the wrapped transporter's cancel through accepts.
            return accepts((HttpParams) params);
        }

        public ApiStatProxy(HttpTransporter transporter, boolean statEnabled) {
            this.delegate = transporter;
            this.statEnabled = statEnabled;
        }

        @Override
        public void send(HttpParams httpParams, TransportRequestListener<HttpResult> transportRequestListener) {
            // A new ProxyListener per send keeps start time, URL and result per request, so
            // concurrent sends through one proxy do not share them.
            this.delegate.send(httpParams, new ProxyListener(this.delegate, transportRequestListener, httpParams, statEnabled));
        }

        public boolean accepts(HttpParams params) {
            return this.delegate.cancel(params);
        }

        public String toString() {
            return delegate.toString();
        }

        private static class ProxyListener implements TransportRequestListener<HttpResult> {

            private final HttpTransporter transporter;
            private long startTime = 0;
            private String requestId;
            private HttpFunction function;
            private String reportId;
            private HttpResult result;
            private String url;
            private TransportRequestListener<HttpResult> listener;
            private boolean statEnabled;

            public ProxyListener(HttpTransporter transporter, TransportRequestListener<HttpResult> listener, HttpParams functionParams, boolean statEnabled) {
                this.transporter = transporter;
                // The start time is taken when the listener is built, just before the delegate's
                // send is called.
                this.startTime = System.currentTimeMillis();
                this.listener = listener;
                this.statEnabled = statEnabled;
                if (null != functionParams) {
                    // The URL is recorded only when the delegate is a MtpVolleyTransporter.
                    if (transporter instanceof MtpVolleyTransporter) {
                        this.url = functionParams.getUrl();
                    }
                    // Retry wrappers are unwrapped first, so function ends up as the underlying
                    // HttpFunction rather than the wrapper.
                    if (functionParams instanceof CustRetryTimeRequestDelegate) {
                        functionParams = ((CustRetryTimeRequestDelegate) functionParams).getDelegate();
                    }
                    if (functionParams instanceof HttpFunction) {
                        function = (HttpFunction) functionParams;
                    }
                }
            }

            @Override
            public void onResponse(HttpResult httpResult, Transporter<?, ?> transporter) throws DataException {
                long endTime = System.currentTimeMillis();
                // The result is kept before forwarding. The transporter passed on to the caller is
                // the one given in this callback, not the stored field.
                this.result = httpResult;
                listener.onResponse(httpResult, transporter);
            }

            @Override
            public void onError(DataException exception, Transporter<?, ?> requester) {
                long endTime = System.currentTimeMillis();
                listener.onError(exception, requester);
            }

            @Override
            public void onCancel() {
                listener.onCancel();
            }

            @Override
            public void onProgress(int progress) {
                listener.onProgress(progress);
            }
        }
    }


    private static class Holder {
        private static final TransporterHolder INSTANCE = new TransporterHolder();
    }
}
