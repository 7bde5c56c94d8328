package com.dallevex.mtp.hyns;

import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.exception.DataNetworkException;
import com.dallevex.mtp.data.transporter.TransportRequestListener;
import com.dallevex.mtp.data.transporter.http.HttpTransporter;
import com.dallevex.mtp.data.transporter.param.HttpParams;
import com.dallevex.mtp.data.transporter.param.HttpResult;
import com.dallevex.mtp.data.transporter.param.Params;
import com.dallevex.mtp.http.NetworkResponse;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Sends the requests of the WUP and UniPacket protocols over HTTP (OkHttp) and waits for the
 * answer ({@link #send(NSRequest)}); as an {@link HttpTransporter} it also carries the HTTP
 * requests of the data layer in the background ({@link #send(HttpParams, TransportRequestListener)}).
 * Subclasses may send them another way.
 *
 * <p>The servers' hosts are names ending in ".example". When the system property
 * {@value #SERVER_PROPERTY} holds a base url (e.g. "http://127.0.0.1:18080"), requests to such
 * hosts go to that server instead, with the original host in the "X-Origin-Host" header.
 */
public class NSTransporter extends HttpTransporter {

    public static final String SERVER_PROPERTY = "nimo.server.url";
    public static final String ORIGIN_HOST_HEADER = "X-Origin-Host";

    private static final int DEFAULT_TIMEOUT_MS = 15000;

    private final OkHttpClient client;
    private final Map<HttpParams, Call> running = new ConcurrentHashMap<>();
    private volatile NSStat stat;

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

    /** The statistics of the calls carried here, made by {@link #createStat()} on first use. */
    public NSStat getStat() {
        NSStat s = stat;
        if (s == null) {
            s = createStat();
            stat = s;
        }
        return s;
    }

    /** Statistics that record nothing; subclasses report them where they keep statistics. */
    protected NSStat createStat() {
        return new NSStat() {
            @Override
            public void onStart(NSFunction<?> function) {
            }

            @Override
            public void onSend(NSFunction<?> function, int requestSize) {
            }

            @Override
            public <T> void onResponse(NSFunction<T> function, NSResponse<T> response,
                    com.dallevex.mtp.data.transporter.Transporter<?, ?> transporter) {
            }

            @Override
            public void onError(NSFunction<?> function, DataException exception,
                    com.dallevex.mtp.data.transporter.Transporter<?, ?> transporter) {
            }
        };
    }

    /**
     * Posts the request body and returns the answer. An HTTP status other than 2xx is an error.
     * With a host list, the hosts are tried in turn in place of the url's host until one answers.
     */
    public NSResult send(NSRequest request) throws DataNetworkException {
        List<String> hosts = request.getHostList();
        if (hosts == null || hosts.isEmpty()) {
            return send(request, null);
        }
        DataNetworkException last = null;
        for (String host : hosts) {
            try {
                return send(request, host);
            } catch (DataNetworkException e) {
                last = e;
            }
        }
        throw last;
    }

    private NSResult send(NSRequest request, String host) throws DataNetworkException {
        HttpUrl url = HttpUrl.parse(request.getUrl());
        if (url == null) {
            throw new DataNetworkException("bad url: " + request.getUrl());
        }
        if (host != null || request.getCgi() != null || !request.getExtraParams().isEmpty()) {
            HttpUrl.Builder urlBuilder = url.newBuilder();
            if (host != null) {
                urlBuilder.host(host);
            }
            if (request.getCgi() != null) {
                urlBuilder.addPathSegments(request.getCgi().startsWith("/") ? request.getCgi().substring(1) : request.getCgi());
            }
            for (Map.Entry<String, String> param : request.getExtraParams().entrySet()) {
                urlBuilder.addQueryParameter(param.getKey(), param.getValue());
            }
            url = urlBuilder.build();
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
        byte[] body = request.getBody();
        builder.url(target);
        if (request.getMethod() == com.dallevex.mtp.http.Request.Method.GET) {
            builder.get();
        } else {
            builder.post(RequestBody.create(mediaType, body));
        }

        OkHttpClient callClient = client;
        if (request.getTimeout() > 0) {
            callClient = client.newBuilder()
                    .callTimeout(request.getTimeout(), TimeUnit.MILLISECONDS)
                    .build();
        }
        Call call = callClient.newCall(builder.build());
        try (Response response = call.execute()) {
            NetworkResponse networkResponse = read(response);
            if (!response.isSuccessful()) {
                throw new DataNetworkException("status code = " + response.code());
            }
            return new NSResult(response.code(), networkResponse.data, networkResponse.headers, networkResponse);
        } catch (IOException e) {
            throw new DataNetworkException(e.getMessage(), e);
        }
    }

    private static NetworkResponse read(Response response) throws IOException {
        ResponseBody body = response.body();
        byte[] data = body == null ? new byte[0] : body.bytes();
        Map<String, String> headers = new HashMap<>();
        for (String name : response.headers().names()) {
            headers.put(name, response.header(name));
        }
        return new NetworkResponse(response.code(), data, headers, response.code() == 304,
                response.receivedResponseAtMillis() - response.sentRequestAtMillis());
    }

    /**
     * Sends the request in the background. The listener hears the answer (a 2xx status), else
     * the error as a {@link DataNetworkException}; an equal request still running is canceled
     * first. The timeout covers the whole call.
     */
    @Override
    public void send(final HttpParams params, final TransportRequestListener<HttpResult> listener) {
        HttpUrl url = params.getUrl() == null ? null : HttpUrl.parse(params.getUrl());
        if (url == null) {
            listener.onError(new DataNetworkException("bad url: " + params.getUrl()), this);
            return;
        }
        Request.Builder builder = new Request.Builder();
        HttpUrl target = redirect(url);
        if (target != url) {
            builder.header(ORIGIN_HOST_HEADER, url.host());
        }
        Map<String, String> headers = params.getHeaders();
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                if (header.getKey() != null && header.getValue() != null) {
                    builder.header(header.getKey(), header.getValue());
                }
            }
        }
        builder.url(target);
        if (params.getMethod() == com.dallevex.mtp.http.Request.Method.GET) {
            builder.get();
        } else {
            builder.method(methodName(params.getMethod()), body(params));
        }
        OkHttpClient callClient = params.getTimeout() > 0
                ? client.newBuilder().callTimeout(params.getTimeout(), TimeUnit.MILLISECONDS).build()
                : client;
        Call call = callClient.newCall(builder.build());
        Call previous = running.put(params, call);
        if (previous != null) {
            previous.cancel();
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                running.remove(params, c);
                if (c.isCanceled()) {
                    listener.onCancel();
                } else {
                    listener.onError(new DataNetworkException(e.getMessage(), e), NSTransporter.this);
                }
            }

            @Override
            public void onResponse(Call c, Response response) {
                running.remove(params, c);
                try (Response r = response) {
                    NetworkResponse networkResponse = read(r);
                    if (!r.isSuccessful()) {
                        listener.onError(new DataNetworkException("status code = " + r.code()), NSTransporter.this);
                        return;
                    }
                    listener.onResponse(new HttpResult(networkResponse, networkResponse.data.length), NSTransporter.this);
                } catch (DataException e) {
                    listener.onError(e, NSTransporter.this);
                } catch (IOException e) {
                    listener.onError(new DataNetworkException(e.getMessage(), e), NSTransporter.this);
                }
            }
        });
    }

    private static String methodName(int method) {
        switch (method) {
            case com.dallevex.mtp.http.Request.Method.PUT:
                return "PUT";
            case com.dallevex.mtp.http.Request.Method.DELETE:
                return "DELETE";
            case com.dallevex.mtp.http.Request.Method.PATCH:
                return "PATCH";
            default:
                return "POST";
        }
    }

    /** The body, else the form params, else an empty body. */
    private static RequestBody body(HttpParams params) {
        MediaType type = params.getBodyContentType() == null ? null : MediaType.parse(params.getBodyContentType());
        byte[] body = params.getBody();
        if (body != null) {
            return RequestBody.create(type, body);
        }
        Map<String, String> form = params.getParams();
        if (form != null && !form.isEmpty()) {
            FormBody.Builder formBody = new FormBody.Builder();
            for (Map.Entry<String, String> entry : form.entrySet()) {
                formBody.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
            return formBody.build();
        }
        return RequestBody.create(type, new byte[0]);
    }

    /** Cancels the request running for equal params; the listener then hears onCancel. */
    @Override
    public boolean cancel(Params params) {
        Call call = params == null ? null : running.get(params);
        if (call == null) {
            return false;
        }
        call.cancel();
        return true;
    }

    /**
     * The url to call for a server url: the same url, or the same path on the server named by
     * {@value #SERVER_PROPERTY} when the host ends in ".example".
     */
    public static HttpUrl redirect(HttpUrl url) {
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
