/*
 * Checks what happens when the voice-start link is opened through PageDispatcher. A logged-out
 * user is first sent to the login page for a result. After logging in as the evening data's voice
 * streamer, the same link opens the living room with that streamer's room. One test does both
 * steps in order on a single host activity, so the second opening sees the app state the login
 * left. tearDown takes down the host and the server.
 */
package com.dallevex.nimo.home.ui;

import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.homepage.PageDispatcher;
import com.dallevex.nimo.login.manager.AccountMgr;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.standin.server.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The go-live menu as the app's voice-start link opens it (PageDispatcher, "/live/voice/start"):
 * a guest is sent to the login page; a voice streamer whose meeting is live (evening's 21003,
 * room 11003) goes back into the room (getMeetingInfo).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class GoLiveMenuTest {

    private static final Uri VOICE_START = Uri.parse("nimo://huya.calnorel.com/live/voice/start");

    private StandInServer server;
    /**
     * Stays null if a test fails before building the host, which is why tearDown checks it.
     */
    private ActivityController<AppCompatActivity> host;

    @After
    public void tearDown() {
        if (host != null) {
            host.pause().stop().destroy();
        }
        server.stop();
    }

    /**
     * Builds a dispatcher on the host and launches the link with service type "0". The returned
     * boolean is asserted true by each caller.
     */
    private boolean openLink() {
        return new PageDispatcher.Builder().setContext(host.get()).build()
                .launchUriWithServiceType(VOICE_START, "0");
    }

    @Test
    public void aGuestIsSentToLoginAndAVoiceStreamerGoesBackIntoHisLiveRoom() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/evening")).pointAppHere();
        StartSteps.startProviders();
        if (UserMgr.getInstance().isLogin()) {
            AccountMgr.getInstance().logout();
            // After the logout, waits until login data exists again before the guest case runs.
            StartSteps.idleUntil(() -> UserMgr.getInstance().getLoginData() != null);
        }
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // Clears intents started while the host opened, so the next one read is the one the link
        // starts.
        shadowOf(host.get()).clearNextStartedActivities();

        assertTrue(openLink());
        ShadowActivity.IntentForResult login = shadowOf(host.get()).getNextStartedActivityForResult();
        assertEquals("com.dallevex.nimo.account.ui.LoginActivity", login.intent.getComponent().getClassName());
        assertEquals(1003, login.requestCode);

        StartSteps.logIn("1", "US", "5550133", "storm3");
        assertTrue(openLink());
        Intent[] room = new Intent[1];
        // Reads started intents until the living room's appears, skipping any others. The loop
        // stops as soon as one is found, so intents after it stay queued.
        StartSteps.idleUntil(() -> {
            // Screens that the login started before are passed over.
            for (Intent next; room[0] == null && (next = shadowOf(host.get()).getNextStartedActivity()) != null; ) {
                if ("com.dallevex.nimo.living_room.ui.LivingRoomActivity".equals(next.getComponent().getClassName())) {
                    room[0] = next;
                }
            }
            return room[0] != null;
        });
        assertNotNull(room[0]);
        // A missing extra reads as the default 0, so each of these assertions fails if the intent
        // lacks it.
        assertEquals(11003L, room[0].getLongExtra("roomId", 0));
        assertEquals(21003L, room[0].getLongExtra("anchorId", 0));
        assertEquals(3, room[0].getIntExtra("templateType", 0));
    }
}
