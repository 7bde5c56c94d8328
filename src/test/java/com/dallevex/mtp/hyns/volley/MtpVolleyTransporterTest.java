/*
 * Checks MtpVolleyTransporter.send against a local HttpServer. Params describes each request (a
 * POST with a gzip header, a timeout, a linear retry policy and a retry limit) and records each
 * retry count that the transporter reports, while Listener turns every callback into a queue
 * entry. setUp first installs a ContextApi in MTPApi.CONTEXT that answers with Robolectric's
 * application. It then starts the server on a free port with echo, broken and slow contexts on a
 * cached thread pool, and points NSTransporter.SERVER_PROPERTY at it. The test URLs name a
 * feedback host: the bytes reach the local server, and the echo context sees that host in the
 * origin-host header.
 */
package com.dallevex.mtp.hyns.volley;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.exception.DataNetworkException;
import com.dallevex.mtp.data.transporter.TransportRequestListener;
import com.dallevex.mtp.data.transporter.Transporter;
import com.dallevex.mtp.data.transporter.param.HttpParams;
import com.dallevex.mtp.data.transporter.param.HttpResult;
import com.dallevex.mtp.http.Request;
import com.dallevex.mtp.hyns.NSTransporter;
import com.dallevex.nimo.StartSteps;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.GZIPInputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The data layer's Volley transporter against a local HTTP peer standing in for an app server: a
 * gzip-flagged body goes out compressed only above 512 bytes, the answer reaches the listener, a
 * failing status reaches the listener as a {@link DataNetworkException} with the status, and an
 * attempt that times out is retried by the request's linear retry policy (which reports each retry
 * count to the params) until its retries are used up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MtpVolleyTransporterTest {

    private HttpServer peer;
    /**
     * One "encoding length host" entry per echo call, in the order the calls arrive.
     */
    private final BlockingQueue<String> received = new LinkedBlockingQueue<>();
    /**
     * Counts calls to the broken context, to prove that a 503 is sent only once.
     */
    private final AtomicInteger failures = new AtomicInteger();
    /**
     * Counts calls to the slow context, which go on after the client has given up on them.
     */
    private final AtomicInteger slowCalls = new AtomicInteger();

    /**
     * Copies until read returns 0 or -1, which serves both the raw body and the gunzipped stream.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    @Before
    public void setUp() throws IOException {
        final Context context = RuntimeEnvironment.getApplication();
        // Installed before any test creates its transporter, and every call answers with the same
        // Robolectric application.
        MTPApi.CONTEXT.setContextApi(new ContextApi() {
            @Override
            public Application getApplication() {
                return (Application) context;
            }

            @Override
            public Context getContext() {
                return context;
            }
        });
        peer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        peer.createContext("/feedback/echo", exchange -> {
            byte[] body = readAll(exchange.getRequestBody());
            // Absent when the transporter sent the body uncompressed, and the entry then starts
            // with "null".
            String encoding = exchange.getRequestHeaders().getFirst("Content-Encoding");
            if ("gzip".equals(encoding)) {
                // Unzips a gzip body, so the recorded and answered length is the original one, for
                // example 513 rather than the compressed size.
                body = readAll(new GZIPInputStream(new java.io.ByteArrayInputStream(body)));
            }
            received.add(encoding + " " + body.length + " "
                    + exchange.getRequestHeaders().getFirst(NSTransporter.ORIGIN_HOST_HEADER));
            // The answer names the uncompressed length, for example "got 512", which the listener
            // receives as the response text.
            byte[] answer = ("got " + body.length).getBytes("UTF-8");
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        peer.createContext("/feedback/broken", exchange -> {
            failures.incrementAndGet();
            byte[] answer = "busy".getBytes("UTF-8");
            // A 503 that carries a body, so the failure comes from the status alone.
            exchange.sendResponseHeaders(503, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        peer.createContext("/feedback/slow", exchange -> {
            slowCalls.incrementAndGet();
            try {
                // 1500 ms is longer than the 300 ms timeout and its 100 ms increments, so every
                // attempt times out on the client side before this answer.
                Thread.sleep(1500);
            } catch (InterruptedException ignored) {
                // answering anyway
            }
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        // The default executor would run exchanges one at a time, so a sleeping slow handler would
        // hold up the next attempt; a cached pool lets the attempts overlap.
        peer.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        peer.start();
        System.setProperty(NSTransporter.SERVER_PROPERTY, "http://127.0.0.1:" + peer.getAddress().getPort());
    }

    @After
    public void tearDown() {
        peer.stop(0);
        System.clearProperty(NSTransporter.SERVER_PROPERTY);
    }

    /**
     * A fixed description of a request: the timeout is 3000 ms unless given, and retries is the
     * limit that the transporter reads through getMaxRetryTimes.
     */
    private static final class Params implements HttpParams {
        final String url;
        final byte[] body;
        final int retries;
        final int timeout;
        /**
         * Written from the transporter's threads and read by the test thread, so it uses a
         * copy-on-write list.
         */
        final java.util.List<Integer> retryTimes = new java.util.concurrent.CopyOnWriteArrayList<>();

        Params(String url, byte[] body, int retries) {
            this(url, body, retries, 3000);
        }

        Params(String url, byte[] body, int retries, int timeout) {
            this.url = url;
            this.body = body;
            this.retries = retries;
            this.timeout = timeout;
        }

        @Override
        public int getMethod() {
            return Request.Method.POST;
        }

        @Override
        public String getUrl() {
            return url;
        }

        /**
         * Every request asks for gzip, yet the first test shows that a 512-byte body still goes
         * out uncompressed and without this header.
         */
        @Override
        public Map<String, String> getHeaders() {
            Map<String, String> headers = new HashMap<>();
            headers.put("Content-Encoding", "gzip");
            return headers;
        }

        @Override
        public String getBodyContentType() {
            return "application/octet-stream";
        }

        @Override
        public Map<String, String> getParams() {
            // No form parameters, so the request body is only what getBody returns.
            return null;
        }

        @Override
        public byte[] getBody() {
            return body;
        }

        @Override
        public Request.Priority getPriority() {
            return Request.Priority.NORMAL;
        }

        @Override
        public String getCacheKey() {
            return url;
        }

        @Override
        public String getCgi() {
            return null;
        }

        @Override
        public String getReportId() {
            return null;
        }

        @Override
        public int getTimeout() {
            return timeout;
        }

        @Override
        public int getTimeoutIncrement() {
            // With a multiplier of 1, each retry's timeout grows by this 100 ms: 300, 400 and then
            // 500 ms in the timeout test.
            return 100;
        }

        @Override
        public int getBackoffMultiplier() {
            return 1;
        }

        @Override
        public int getMaxRetryTimes() {
            return retries;
        }

        /**
         * Called once for each retry, so the list ends as [1, 2] when the limit is 2.
         */
        @Override
        public void updateCurrentRetryTimes(int currentRetryTimes) {
            retryTimes.add(currentRetryTimes);
        }
    }

    /**
     * Queues a String for a response, the DataException for an error and "canceled" for a cancel,
     * so a test can check which one came.
     */
    private static final class Listener implements TransportRequestListener<HttpResult> {
        final BlockingQueue<Object> results = new LinkedBlockingQueue<>();

        @Override
        public void onResponse(HttpResult result, Transporter<?, ?> transporter) throws DataException {
            // Decodes the raw response bytes with the platform charset into text such as "got
            // 512".
            results.add(new String(((com.dallevex.mtp.http.NetworkResponse) result.response).data));
        }

        @Override
        public void onError(DataException exception, Transporter<?, ?> transporter) {
            results.add(exception);
        }

        @Override
        public void onCancel() {
            results.add("canceled");
        }

        @Override
        public void onProgress(int progress) {
        }
    }

    @Test
    public void bodyIsGzippedOnlyAboveTheLimitAndTheAnswerArrives() throws Exception {
        MtpVolleyTransporter transporter = new MtpVolleyTransporter();
        Listener small = new Listener();
        // Exactly 512 bytes with no retries: at the limit, the body is not compressed.
        transporter.send(new Params("https://feedback.api.example/feedback/echo", new byte[512], 0), small);
        assertEquals("got 512", small.results.poll(3, TimeUnit.MINUTES));
        assertEquals("null 512 feedback.api.example", received.poll(1, TimeUnit.SECONDS));

        Listener large = new Listener();
        // The query makes the URL, and so the cache key, differ from the first request's.
        transporter.send(new Params("https://feedback.api.example/feedback/echo?n=2", new byte[513], 0), large);
        assertEquals("got 513", large.results.poll(3, TimeUnit.MINUTES));
        // 513 bytes is above the limit, so the peer received gzip and unzipped it back to 513
        // bytes.
        assertEquals("gzip 513 feedback.api.example", received.poll(1, TimeUnit.SECONDS));
    }

    @Test
    public void failingStatusReachesTheListenerWithTheStatus() throws Exception {
        MtpVolleyTransporter transporter = new MtpVolleyTransporter();
        Listener listener = new Listener();
        transporter.send(new Params("https://feedback.api.example/feedback/broken", new byte[]{1}, 2), listener);
        Object result = listener.results.poll(3, TimeUnit.MINUTES);
        assertTrue(String.valueOf(result), result instanceof DataNetworkException);
        assertEquals("status code = 503", ((DataNetworkException) result).getMessage());
        assertEquals(1, failures.get());
        // The failure arrives only once: no further callback comes within 300 ms.
        assertNull(listener.results.poll(300, TimeUnit.MILLISECONDS));
    }

    @Test
    public void timedOutAttemptsAreRetriedWithLongerTimeoutsThenFail() throws Exception {
        MtpVolleyTransporter transporter = new MtpVolleyTransporter();
        Listener listener = new Listener();
        // A 300 ms timeout with 2 retries gives three attempts, all shorter than the handler's
        // 1500 ms sleep.
        Params params = new Params("https://feedback.api.example/feedback/slow", new byte[]{1}, 2, 300);
        transporter.send(params, listener);
        Object result = listener.results.poll(3, TimeUnit.MINUTES);
        assertTrue(String.valueOf(result), result instanceof DataNetworkException);
        // The error wraps Volley's TimeoutError, not an HTTP status, since no answer ever arrived
        // in time.
        assertTrue(((DataNetworkException) result).getCause() instanceof com.android.volley.TimeoutError);
        // One report per retry, in order; the first attempt is not reported.
        assertEquals(java.util.Arrays.asList(1, 2), params.retryTimes);
        // The stand-in counts the last attempt once its thread takes it up.
        StartSteps.idleUntil(() -> slowCalls.get() >= 3, Duration.ZERO);
        // Three calls in all: the first attempt and two retries.
        assertEquals(3, slowCalls.get());
    }
}
