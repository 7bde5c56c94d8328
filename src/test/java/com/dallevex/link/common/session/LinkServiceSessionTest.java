/*
 * Runs LinkServiceSession against an in-process HTTP server. For each request the server decodes
 * the posted UniPacket and records the action request unless it is a heartbeat. It answers with a
 * response that echoes iAction, sSessionId and lOpUid and carries the code held in answerCode.
 * setUp points the transporter at the server through NSTransporter.SERVER_PROPERTY, and tearDown
 * stops the server and clears the property. kick installs a callback, calls kickUser and idles
 * until an answer that is not a heartbeat arrives. The tests compare the recorded request with the
 * callback's arguments for a success and for code 905, and check the reason a rejecting invite
 * sends.
 */
package com.dallevex.link.common.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dallevex.link.common.session.jce.BizUserId;
import com.dallevex.link.common.session.jce.LinkMicSessionActionReq;
import com.dallevex.link.common.session.jce.LinkMicSessionActionRsp;
import com.dallevex.mtp.hyns.NSTransporter;
import com.dallevex.nimo.StartSteps;
import com.duowan.jce.wup.UniPacket;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The link-mic session sends its actions as WUP calls and hands the answer, or the server's error
 * code, to its callback.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LinkServiceSessionTest {

    private HttpServer server;
    /**
     * The test thread writes answerCode and the server's handler thread reads it, hence volatile.
     */
    private volatile int answerCode;
    /**
     * Set on the handler thread and read on the test thread. JUnit creates a new instance for each
     * test, so it starts out null in every test.
     */
    private final AtomicReference<LinkMicSessionActionReq> received = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        // Port 0 picks a free port, and a backlog of 0 leaves the backlog to the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                byte[] buffer = new byte[4096];
                int n;
                // The loop stops once read returns -1 at the end of the body; a zero-length read
                // cannot occur because the buffer is never empty.
                while ((n = in.read(buffer)) > 0) {
                    body.write(buffer, 0, n);
                }
            }
            UniPacket request = new UniPacket();
            request.decode(body.toByteArray());
            LinkMicSessionActionReq req = request.d("tReq", new LinkMicSessionActionReq());
            // an answered kick restores the session, which starts its heartbeats (action 10) at
            // once: those must not hide the request under test
            if (req.iAction != 10) {
                received.set(req);
            }
            LinkMicSessionActionRsp rsp = new LinkMicSessionActionRsp();
            rsp.iAction = req.iAction;
            rsp.sSessionId = req.sSessionId;
            rsp.lOpUid = req.lOpUid;
            // A success carries an empty message. Any non-zero code carries the fixed text that
            // the error case asserts on.
            rsp.sMsg = answerCode == 0 ? "" : "no such seat";
            UniPacket answer = new UniPacket();
            answer.p();
            answer.put("", answerCode);
            answer.put("tRsp", rsp);
            byte[] out = answer.encode();
            // The declared length must equal the bytes written below, or the exchange is cut
            // short.
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        System.setProperty(NSTransporter.SERVER_PROPERTY,
                "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty(NSTransporter.SERVER_PROPERTY);
    }

    /**
     * Holds the three arguments of one onSessionAction call, so the test thread can assert on them
     * after the callback returns.
     */
    private static final class Result {
        final LinkMicSessionActionRsp rsp;
        final int error;
        final boolean fromError;

        Result(LinkMicSessionActionRsp rsp, int error, boolean fromError) {
            this.rsp = rsp;
            this.error = error;
            this.fromError = fromError;
        }
    }

    /**
     * Each call installs a new callback with its own holder, so the answer to an earlier kick
     * cannot end this wait.
     */
    private Result kick(LinkServiceSession session) throws InterruptedException {
        AtomicReference<Result> result = new AtomicReference<>();
        session.setCallback(new LinkServiceSessionCallback() {
            @Override
            public void onSessionAction(LinkMicSessionActionRsp rsp, int error, boolean fromError) {
                // the heartbeats' answers (action 10) reach the same callback
                if (rsp == null || rsp.iAction != 10) {
                    result.set(new Result(rsp, error, fromError));
                }
            }

            @Override
            public void onSessionTimeout() {
            }
        });
        session.kickUser(4242L);
        // the answer is delivered on the main thread
        StartSteps.idleUntil(() -> result.get() != null, Duration.ZERO);
        return result.get();
    }

    @Test
    public void kickAnswerAndErrorCodeReachTheCallback() throws Exception {
        LinkServiceSession session = new LinkServiceSession("s-9", 4);
        BizUserId user = new BizUserId();
        // The session parameters are set before any action is sent.
        session.setSessionParams(user, "nimo", "1033", new HashMap<>());

        Result ok = kick(session);
        assertNotNull(ok);
        // A kick is sent as action 7, carrying the session id from the constructor and the uid
        // passed to kickUser.
        assertEquals(7, received.get().iAction);
        assertEquals("s-9", received.get().sSessionId);
        assertEquals(4242L, received.get().lOpUid);
        assertEquals("4", received.get().mLinkMicOption.get("linkmic_pos_num"));
        assertEquals(0, ok.error);
        assertFalse(ok.fromError);
        assertEquals(4242L, ok.rsp.lOpUid);

        // From here on the server answers with 905. The callback still receives the response with
        // its message, but error holds the code and fromError is true.
        answerCode = 905;
        Result failed = kick(session);
        assertNotNull(failed);
        assertEquals(905, failed.error);
        assertTrue(failed.fromError);
        assertEquals("no such seat", failed.rsp.sMsg);
    }

    @Test
    public void inviteWithReasonSendsTheReason() throws Exception {
        LinkServiceSession session = new LinkServiceSession("s-9", 4);
        session.setSessionParams(new BizUserId(), "nimo", "1033", new HashMap<>());

        // A rejecting invite is sent as action 3, with the reason under reject_msg in
        // mpClientData.
        session.inviteUserWithReason("s-9", 1, 4242L, "busy now");
        // No callback is installed here, so the wait watches the request the server recorded
        // instead.
        StartSteps.idleUntil(() -> received.get() != null, Duration.ZERO);
        assertEquals(3, received.get().iAction);
        assertEquals("busy now", received.get().mpClientData.get("reject_msg"));
    }
}
