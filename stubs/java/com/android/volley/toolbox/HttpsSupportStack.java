/*
 * Stand-in for the HTTPS stack of the app makers' fork of Volley
 * (com.android.volley.toolbox.HttpsSupportStack), which Maven Central's Volley lacks: Volley's
 * HurlStack, which speaks HTTPS itself. Requests to the app's servers (hosts ending in ".example")
 * go to the server named by the system property "nimo.server.url" when it is set, as the network
 * service's other transporter does (README, "Servers").
 */
package com.android.volley.toolbox;

import com.dallevex.mtp.hyns.NSTransporter;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import okhttp3.HttpUrl;

public class HttpsSupportStack extends HurlStack {

    @Override
    protected HttpURLConnection createConnection(URL url) throws IOException {
        HttpUrl original = HttpUrl.get(url);
        HttpUrl target = original == null ? null : NSTransporter.redirect(original);
        if (target == null || target == original) {
            return super.createConnection(url);
        }
        HttpURLConnection connection = super.createConnection(target.url());
        connection.setRequestProperty(NSTransporter.ORIGIN_HOST_HEADER, original.host());
        return connection;
    }
}
