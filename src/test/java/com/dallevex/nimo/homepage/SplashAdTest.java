package com.dallevex.nimo.homepage;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProviderClient;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.dallevex.nimo.R;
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

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The splash ad of a start after the first day: the splash asks the ad server (queryAdV2, the
 * stand-in's ads.json of the evening folder) for its slot, downloads the ad's picture and shows
 * the ad with its countdown; the skip button goes on to the home page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class SplashAdTest {

    private StandInServer server;
    /** The splash in front (the night mode may recreate it). */
    private Activity splash;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/evening")).pointAppHere();
        SharedPreferenceManager.putBoolean("home_preference", "first_install", false);
        Application app = RuntimeEnvironment.getApplication();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                if (activity instanceof SplashActivity) {
                    splash = activity;
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle state) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        // The app starts as on a phone: its providers start the init graph.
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

    private View shown(int id) {
        View view = splash == null ? null : splash.findViewById(id);
        return view != null && view.getVisibility() == View.VISIBLE ? view : null;
    }

    @Test
    public void theSplashShowsTheAdAndItsSkipGoesHome() throws Exception {
        Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        idleUntil(() -> shown(R.id.fl_count_down) != null);

        assertNotNull("the ad's countdown is not shown", shown(R.id.fl_count_down));
        assertNotNull(shown(R.id.iv_splash));
        shown(R.id.iv_splash_close).performClick();
        idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals("com.dallevex.nimo.home.ui.HomeActivity", next.getComponent().getClassName());
    }
}
