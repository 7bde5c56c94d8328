/*
 * Drives WUP calls made through interfaces obtained from NS.get against an in-process HTTP server.
 * The server decodes each posted UniPacket and keeps it along with the origin host header. It
 * builds the answer struct with the replaceable answerer and replies with a packet that echoes the
 * servant and function names and carries answerCode. It replies with 502 while failuresLeft is
 * positive, and otherwise with httpStatus. The tests cover a blocking call, an error code that
 * surfaces as an NSException wrapping a WupError, a retry after one 502, a parse rule that keeps a
 * code as a normal answer, an HTTP failure that carries no WUP code, and calls enqueued with a
 * callback.
 */
package com.dallevex.mtp.hyns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dallevex.link.common.session.jce.LinkMicSessionActionReq;
import com.dallevex.link.common.session.jce.LinkMicSessionActionRsp;
import com.dallevex.link.common.session.wup.ILinkServiceSessionWup;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.exception.DataNetworkException;
import com.dallevex.mtp.hyns.wup.WupError;
import com.dallevex.mtp.hyns.wup.WupParser;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.duowan.AdTrackServer.ClickReq;
import com.duowan.AdTrackServer.TrackReq;
import com.duowan.AdTrackServer.TrackRsp;
import com.duowan.AdTrackServer.api.AdTrackService;
import com.duowan.jce.wup.UniPacket;
import com.duowan.taf.jce.JceStruct;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Function;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * WUP calls of the app's link-mic API reach a local HTTP peer (through the host setting) and come
 * back decoded, or as the errors that the callers unwrap.
 */
public class WupCallTest {

    private HttpServer server;
    /**
     * The handler thread sets these fields and the test thread reads them after the call returns.
     */
    private final AtomicReference<UniPacket> received = new AtomicReference<>();
    private final AtomicReference<String> originHost = new AtomicReference<>();
    /**
     * The tests write answerCode and the handler thread reads it, hence volatile.
     */
    private volatile int answerCode;
    /** Builds the answer struct from the request packet; the link-mic answer by default. */
    private volatile Function<UniPacket, JceStruct> answerer = request -> {
        LinkMicSessionActionReq req = request.d("tReq", new LinkMicSessionActionReq());
        LinkMicSessionActionRsp rsp = new LinkMicSessionActionRsp();
        rsp.iAction = req.iAction;
        rsp.sSessionId = req.sSessionId;
        rsp.lOpUid = req.lOpUid;
        rsp.sMsg = answerCode == 0 ? "ok" : "seat taken";
        return rsp;
    };
    /**
     * The status used once failuresLeft is used up. Setting it to 502 makes every call fail.
     */
    private volatile int httpStatus = 200;
    /** Answers left to fail with 502 before httpStatus applies. */
    private final AtomicInteger failuresLeft = new AtomicInteger();

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = readAll(exchange.getRequestBody());
            UniPacket request = new UniPacket();
            request.decode(body);
            received.set(request);
            // Recorded so a test can check the host header the transporter sets.
            originHost.set(exchange.getRequestHeaders().getFirst(NSTransporter.ORIGIN_HOST_HEADER));

