/*
 * Sends HttpParams through one static Volley queue shared by every instance, turning each send
 * into a pooled HttpVolleyRequest whose results reach the given listener through
 * HttpFunctionEntry.EXECUTOR. The queue is built in the constructor when an Android context
 * exists, otherwise by the first send that runs. Cancelling looks the request up by params in the
 * same pool, and the statistics hooks do nothing.
 */
package com.dallevex.mtp.hyns.volley;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.ExecutorDelivery;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HttpsSupportStack;
import com.android.volley.toolbox.NoCache;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.transporter.TransportRequestListener;
import com.dallevex.mtp.data.transporter.Transporter;
import com.dallevex.mtp.data.transporter.param.HttpParams;
import com.dallevex.mtp.data.transporter.param.HttpResult;
import com.dallevex.mtp.data.transporter.param.Params;
import com.dallevex.mtp.http.HttpFunctionEntry;
import com.dallevex.mtp.hyns.NSFunction;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.hyns.NSStat;
import com.dallevex.mtp.hyns.NSTransporter;
import com.squareup.okhttp.OkHttpClient;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * 基于Volley，并与Volley并入MTP框架中的事务执行对象。
 */
public class MtpVolleyTransporter extends NSTransporter {
    /** Volley请求队列. */
    private static RequestQueue requestQueue;
    /** 主线程Handler，用于在Context尚未就绪时延迟发起请求. */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Without a context the queue stays null here, and send builds it later.
     */
    public MtpVolleyTransporter() {
        if (requestQueue == null) {
            if (MTPApi.CONTEXT.getContext() == null) {
                return;
            }
            requestQueue = newRequestQueue();
        }
    }

    /** A started queue on the HTTPS stack, delivering on the HTTP layer's thread. */
    private static RequestQueue newRequestQueue() {
        // No response cache, the HTTPS-capable stack, four network threads, and delivery through
        // HttpFunctionEntry.EXECUTOR. start() launches the threads; requests added before it would
        // not be processed.
        RequestQueue queue = new RequestQueue(new NoCache(), new BasicNetwork(new HttpsSupportStack()), 4,
                new ExecutorDelivery(HttpFunctionEntry.EXECUTOR));
        queue.start();
        return queue;
    }

    @Override
    public boolean cancel(Params params) {
        return cancelRequest((HttpParams) params);
    }

    private static OkHttpClient createClient(final String host) {
        OkHttpClient client = new OkHttpClient();
        client.setHostnameVerifier(createHostnameVerifier(host));
        return client;
    }

    private static HostnameVerifier createHostnameVerifier(final String host) {
        return new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                if (host.equals(hostname)) {
                    return true;
                }
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
        };
    }

    @Override
    public void send(final HttpParams params, final TransportRequestListener<HttpResult> listener) {
        Runnable startRunnable = new Runnable() {
            @Override
            public void run() {
                if (requestQueue == null) {
                    requestQueue = newRequestQueue();
                }

                // obtain with add true always returns a request. enqueue also starts the timeout
                // if one is enabled.
                HttpVolleyRequest.obtain(params, true).setListener(listener).setTransporter(MtpVolleyTransporter.this)
                        .enqueue(requestQueue);
            }
        };

        if (MTPApi.CONTEXT.getContext() == null) {
            // A send made before the context exists runs once, two seconds later on the main
            // thread. The context is not checked again then, so the queue is built regardless.
            mainHandler.postDelayed(startRunnable, 2000L);
        } else {
            startRunnable.run();
        }
    }

    /**
     * 取消这个请求.
     *
     * @param params 请求
     * @return 如果返回true表示取消成功，否则表示当前的请求Request不在池中。
     */
    public boolean cancelRequest(HttpParams params) {
        // With add false the lookup never creates a request. false comes back when the request has
        // already finished, since every delivery path removes it, or when it was never sent.
        HttpVolleyRequest request = HttpVolleyRequest.obtain(params, false);
        if (request != null) {
            request.cancel();
            return true;
        }
        return false;
    }

    @Override
    protected NSStat createStat() {
        // No-op statistics: start, send, response and error events are ignored.
        return new NSStat() {
            @Override
            public void onStart(NSFunction<?> function) {}

            @Override
            public <T> void onResponse(NSFunction<T> function, NSResponse<T> response,
                    Transporter<?, ?> transporter) {}

            @Override
            public void onError(NSFunction<?> function, DataException exception,
                    Transporter<?, ?> transporter) {}

            @Override
            public void onSend(NSFunction<?> function, int requestSize) {}
        };
    }
}
