package com.dallevex.nimo.living_room.ui.fragment.show;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.R;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.account.ui.LoginActivity;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.initializer.tasks.NetworkInitialTask;
import com.dallevex.nimo.living_room.ui.LivingRoomActivity;
import com.dallevex.nimo.usercard.ui.UserCardDialog;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.login.manager.AccountMgr;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.standin.server.StandInServer;

import huya.com.libcommon.utils.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.time.Duration;
import java.util.function.Supplier;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Reporting a show room's streamer: the streamer's card (the top bar's follow panel) offers the
 * report; a logged-in user's report opens the web report page for the streamer in this room; a
 * guest's report opens the login page first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class ShowRoomReportTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets a fresh server over the default data, and tearDown stops it.
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        // The media session manager is a single shared instance, so playback left from an earlier
        // test is stopped here; otherwise openRoom's wait on isPlaying could pass before this room
        // plays.
        LivingMediaSessionManager.getInstance().stopPlayback();
        Application app = RuntimeEnvironment.getApplication();
        StartSteps.startProviders();
        new NetworkInitialTask.NSInitialTask(app, null).run();
        // Starting as a guest is what aGuestsReportOpensTheLoginPage relies on, and the other test
        // logs in explicitly.
        logout();
        // The login page reopens the sign-up or forgot-password page that the saved login info
        // names (an earlier test's page noted itself there); a new process starts without it.
        LivingRoomManager.getInstance().setLoginInfo(null);
    }

    private ActivityController<LivingRoomActivity> roomController;

    @After
    public void tearDown() throws Exception {
        // The room ends with its activity, and its countdowns (the lottery's) with it.
        if (roomController != null) {
            roomController.pause().stop().destroy();
        }
        // The user managers are shared instances, so a login made by the logged-in test would
        // otherwise carry into the next test.
        logout();
        server.stop();
    }

    private static void logout() throws InterruptedException {
        // Nothing happens for a guest; after a logout it waits until getLoginData is non-null
        // again, so the next step does not run while the logout is still going through the looper.
        if (UserMgr.getInstance().isLogin()) {
            AccountMgr.getInstance().logout();
            waitFor(() -> UserMgr.getInstance().getLoginData());
        }
    }

    /**
     * The supplier is called on every idle step and once more for the result, so it must have no
     * side effects; boolean conditions are passed as TRUE or null.
     */
    private static <T> T waitFor(Supplier<T> found) throws InterruptedException {
        idleUntil(() -> found.get() != null);
        return found.get();
    }

    /**
     * Depth-first search through the fragment tree; it descends only into added fragments, since a
     * fragment that is not attached has no child manager to ask.
     */
    private static Fragment find(FragmentManager fm, Class<?> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
            Fragment inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /**
     * Idling after the click lets the posted work it triggers (dialogs, activity starts) run
     * before the next step looks for it.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private LivingRoomActivity openRoom() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("from", "home_recommend_lives")
                .putExtra("roomId", 10003L)
                .putExtra("anchorId", 20003L)
                .putExtra("room_type_list", 1L)
                .putExtra("templateType", 2)
                .putExtra("businessType", 2);
        roomController = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup();
        LivingRoomActivity room = roomController.get();
        // Mapping isPlaying to TRUE or null turns the boolean into the non-null condition that
        // waitFor expects.
        waitFor(() -> LivingMediaSessionManager.getInstance().isPlaying() ? Boolean.TRUE : null);
        return room;
    }

    /** Taps the report icon of the streamer's card from the top bar. */
    private static void reportTheStreamer(LivingRoomActivity room) throws InterruptedException {
        FragmentManager fm = room.getSupportFragmentManager();
        // The follow panel is waited for because it is built after setup; tapping it opens the
        // UserCardDialog.
        click(waitFor(() -> (View) room.findViewById(R.id.ll_follow_panel)));
        UserCardDialog card = (UserCardDialog) waitFor(() -> find(fm, UserCardDialog.class));
        // The icon is returned only once the card has a view and the icon is VISIBLE, so the click
        // never lands on a hidden icon.
        View report = waitFor(() -> card.getView() == null || card.getView().findViewById(R.id.img_report).getVisibility() != View.VISIBLE
                ? null : card.getView().findViewById(R.id.img_report));
        click(report);
    }

    /** The next activity the room started of the class, or null. */
    private static Intent started(LivingRoomActivity room, Class<?> type) {
        // Drains the shadow's queue of started activities and skips those of other classes; the
        // intents it skips are consumed, and it returns null once the queue is empty.
        Intent next = shadowOf(room).getNextStartedActivity();
        while (next != null && !type.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(room).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void aGuestsReportOpensTheLoginPage() throws Exception {
        LivingRoomActivity room = openRoom();
        reportTheStreamer(room);

        assertNotNull(started(room, LoginActivity.class));
    }

    @Test
    public void aViewersReportOfTheStreamerOpensTheWebReportPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The login goes through the real page: the area code picker is answered with US (1), then
        // the phone number and password are entered and the login button is tapped.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        login.findViewById(R.id.ln_area_code).performClick();
        // The area code tap starts a picker activity; its intent is answered here as if the user
        // had picked code 1 for US.
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("area_code", "1").putExtra("country_code", "US"));
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) login.findViewById(R.id.et_mobile)).setText("5550100");
        ((EditText) login.findViewById(R.id.et_password)).setText("secret2");
        click(login.findViewById(R.id.btn_login));
        waitFor(() -> UserMgr.getInstance().isLogin() ? Boolean.TRUE : null);

        LivingRoomActivity room = openRoom();
        reportTheStreamer(room);

        Intent page = started(room, WebBrowserActivity.class);
        assertNotNull(page);
        String url = page.getStringExtra("url");
        // The url is also the failure message; it must start with the report page base and carry
        // the streamer 20003 and the room 10003 given in openRoom's intent.
        assertTrue(url, url.startsWith(Constant.NEW_REPORT) && url.contains("reportedUid=20003") && url.contains("roomId=10003"));
    }
}
