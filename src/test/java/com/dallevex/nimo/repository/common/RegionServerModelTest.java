/*
 * Checks RegionServerModel.getCountryByIp against a local HttpServer that the app's host setting
 * is pointed at. setUp starts that server on a free port and records each request's path. Each
 * test sets the reply body in answer before making a call. await subscribes to the call and waits
 * for its first emission. The country is read from the reply's data.country and comes back as ""
 * when data is absent.
 */
package com.dallevex.nimo.repository.common;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.network.host.HostUrlManager;
import com.dallevex.nimo.repository.common.model.RegionServerModel;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import huya.com.network.manager.RetrofitConfig;
import huya.com.network.manager.RetrofitManager;
import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

/**
 * The start's IP location (RegionInitialTask -> RegionServerModel.getCountryByIp): the country
 * code that the geo lookup answers for the caller's IP, "" when the answer holds none.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RegionServerModelTest {

    private HttpServer peer;
    /**
     * Written on the server's handler thread and read on the test thread, hence an atomic holder.
     */
    private final AtomicReference<String> path = new AtomicReference<>();
    /**
     * Must be set before a request arrives; the handler reads it on its own thread, so volatile
     * makes the test thread's write visible there.
     */
    private volatile byte[] answer;

    @Before
    public void setUp() throws Exception {
        peer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        peer.createContext("/", exchange -> {
            path.set(exchange.getRequestURI().getPath());
            byte[] out = answer;
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        peer.start();
        System.setProperty(HostUrlManager.SERVER_PROPERTY, "http://127.0.0.1:" + peer.getAddress().getPort());
        // Retrofit still gets a base URL, yet the path check below expects the geo request to land
        // on the local peer named by the property.
        RetrofitManager.initRetrofit(new RetrofitConfig.Builder().baseUrl("https://api.live.example").build());
    }

    @After
    public void tearDown() {
        // Cleared so that a later test does not send requests to this stopped server.
        System.clearProperty(HostUrlManager.SERVER_PROPERTY);
        peer.stop(0);
    }

    @Test
    public void countryOfTheIpComesBackAndMissingDataGivesEmpty() throws Exception {
        answer = "{\"code\":200,\"message\":\"ok\",\"data\":{\"country\":\"ID\"}}".getBytes(StandardCharsets.UTF_8);
        assertEquals("ID", await(new RegionServerModel().getCountryByIp()).values().get(0));
        assertEquals("/geo", path.get());

        answer = "{\"code\":200,\"message\":\"ok\"}".getBytes(StandardCharsets.UTF_8);
        assertEquals("", await(new RegionServerModel().getCountryByIp()).values().get(0));
    }

    private static <T> TestObserver<T> await(Observable<T> call) throws InterruptedException {
        TestObserver<T> observer = call.test();
        // Also stops waiting on an error, so a failed call ends the wait and then fails at
        // assertNoErrors.
        StartSteps.idleUntil(() -> observer.valueCount() > 0 || observer.errorCount() > 0, Duration.ZERO);
        observer.assertNoErrors();
        return observer;
    }
}
