package com.dallevex.nimo.common.webview;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.common.webview.main.manager.JsBridgeManager;
import com.dallevex.nimo.common.webview.web.manager.WebViewManager;
import com.dallevex.nimo.common.webview.web.plugin.JsBridgePlugin;
import com.dallevex.nimo.demand.activity.DemandPlayerActivity;
import com.dallevex.nimo.event.LivingRoomOperationTabEvent;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A page's calls into the app: through the js bridge (JsBridgeManager, answered through the page's
 * callback) and through nimo:// links that JsBridgePlugin hands to its js api.
 */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest {

    /**
     * Filled by onOpsTab with the tab name of each delivered event.
     */
    private final List<String> tabs = new ArrayList<>();
    private Activity activity;
    private WebView webView;
    private WebViewManager manager;

    @Subscribe
    public void onOpsTab(LivingRoomOperationTabEvent event) {
        tabs.add(event.getTabName());
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        webView = new WebView(activity);
        manager = new WebViewManager(activity);
        // The manager must be bound to this view before handleJsCallback, because the evaluated
        // answer is read back from this view's shadow.
        manager.bindWebView(webView);
        EventBusManager.register(this);
    }

    @After
    public void tearDown() {
        // Unregistered first, so no event from the release reaches tabs.
        EventBusManager.unregister(this);
        manager.release(null);
    }

    @Test
    public void bridgeCallAnswersThroughThePagesCallbackAndUnknownFunctionIsRefused() throws InterruptedException {
        final List<String> answers = new ArrayList<>();
        // The callback is expected to fire once and synchronously, since answers.get(0) is read
        // right after the call.
        String direct = JsBridgeManager.getInstance().callJava("sendSocketMsg",
                "{\"messageType\":1,\"id\":42,\"content\":\"hi\"}",
                (code, message) -> answers.add(code + ":" + message));
        assertEquals("", direct);
        // sendSocketMsg gives an empty direct answer and calls back with code 4099 and the id and
        // quoted content joined by a comma: 42 and "hi" become 42,"hi".
        assertEquals("4099:42,\"hi\"", answers.get(0));

        // The page's own callback function gets the answer as its arguments.
        manager.handleJsCallback("sendSocketMsg", "onSocketMsg",
                "{\"messageType\":2,\"protocol\":\"gift\",\"content\":\"x\"}");
        // The answer goes through the loader's worker thread and back to the main thread.
        StartSteps.idleUntil(() -> shadowOf(webView).getLastEvaluatedJavascript() != null, Duration.ZERO);
        // The page callback onSocketMsg gets the protocol and the content as two quoted string
        // arguments.
        assertEquals("javascript:onSocketMsg(\"gift\",\"x\")", shadowOf(webView).getLastEvaluatedJavascript());

        // Cleared so that the empty check that follows applies only to the unknown function.
        answers.clear();
        assertEquals("", JsBridgeManager.getInstance().callJava("noSuchFunction", "{}",
                (code, message) -> answers.add(message)));
        assertTrue(answers.isEmpty());
        // A function that answers directly takes null params and a null callback; the night-shift
        // query is expected to return "false" here.
        assertEquals("false", JsBridgeManager.getInstance().callJava("getNightShiftMode", null, null));
    }

    @Test
    public void aPageOpensAVideoWithoutItsOptionalNumbers() {
        // The json gives only resourceId, videoUrl, businessType and title, and the call must
        // still start DemandPlayerActivity through the application.
        JsBridgeManager.getInstance().callJava("navToDemandPlayer",
                "{\"resourceId\":\"v1\",\"videoUrl\":\"https://video.streamsite.example/v1.mp4\",\"businessType\":1,\"title\":\"Clip\"}", null);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(DemandPlayerActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void nimoLinkReachesItsJsApiOnlyFromATrustedPage() {
        JsBridgePlugin plugin = new JsBridgePlugin();
        // The plugin is attached to the manager bound to this web view, whose last loaded url the
        // trust check uses.
        plugin.attach(manager);

        webView.loadUrl("https://act.streamsite.example/ops");
        // From an https page on act.streamsite.example the link is consumed (true), and
        // open_ops_tab posts the tabName query value before the call returns.
        assertTrue(plugin.shouldOverrideUrl("nimo://huya.calnorel.com/open_ops_tab?tabName=gift"));
        assertEquals(1, tabs.size());
        assertEquals("gift", tabs.get(0));

        // A look-alike host is not trusted: the link is left to the web view and no api runs.
        webView.loadUrl("https://xstreamsite.example/ops");
        // A host that only ends in the trusted name is refused, and so is the trusted host over
        // plain http; both return false.
        assertFalse(plugin.shouldOverrideUrl("nimo://huya.calnorel.com/open_ops_tab?tabName=rank"));
        webView.loadUrl("http://act.streamsite.example/ops");
        assertFalse(plugin.shouldOverrideUrl("nimo://huya.calnorel.com/open_ops_tab?tabName=rank"));
        // Still one tab, gift, so neither refused link ran the api.
        assertEquals(1, tabs.size());
        plugin.onDestroy();
    }
}
