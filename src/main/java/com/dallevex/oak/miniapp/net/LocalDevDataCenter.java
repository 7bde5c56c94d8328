/*
 * Keeps one process-wide OkHttp client, created lazily through a holder class on first getInstance
 * call, and hands caller-built requests to it to run asynchronously.
 */
package com.dallevex.oak.miniapp.net;

import androidx.annotation.NonNull;

import java.util.concurrent.TimeUnit;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class LocalDevDataCenter {

    public static LocalDevDataCenter getInstance() {
        return Holder.instance;
    }

    private static class Holder {
        private static final LocalDevDataCenter instance = new LocalDevDataCenter();
    }

    @NonNull
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build();


    private LocalDevDataCenter() {
    }

    /**
     * 调用okhttp，请求网络资源
     */
    public void enqueueRequest(@NonNull final Request request, @NonNull final Callback callback) {
        // Returns at once; OkHttp runs the call on its dispatcher threads and calls the callback
        // there, not on the calling thread.
        client.newCall(request).enqueue(callback);
    }

}
