package com.dallevex.nimo.libpayment.utils;

import android.content.Intent;
import android.os.Looper;

import com.appsflyer.AppsFlyerConversionListener;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.common.Feature;
import com.dallevex.nimo.event.AppFlyerInitFinishedEvent;
import com.dallevex.nimo.home.ui.HomeActivity;
import com.dallevex.nimo.initializer.InitializerContainer;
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
import java.lang.reflect.Constructor;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Install attribution as the app reports it: the start initialises AppsFlyer (AppFlyerSdk), whose
 * servers can't be had here, so the test hands the conversion data of a first launch to the
 * listener the app gave the SDK. The campaign's link names a room: the home screen, which waits
 * for deferred links, opens that room.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class InstallAttributionTest {

    private StandInServer server;
    private ActivityController<HomeActivity> home;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        StartSteps.startProviders();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @After
    public void tearDown() {
        if (home != null) {
            home.pause().stop().destroy();
        }
        // The install data is posted sticky: it leaves with the test, as the next start has its own.
        EventBusManager.removeStickyEventByType(AppFlyerInitFinishedEvent.class);
        AppFlyerSdk.getInstance().reset();
        server.stop();
    }

    @Test
    public void aFirstLaunchFromACampaignOpensTheRoomItsLinkNames() throws Exception {
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        // The init graph starts the attribution SDK off the main thread; wait until it is up or the
        // graph is done.
        idleUntil(() -> AppFlyerSdk.getInstance().getShareData() != null
                || InitializerContainer.getInstance().getInitializer(Feature.app_main).isCompleted());
        if (AppFlyerSdk.getInstance().getShareData() == null) {
            // The data-track task did not run in this sandbox: make the call it makes.
            AppFlyerSdk.getInstance().init(RuntimeEnvironment.getApplication());
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        while (shadowOf(home.get()).getNextStartedActivity() != null) {
            // What the home screen opened on its own.
        }

        Map<String, Object> conversion = new HashMap<>();
        conversion.put("is_first_launch", true);
        conversion.put("af_status", "Non-organic");
        conversion.put("media_source", "tiktokglobal_int");
        conversion.put("af_dp", "nimotv://huya.calnorel.com/living_room?room_id=10001&anchor_id=20001&template_type=1");
        Constructor<?> listener = Class.forName(AppFlyerSdk.class.getName() + "$AppsFlyerListener")
                .getDeclaredConstructor(AppFlyerSdk.class);
        listener.setAccessible(true);
        ((AppsFlyerConversionListener) listener.newInstance(AppFlyerSdk.getInstance())).onConversionDataSuccess(conversion);
        shadowOf(Looper.getMainLooper()).idle();

        Intent room = shadowOf(home.get()).getNextStartedActivity();
        assertNotNull(room);
        assertEquals("com.dallevex.nimo.living_room.ui.LivingRoomActivity", room.getComponent().getClassName());
        assertEquals(10001L, room.getLongExtra("roomId", 0));
        assertEquals(20001L, room.getLongExtra("anchorId", 0));
    }
}
