/*
 * Sends data-layer model calls through RetrofitManager to an in-process HTTP server on a free
 * local port. setUp routes requests to that peer through the server system property. It also gives
 * Retrofit a base URL whose host the tests later find in the origin-host header. The peer records
 * each request's path, origin-host header and body, then replies with whatever answer bytes the
 * test has set. The tests set those bytes through answer() or an encoded UniPacket and wait on the
 * model's Observable with await(). They then assert both on what the caller got and on what the
 * peer received.
 */
package com.dallevex.nimo.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.calnorel.wup.nimobase.GetSensitiveWordListReq;
import com.calnorel.wup.nimobase.GetSensitiveWordListRsp;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.network.host.HostUrlManager;
import com.dallevex.nimo.repository.account.model.SensitiveWordModel;
import com.dallevex.nimo.repository.home.bean.GameByIdResponse;
import com.dallevex.nimo.repository.room_list.model.ShowGameModelImpl;
import huya.com.network.api.ErrorCode;
import com.dallevex.nimo.utils.AESUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.duowan.jce.wup.UniPacket;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import huya.com.network.exception.ServerException;
import huya.com.network.exception.TokenException;
import huya.com.network.manager.RetrofitConfig;
import huya.com.network.manager.RetrofitManager;
import io.reactivex.observers.TestObserver;

