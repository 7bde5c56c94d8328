package com.duowan.ark.http;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.utils.HandlerExecutor;

/**
 * The data layer's HTTP client: one Volley queue, made on the first request, and the worker
 * thread that request timeouts run on.
 */
public final class HttpClient {

    public static final HandlerExecutor worker = new HandlerExecutor("ArkHttpWorker");

    private static RequestQueue queue;

    private HttpClient() {
    }

    public static synchronized void addRequest(Request<?> request) {
        if (queue == null) {
            queue = Volley.newRequestQueue(MTPApi.CONTEXT.getContext());
        }
        queue.add(request);
    }
}
