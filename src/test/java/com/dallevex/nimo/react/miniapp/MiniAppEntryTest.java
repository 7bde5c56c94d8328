/*
 * Reaches a mini app's panel the way the subscribers entry does, with React started. setUp starts
 * the local server and providers, turns the React preference on and starts the React feature. Each
 * test then waits on that initializer's completion listener before loading the host's mini-app
 * list through NimoMiniAppViewModel and picking the subscribers entry. The entry is launched from
 * a plain host activity, and the started Intent is turned into a real NimoMiniAppActivity. One
 * test checks the fragment it shows; the other recreates the page and counts the panels in its
 * container.
 */
package com.dallevex.nimo.react.miniapp;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.dallevex.nimo.R;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.common.Feature;
import com.dallevex.nimo.common.rnmodules.NimoMiniAppViewModel;
import com.dallevex.nimo.common.rnmodules.ReactUtil;
import com.dallevex.nimo.initializer.InitializerContainer;
import com.dallevex.nimo.react.ReactRouter;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.standin.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.util.List;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Mini apps, as the streamer center's subscribers entry reaches them: the host's mini apps come
 * from the stand-in (getAppletsPositionExtList, miniapps.json), the entry finds the "subscribers"
 * one and, with React started, opens NimoMiniAppActivity with it, which shows the mini app's panel
 * (MiniAppPanelFragment with the OAK panel container of a panel-form mini app).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class MiniAppEntryTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // The default data directory supplies the mini-app list that loadMiniAppList fetches.
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        Application app = RuntimeEnvironment.getApplication();
        StartSteps.startProviders();
        // commit writes synchronously, so the enabled flag is stored before initFeature starts
        // React on the next line.
        app.getSharedPreferences("preference_rn_setting", Context.MODE_PRIVATE)
                .edit().putBoolean("sp_key_enable_rn", true).commit();
        // React (with the mini-app SDK) starts on demand, as the developer page starts it.
        InitializerContainer.getInstance().initFeature(app, Feature.react);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theSubscribersMiniAppOfTheServerOpensItsPanel() throws Exception {
        boolean[] reactStarted = new boolean[1];
        // The one-element array lets the listener's lambda raise a flag that the polling lambda
        // reads. Waiting for it keeps the list load from running before React has started.
        InitializerContainer.getInstance().getInitializer(Feature.react).addCompleteListener(() -> reactStarted[0] = true);
        idleUntil(() -> reactStarted[0]);
        NimoMiniAppViewModel model = new NimoMiniAppViewModel();
        model.loadMiniAppList();
        // The list arrives asynchronously, and a null LiveData value means it has not been
        // delivered yet.
        idleUntil(() -> model.miniAppLiveData.getValue() != null);
        List<MiniAppInfo> list = model.miniAppLiveData.getValue();
        // The entry is picked by subscribersKey. The uuid assertion then pins it to the
        // "mini-subscribers" record of the server's data.
        MiniAppInfo subscribers = ReactUtil.findMiniApp(list, NimoMiniAppRouter.subscribersKey);
        assertNotNull(subscribers);
        assertEquals("mini-subscribers", subscribers.getUuid());
        assertTrue(ReactUtil.isMiniAppEnabled());

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NimoMiniAppRouter.launch(host, "Subscribers", subscribers, ReactRouter.subscribersModule);
        // The router only starts an Intent on the host. Building the page from that Intent, rather
        // than a new one, gives it exactly the extras the router put in.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(NimoMiniAppActivity.class.getName(), started.getComponent().getClassName());

        NimoMiniAppActivity page = Robolectric.buildActivity(NimoMiniAppActivity.class, started).setup().get();
        // The panel fragment attaches after setup, so the looper runs until the container holds
        // one.
        idleUntil(() -> page.getFragmentManager().findFragmentById(R.id.nm_mini_app_fragment_container) != null);
        Fragment panel = page.getFragmentManager().findFragmentById(R.id.nm_mini_app_fragment_container);
        assertTrue(panel instanceof MiniAppPanelFragment);
        // The panel's own child fragment manager must also hold a fragment in
        // mini_app_parent_container, not just the page's container.
        assertNotNull(panel.getChildFragmentManager().findFragmentById(R.id.mini_app_parent_container));
    }

    @Test
    public void aRecreatedPageShowsOnePanel() throws Exception {
        boolean[] reactStarted = new boolean[1];
        InitializerContainer.getInstance().getInitializer(Feature.react).addCompleteListener(() -> reactStarted[0] = true);
        idleUntil(() -> reactStarted[0]);
        NimoMiniAppViewModel model = new NimoMiniAppViewModel();
        model.loadMiniAppList();
        idleUntil(() -> model.miniAppLiveData.getValue() != null);
        MiniAppInfo subscribers = ReactUtil.findMiniApp(model.miniAppLiveData.getValue(), NimoMiniAppRouter.subscribersKey);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NimoMiniAppRouter.launch(host, "Subscribers", subscribers, ReactRouter.subscribersModule);

        // A rotation recreates the page: the restored panel stays the only one.
        ActivityController<NimoMiniAppActivity> page =
                Robolectric.buildActivity(NimoMiniAppActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        // recreate destroys and rebuilds the activity from its saved state. A fragment restored
        // from that state plus one added again in creation would leave two children in the
        // container.
        page.recreate();
        ViewGroup container = page.get().findViewById(R.id.nm_mini_app_fragment_container);
        idleUntil(() -> container.getChildCount() > 0);
        // After the first child appears, further pending work runs, so a second panel added late
        // would still be counted.
        StartSteps.settle(5);
        assertEquals(1, container.getChildCount());
    }
}
