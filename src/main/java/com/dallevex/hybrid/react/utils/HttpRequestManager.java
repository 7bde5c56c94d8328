/*
 * Issues asynchronous GET requests through one lazily built OkHttpClient and reports the outcome
 * through its own Callback. The client's interceptor rewrites every request URL with
 * HostUrlManager.redirectToServer before it is sent. Results arrive on OkHttp's dispatcher thread,
 * not the main thread.
 */
package com.dallevex.hybrid.react.utils;

import androidx.annotation.NonNull;

import com.dallevex.nimo.network.host.HostUrlManager;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpRequestManager {
    /**
     * Built on first use by getClient and then shared by all requests.
     */
    private static OkHttpClient client;

    /**
     * Double-checked creation: the second null check inside the lock stops two threads that both
     * saw null from each building a client.
     */
    private static OkHttpClient getClient() {
        if (client == null) {
            synchronized (HttpRequestManager.class) {
                if (client == null) {
                    // The server setting (README "Servers") sends the bundle hosts to its server.
                    client = new OkHttpClient.Builder()
                            .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                                    .url(HostUrlManager.redirectToServer(chain.request().url())).build()))
                            .build();
                }
            }
        }

        return client;
    }

    public static void requestUrl(String url, Callback callback) {
        // Request.Builder.url throws on a malformed URL. That exception reaches the caller
        // directly, not the callback.
        Request request = new Request.Builder().get().url(url).build();
        getClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                if(callback!=null) {
                    // -1 stands for no HTTP response at all, such as a connection failure.
                    callback.onFailure(-1, e);
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // Without a callback the response is still closed so its connection is released.
                if (callback == null) {
                    response.close();
                    return;
                }

                int code = response.code();
                ResponseBody body = response.body();
                // Codes 200 through 399 with a body count as success. For example, 304 succeeds
                // while 404 or 500 fails with an empty IOException. body.bytes() reads the whole
                // body into memory.
                if (code >= 200 && code < 400 && body != null) {
                    callback.onSuccess(code, body.bytes());
                } else {
                    response.close();
                    callback.onFailure(code, new IOException());
                }
            }
        });
    }

    /**
     * responseCode is the HTTP status, or -1 when the request failed before any response arrived.
     */
    public static interface Callback {
        void onSuccess(int responseCode, byte[] body);

        void onFailure(int responseCode, Throwable exception);
    }
}
