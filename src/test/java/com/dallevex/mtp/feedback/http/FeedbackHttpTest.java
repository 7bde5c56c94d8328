/*
 * Runs two checks on the feedback HTTP layer without any network. MultiHttpTransporter is built
 * from FixedTransporter instances, which answer or fail at once on the calling thread. A Recorder
 * logs every callback, so the test can count how often each transporter sent and see which result
 * or error reached the caller. The second test builds a BoundaryFunction with a text field and a
 * stream, then searches its encoded body for each part's headers and content, in order, and for
 * the closing boundary.
 */
package com.dallevex.mtp.feedback.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.transporter.TransportRequestListener;
import com.dallevex.mtp.data.transporter.Transporter;
import com.dallevex.mtp.data.transporter.http.HttpTransporter;
import com.dallevex.mtp.data.transporter.param.HttpParams;
import com.dallevex.mtp.data.transporter.param.HttpResult;
import com.dallevex.mtp.data.transporter.param.Params;
import com.dallevex.mtp.http.NetworkResponse;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The feedback HTTP layer: a request through several transporters falls back to the next one on an
 * error, and an upload body is built as multipart/form-data.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class FeedbackHttpTest {

    /** Answers every request with the given result, or fails it with the given error. */
    private static class FixedTransporter extends HttpTransporter {
        final HttpResult result;
        /**
         * When error is set it takes precedence and result is never delivered.
         */
        final DataException error;
        /**
         * Counts the send calls, so the test can tell whether the multi transporter reached this
         * transporter.
         */
        int sent;

        FixedTransporter(HttpResult result, DataException error) {
            this.result = result;
            this.error = error;
        }

        @Override
        public void send(HttpParams params, TransportRequestListener<HttpResult> listener) {
            sent++;
            if (error != null) {
                listener.onError(error, this);
                // Returning here means a failing transporter reports only its error and never also
                // answers.
                return;
            }
            // A DataException that the listener throws while handling the answer is passed back to
            // the same listener as onError.
            try {
                listener.onResponse(result, this);
            } catch (DataException e) {
                listener.onError(e, this);
            }
        }

        @Override
        public boolean cancel(Params params) {
            // Nothing can be pending to cancel, because send finishes before it returns.
            return false;
        }
    }

    private static class Recorder implements TransportRequestListener<HttpResult> {
        /**
         * Holds responses, exceptions and the "cancel" marker in arrival order, so the test can
         * count them and check their identity.
         */
        final List<Object> events = new ArrayList<>();

        @Override
        public void onResponse(HttpResult rsp, Transporter<?, ?> transporter) {
            events.add(rsp);
        }

        @Override
        public void onError(DataException exception, Transporter<?, ?> transporter) {
            events.add(exception);
        }

        @Override
        public void onCancel() {
            events.add("cancel");
        }

        @Override
        public void onProgress(int progress) {
        }
    }

    private static HttpResult result(String body) {
        byte[] data = body.getBytes(StandardCharsets.UTF_8);
        // Wraps the UTF-8 bytes in a status-200 response and passes their count as the size. For
        // "{}" that size is 2.
        return new HttpResult(new NetworkResponse(200, data, null, false, 1), data.length);
    }

    @Test
    public void multiTransporterFallsBackToTheNextOnErrorAndReportsOnlyTheLastError() {
        DataException first = new DataException("first down");
        HttpResult answer = result("{}");
        FixedTransporter failing = new FixedTransporter(null, first);
        FixedTransporter answering = new FixedTransporter(answer, null);
        Recorder recorder = new Recorder();

        // The params are null because the fakes never read them.
        new MultiHttpTransporter(failing, answering).send(null, recorder);

        // The first transporter fails and the second then answers. Each sends once, and the caller
        // sees only the answer; the first error is not reported.
        assertEquals(1, failing.sent);
        assertEquals(1, answering.sent);
        assertEquals(1, recorder.events.size());
        assertSame(answer, recorder.events.get(0));

        DataException last = new DataException("second down");
        Recorder allFail = new Recorder();
        // When both transporters fail, the caller receives exactly one error, and it is the last
        // one.
        new MultiHttpTransporter(new FixedTransporter(null, first), new FixedTransporter(null, last))
                .send(null, allFail);
        assertEquals(1, allFail.events.size());
        assertSame(last, allFail.events.get(0));
    }

    @Test
    public void boundaryBodyHasTextPartThenFilePartThenClosingBoundary() {
        BoundaryFunction.RequestParams params = new BoundaryFunction.RequestParams();
        // The text field is added before the stream, and the body keeps the parts in that order.
        params.addTextParam("fbId", "42");
        params.addStream("file", new ByteArrayInputStream("LOGDATA".getBytes(StandardCharsets.UTF_8)),
                "logs.zip", "application/zip");
        BoundaryFunction function = new BoundaryFunction(params) {
            @Override
            protected String getUrl() {
                return "http://feedback.example/upload";
            }

            @Override
            public Class getResponseType() {
                return String.class;
            }

            @Override
            public void onResponse(Object response, boolean isCached) {
            }
        };

        String body = new String(function.encodeBody(), StandardCharsets.UTF_8);
        String boundary = function.boundary;

        assertEquals("multipart/form-data; boundary=" + boundary, function.getBodyContentType());
        // Each part ends its headers with a blank CRLF line. An index greater than 0 shows that
        // something, such as a boundary line, comes before the text part.
        int text = body.indexOf("name=\"fbId\"\r\nContent-Type: text/plain; charset=UTF-8\r\n\r\n42\r\n");
        int file = body.indexOf("name=\"file\"; filename=\"logs.zip\"\r\nContent-Type: application/zip\r\n\r\nLOGDATA\r\n");
        assertTrue(body, text > 0);
        assertTrue(body, file > text);
        // The closing delimiter is two dashes, the boundary, two more dashes and CRLF.
        assertTrue(body, body.endsWith("--" + boundary + "--\r\n"));
    }
}
