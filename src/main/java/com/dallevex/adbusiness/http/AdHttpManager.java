/*
 * Sends the ad toolbox's GET and POST requests through one single-thread executor, so they run one
 * at a time in the order they were queued. request, requestWithOptions and sendRequest build a GET
 * url with its query parameters appended, and send posts a form-encoded body. All of them queue
 * execute, which opens an HttpURLConnection, reads the answer and passes it to the listener if one
 * was given.
 */
package com.dallevex.adbusiness.http;

import android.text.TextUtils;

import com.dallevex.adbusiness.util.AdDeviceUtil;
import com.dallevex.adbusiness.util.AdLogUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The ad toolbox's HTTP requests (report, click and tracking urls). Each runs on the toolbox's own
 * request thread; its outcome goes to the listener, on that thread.
 */
public final class AdHttpManager {

    private static final String TAG = "AdHttpManager";
    /**
     * Used for both the connect and the read timeout, so one request can wait up to 10 s for each.
     */
    private static final int TIMEOUT_MS = 10000;

    /**
     * A single worker means a slow or timing-out request delays every request queued after it.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private AdHttpManager() {
    }

    /**
     * GET of url with env as extra query parameters. With returnRedirect the redirect is not
     * followed and its target is the response.
     */
    public static void request(String url, Map<String, String> env, boolean returnRedirect, IAdHttpListener listener) {
        // followRedirects is the negation of returnRedirect, so request(url, env, true, l) does
        // not follow the redirect and hands back its Location.
        requestWithOptions(url, env, !returnRedirect, returnRedirect, listener);
    }

    public static void requestWithOptions(final String url, final Map<String, String> env,
                                          final boolean followRedirects, final boolean returnRedirect,
                                          final IAdHttpListener listener) {
        // On an empty url the listener's onError runs on the caller's thread, not the request
        // thread, and nothing is queued.
        if (TextUtils.isEmpty(url)) {
            if (listener != null) {
                listener.onError(url, "url is empty");
            }
            return;
        }
        // env is read and appended here, on the caller's thread, before the request is queued.
        final String fullUrl = AdRequestUtil.appendParams(url, env);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                execute("GET", fullUrl, null, followRedirects, returnRedirect, listener);
            }
        });
    }

    /**
     * POST of params (form encoded) to url; the answer is only logged.
     */
    public static void send(final String url, final Map<String, String> params) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Null params encode to "", which is not null, so execute still sends a POST with the form
        // Content-Type and an empty body.
        final String body = AdRequestUtil.encodeParams(params);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                execute("POST", url, body, true, false, null);
            }
        });
    }

    /**
     * GET of url with params as query; the answer is only logged.
     */
    public static void sendRequest(String url, Map<String, String> params) {
        // With a null listener the outcome is only logged.
        requestWithOptions(url, params, true, false, null);
    }

    private static void execute(String method, String url, String body, boolean followRedirects,
                                boolean returnRedirect, IAdHttpListener listener) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            // Redirects are followed only when followRedirects is set and returnRedirect is not,
            // so a returned redirect's own 3xx code can be seen.
            connection.setInstanceFollowRedirects(followRedirects && !returnRedirect);
            String ua = AdDeviceUtil.getUserAgent();
            if (!TextUtils.isEmpty(ua)) {
                connection.setRequestProperty("User-Agent", ua);
            }
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                // The body must be written before getResponseCode, because reading the code sends
                // the request.
                OutputStream out = connection.getOutputStream();
                out.write(body.getBytes("UTF-8"));
                out.close();
            }
            int code = connection.getResponseCode();
            // A 3xx passes its Location header as the success response without reading the body,
            // and that value is null when the header is absent.
            if (returnRedirect && code >= 300 && code < 400) {
                String location = connection.getHeaderField("Location");
                AdLogUtil.debug(TAG, "redirect " + url + " -> " + location);
                if (listener != null) {
                    listener.onSuccess(url, location);
                }
                return;
            }
            boolean success = code >= 200 && code < 300;
            // A non-2xx response reads the error stream, which can be null; read turns that into
            // "", so a bare 404 gives onError "code=404 ".
            String response = read(success ? connection.getInputStream() : connection.getErrorStream());
            AdLogUtil.debug(TAG, method + " " + url + " code=" + code);
            if (listener != null) {
                if (success) {
                    listener.onSuccess(url, response);
                } else {
                    listener.onError(url, "code=" + code + " " + response);
                }
            }
        } catch (Exception e) {
            // Any failure lands here, including a malformed url, a timeout or an I/O error;
            // String.valueOf turns a null message into "null".
            AdLogUtil.error(TAG, method + " " + url + " error " + e);
            if (listener != null) {
                listener.onError(url, String.valueOf(e.getMessage()));
            }
        } finally {
            // Runs on every path, the early redirect return included.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Reads the whole stream into memory as UTF-8 and closes it even when a read throws.
     */
    private static String read(InputStream in) throws java.io.IOException {
        if (in == null) {
            return "";
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
