package com.dallevex.nimo.living_room.ui;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dallevex.nimo.R;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.account.ui.LoginActivity;
import com.dallevex.nimo.living_room.ui.utils.NotificationGuideAfterFollowDialogUtil;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.login.manager.AccountMgr;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.standin.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Following the anchor from the game room's top bar: a logged-in user (users.json's 30002, who
 * follows nobody) taps the follow panel, the stand-in keeps the follow and the streamer's new fan,
 * and the bar shows the followed panel with the count; a guest's tap opens the login page, and on
 * the login's return the room, which heard of the login, follows and counts the new fan.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class RoomFollowTest {

    /**
     * Restarted for each test; its data holds the users and streamers whose follows and fan counts
     * the tests read back after a tap.
     */
    private StandInServer server;

    private ActivityController<LoginActivity> loginController;

    private ActivityController<LivingRoomActivity> roomController;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        LivingMediaSessionManager.getInstance().stopPlayback();
        StartSteps.startProviders();
        // A session left logged in by an earlier test is ended here, and the wait lasts until
        // guest login data is back, so every test starts as a guest.
        if (UserMgr.getInstance().isLogin()) {
            AccountMgr.getInstance().logout();
            idleUntil(() -> UserMgr.getInstance().getLoginData() != null);
        }
    }

    @After
    public void tearDown() throws Exception {
        // Either controller is null when the test never opened that screen, so each is closed only
        // if it was built.
        if (roomController != null) {
            roomController.pause().stop().destroy();
        }
        if (loginController != null) {
            loginController.pause().stop().destroy();
        }
        // The session ends as it began (a guest's), for the tests that run after this one.
        if (UserMgr.getInstance().isLogin()) {
            AccountMgr.getInstance().logout();
            idleUntil(() -> UserMgr.getInstance().getLoginData() != null);
        }
        server.stop();
    }

    /**
     * The full setup runs create, start and resume; the wait on favor_count keeps the count
     * assertions from reading an empty view before the anchor's data arrives.
     */
    private LivingRoomActivity openRoom() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("from", "home_recommend_lives")
                .putExtra("roomId", 10001L)
                .putExtra("anchorId", 20001L)
                .putExtra("room_type_list", 1L)
                .putExtra("templateType", 1)
                .putExtra("businessType", 1);
        roomController = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup();
        LivingRoomActivity room = roomController.get();
        TextView count = room.findViewById(R.id.favor_count);
        idleUntil(() -> count.getText().length() > 0);
        return room;
    }

    @Test
    public void aLoggedInUsersTapOnTheFollowPanelFollowsTheAnchor() throws Exception {
        loginController = StartSteps.logIn("1", "US", "5550100", "secret2");
        // The fan count is read before the room opens as the baseline: if the data holds 40 fans,
        // the bar must show 40 now and 41 after the tap.
        long fans = server.data().streamer(20001).fans;

        LivingRoomActivity room = openRoom();
        View follow = room.findViewById(R.id.ll_follow_panel);
        View followed = room.findViewById(R.id.ln_has_follow_panel);
        // Before the tap 30002 follows nobody, so the unfollowed panel is the visible one and its
        // count equals the server's.
        assertEquals(View.VISIBLE, follow.getVisibility());
        assertEquals(String.valueOf(fans), ((TextView) room.findViewById(R.id.favor_count)).getText().toString());

        follow.performClick();
        idleUntil(() -> followed.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, followed.getVisibility());
        assertEquals(View.GONE, follow.getVisibility());
        assertEquals(String.valueOf(fans + 1), ((TextView) room.findViewById(R.id.tv_has_favor_count)).getText().toString());
        // The server side is checked as well: the user's follow list now holds the anchor id, and
        // the streamer's stored count grew by one.
        assertTrue(server.data().user(30002).follows.contains(20001L));
        assertEquals(fans + 1, server.data().streamer(20001).fans);
    }

    @Test
    public void aGuestsTapOnTheFollowPanelOpensTheLoginPageAndTheRoomFollowsOnItsReturn() throws Exception {
        LivingRoomActivity room = openRoom();
        room.findViewById(R.id.ll_follow_panel).performClick();
        // Running the main looper lets the click's start of the login page be recorded before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity.IntentForResult next = shadowOf(room).getNextStartedActivityForResult();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.intent.getComponent().getClassName());

        // The baseline is read after the guest's tap; the login itself goes through StartSteps,
        // not through the page the room asked for.
        long fans = server.data().streamer(20001).fans;
        loginController = StartSteps.logIn("1", "US", "5550100", "secret2");
        // The result is delivered to the room as if the login page had finished with
        // from=login_finish.
        shadowOf(room).receiveResult(next.intent, Activity.RESULT_OK, new Intent().putExtra("from", "login_finish"));
        View followed = room.findViewById(R.id.ln_has_follow_panel);
        TextView count = room.findViewById(R.id.tv_has_favor_count);
        // The wait covers both the follow request and the count refresh, so the panel and the
        // number are checked together.
        idleUntil(() -> followed.getVisibility() == View.VISIBLE && count.getText().toString().equals(String.valueOf(fans + 1)));
        assertEquals(View.GONE, room.findViewById(R.id.ll_follow_panel).getVisibility());
        assertEquals(String.valueOf(fans + 1), count.getText().toString());
        assertEquals(fans + 1, server.data().streamer(20001).fans);
    }

    @Test
    public void theNotificationGuideAfterAFollowClosesOnItsNegativeButton() throws Exception {
        LivingRoomActivity room = openRoom();
        // The shadow NotificationManager reports notifications disabled before the guide is shown.
        shadowOf(room.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        idleUntil(() -> LivingRoomManager.getInstance().getRoomProperty().getValue() != null);
        NotificationGuideAfterFollowDialogUtil.showAfterFollowGuide(room);
        // The dialog fragment is added asynchronously; both the tag lookup and its view must be
        // ready, because the button is found inside that view.
        idleUntil(() -> {
            Fragment guide = room.getSupportFragmentManager().findFragmentByTag("NotificationGuideAfterFollowDialog");
            return guide != null && guide.getView() != null;
        });
        View negative = room.getSupportFragmentManager().findFragmentByTag("NotificationGuideAfterFollowDialog")
                .getView().findViewById(R.id.btn_notification_negative);

        negative.performClick();
        // Pending work, the dismissal's fragment transaction among it, runs here; only after that
        // does the tag lookup come back empty.
        StartSteps.settle(5);
        assertNull(room.getSupportFragmentManager().findFragmentByTag("NotificationGuideAfterFollowDialog"));
    }
}
