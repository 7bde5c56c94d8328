package com.dallevex.mtp.hyns;

import com.dallevex.mtp.data.exception.DataNetworkException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Sends the requests of the WUP and UniPacket protocols over HTTP (OkHttp) and waits for the
 * answer. Subclasses may send them another way.
 *
 * <p>The servers' hosts are names ending in ".example". When the system property
 * {@value #SERVER_PROPERTY} holds a base url (e.g. "http://127.0.0.1:18080"), requests to such
 * hosts go to that server instead, with the original host in the "X-Origin-Host" header.
 */
public class NSTransporter {

    public static final String SERVER_PROPERTY = "nimo.server.url";
    public static final String ORIGIN_HOST_HEADER = "X-Origin-Host";

    private static final int DEFAULT_TIMEOUT_MS = 15000;

    private final OkHttpClient client;

    public NSTransporter() {
        this(new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .readTimeout(DEFAULT_TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .writeTimeout(DEFAULT_TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .build());
    }

    public NSTransporter(OkHttpClient client) {
        this.client = client;
    }

    /**
     * Posts the request body and returns the answer. An HTTP status other than 2xx is an error.
     */
    public NSResult send(NSRequest request) throws DataNetworkException {
        HttpUrl url = HttpUrl.parse(request.getUrl());
        if (url == null) {
            throw new DataNetworkException("bad url: " + request.getUrl());
        }
        Request.Builder builder = new Request.Builder();
        HttpUrl target = redirect(url);
        if (target != url) {
            builder.header(ORIGIN_HOST_HEADER, url.host());
        }
        for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
            if (header.getKey() != null && header.getValue() != null) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        MediaType mediaType = request.getContentType() == null ? null
                : MediaType.parse(request.getContentType());
        builder.url(target).post(RequestBody.create(mediaType, request.getBody()));

        OkHttpClient callClient = client;
        if (request.getTimeout() > 0) {
            callClient = client.newBuilder()
                    .callTimeout(request.getTimeout(), TimeUnit.MILLISECONDS)
                    .build();
        }
        Call call = callClient.newCall(builder.build());
        try (Response response = call.execute()) {
            ResponseBody body = response.body();
            byte[] data = body == null ? new byte[0] : body.bytes();
            if (!response.isSuccessful()) {
                throw new DataNetworkException("status code = " + response.code());
            }
            Map<String, String> headers = new HashMap<>();
            for (String name : response.headers().names()) {
                headers.put(name, response.header(name));
            }
            return new NSResult(response.code(), data, headers, response);
        } catch (IOException e) {
            throw new DataNetworkException(e.getMessage(), e);
        }
    }

    /**
     * The url to call for a server url: the same url, or the same path on the server named by
     * {@value #SERVER_PROPERTY} when the host ends in ".example".
     */
    static HttpUrl redirect(HttpUrl url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty() || !url.host().endsWith(".example")) {
            return url;
        }
        HttpUrl base = HttpUrl.parse(server);
        if (base == null) {
            return url;
        }
        return url.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
    }
}