            JceStruct rsp = answerer.apply(request);
            UniPacket answer = new UniPacket();
            answer.p();
            answer.f(request.getServantName());
            answer.g(request.getFuncName());
            answer.put("", answerCode);
            answer.put("tRsp", rsp);
            byte[] out = answer.encode();
            // Worked example: with failuresLeft at 1, the first call reads 1 and gets 502, and the
            // counter drops to 0. The next call reads 0 and gets httpStatus. Later calls push the
            // counter below zero, which never counts as positive. The packet body is sent either
            // way.
            exchange.sendResponseHeaders(failuresLeft.getAndDecrement() > 0 ? 502 : httpStatus, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        // Every call in this class goes to this server for as long as the property is set.
        System.setProperty(NSTransporter.SERVER_PROPERTY,
                "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty(NSTransporter.SERVER_PROPERTY);
        // Clears the parse rule that one test installs, so it cannot affect later tests that share
        // the same protocol object.
        NS.getProtocol(WupProtocol.class).setOnWupCodeParse(null);
    }

    private static LinkMicSessionActionReq request() {
        LinkMicSessionActionReq req = new LinkMicSessionActionReq();
        req.iAction = 4;
        req.sSessionId = "s-17";
        req.lOpUid = 99001L;
        return req;
    }

    @Test
    public void callReachesServantAndFunctionAndDecodesAnswer() {
        // blockingFirst waits for the first answer and rethrows any failure.
        LinkMicSessionActionRsp rsp = NS.get(ILinkServiceSessionWup.class)
                .linkMicSessionAction(request())
                .blockingFirst();

        UniPacket sent = received.get();
        // The servant and function names come from the service interface, not from the request
        // struct.
        assertEquals("nimoui", sent.getServantName());
        assertEquals("linkMicSessionAction", sent.getFuncName());
        LinkMicSessionActionReq req = sent.d("tReq", new LinkMicSessionActionReq());
        assertEquals(4, req.iAction);
        assertEquals("s-17", req.sSessionId);
        assertEquals(99001L, req.lOpUid);
        // The call goes to the loopback server, but the origin host header still carries this host
        // name.
        assertEquals("wup.streamhost.example", originHost.get());

        assertEquals(4, rsp.iAction);
        assertEquals("s-17", rsp.sSessionId);
        assertEquals(99001L, rsp.lOpUid);
        assertEquals("ok", rsp.sMsg);
    }

    @Test
    public void errorCodeReachesCallerAsWupErrorWithItsAnswer() {
        answerCode = 905;
        try {
            NS.get(ILinkServiceSessionWup.class).linkMicSessionAction(request()).blockingFirst();
            fail("an error code must fail the call");
        } catch (RuntimeException e) {
            // blockingFirst hands the checked NSException on wrapped in a RuntimeException.
            Throwable error = e.getCause();
            assertTrue(error instanceof NSException);
            assertTrue(error instanceof DataException);
            // A one-element array lets the lambda store a value, since a lambda cannot assign a
            // local variable.
            int[] parsed = {0};
            WupParser.parseWupCode((NSException) error, code -> parsed[0] = code);
            assertEquals(905, parsed[0]);
            WupError wupError = (WupError) error.getCause();
            assertEquals(905, wupError.mCode);
            assertEquals("seat taken", ((LinkMicSessionActionRsp) wupError.mResponse).sMsg);
        }
    }

    @Test
    public void retrySendsTheCallAgain() {
        // With one 502 queued, retry(1) subscribes again and the second attempt gets the normal
        // answer, so the call reaches the server twice.
        failuresLeft.set(1);
        LinkMicSessionActionRsp rsp = NS.get(ILinkServiceSessionWup.class)
                .linkMicSessionAction(request())
                .retry(1)
                .blockingFirst();
        assertEquals("ok", rsp.sMsg);
    }

    @Test
    public void codeKeptAsResponseByTheParseRule() {
        answerCode = 905;
        // The rule matches servant "nimoui" with code 905, so that answer is delivered as a normal
        // response instead of an error.
        NS.getProtocol(WupProtocol.class).setOnWupCodeParse(
                (module, function, code) -> "nimoui".equals(module) && code == 905);
        LinkMicSessionActionRsp rsp = NS.get(ILinkServiceSessionWup.class)
                .linkMicSessionAction(request())
                .blockingFirst();
        assertEquals("seat taken", rsp.sMsg);
    }

    @Test
    public void httpFailureIsNetworkErrorWithoutWupCode() {
        // Every answer from here on is 502, so the failure comes from the transport layer rather
        // than from a WUP code.
        httpStatus = 502;
        try {
            NS.get(ILinkServiceSessionWup.class).linkMicSessionAction(request()).blockingFirst();
            fail("a bad HTTP status must fail the call");
        } catch (RuntimeException e) {
            Throwable error = e.getCause();
            assertTrue(error instanceof NSException);
            assertTrue(error.getCause() instanceof DataNetworkException);
            // -1 serves as a marker: it survives only if parseWupCode never calls the consumer.
            int[] parsed = {-1};
            WupParser.parseWupCode((NSException) error, code -> parsed[0] = code);
            assertEquals(-1, parsed[0]);
        }
    }

    @Test
    public void enqueuedCallAnswersThroughItsCallback() throws Exception {
        // Switches the server to the ad-track types. The answer echoes landingUrl in message and
        // answerCode in code.
        answerer = request -> {
            ClickReq req = request.d("tReq", new ClickReq());
            TrackRsp rsp = new TrackRsp();
            rsp.code = answerCode;
            rsp.message = req.landingUrl;
            return rsp;
        };
        BlockingQueue<Object> results = new LinkedBlockingQueue<>();
        // Responses and errors go into one queue, so the test tells the outcomes apart by their
        // type.
        NSCallback<TrackRsp> callback = new NSCallback<TrackRsp>() {
            @Override
            public void onResponse(NSResponse<TrackRsp> response) {
                results.add(response.getData());
            }

            @Override
            public void onError(NSException e) {
                results.add(e);
            }
        };
        ClickReq click = new ClickReq();
        click.track = new TrackReq();
        click.landingUrl = "https://shop.example/item/5";

        NS.get(AdTrackService.class).click(click).enqueue(callback);
        // poll returns null after 3 minutes with no answer, and reading rsp.message then fails.
        TrackRsp rsp = (TrackRsp) results.poll(3, TimeUnit.MINUTES);
        assertEquals("nimoadui", received.get().getServantName());
        assertEquals("click", received.get().getFuncName());
        assertEquals("https://shop.example/item/5", rsp.message);

        // The second enqueued call gets 431 and arrives at onError. The answer struct is still
        // kept as mResponse on the WupError.
        answerCode = 431;
        NS.get(AdTrackService.class).click(click).enqueue(callback);
        NSException error = (NSException) results.poll(3, TimeUnit.MINUTES);
        assertEquals(431, ((WupError) error.getCause()).mCode);
        assertEquals(431, ((TrackRsp) ((WupError) error.getCause()).mResponse).code);
    }

    /**
     * Reads until end of stream. The request body has to be read completely before it can be
     * decoded.
     */
    private static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
