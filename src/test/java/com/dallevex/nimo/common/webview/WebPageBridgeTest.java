package com.dallevex.nimo.common.webview;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;

import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.common.webview.utils.NiMoWebCache;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.standin.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A web page of the stand-in (data folder pages/events/bridge.html) in the in-app browser: the
 * WebView's request for the page makes the browser's cache fetch it from the server, the next
 * opening shows the cached page, and the page's bridge call (the link it loads) reaches the
 * app's js api, whose answer calls the page's callback function.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class WebPageBridgeTest {

    /**
     * The cache is looked up by this url as written, and the cached page's base url must start
     * with it.
     */
    private static final String PAGE = "https://act.streamsite.example/events/bridge.html";

    private StandInServer server;
    /**
     * A copy-on-write list lets the tests read entries while the log callback may add more from
     * another thread.
     */
    private final List<String> served = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        // Each entry is a line such as "HTTP GET /events/bridge.html -> 200/200", the form the
        // assertions search for.
        server.apis().setLog(served::add);
        // The app starts as on a phone: its providers start the init graph.
        StartSteps.startProviders();
    }

    @After
    public void tearDown() {
        // Stopped after each test so that the next setUp can start a fresh server.
        server.stop();
    }

    /** Opens the browser as its openers do (extras url and title). */
    private static WebBrowserActivity open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebBrowserActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", "Events");
        // setup() runs the activity to resumed, so on return the web view has already been given
        // either its url or the cached data.
        return Robolectric.buildActivity(WebBrowserActivity.class, intent).setup().get();
    }

    /** The WebView's request for a page, as it asks its client before loading it. */
    private static WebResourceRequest pageRequest(String url) {
        // Every request built here is a main-frame GET with an html Accept header, the shape of a
        // page navigation; only the url varies.
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() {
                return Collections.singletonMap("Accept", "text/html,application/xhtml+xml");
            }
        };
    }

    @Test
    public void aServedPageIsShownFromTheCacheAndItsBridgeCallAnswersItsCallback() throws Exception {
        WebBrowserActivity first = open(PAGE);
        ShadowWebView web = shadowOf(first.webView);
        String loaded = web.getLastLoadedUrl();
        assertEquals("/events/bridge.html", Uri.parse(loaded).getPath());
        WebViewClient client = web.getWebViewClient();
        // The first opening has nothing cached: null leaves the fetch to the WebView, while the
        // cache fetch runs in the background.
        assertNull(client.shouldInterceptRequest(first.webView, pageRequest(loaded)));
        // Waits for that background fetch to store the page's html under PAGE.
        idleUntil(() -> NiMoWebCache.INSTANCE.getCachedHtml(PAGE) != null);
        assertTrue(served.contains("HTTP GET /events/bridge.html -> 200/200"));

        WebBrowserActivity second = open(PAGE);
        ShadowWebView.LoadDataWithBaseURL page = shadowOf(second.webView).getLastLoadDataWithBaseURL();
        assertNotNull(page);
        assertTrue(page.data.contains("<h1>Event centre</h1>"));
        // The base url starts with PAGE, so relative links in the cached html resolve against the
        // page and not against the data.
        assertTrue(page.baseUrl.startsWith(PAGE));

        // The page's onload asks for the user through the bridge; the browser's client takes the link.
        Matcher call = Pattern.compile("'(nimo://[^']+)'").matcher(page.data);
        assertTrue(call.find());
        assertTrue(shadowOf(second.webView).getWebViewClient().shouldOverrideUrlLoading(second.webView, call.group(1)));
        idleUntil(() -> shadowOf(second.webView).getLastEvaluatedJavascript() != null);
        String answer = shadowOf(second.webView).getLastEvaluatedJavascript();
        assertNotNull(answer);
        // onUserInfo gets a JSON string, so the quotes inside it appear escaped in the evaluated
        // javascript.
        assertTrue(answer, answer.startsWith("javascript:onUserInfo(\"{"));
        // The expected uid is the logged-in user's id, or -1 when nobody is logged in, which gives
        // \"uid\":-1, in the answer.
        long uid = UserMgr.getInstance().isLogin() ? UserMgr.getInstance().getUserInfo().userId : -1L;
        assertTrue(answer, answer.contains("\\\"uid\\\":" + uid + ","));
    }

    @Test
    public void aPageTheServerLacksIsNotCachedAndLoadsFromTheNetworkAgain() throws Exception {
        String missing = "https://act.streamsite.example/events/none.html";
        WebBrowserActivity first = open(missing);
        WebViewClient client = shadowOf(first.webView).getWebViewClient();
        // The intercept call starts the cache fetch; its return value is not needed here.
        client.shouldInterceptRequest(first.webView, pageRequest(shadowOf(first.webView).getLastLoadedUrl()));
        idleUntil(() -> served.contains("HTTP GET /events/none.html -> 404/404"));
        // After the 404 is logged, the main looper runs a further second, so any follow-up posts
        // have run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertTrue(served.contains("HTTP GET /events/none.html -> 404/404"));
        assertNull(NiMoWebCache.INSTANCE.getCachedHtml(missing));
        WebBrowserActivity second = open(missing);
        // Nothing was cached for the 404 url, so the next opening never calls loadDataWithBaseURL
        // and loads the url from the network again.
        assertNull(shadowOf(second.webView).getLastLoadDataWithBaseURL());
        assertEquals("/events/none.html", Uri.parse(shadowOf(second.webView).getLastLoadedUrl()).getPath());
    }
}
