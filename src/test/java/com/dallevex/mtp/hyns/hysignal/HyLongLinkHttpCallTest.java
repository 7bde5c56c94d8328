/*
 * Checks that a long-link request flagged for HTTP travels through NSTransporter to a local
 * HttpServer, and that its answer or its failure comes back once to the callback given to enqueue.
 * setUp starts the server on a free port with two contexts: an echo context that reverses the body
 * and notes the origin-host header and method, and a broken context that counts its calls and
 * answers 500. It then publishes the server's address in NSTransporter.SERVER_PROPERTY, and
 * tearDown stops the server and clears the property. Each test builds a HyLongLink and waits on a
 * queue for its one Answer.
 */
package com.dallevex.mtp.hyns.hysignal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.dallevex.mtp.hyns.NSTransporter;
import com.dallevex.mtp.hyns.api.Request;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A long-link request flagged for HTTP is posted by the network service's function over its
 * transporter to the signal host (here a local HTTP peer standing in for it): the answer's bytes
 * reach the caller; a request the peer keeps failing is sent again up to its retry count and then
 * reaches the caller with the error codes of a failed call.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HyLongLinkHttpCallTest {

    /**
     * Recreated in each setUp on port 0, so the system picks a free port, which setUp then puts
     * into the server property.
     */
    private HttpServer peer;
    /**
     * Incremented on the server's handler thread and read by the test thread, hence atomic.
     */
    private final AtomicInteger failures = new AtomicInteger();
    /**
     * One "host method" entry per echo call, filled by the handler and polled by the test.
     */
    private final BlockingQueue<String> origins = new LinkedBlockingQueue<>();

    /**
     * Copies the stream until read returns 0 or -1, so it ends at the end of the request body.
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
        peer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        peer.createContext("/launch/echo", exchange -> {
            // getFirst gives null when the header is absent, which would record "null POST" and
            // fail the first test's last assertion.
            origins.add(exchange.getRequestHeaders().getFirst(NSTransporter.ORIGIN_HOST_HEADER)
                    + " " + exchange.getRequestMethod());
            byte[] body = readAll(exchange.getRequestBody());
            byte[] answer = new byte[body.length];
            // Reversing makes the answer differ from the request: {1, 2, 3} comes back as {3, 2,
            // 1}, which proves that the bytes were read by the peer and returned in order.
            for (int i = 0; i < body.length; i++) {
                answer[i] = body[body.length - 1 - i];
            }
            // With an empty body, answer.length is 0, which this server API takes to mean a
            // chunked body; closing the stream below ends it.
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        peer.createContext("/launch/broken", exchange -> {
            failures.incrementAndGet();
            // A length of -1 means no body, and close ends the exchange, so the caller sees only
            // the 500 status.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        peer.start();
        System.setProperty(NSTransporter.SERVER_PROPERTY, "http://127.0.0.1:" + peer.getAddress().getPort());
    }

    @After
    public void tearDown() {
        peer.stop(0);
        // Cleared so that later tests do not reach a stopped server's port.
        System.clearProperty(NSTransporter.SERVER_PROPERTY);
    }

    /**
     * Carries the three callback arguments from the callback's thread to the test thread through
     * the queue.
     */
    private static final class Answer {
        final byte[] data;
        final int errorType;
        final int errorCode;

        Answer(byte[] data, int errorType, int errorCode) {
            this.data = data;
            this.errorType = errorType;
            this.errorCode = errorCode;
        }
    }

    @Test
    public void httpFlaggedRequestIsPostedAndAnswered() throws Exception {
        HyLongLink link = new HyLongLink(new NSTransporter());
        BlockingQueue<Answer> answers = new LinkedBlockingQueue<>();
        Request request = new Request.Builder()
                .cgi("/launch/echo")
                .body(new byte[]{1, 2, 3})
                .useHttp(true)
                .timeout(5000)
                .build();
        link.newCall(request).enqueue((data, errorType, errorCode) -> answers.add(new Answer(data, errorType, errorCode)));

        // poll gives null after the wait, and the next line would then fail with a
        // NullPointerException rather than hang.
        Answer answer = answers.poll(3, TimeUnit.MINUTES);
        assertArrayEquals(new byte[]{3, 2, 1}, answer.data);
        assertEquals(0, answer.errorType);
        assertEquals(0, answer.errorCode);
        assertEquals("cdnws.api.example POST", origins.poll(1, TimeUnit.SECONDS));
    }

    @Test
    public void failingRequestIsRetriedThenReachesTheCallerAsAnError() throws Exception {
        HyLongLink link = new HyLongLink(new NSTransporter());
        BlockingQueue<Answer> answers = new LinkedBlockingQueue<>();
        Request request = new Request.Builder()
                .cgi("/launch/broken")
                .body(new byte[]{9})
                .useHttp(true)
                .retryCount(2)
                .timeout(5000)
                .build();
        link.newCall(request).enqueue((data, errorType, errorCode) -> answers.add(new Answer(data, errorType, errorCode)));

        // A retry count of 2 means one attempt plus two retries, so the broken context counts 3
        // calls before the single error answer.
        Answer answer = answers.poll(3, TimeUnit.MINUTES);
        assertNull(answer.data);
        assertEquals(9990, answer.errorType);
        assertEquals(9990, answer.errorCode);
        assertEquals(3, failures.get());
        // No second callback comes within 300 ms after the error.
        assertNull(answers.poll(300, TimeUnit.MILLISECONDS));
    }
}
