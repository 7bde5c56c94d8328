/*
 * Drives the in-app push banner end to end: each test starts a local server and the app's
 * providers and grants overlay permission. It then waits for the banner switch to load, puts a
 * settings page into the background, and hands a Firebase messaging intent to whichever service
 * the app's manifest registers for that action. The banner is never taken from the app's own
 * managers. Instead it is found by scanning the window roots the process has added. The tests then
 * drive it with synthetic touch events and assert whether its window is still there.
 */
package com.dallevex.nimo.push.firebase;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.dallevex.mtp.dynamicconfig.DynamicConfigManager;
import com.dallevex.nimo.R;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.homepage.ui.activity.SplashActivity;
import com.dallevex.nimo.imessage.ui.ImSettingMenuActivity;
import com.dallevex.nimo.livingroom.floating.manager.LivingFloatingMediaManager;
import com.dallevex.nimo.livingroom.floating.push.LivingPushFloatingLayout;
import com.dallevex.nimo.livingroom.floating.push.message.LivingPushMessageManager;
import com.dallevex.nimo.provider.MultiProcessDataSource;
import com.dallevex.standin.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The in-app push banner: with the banner's A/B switch on (switches.json `ab_test_push_message`),
 * the overlay allowed and the app in the background, a push marked for the banner floats over the
 * screen with its title; a tap closes it and opens the app on the push (the splash page routes it).
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox apart from FirebasePushTest's (the push channels are chosen once in a sandbox).
@Config(sdk = 35, shadows = PlayServicesPresentShadow.class, instrumentedPackages = "com.google.android.gms.common")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class PushBannerTest {

    /**
     * Created fresh in each setUp and stopped in tearDown.
     */
    private StandInServer server;
    /**
     * Both this and the service field are set by the test bodies, so tearDown null-checks them for
     * a test that fails before reaching them.
     */
    private ActivityController<ImSettingMenuActivity> page;
    private ServiceController<?> service;

    @Before
    public void setUp() throws Exception {
        // Points the app at a server loaded from the default data directory, whose switch config
        // is what the idleUntil calls on the banner flag wait for.
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        StartSteps.startProviders();
        // Without this, hasFloatPermission, which the first test asserts on, would report no
        // overlay right.
        ShadowSettings.setCanDrawOverlays(true);
    }

    @After
    public void tearDown() {
        // Dismissed before anything else is torn down, so a banner still shown by a failed test
        // does not stay among the window roots that banner() scans.
        LivingPushMessageManager.getInstance().dismiss();
        if (service != null) {
            service.destroy();
        }
        if (page != null) {
            page.destroy();
        }
        server.stop();
    }

    @Test
    public void aBannerPushShowsOverTheBackgroundAppAndItsTapOpensTheApp() throws Exception {
        // The default 0 covers both "config not loaded yet" and "switch off", so the test runs the
        // paused looper until the value reads 1.
        idleUntil(() -> DynamicConfigManager.getInstance().getInt("ab_test_push_message", 0) == 1);
        // The app goes to the background.
        page = Robolectric.buildActivity(ImSettingMenuActivity.class).setup();
        // Pausing and stopping the only activity is what makes isBackground, asserted next, true.
        page.pause().stop();
        assertTrue(MultiProcessDataSource.isBackground());
        assertTrue(LivingFloatingMediaManager.getInstance().hasFloatPermission());

        Application app = RuntimeEnvironment.getApplication();
        // The extras follow a data message's shape. pushBanner "1" marks this push for the banner,
        // title is the text checked on the banner, and action is the link checked on the opened
        // Intent.
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("google.message_id", "m-2")
                .putExtra("pushId", "p-2")
                .putExtra("messagetype", "3")
                .putExtra("servicetype", "2")
                .putExtra("pushBanner", "1")
                .putExtra("title", "MapleRush is live")
                .putExtra("body", "Mythic push to the top")
                .putExtra("action", "nimo://huya.calnorel.com/living_room?room_id=10001&anchor_id=20001");
        // The service class is resolved from the package manager by the MESSAGING_EVENT action
        // within the app's own package. get(0) takes the first match and throws if the manifest
        // registers none.
        @SuppressWarnings("unchecked")
        Class<? extends Service> type = (Class<? extends Service>) Class.forName(app.getPackageManager()
                .queryIntentServices(new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0)
                .get(0).serviceInfo.name);
        // create() and then startCommand(0, 1) deliver the message through onStartCommand with
        // flags 0 and start id 1, as a started service receives it.
        service = Robolectric.buildService(type, message).create().startCommand(0, 1);
        // The banner is added asynchronously, so the looper runs until a banner root exists.
        idleUntil(() -> banner() != null);

        LivingPushFloatingLayout shown = banner();
        assertNotNull(shown);
        // The push's title extra is what the floating_push_name view shows.
        assertEquals("MapleRush is live", ((TextView) shown.findViewById(R.id.floating_push_name)).getText().toString());

        // Clears activities already started, such as by setup, so the next one read is the one the
        // tap launches.
        shadowOf(app).clearNextStartedActivities();
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point (50, 20), 50 ms apart, form a tap with no movement.
        shown.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 20, 0));
        shown.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 50, 20, 0));
        Intent[] opened = new Intent[1];
        // The one-element array keeps the first Intent found. getNextStartedActivity removes it
        // from the queue, so a later poll would read null instead.
        idleUntil(() -> (opened[0] = opened[0] != null ? opened[0] : shadowOf(app).getNextStartedActivity()) != null);
        assertNotNull(opened[0]);
        assertEquals(SplashActivity.class.getName(), opened[0].getComponent().getClassName());
        assertTrue(opened[0].getBooleanExtra("FROM_NOTIFICATION", false));
        // The opened Intent carries the push's action link with "&from=push" appended.
        assertEquals("nimo://huya.calnorel.com/living_room?room_id=10001&anchor_id=20001&from=push", opened[0].getStringExtra("action"));
        assertNull(banner());
    }

    @Test
    public void aBannerDraggedDownwardClosesWhenLetGo() throws Exception {
        // The setup mirrors the tap test with a different message id and push id and no body
        // extra.
        idleUntil(() -> DynamicConfigManager.getInstance().getInt("ab_test_push_message", 0) == 1);
        page = Robolectric.buildActivity(ImSettingMenuActivity.class).setup();
        page.pause().stop();
        Application app = RuntimeEnvironment.getApplication();
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("google.message_id", "m-3")
                .putExtra("pushId", "p-3")
                .putExtra("messagetype", "3")
                .putExtra("servicetype", "2")
                .putExtra("pushBanner", "1")
                .putExtra("title", "MapleRush is live")
                .putExtra("action", "nimo://huya.calnorel.com/living_room?room_id=10001&anchor_id=20001");
        @SuppressWarnings("unchecked")
        Class<? extends Service> type = (Class<? extends Service>) Class.forName(app.getPackageManager()
                .queryIntentServices(new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0)
                .get(0).serviceInfo.name);
        service = Robolectric.buildService(type, message).create().startCommand(0, 1);
        idleUntil(() -> banner() != null);

        // The touch stops the banner's own hiding; the drag has no side to slide it out by.
        LivingPushFloatingLayout shown = banner();
        long now = SystemClock.uptimeMillis();
        shown.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 20, 0));
        // The finger moves 100 px straight down (y 20 to 120) with x unchanged, 300 ms after the
        // down, and is let go there at 600 ms.
        shown.dispatchTouchEvent(MotionEvent.obtain(now, now + 300, MotionEvent.ACTION_MOVE, 50, 120, 0));
        shown.dispatchTouchEvent(MotionEvent.obtain(now, now + 600, MotionEvent.ACTION_UP, 50, 120, 0));
        // The closing happens asynchronously after the up, so the looper runs until no banner root
        // remains.
        idleUntil(() -> banner() == null);
        assertNull(banner());
    }

    /** The push banner's window, while it is shown. */
    private static LivingPushFloatingLayout banner() {
        // Every root view registered in the process is checked, and the first
        // LivingPushFloatingLayout is returned. The null result on no match is what the tests wait
        // on for closing and assert after it.
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            if (root instanceof LivingPushFloatingLayout) {
                return (LivingPushFloatingLayout) root;
            }
        }
        return null;
    }
}
