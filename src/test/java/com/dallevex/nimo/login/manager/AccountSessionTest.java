package com.dallevex.nimo.login.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.calnorel.wup.udbgateway.Cookie;
import com.dallevex.nimo.login.LoginStateObserver;
import com.dallevex.nimo.login.server.bean.AppLoginData;
import com.dallevex.nimo.login.server.bean.AppThirdLoginResp;
import com.dallevex.nimo.network.base.ResponseHeader;
import com.dallevex.nimo.provider.AppProvider;
import com.duowan.jce.wup.UniPacket;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import huya.com.network.listener.RequestInterceptor;
import huya.com.network.manager.RetrofitConfig;
import huya.com.network.manager.RetrofitManager;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Request;

/**
 * The session at start: with no stored credential AccountMgr.autoLoginIfNeed signs in
 * anonymously (the UDB service's anonymous login, a local peer here) and the login-state
 * observers see the anonymous state; log out clears the user and signs in anonymously again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountSessionTest {

    private HttpServer server;
    private final List<String> paths = new CopyOnWriteArrayList<>();
    private final List<Integer> states = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        AppProvider.init(RuntimeEnvironment.getApplication());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            paths.add(exchange.getRequestURI().getPath());
            AppThirdLoginResp resp = new AppThirdLoginResp();
            resp.header = new ResponseHeader();
            resp.loginData = new AppLoginData();
            resp.loginData.uid = 900L + paths.size();
            resp.loginData.cookie = new Cookie();
            resp.loginData.cookie.biztoken = "anonymous-token";
            UniPacket out = new UniPacket();
            out.p();
            out.f("udblgn");
            out.g("loginAnonymity");
            out.put("_wup_data", resp);
            byte[] bytes = out.encode();
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(bytes);
            }
        });
        server.start();
        final int port = server.getAddress().getPort();
        RetrofitManager.initRetrofit(new RetrofitConfig.Builder()
                .baseUrl("https://api.live.example")
                .requestInterceptor(new RequestInterceptor() {
                    @Override
                    public Request intercept(Request request) {
                        return request.newBuilder()
                                .url(request.url().newBuilder().scheme("http").host("127.0.0.1").port(port).build())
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

    @Test
    public void noStoredCredentialGivesAnAnonymousSessionAndLogoutStartsANewOne() throws Exception {
        UserMgr.getInstance().clear();
        AccountMgr.getInstance().addLoginStateObserver(new LoginStateObserver() {
            @Override
            public void onLoginStateChanged(int loginState) {
                states.add(loginState);
            }
        });

        AccountMgr.getInstance().autoLoginIfNeed();
        waitFor(1);

        assertTrue(paths.get(0), paths.get(0).endsWith("anonymousLogin"));
        AppLoginData data = UserMgr.getInstance().getAnonymityLoginData();
        assertNotNull(data);
        assertEquals(901L, data.uid);
        assertEquals(Integer.valueOf(2), states.get(states.size() - 1));
        assertEquals(901L, UserMgr.getInstance().getCurrentUdbUserId());

        AccountMgr.getInstance().logout();
        waitFor(2);

        // Logged out at once (0), then the new anonymous session (2) with the new id.
        assertTrue(states.toString(), states.contains(0));
        assertEquals(Integer.valueOf(2), states.get(states.size() - 1));
        assertEquals(902L, UserMgr.getInstance().getAnonymityLoginData().uid);
    }

    private void waitFor(int requests) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while ((paths.size() < requests || states.isEmpty() || states.get(states.size() - 1) != 2)
                && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        Thread.sleep(100);
    }
}
