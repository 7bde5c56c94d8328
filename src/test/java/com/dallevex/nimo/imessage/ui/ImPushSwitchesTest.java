package com.dallevex.nimo.imessage.ui;

import android.content.Intent;
import android.os.Looper;
import android.widget.ToggleButton;

import com.dallevex.nimo.R;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.account.ui.LoginActivity;
import com.dallevex.nimo.login.manager.AccountMgr;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.standin.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.time.Duration;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The IM push switches (likes 1006, comments 1007, chat 1008, mentions 1010): a logged-in user
 * (users.json: uid 30001) sees the server's states and a switch turned off is kept by the server;
 * a logged-out user who presses one is sent to login and the switch goes back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class ImPushSwitchesTest {

    /**
     * Set fresh for each test, so a switch's state kept by one test does not reach the next.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        // Runs before the login check so that UserMgr and AccountMgr are ready when setUp queries
        // them.
        StartSteps.startProviders();
        // A session left by an earlier test ends first, as a user logs out before logging in.
        if (UserMgr.getInstance().isLogin()) {
            AccountMgr.getInstance().logout();
            idleUntil(() -> UserMgr.getInstance().getLoginData() != null);
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Logs in uid 30001 on the login page with the +62 number that users.json gives it.
     */
    private void logIn() throws Exception {
        StartSteps.logIn("62", "ID", "812345678", "secret1");
    }

    @Test
    public void theChatSwitchShowsTheServersStateAndTurnedOffIsKept() throws Exception {
        logIn();
        assertTrue(UserMgr.getInstance().isLogin());
        ImSettingPushNotificationActivity page = Robolectric.buildActivity(ImSettingPushNotificationActivity.class).setup().get();
        ToggleButton chat = page.findViewById(R.id.item_chat_push).findViewById(R.id.switch_right);
        idleUntil(chat::isChecked);
        assertTrue(chat.isChecked());

        // Marked pressed first, so the click arrives as a finger's tap does and not as a bare
        // state change.
        chat.setPressed(true);
        chat.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The switch's change is sent on the looper, so the test waits for the server's profile to
        // hold the key before reading it.
        idleUntil(() -> server.data().profile(30001).containsKey("pushSwitch.1008"));

        // Turned off, the chat switch (1008) is kept by the server as "-1".
        assertEquals("-1", server.data().profile(30001).get("pushSwitch.1008"));
        assertFalse(chat.isChecked());
    }

    @Test
    public void aLoggedOutUserIsSentToLoginAndTheSwitchGoesBack() throws Exception {
        // Holds because setUp logs out any session, whatever ran before.
        assertFalse(UserMgr.getInstance().isLogin());
        ImSettingPushNotificationActivity page = Robolectric.buildActivity(ImSettingPushNotificationActivity.class).setup().get();
        // A second of looper time lets the page finish its start-up work, so before reads the
        // switch as it stays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ToggleButton mentions = page.findViewById(R.id.item_at_view).findViewById(R.id.switch_right);
        boolean before = mentions.isChecked();

        mentions.setPressed(true);
        mentions.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent opened = shadowOf(page).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(LoginActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(before, mentions.isChecked());
        // With no key for 1010, the press reached no server profile.
        assertFalse(server.data().profile(30001).containsKey("pushSwitch.1010"));
    }
}
