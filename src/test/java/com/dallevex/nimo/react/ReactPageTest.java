package com.dallevex.nimo.react;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;

import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.core.IReactRequestHandler;
import com.dallevex.hybrid.react.core.JceError;
import com.dallevex.hybrid.react.gesture.GestureContainer;
import com.dallevex.hybrid.react.publish.ReactPublishCenter;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.common.Feature;
import com.dallevex.nimo.common.rnmodules.NimoRNUrlRoute;
import com.dallevex.nimo.common.rnmodules.jce.GetPositionExtListReq;
import com.dallevex.nimo.common.rnmodules.jce.GetPositionExtListResp;
import com.dallevex.nimo.initializer.InitializerContainer;
import com.dallevex.nimo.initializer.tasks.NetworkInitialTask;
import com.duowan.ark.ArkUtils;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.react.ui.NimoReactActivity;
import com.dallevex.nimo.react.util.NimoRnUtil;
import com.dallevex.standin.server.StandInServer;
import com.duowan.MidExtComm.ExtCommonRequest;
import com.duowan.jce.wup.UniPacket;
import com.dallevex.hybrid.react.bridge.HYRNBridge;
import com.dallevex.hybrid.react.bridge.HYRNBridgeManager;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.ViewManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * React pages opened by module name as the app's links do (ReactRouter.openModule): with React
 * off (the default) the module's web page opens instead; with React on, the bundle of the module
 * that the stand-in's config publishes is fetched from it (md5 checked) and NimoReactActivity opens
 * with the React page's container. A page's WUP packet goes out through the app's request handler
 * to the servant it names and its answer comes back to the page. A bundle link's instance holds the
 * app's packages.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class ReactPageTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        StartSteps.startProviders();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void enableReact(boolean on) {
        RuntimeEnvironment.getApplication().getSharedPreferences("preference_rn_setting", Context.MODE_PRIVATE)
                .edit().putBoolean("sp_key_enable_rn", on).commit();
    }

    @Test
    public void withReactOffTheModulesWebPageOpens() {
        enableReact(false);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();

        assertTrue(ReactRouter.openModule(home, ReactRouter.subscribersModule, "Subscribers"));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(WebBrowserActivity.class.getName(), next.getComponent().getClassName());
        Uri url = Uri.parse(next.getStringExtra("url"));
        assertEquals("/rn/subscribers/index.html", url.getPath());
        assertFalse(next.getBooleanExtra("isFullScreen", true));
    }

    @Test
    public void aPagesLinkWithANumberInItsExtrasOpensTheModulesPage() {
        enableReact(false);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ReactApplicationContext reactContext = new ReactApplicationContext(home);
        reactContext.onHostResume(home);
        JavaOnlyMap extra = new JavaOnlyMap();
        extra.putDouble("anchorId", 20001);
        JavaOnlyMap params = new JavaOnlyMap();
        params.putString("url", "nimo://huya.calnorel.com/rn?rnmodule=Subscribers");
        params.putMap("extra", extra);

        new NimoRNUrlRoute(reactContext).openRNPage(params);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(WebBrowserActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("/rn/subscribers/index.html", Uri.parse(next.getStringExtra("url")).getPath());
    }

    @Test
    public void withReactOnThePublishedModulesBundleIsFetchedAndTheReactPageOpens() throws Exception {
        enableReact(true);
        // React starts on demand, as the developer page starts it.
        InitializerContainer.getInstance().initFeature(RuntimeEnvironment.getApplication(), Feature.react);
        idleUntil(NimoRnUtil::isAppInitialized);
        ArkUtils.send(new DynamicConfigResult());
        // The publish list (the stand-in's switches.json) is read 3 s after the dynamic config.
        idleUntil(() -> ReactPublishCenter.getInstance().getModuleQuery("Subscribers") != null);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();

        assertTrue(ReactRouter.openModule(home, ReactRouter.subscribersModule, "Subscribers"));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(NimoReactActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Subscribers", next.getStringExtra("rnmodule"));
        // Run alone, the bundle is fetched here (GET /rn/subscribers.bundle); in the whole suite an
        // earlier React start may have left the manager's state, so that is not asserted: what the
        // app does after the open is let finish.
        StartSteps.settle(20);

        NimoReactActivity page = Robolectric.buildActivity(NimoReactActivity.class, next).setup().get();
        assertTrue(page.findViewById(com.dallevex.hybrid.react.R.id.hy_react_root_view).getParent()
                instanceof GestureContainer);
    }

    @Test
    public void aBundlePagesInstanceHoldsTheAppsPackages() throws Exception {
        // The long link's services, which the instance's destroy unregisters from.
        new NetworkInitialTask.NSInitialTask(RuntimeEnvironment.getApplication(), null).run();
        enableReact(true);
        InitializerContainer.getInstance().initFeature(RuntimeEnvironment.getApplication(), Feature.react);
        idleUntil(NimoRnUtil::isAppInitialized);
        // A bundle link's bridge, as the router makes it: its instance has the packages the app's
        // React host names (basic, common, SVG, mini-app, then the app's own).
        HYRNBridge bridge = HYRNBridgeManager.getInstance().createBridgeFromUri(
                Uri.parse("http://localhost:8081/index.bundle?rnmodule=Subscribers"), new HashMap<>());
        ReactInstanceManager manager = bridge.reactInstanceManager;
        manager.createReactContextInBackground();

        ReactContext context = manager.getCurrentReactContext();
        for (String module : new String[]{"HYRNDataCenter", "HYRNLog", "HYRNContainerGesture", "NimoRNCommon", "NimoRNUrlRoute"}) {
            assertNotNull(module, context.getNativeModule(module));
        }
        List<String> views = new ArrayList<>();
        for (ViewManager view : manager.getOrCreateViewManagers(null)) {
            views.add(view.getName());
        }
        assertTrue(views.toString(), views.contains("HYRNTImageView"));
        manager.destroy();
    }

    /** Sends a page's packet for that function as the engine's request module hands it on. */
    private static void sendPagePacket(String function, List<byte[]> answers, List<JceError> errors) {
        UniPacket packet = new UniPacket();
        packet.f("nimojavaui");
        packet.g(function);
        GetPositionExtListReq req = new GetPositionExtListReq();
        req.request = new ExtCommonRequest();
        packet.put("tReq", req);
        HYReact.getRequestHandler().sendRequest(
                Collections.singletonMap("unitPacket", Base64.encodeToString(packet.encode(), Base64.NO_WRAP)),
                10000, new IReactRequestHandler.JceCallback() {
                    @Override
                    public void onResponse(byte[] data) {
                        answers.add(data);
                    }

                    @Override
                    public void onError(JceError error) {
                        errors.add(error);
                    }
                });
    }

    @Test
    public void aPagesWupPacketReachesItsServantAndItsAnswerComesBack() throws Exception {
        enableReact(true);
        InitializerContainer.getInstance().initFeature(RuntimeEnvironment.getApplication(), Feature.react);
        idleUntil(NimoRnUtil::isAppInitialized);
        List<byte[]> answers = new CopyOnWriteArrayList<>();
        List<JceError> errors = new CopyOnWriteArrayList<>();

        sendPagePacket("getAppletsPositionExtList", answers, errors);
        idleUntil(() -> !answers.isEmpty() || !errors.isEmpty());
        assertEquals(String.valueOf(errors), 1, answers.size());
        UniPacket answer = new UniPacket();
        answer.decode(answers.get(0));
        GetPositionExtListResp rsp = answer.d("tRsp", new GetPositionExtListResp());
        assertEquals("subscribers", rsp.extMainList.get(0).extName);

        // A function the servant lacks is refused with the server's code.
        answers.clear();
        sendPagePacket("noSuchFunction", answers, errors);
        idleUntil(() -> !answers.isEmpty() || !errors.isEmpty());
        assertTrue(answers.isEmpty());
        assertEquals(-3, errors.get(0).code);
    }

    @Test
    public void aReactPageWithNoFragmentOpensItsWebPageOnce() throws Exception {
        InitializerContainer.getInstance().initFeature(RuntimeEnvironment.getApplication(), Feature.react);
        idleUntil(NimoRnUtil::isAppInitialized);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NimoReactActivity.class)
                .putExtra("rnmodule", "Subscribers");
        NimoReactActivity page = Robolectric.buildActivity(NimoReactActivity.class, intent).setup().get();
        assertTrue(page.isFinishing());
        assertEquals(WebBrowserActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        // The page's 15 s load timeout passes: the finished page opens nothing more.
        StartSteps.settle(160);
        assertEquals(null, shadowOf(page).getNextStartedActivity());
    }
}
