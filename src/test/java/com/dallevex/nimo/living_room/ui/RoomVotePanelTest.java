package com.dallevex.nimo.living_room.ui;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dallevex.nimo.R;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.account.ui.LoginActivity;
import com.dallevex.nimo.login.manager.AccountMgr;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.initializer.tasks.NetworkInitialTask;
import com.dallevex.nimo.living_room.ui.fragment.VoteDialogFragment;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.VoteLayout;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.standin.server.DataStore;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.function.Supplier;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The game room's vote entry, tapped, opens the vote panel (VoteDialogFragment) with the room's
 * vote of roomevents.json; turned to landscape, the landscape page's entry opens the panel's
 * landscape form. The panel's vote button opens the chat input, where an option's number said is
 * the vote.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class RoomVotePanelTest {

    private StandInServer server;
    private ActivityController<LivingRoomActivity> controller;
    /**
     * Non-null only in tests that logged in; tearDown ends the session only then.
     */
    private ActivityController<LoginActivity> login;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        LivingMediaSessionManager.getInstance().stopPlayback();
        new NetworkInitialTask.NSInitialTask(RuntimeEnvironment.getApplication(), null).run();
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        if (login != null) {
            login.pause().stop().destroy();
            // The session ends as it began (a guest's), for the tests that run after this one.
            AccountMgr.getInstance().logout();
            // The wait lasts until login data is present again after the logout, so the next test
            // starts with a session set.
            StartSteps.idleUntil(() -> UserMgr.getInstance().getLoginData() != null);
        }
        server.stop();
    }

    /**
     * Room 10001 of streamer 20001, with template and business type 1; setup() takes the activity
     * through create, start and resume.
     */
    private LivingRoomActivity openGameRoom() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("from", "home_recommend_lives")
                .putExtra("roomId", 10001L)
                .putExtra("anchorId", 20001L)
                .putExtra("room_type_list", 1L)
                .putExtra("templateType", 1)
                .putExtra("businessType", 1);
        controller = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup();
        return controller.get();
    }

    private VoteDialogFragment tapVoteEntry(LivingRoomActivity room) throws InterruptedException {
        View root = room.getWindow().getDecorView();
        VoteLayout entry = waitFor(() -> RoomGuessTest.shown(root, VoteLayout.class));
        assertNotNull(entry);

        entry.performClick();
        // The looper is paused, so the work posted by the click runs only once it is idled here.
        shadowOf(Looper.getMainLooper()).idle();
        // A fragment counts as found only once its view exists, so callers can read the panel's
        // views at once.
        return (VoteDialogFragment) waitFor(() -> {
            Fragment f = find(room.getSupportFragmentManager(), VoteDialogFragment.class);
            return f != null && f.getView() != null ? f : null;
        });
    }

    /**
     * The supplier is called again after the wait and that value is returned, so it must find the
     * same object without side effects.
     */
    private static <T> T waitFor(Supplier<T> found) throws InterruptedException {
        idleUntil(() -> found.get() != null);
        return found.get();
    }

    /**
     * Depth-first: the first instance of the type is returned even if it is not added, but only
     * added fragments have their children searched; null when nothing matches.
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

    @Test
    public void theVoteEntryOpensTheVotePanel() throws Exception {
        VoteDialogFragment panel = tapVoteEntry(openGameRoom());
        assertNotNull(panel);
        assertEquals("Which hero next?", ((TextView) panel.getView().findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void theVoteButtonOpensTheChatWhereAnOptionsNumberIsSentAsTheVote() throws Exception {
        login = StartSteps.logIn("1", "US", "5550100", "secret2");
        LivingRoomActivity room = openGameRoom();
        VoteDialogFragment panel = tapVoteEntry(room);

        // No idle follows the click; the waitFor below runs the looper until the input dialog
        // shows.
        panel.getView().findViewById(R.id.btn_vote).performClick();
        Dialog input = waitFor(() -> {
            Dialog shown = ShadowDialog.getLatestDialog();
            return shown != null && shown.isShowing() && shown.findViewById(R.id.et_input) != null ? shown : null;
        });
        assertNotNull(input);
        // Once the chat input opens, the vote panel is no longer in the fragment tree.
        assertNull(find(room.getSupportFragmentManager(), VoteDialogFragment.class));

        ((EditText) input.findViewById(R.id.et_input)).setText("2");
        StartSteps.freeLock();
        input.findViewById(R.id.iv_send).performClick();
        String sent = room.getString(R.string.answer_vote_success);
        waitFor(() -> sent.equals(ShadowToast.getTextOfLatestToast()) ? sent : null);
        assertEquals(sent, ShadowToast.getTextOfLatestToast());
        boolean said = false;
        // Every stored chat of room 10001 is scanned (no limit), looking for "2" from 30002, the
        // user that phone number 5550100 logs in as.
        for (DataStore.Chat chat : server.data().chats(10001L, Integer.MAX_VALUE)) {
            // The or-assign keeps said true once any chat matches.
            said |= chat.uid == 30002L && "2".equals(chat.content);
        }
        assertTrue(said);
    }

    @Test
    public void inLandscapeTheVoteEntryOpensTheLandscapePanel() throws Exception {
        LivingRoomActivity room = openGameRoom();
        waitFor(() -> RoomGuessTest.shown(room.getWindow().getDecorView(), VoteLayout.class));
        // Copies the current configuration and changes only the orientation; configurationChange
        // then applies it to the running activity.
        Configuration land = new Configuration(room.getResources().getConfiguration());
        land.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(land);
        // Moves the paused looper a second ahead so delayed work after the change runs before the
        // entry is sought again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        VoteDialogFragment panel = tapVoteEntry(room);
        assertNotNull(panel);
        assertTrue(panel.isLandscape());
        assertEquals("Which hero next?", ((TextView) panel.getView().findViewById(R.id.tv_title)).getText().toString());
    }
}
