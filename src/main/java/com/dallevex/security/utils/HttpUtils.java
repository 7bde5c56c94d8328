package com.dallevex.security.utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The native module's HTTP requests: a GET, or a POST whose body is the params.
 */
public class HttpUtils {

    private static final int TIMEOUT_MS = 10000;

    /**
     * The answer's body, null when the request fails or the server answers an error status.
     * uriType and extra are the native module's own tags of the request; the transport does not
     * read them.
     */
    public static byte[] sendRequest(int uriType, String uri, boolean post, boolean hasParam, byte[] params, String extra) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(uri).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod(post ? "POST" : "GET");
            if (post && hasParam && params != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/octet-stream");
                OutputStream out = connection.getOutputStream();
                out.write(params);
                out.close();
            }
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                body.write(buffer, 0, n);
            }
            in.close();
            return body.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
