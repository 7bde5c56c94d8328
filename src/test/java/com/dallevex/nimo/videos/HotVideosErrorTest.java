package com.dallevex.nimo.videos;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.standin.server.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A request the server does not know: the hot videos page asks `trendingVideoList`, which the
 * stand-in has no function for; it answers the servers' "no function" code and the page shows the
 * app's network error toast.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class HotVideosErrorTest {

    private StandInServer server;
    private ActivityController<HotVideosActivity> page;

    @After
    public void tearDown() {
        if (page != null) {
            page.pause().stop().destroy();
        }
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void anUnknownFunctionShowsTheNetworkErrorToast() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        List<String> answered = new CopyOnWriteArrayList<>();
        server.servants().setLog(answered::add);
        Application app = RuntimeEnvironment.getApplication();
        StartSteps.startProviders();
        ShadowToast.reset();

        // As the replay page's "more" of its trending list opens it.
        PageFly.startPage(app, "com.dallevex.nimo.videos.HotVideosActivity");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(HotVideosActivity.class.getName(), intent.getComponent().getClassName());
        page = Robolectric.buildActivity(HotVideosActivity.class, intent).setup();

        String error = app.getString(com.dallevex.nimo.commons.ui.R.string.network_error);
        idleUntil(() -> error.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(error, ShadowToast.getTextOfLatestToast());
        assertTrue(answered.toString(), answered.stream().anyMatch(a -> a.endsWith(".trendingVideoList -> -3")));
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
    }
}
