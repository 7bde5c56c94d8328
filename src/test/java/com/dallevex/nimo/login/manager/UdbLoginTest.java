/*
 * Starts a JDK HttpServer on a free local port and sends every Retrofit request to it through a
 * RequestInterceptor, which keeps the host the app chose in a header. The handler decodes each WUP
 * request, records its host, path and body, and answers with a session or a refusal depending on
 * account and password. RxAndroid's main-thread scheduler is swapped for trampoline, so
 * blockingFirst in the tests gets its result on the test thread. The tests call
 * UdbMgr.accountLogin and check both what came back and what the peer recorded.
 */
package com.dallevex.nimo.login.manager;

import android.app.Application;

import com.calnorel.wup.udbgateway.Cookie;
import com.dallevex.nimo.common_utils.SHA1Util;
import com.dallevex.nimo.login.server.bean.AppLoginData;
import com.dallevex.nimo.login.server.bean.AppPasswordLoginReq;
import com.dallevex.nimo.login.server.bean.AppThirdLoginResp;
import com.dallevex.nimo.network.base.ResponseHeader;
import com.dallevex.nimo.provider.AppProvider;
import com.duowan.jce.wup.UniPacket;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import huya.com.network.exception.UdbException;
import huya.com.network.listener.RequestInterceptor;
import huya.com.network.manager.RetrofitConfig;
import huya.com.network.manager.RetrofitManager;
import io.reactivex.Scheduler;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Phone and password login through the UDB service: the request goes as a WUP packet to the
 * login host with the password as its SHA-1, the answer's session comes back, and a refusal of
 * the service ends in a UdbException with the service's code and text. A local peer stands for
 * the UDB hosts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UdbLoginTest {

    /**
     * Filled on the server's handler thread; the tests read index 0 only after blockingFirst has
     * returned.
     */
    private HttpServer server;
    private final List<String> hosts = new ArrayList<>();
    private final List<String> paths = new ArrayList<>();
    private final List<AppPasswordLoginReq> requests = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        AppProvider.init(RuntimeEnvironment.getApplication());
        // Work that would be observed on the Android main thread runs on the calling thread
        // instead, so no looper has to be idled.
        RxAndroidPlugins.setMainThreadSchedulerHandler(new Function<Scheduler, Scheduler>() {
            @Override
            public Scheduler apply(Scheduler scheduler) {
                return Schedulers.trampoline();
            }
        });
        // Port 0 lets the system pick a free port; the actual port is read after start.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) {
                try {
                    answer(exchange);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        server.start();
        final int port = server.getAddress().getPort();
        RetrofitManager.initRetrofit(new RetrofitConfig.Builder()
                .baseUrl("https://api.live.example")
                .requestInterceptor(new RequestInterceptor() {
                    @Override
                    public Request intercept(Request request) {
                        // Only scheme, host and port change, so the path (for example
                        // "/open/passwordLogin") reaches the handler as the app built it.
                        // X-Origin-Host keeps the host the app chose, such as
                        // "udblgn.service.example".
                        return request.newBuilder()
                                .url(request.url().newBuilder().scheme("http").host("127.0.0.1").port(port).build())
                                .header("X-Origin-Host", request.url().host())
                                .build();
                    }
                })
                .build());
    }

    @After
    public void tearDown() {
        server.stop(0);
        RxAndroidPlugins.reset();
    }

    /** Account "0062812345" with password "secret" has uid 42; other passwords are refused. */
    private void answer(HttpExchange exchange) throws Exception {
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        // Reads the whole body; read returns -1 at its end, which stops the loop.
        while ((n = in.read(buf)) > 0) {
            body.write(buf, 0, n);
        }
        UniPacket packet = new UniPacket();
        packet.p();
        packet.decode(body.toByteArray());
        AppPasswordLoginReq req = packet.d("tReq", new AppPasswordLoginReq());
        // Several requests may be handled on the server thread while a test reads, so the three
        // lists are appended under one lock, keeping their indexes matched.
        synchronized (this) {
            hosts.add(exchange.getRequestHeaders().getFirst("X-Origin-Host"));
            paths.add(exchange.getRequestURI().getPath());
            requests.add(req);
        }

        AppThirdLoginResp resp = new AppThirdLoginResp();
        resp.header = new ResponseHeader();
        // The test calls accountLogin("62", "812345", "secret"), so this branch is taken only if
        // the client sends "00" + "62" + "812345" and the SHA-1 of the password, not the plain
        // text.
        if ("0062812345".equals(req.account) && SHA1Util.encode("secret").equals(req.password)) {
            resp.loginData = new AppLoginData();
            resp.loginData.uid = 42L;
            resp.loginData.cookie = new Cookie();
            resp.loginData.cookie.biztoken = "token-42";
            resp.loginData.cred = new byte[]{4, 2};
        } else {
            // This code and text are what the refusal test expects to find in the UdbException.
            resp.header.returnCode = 2021;
            resp.header.description = "wrong password";
        }
        UniPacket out = new UniPacket();
        out.p();
        out.f("udblgn");
        out.g("passwordLogin");
        // The response goes under "_wup_data", the key this reply packet uses for its data.
        out.put("_wup_data", resp);
        byte[] bytes = out.encode();
        // Content length is set to the exact byte count, and closing the stream ends the exchange.
        exchange.sendResponseHeaders(200, bytes.length);
        OutputStream os = exchange.getResponseBody();
        os.write(bytes);
        os.close();
    }

    @Test
    public void passwordLoginSendsTheHashedPasswordAndGetsTheSession() {
        // blockingFirst waits on the test thread for the first value and rethrows any error.
        AppThirdLoginResp resp = UdbMgr.accountLogin("62", "812345", "secret").blockingFirst();

        assertEquals(42L, resp.loginData.uid);
        assertEquals("token-42", resp.loginData.cookie.biztoken);
        assertEquals("udblgn.service.example", hosts.get(0));
        assertEquals("/open/passwordLogin", paths.get(0));
        assertEquals(SHA1Util.encode("secret"), requests.get(0).password);
    }

    @Test
    public void aRefusedPasswordEndsInTheServiceCodeAndText() {
        try {
            UdbMgr.accountLogin("62", "812345", "guess").blockingFirst();
            fail("a refused login must fail");
        } catch (RuntimeException e) {
            // blockingFirst rethrows a RuntimeException as it is and wraps a checked one, so the
            // UdbException is either e itself or its cause.
            Throwable cause = e instanceof UdbException ? e : e.getCause();
            assertTrue(String.valueOf(cause), cause instanceof UdbException);
            assertEquals(2021, ((UdbException) cause).code);
            assertEquals("wrong password", cause.getMessage());
        }
    }
}
