package com.dallevex.nimo.homepage;

import android.app.Application;
import android.content.ContentProviderClient;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.event.SplashDownloadSuccessEvent;
import com.dallevex.nimo.homepage.ui.activity.SplashActivity;
import com.dallevex.nimo.utils.SharedPreferenceManager;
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
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A start after the first day (no longer a first install): the splash asks for an ad and the
 * operator splash's config, and goes home once with whichever settles first; the operator splash
 * that comes after it (its download's event) does not start the home page again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class SplashOnceTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        SharedPreferenceManager.putBoolean("home_preference", "first_install", false);
        // The app starts as on a phone: its providers start the init graph.
        Application app = RuntimeEnvironment.getApplication();
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        Arrays.sort(providers, (a, b) -> Integer.compare(b.initOrder, a.initOrder));
        for (ProviderInfo provider : providers) {
            ContentProviderClient client = app.getContentResolver()
                    .acquireContentProviderClient(provider.authority.split(";")[0]);
            if (client != null) {
                client.close();
            }
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
    }

    private static List<String> started(ShadowActivity splash, List<String> seen) {
        Intent next;
        while ((next = splash.getNextStartedActivity()) != null) {
            seen.add(next.getComponent().getClassName());
        }
        return seen;
    }

    @Test
    public void theSplashStartsTheHomePageOnce() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN)).setup().get();
        List<String> seen = new ArrayList<>();
        idleUntil(() -> !started(shadowOf(splash), seen).isEmpty());
        assertEquals(Arrays.asList("com.dallevex.nimo.home.ui.HomeActivity"), seen);

        // The operator splash's download ends after the splash went home.
        EventBusManager.post(new SplashDownloadSuccessEvent(15, false));
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
        assertEquals(Arrays.asList("com.dallevex.nimo.home.ui.HomeActivity"), started(shadowOf(splash), seen));
    }
}
