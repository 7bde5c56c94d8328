package com.dallevex.nimo.home.ui;

import android.app.Application;
import android.app.Dialog;
import android.content.ContentProviderClient;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.R;
import com.dallevex.nimo.event.UpdateAppEvent;
import com.dallevex.standin.server.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The update prompt of the home page: an update event (as a tapped upgrade push or a home reload
 * after a failed load posts it) has the home page ask the upgrade server (the stand-in's
 * upgrade.json) and, for a version the app must have, show the forced update dialog with the
 * version's notes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class UpdatePromptTest {

    private StandInServer server;
    private ActivityController<HomeActivity> home;

    @After
    public void tearDown() {
        // The home page leaves with the test, so the next test's app starts without it.
        home.pause().stop().destroy();
        server.stop();
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
    }

    /** The app as on a phone (its providers start the init graph) and its home page. */
    private void openHome(String data) throws Exception {
        server = StandInServer.start(new File(data)).pointAppHere();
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
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        idle();
    }

    private static Dialog updateDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.list_content) != null ? dialog : null;
    }

    @Test
    public void aVersionTheAppMustHaveIsPromptedAsAForcedUpdate() throws Exception {
        openHome("stubs/server/data/evening");
        EventBusManager.post(new UpdateAppEvent(7, true));
        idleUntil(() -> updateDialog() != null);

        Dialog dialog = updateDialog();
        ListView notes = dialog.findViewById(R.id.list_content);
        assertEquals(2, notes.getAdapter().getCount());
        assertEquals("Faster rooms", notes.getAdapter().getItem(0));
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_negative).getVisibility());
    }

    @Test
    public void anAppThatHasTheLatestVersionIsNotPrompted() throws Exception {
        openHome("stubs/server/data/default");
        EventBusManager.post(new UpdateAppEvent(7, true));
        idle();
        assertNull(updateDialog());
    }
}