/**
 * HTTP API calls of the data layer's models through RetrofitManager reach a local HTTP peer through
 * the server setting: a JSON call (ShowGameModelImpl -> GameService, Gson envelope converters) with
 * its request body AES-encrypted comes back decoded from a plain or an AES-wrapped envelope, or as
 * the error that the callers catch; a Taf call (SensitiveWordModel -> SensitiveWordService) goes as
 * the UniPacket that its annotations name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpApiCallTest {

    /**
     * The peer handler writes these fields on the server's own thread while the test thread reads
     * them, hence atomic references and a volatile answer.
     */
    private HttpServer peer;
    private final AtomicReference<String> path = new AtomicReference<>();
    private final AtomicReference<String> originHost = new AtomicReference<>();
    private final AtomicReference<byte[]> received = new AtomicReference<>();
    private volatile byte[] answer;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back when the server property is
        // set.
        peer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        peer.createContext("/", exchange -> {
            path.set(exchange.getRequestURI().getPath());
            originHost.set(exchange.getRequestHeaders().getFirst(HostUrlManager.ORIGIN_HOST_HEADER));
            received.set(readAll(exchange.getRequestBody()));
            // The answer is read at request time, so it must be set before the call starts. An
            // unset answer would throw in the handler.
            byte[] out = answer;
            // The HTTP status is 200 on every reply. Error codes travel in the envelope's "code"
            // field, which answer() fills in.
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        peer.start();
        System.setProperty(HostUrlManager.SERVER_PROPERTY, "http://127.0.0.1:" + peer.getAddress().getPort());
        // The base URL's host, api.live.example, is what the origin-host assertion in the AES test
        // expects.
        RetrofitManager.initRetrofit(new RetrofitConfig.Builder().baseUrl("https://api.live.example").build());
    }

    @After
    public void tearDown() {
        // The property is cleared so later tests are not routed to this stopped peer. stop(0)
        // closes the peer without waiting.
        System.clearProperty(HostUrlManager.SERVER_PROPERTY);
        peer.stop(0);
    }

    @Test
    public void aesWrappedAnswerComesBackDecoded() throws Exception {
        // The result here is a string: the JSON {id 7, name "Dota"} AES-encrypted with the key for
        // key type 2. keyType 2 in the envelope marks it as encrypted.
        answer(200, "{\"keyType\":2,\"result\":\"" + AESUtil.encrypt(CommonUtil.getEncodedValue(2), "{\"id\":7,\"name\":\"Dota\"}") + "\"}");

        GameByIdResponse rsp = await(new ShowGameModelImpl().getGameById(7)).values().get(0);

        assertEquals(200, rsp.code);
        assertEquals(7, rsp.getData().getId());
        // The absolute url of the API went to the peer, its host in the header.
        assertEquals("/oversea/live/api/v3/game/gameById/7/2", path.get());
        assertEquals("api.live.example", originHost.get());
        // The body is the request's JSON, AES-encrypted with the key of its key type.
        Map<String, String> form = parseForm(new String(received.get(), StandardCharsets.UTF_8));
        assertEquals("2", form.get("keyType"));
        JSONObject body = new JSONObject(AESUtil.decrypt(CommonUtil.getEncodedValue(2), form.get("body")));
        assertEquals(7, body.getInt("gameType"));
        assertEquals("Android", body.getString("requestSource"));
        assertEquals("2", body.getString("keyType"));
    }

    @Test
    public void plainAnswerComesBackAsIs() throws Exception {
        // With keyType 0 the result is a plain JSON object that comes back without decryption.
        answer(200, "{\"keyType\":0,\"result\":{\"id\":3,\"name\":\"PUBG\"}}");

        GameByIdResponse rsp = await(new ShowGameModelImpl().getGameById(3)).values().get(0);

        assertEquals(200, rsp.code);
        assertEquals("PUBG", rsp.getData().getName());
    }

    @Test
    public void errorCodesReachTheCallerAsTheExceptionsItCatches() throws Exception {
        // An envelope code of 500 arrives as a ServerException that ErrorCode.fromThrowable maps
        // back to 500. Code 305, set next, arrives as a TokenException.
        answer(500, "{\"keyType\":0,\"result\":{}}");
        Throwable error = await(new ShowGameModelImpl().getGameById(7)).errors().get(0);
        assertTrue(error instanceof ServerException);
        assertEquals(500, ErrorCode.fromThrowable(error));

        answer(305, "{\"keyType\":0,\"result\":{}}");
        error = await(new ShowGameModelImpl().getGameById(7)).errors().get(0);
        assertTrue(error instanceof TokenException);
    }

    @Test
    public void tafRequestCarriesTheServantFunctionAndTReqThatTheAnnotationsName() throws Exception {
        UniPacket reply = new UniPacket();
        reply.p();
        reply.f("nimoui");
        reply.g("getRoomSensitiveWordList");
        reply.put("", 0);
        GetSensitiveWordListRsp words = new GetSensitiveWordListRsp();
        words.setLRoomId(9);
        words.setVSensitiveWord(new ArrayList<>(Arrays.asList("spam", "scam")));
        reply.put("tRsp", words);
        // The encoded packet is the whole reply body, with no JSON envelope around it.
        answer = reply.encode();

        // The arguments 5, 9 and "token-5" show up in the decoded tReq as uid, room id and token.
        GetSensitiveWordListRsp rsp = await(new SensitiveWordModel()
                .getSensitiveWordList(5, 9, "token-5", "v1", false)).values().get(0);

        assertEquals(Arrays.asList("spam", "scam"), rsp.getVSensitiveWord());
        // The API's host is a real domain: with the setting it is never called.
        assertEquals(okhttp3.HttpUrl.get(com.dallevex.nimo.repository.ApiConstant.WUP_HOST).host(), originHost.get());
        UniPacket request = new UniPacket();
        request.decode(received.get());
        assertEquals("nimoui", request.getServantName());
        assertEquals("getRoomSensitiveWordList", request.getFuncName());
        GetSensitiveWordListReq req = request.d("tReq", new GetSensitiveWordListReq());
        assertEquals(9, req.getLRoomId());
        assertEquals(5, req.getTUser().getLUid());
        assertEquals("token-5", req.getTUser().getSToken());
    }

    /** The envelope {code, message, data} with the given data. */
    private void answer(int code, String data) {
        answer = ("{\"code\":" + code + ",\"message\":\"m\",\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8);
    }

    /** Runs the main looper (where the models deliver) until the call has ended. */
    private static <T> TestObserver<T> await(io.reactivex.Observable<T> call) throws InterruptedException {
        // test() subscribes right away. The loop then pumps until either a value or an error has
        // arrived, so callers index values() or errors() knowing one is there.
        TestObserver<T> observer = call.test();
        StartSteps.idleUntil(() -> observer.valueCount() > 0 || observer.errorCount() > 0, Duration.ZERO);
        return observer;
    }

    private static Map<String, String> parseForm(String text) throws java.io.UnsupportedEncodingException {
        Map<String, String> fields = new HashMap<>();
        // Each pair splits at its first '=', so a value that itself contains '=' keeps it. For
        // "keyType=2&body=ab%3D" this gives keyType to "2" and body to "ab=".
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            // A pair with no '=' or an empty name is skipped.
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return fields;
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        // read returns -1 at end of stream, which ends the loop.
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
