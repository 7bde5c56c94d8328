/*
 * Robolectric tests that open LivingRoomActivity for room 10003 against a StandInServer loaded
 * from the default data directory, then idle the main looper until the PickMe entry shows in the
 * room. One test reads the activity-scoped PickMeViewModel's state. The other two push a
 * PickMeEndBroadcast to the room's group through the server's link and read the result dialog
 * found through ShadowDialog. setUp brings the server and the network task up before any test
 * builds the activity, and tearDown undoes this in reverse: the activity, then any login, then the
 * server.
 */
package com.dallevex.nimo.living_room.ui.fragment.show;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.calnorel.wup.nimobase.PMAwardInfo;
import com.calnorel.wup.nimobase.PickMeEndBroadcast;
import com.calnorel.wup.nimobase.PickMeWinner;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.imessage.ui.ImMessageCenterActivity;
import com.dallevex.nimo.initializer.tasks.NetworkInitialTask;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.LivingRoomActivity;
import com.dallevex.nimo.living_room.ui.RoomGuessTest;
import com.dallevex.nimo.living_room.ui.viewmodel.PickMeViewModel;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.PickMeLayout;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.login.manager.AccountMgr;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.standin.server.StandInServer;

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
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.function.Supplier;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The PickMe play of a show room: the room asks its PickMe panel (roomevents.json's game in room
 * 10003, running), and the float area shows the PickMe entry with the game's title. Its end, pushed
 * to the room, shows the result; the Chat of the agent (the logged-in user) opens the message centre.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class ShowRoomPickMeTest {

    /**
     * Started afresh in each setUp and stopped in each tearDown, so no test sees another's pushed
     * messages or group members.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // pointAppHere is chained on the started server, before the network task below runs.
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        // The media session manager is reached through getInstance rather than through the
        // activity, so playback from an earlier test is stopped here.
        LivingMediaSessionManager.getInstance().stopPlayback();
        // run() is called directly, so the network task finishes on the test thread, with null as
        // its second argument, before any activity is built.
        new NetworkInitialTask.NSInitialTask(RuntimeEnvironment.getApplication(), null).run();
    }

    /**
     * Stays null when a test fails before building the activity, which is why tearDown checks it.
     */
    private ActivityController<LivingRoomActivity> roomController;

    @After
    public void tearDown() throws Exception {
        // The room ends with its activity, and its countdowns (the lottery's) with it.
        if (roomController != null) {
            // Goes through the lifecycle in order, so the room's countdowns are torn down with the
            // activity.
            roomController.pause().stop().destroy();
        }
        // In this class only the Chat test logs in, so the other tests skip the logout.
        if (UserMgr.getInstance().isLogin()) {
            AccountMgr.getInstance().logout();
            // Idles the looper after logout until getLoginData is non-null again, before the
            // server is stopped.
            idleUntil(() -> UserMgr.getInstance().getLoginData() != null);
        }
        // Stopped last, after the activity and the account are done with it.
        server.stop();
    }

    /**
     * Idles until the supplier gives non-null, then calls it once more and returns that second
     * value, so the supplier must give the same result twice.
     */
    private static <T> T waitFor(Supplier<T> found) throws InterruptedException {
        idleUntil(() -> found.get() != null);
        return found.get();
    }

    @Test
    public void theRoomsRunningPickMeShowsItsEntry() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("from", "home_recommend_lives")
                .putExtra("roomId", 10003L)
                .putExtra("anchorId", 20003L)
                .putExtra("room_type_list", 1L)
                .putExtra("templateType", 2)
                .putExtra("businessType", 2);
        // setup() drives create, start, resume and visible, so the room is on screen before the
        // waits begin.
        roomController = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup();
        LivingRoomActivity room = roomController.get();
        View root = room.getWindow().getDecorView();

        // The entry only appears once the room's answers arrive, so the test waits on the looper
        // rather than asserting at once.
        assertNotNull(waitFor(() -> RoomGuessTest.shown(root, PickMeLayout.class)));
        // ViewModelProviders.of(room) scopes the model to the activity, so this is the instance
        // that any code asking through the room gets.
        PickMeViewModel.PickMeUIStatus status = ViewModelProviders.of(room).get(PickMeViewModel.class).getUiLiveData().getValue();
        assertEquals(1, status.getEventState());
        assertEquals("Pick me for a song dedication", status.getTitle());
    }

    /** The agent (Viewer Two, logged in) of an ended PickMe: the result's Chat opens imessage.ui's centre. */
    @Test
    public void theEndedPickMesChatOpensTheMessageCentreForItsAgent() throws Exception {
        // logIn hands back a controller for the activity it used; that activity is closed at once,
        // and only the login is kept for the room.
        StartSteps.logIn("1", "US", "5550100", "secret2").pause().stop().destroy();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("from", "home_recommend_lives")
                .putExtra("roomId", 10003L)
                .putExtra("anchorId", 20003L)
                .putExtra("room_type_list", 1L)
                .putExtra("templateType", 2)
                .putExtra("businessType", 2);
        roomController = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup();
        View root = roomController.get().getWindow().getDecorView();
        // Waits both for the room to join its push group (at least one member of nimo:1_10003) and
        // for the PickMe entry, so the pushed end has a receiver.
        idleUntil(() -> server.link().groupMembers("nimo:1_10003") > 0 && RoomGuessTest.shown(root, PickMeLayout.class) != null);

        // An end with one winner, an award count of 1 and an agent uid set, which is what gives
        // the result its Chat.
        PickMeEndBroadcast end = new PickMeEndBroadcast();
        end.lRoomId = 10003L;
        end.sTitle = "Pick me for a song dedication";
        end.tAwardInfo = new PMAwardInfo();
        end.tAwardInfo.sAwardName = "Song";
        end.tAwardInfo.iAwardType = 2;
        end.tAwardInfo.iAwardNum = 1;
        end.vPMWinners = new ArrayList<>();
        PickMeWinner winner = new PickMeWinner();
        winner.lUid = 30103L;
        winner.sNickName = "SunnyDays";
        end.vPMWinners.add(winner);
        end.lAgentUid = 30002L;
        end.sAgentNickName = "Viewer Two";
        // push returns the number of group members it reached, and 1 is the room's single
        // connection.
        assertEquals(1, server.link().push(10401, end, "nimo:1_10003"));
        // An earlier dialog can be the latest one for a while, so the wait also needs the winner
        // count view in it.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_winner_count) != null);
        Dialog result = ShadowDialog.getLatestDialog();
        // This end's winner list and award count are both 1, and the view shows "x1".
        assertEquals("x1", ((TextView) result.findViewById(R.id.tv_winner_count)).getText().toString());
        // Robolectric records the started activity rather than launching it, and
        // getNextStartedActivity reads that record.
        result.findViewById(R.id.tv_chat).performClick();
        assertEquals(ImMessageCenterActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** A winner the end names without a participation (tPickMePartic) still shows in the result. */
    @Test
    public void theEndedPickMesResultNamesAWinnerWithoutParticipation() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("from", "home_recommend_lives")
                .putExtra("roomId", 10003L)
                .putExtra("anchorId", 20003L)
                .putExtra("room_type_list", 1L)
                .putExtra("templateType", 2)
                .putExtra("businessType", 2);
        roomController = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup();
        View root = roomController.get().getWindow().getDecorView();
        idleUntil(() -> server.link().groupMembers("nimo:1_10003") > 0 && RoomGuessTest.shown(root, PickMeLayout.class) != null);

        // The same end as in the Chat test, but lAgentUid and sAgentNickName are left unset.
        PickMeEndBroadcast end = new PickMeEndBroadcast();
        end.lRoomId = 10003L;
        end.sTitle = "Pick me for a song dedication";
        end.tAwardInfo = new PMAwardInfo();
        end.tAwardInfo.sAwardName = "Song";
        end.tAwardInfo.iAwardType = 2;
        end.tAwardInfo.iAwardNum = 1;
        end.vPMWinners = new ArrayList<>();
        PickMeWinner winner = new PickMeWinner();
        winner.lUid = 30103L;
        winner.sNickName = "SunnyDays";
        end.vPMWinners.add(winner);
        assertEquals(1, server.link().push(10401, end, "nimo:1_10003"));
        // Waits on the winner's name view, which the result fills from vPMWinners.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.pick_name_text) != null);
        TextView name = ShadowDialog.getLatestDialog().findViewById(R.id.pick_name_text);
        assertEquals("SunnyDays", name.getText().toString());
    }
}
