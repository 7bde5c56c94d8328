package com.dallevex.nimo.account.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.R;
import com.dallevex.nimo.StartSteps;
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
import static org.robolectric.Shadows.shadowOf;

/**
 * The login page's third-party entries (Facebook and Google in this build): each opens its
 * platform's sign-in screen (Facebook's login activity, Google's sign-in hub); on this device no
 * account signs in there, so the screen comes back canceled and the page stays, nobody logged in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class ThirdPartyLoginEntriesTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        // The app starts as on a phone: its providers start the init graph (which initializes
        // the platforms' SDKs).
        StartSteps.startProviders();
        if (UserMgr.getInstance().isLogin()) {
            AccountMgr.getInstance().logout();
        }
        // The login page reopens the sign-up or forgot-password page that the saved login info
        // names (an earlier test's page noted itself there); a new process starts without it.
        LivingRoomManager.getInstance().setLoginInfo(null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Taps the entry, checks the screen it opens and cancels it as the user leaves it. */
    private static void signInCanceled(LoginActivity page, int entry, String screen) throws Exception {
        page.findViewById(entry).performClick();
        idleUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent started = shadowOf(page).getNextStartedActivity();
        assertNotNull(screen + " was not opened", started);
        assertEquals(screen, started.getComponent().getClassName());
        // The login's thread registers the platform's callback after it starts the screen: the
        // user leaves the screen once the app has done so.
        StartSteps.settle(0);
        shadowOf(page).receiveResult(started, Activity.RESULT_CANCELED, new Intent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void eachEntryOpensItsPlatformAndACanceledSignInLogsNobodyIn() throws Exception {
        LoginActivity page = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The init graph's data-tracking task initializes Facebook's SDK on its pool thread.
        idleUntil(() -> com.facebook.FacebookSdk.isInitialized());

        signInCanceled(page, R.id.btn_one, "com.facebook.FacebookActivity");
        assertFalse(UserMgr.getInstance().isLogin());
        assertFalse(page.isFinishing());

        signInCanceled(page, R.id.btn_two, "com.google.android.gms.auth.api.signin.internal.SignInHubActivity");
        assertFalse(UserMgr.getInstance().isLogin());
        assertFalse(page.isFinishing());
    }
}
