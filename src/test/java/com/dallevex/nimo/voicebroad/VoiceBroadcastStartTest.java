/*
 * Drives the voice broadcast start flow screen by screen under Robolectric, with a paused main
 * looper and a StandInServer on the evening data. setUp starts the server, the app's providers and
 * its network layer, and makes sure no user is logged in. The test logs in through the real
 * LoginActivity, dispatches the start link, and then builds each next screen from the intent the
 * previous one started. The test reads the server's room state directly to check what reached it.
 * Screens built with open are kept so that tearDown can end each one before logging out and
 * stopping the server.
 */
package com.dallevex.nimo.voicebroad;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.dallevex.nimo.R;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.account.ui.LoginActivity;
import com.dallevex.nimo.homepage.PageDispatcher;
import com.dallevex.nimo.initializer.tasks.NetworkInitialTask;
import com.dallevex.nimo.living_room.ui.LivingRoomActivity;
import com.dallevex.nimo.livingroom.manager.LivingAudioManager;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.login.manager.AccountMgr;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.voicebroad.ui.VoiceBroadSettingActivity;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A streamer starts a voice broadcast from the app's link (live/voice/start): the broadcast menu
 * asks the stand-in for the streamer's meeting; its voice room has ended (evening data: ZoneRunner's
 * room 11005), so the title page opens; an empty title is refused there, a typed one begins the
 * meeting on the stand-in, and the room opens as a voice room with the streamer on the host seat.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class VoiceBroadcastStartTest {

    /**
     * Started in setUp and stopped in tearDown. The test reads room 11005's live flag and title
     * through data().
     */
    private StandInServer server;
    /**
     * Holds every activity built by open, in order of building. The LoginActivity built in login
     * is not added here.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // start and pointAppHere chain, and the returned server is the one tearDown stops.
        server = StandInServer.start(new File("stubs/server/data/evening")).pointAppHere();
        // The media session manager is a singleton, so playback is stopped before the flow begins.
        LivingMediaSessionManager.getInstance().stopPlayback();
        Application app = RuntimeEnvironment.getApplication();
        StartSteps.startProviders();
        // The network init task is run directly on the test thread, with null as its second
        // argument.
        new NetworkInitialTask.NSInitialTask(app, null).run();
        // UserMgr is a singleton whose login can outlive a previous test, so each test starts as a
        // guest.
        logout();
    }

    @After
    public void tearDown() throws Exception {
        // Each screen goes through pause, stop and destroy before the logout and the server stop
        // that follow.
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
        logout();
        server.stop();
    }

    /**
     * Does nothing if no one is logged in. Otherwise it waits until getLoginData returns non-null
     * again after the logout call.
     */
    private static void logout() throws InterruptedException {
        if (UserMgr.getInstance().isLogin()) {
            AccountMgr.getInstance().logout();
            waitFor(() -> UserMgr.getInstance().getLoginData());
        }
    }

    /**
     * Idles until the supplier yields non-null, then calls it once more and returns that second
     * value. Callers that only need a condition therefore map false to null and true to
     * Boolean.TRUE.
     */
    private static <T> T waitFor(Supplier<T> found) throws InterruptedException {
        idleUntil(() -> found.get() != null);
        return found.get();
    }

    /** The next started screen of that class (others started before it are passed over). */
    private static Intent started(Class<?> type) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // Each poll pops started intents from the application's shadow and discards any whose
        // component is another class. It ends when the queue is empty or a match is found.
        return waitFor(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            while (next != null && !type.getName().equals(next.getComponent().getClassName())) {
                next = shadowOf(app).getNextStartedActivity();
            }
            return next;
        });
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, postCreate, resume and visible before
        // it is returned.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /**
     * Logs in as a user would. It opens the login screen, answers the area code picker, types the
     * credentials and waits until UserMgr reports a login.
     */
    private static void login() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Location permissions are granted before a second of fake time is idled. Any check the
        // screen makes in that time then finds them granted.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        login.findViewById(R.id.ln_area_code).performClick();
        // The picker that the area code click started is answered with RESULT_OK, carrying area
        // code 66 and country code TH. The following idle delivers this result before the fields
        // are filled.
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("area_code", "66").putExtra("country_code", "TH"));
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) login.findViewById(R.id.et_mobile)).setText("810000002");
        ((EditText) login.findViewById(R.id.et_password)).setText("zone2");
        login.findViewById(R.id.btn_login).performClick();
        // isLogin is mapped to TRUE or null because waitFor only stops on a non-null value.
        waitFor(() -> UserMgr.getInstance().isLogin() ? Boolean.TRUE : null);
    }

    @Test
    public void theLinkLeadsAStreamerThroughTheTitlePageIntoItsLiveVoiceRoom() throws Exception {
        login();
        assertTrue(UserMgr.getInstance().isLogin());
        // A bare AppCompatActivity with no intent only serves as the context that PageDispatcher
        // starts the link from.
        AppCompatActivity host = open(AppCompatActivity.class, null);
        // launchUri must report the link as handled. The screen it starts is then fetched with
        // started.
        assertTrue(new PageDispatcher.Builder().setContext(host).build()
                .launchUri(Uri.parse("nimo://huya.calnorel.com/live/voice/start")));

        VoiceBroadSettingActivity page = open(VoiceBroadSettingActivity.class, started(VoiceBroadSettingActivity.class));
        EditText title = page.findViewById(R.id.voiceborad_setting_et);
        // An empty title is tried first. The refusal must come from the page alone.
        title.setText("");
        // The app's toasts share one lock of 3 s, which the fake clock of an earlier test may hold.
        StartSteps.freeLock();
        page.findViewById(R.id.start_voiceborad_setting_btn).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(page.getString(R.string.starlive_voiceroom_enter_title), ShadowToast.getTextOfLatestToast());
        // The room is still not live, so the refused start did not reach the server.
        assertFalse(server.data().room(11005).live);

        title.setText("Late squad talk");
        page.findViewById(R.id.start_voiceborad_setting_btn).performClick();
        // The page closes when the stand-in's answer has come (a while on a busy machine).
        for (int i = 0; i < 3 && !page.isFinishing(); i++) {
            waitFor(() -> page.isFinishing() ? Boolean.TRUE : null);
        }
        assertTrue(page.isFinishing());
        // The room intent is looked for on the page's shadow first. Otherwise it is taken from the
        // application's queue of started intents.
        Intent roomIntent = shadowOf(page).getNextStartedActivity();
        if (roomIntent == null || !LivingRoomActivity.class.getName().equals(roomIntent.getComponent().getClassName())) {
            roomIntent = started(LivingRoomActivity.class);
        }
        assertNotNull(roomIntent);
        // The room id and the template type 3 are checked as the page put them in the intent.
        assertEquals(11005L, roomIntent.getLongExtra("roomId", 0));
        assertEquals(3, roomIntent.getIntExtra("templateType", 0));
        // The typed title reached the server, which now holds room 11005 as live under that title.
        assertTrue(server.data().room(11005).live);
        assertEquals("Late squad talk", server.data().room(11005).title);

        open(LivingRoomActivity.class, roomIntent);
        // The host seat is checked until it belongs to uid 21002, the streamer who logged in.
        assertNotNull(waitFor(() -> LivingAudioManager.getInstance().getHostSeat() != null
                && LivingAudioManager.getInstance().getHostSeat().lUID == 21002L ? Boolean.TRUE : null));
    }
}
