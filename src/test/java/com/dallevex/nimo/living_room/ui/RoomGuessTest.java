package com.dallevex.nimo.living_room.ui;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import com.dallevex.nimo.R;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.initializer.tasks.NetworkInitialTask;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.living_room.ui.fragment.QuizBetFragment;
import com.dallevex.nimo.living_room.ui.fragment.QuizMainDialog;
import com.dallevex.nimo.living_room.ui.viewmodel.QuizViewModel;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.QuizBoxLayout;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.standin.server.StandInServer;
import com.calnorel.wup.nimo_buss.AnchorGuess;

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
import java.util.List;
import java.util.function.Supplier;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The streamer's guess (prediction) in the game room: the room asks the predict server's guess
 * panel (roomevents.json's quiz of anchor 20001, open for bets), the float area shows the guess
 * entry, and its tap opens the guess panel. A logged-in viewer bets coins on an option: the stand-in
 * takes them from the balance and adds them to the option's total, which the panel then shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class RoomGuessTest {

    private StandInServer server;

    /**
     * Set only by openGameRoom, so it stays null when a test fails before a room is built;
     * tearDown checks for that.
     */
    private ActivityController<LivingRoomActivity> roomController;

    @Before
    public void setUp() throws Exception {
        // The server starts first, so the network task that runs next works against it.
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        // The app's network start, as its init graph runs it: NS and the long link (a room's
        // destroy unsubscribes from it).
        new NetworkInitialTask.NSInitialTask(RuntimeEnvironment.getApplication(), null).run();
        LivingMediaSessionManager.getInstance().stopPlayback();
    }

    @After
    public void tearDown() throws Exception {
        if (roomController != null) {
            // Runs the lifecycle back down in the reverse of the order that setup() raised it.
            roomController.pause().stop().destroy();
        }
        RoomChatReportTest.logout();
        server.stop();
    }

    private LivingRoomActivity openGameRoom() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("from", "home_recommend_lives")
                .putExtra("roomId", 10001L)
                .putExtra("anchorId", 20001L)
                .putExtra("room_type_list", 1L)
                .putExtra("templateType", 1)
                .putExtra("businessType", 1);
        // setup() runs create, start, resume and visible, so the window's decor view exists by the
        // time the tests search it.
        roomController = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup();
        return roomController.get();
    }

    /**
     * Polls the supplier through idleUntil until it returns non-null, then calls it once more, so
     * the value returned comes from a fresh lookup rather than from the call that ended the wait.
     */
    private static <T> T waitFor(Supplier<T> found) throws InterruptedException {
        idleUntil(() -> found.get() != null);
        return found.get();
    }

    /**
     * Depth-first, pre-order search that returns the first view of the type that is actually on
     * screen. isShown also needs every ancestor to be visible. A hidden match does not stop the
     * search: its children and its later siblings are still visited.
     */
    public static <T extends View> T shown(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = shown(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Searches each manager's fragments in order and returns the first instance of the type,
     * including matches nested inside added fragments.
     */
    public static Fragment find(FragmentManager fm, Class<?> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
            // Only added fragments are searched, because getChildFragmentManager throws on a
            // fragment that has no host yet.
            Fragment inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    @Test
    public void theStreamersOpenGuessShowsItsEntryWhichOpensTheGuessPanel() throws Exception {
        LivingRoomActivity room = openGameRoom();
        View root = room.getWindow().getDecorView();

        QuizBoxLayout entry = waitFor(() -> shown(root, QuizBoxLayout.class));
        assertNotNull(entry);
        // The view model comes from the activity's scope, so this is the same list the room's quiz
        // widgets read.
        List<AnchorGuess> guesses = ViewModelProviders.of(room).get(QuizViewModel.class).getGuessList().getValue();
        assertEquals("Who wins the next teamfight?", guesses.get(0).title);
        assertEquals(1, guesses.get(0).status);

        entry.performClick();
        // With the looper paused, the work posted by the click only runs once the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(waitFor(() -> find(room.getSupportFragmentManager(), QuizMainDialog.class)));
    }

    @Test
    public void aLoggedInViewersBetTakesItsCoinsAndJoinsTheOptionsTotal() throws Exception {
        RoomChatReportTest.startProviders();
        new NetworkInitialTask.NSInitialTask(RuntimeEnvironment.getApplication(), null).run();
        // The login happens before the room opens, so the room starts with this user's session and
        // balance.
        RoomChatReportTest.login("5550100", "secret2");
        LivingRoomActivity room = openGameRoom();
        View root = room.getWindow().getDecorView();
        QuizBoxLayout entry = waitFor(() -> shown(root, QuizBoxLayout.class));
        // users.json's 30002 holds 400 coins.
        waitFor(() -> BalanceManager.getInstance().getCoin() == 400 ? Boolean.TRUE : null);
        entry.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        View option = waitFor(() -> {
            Fragment panel = find(room.getSupportFragmentManager(), QuizMainDialog.class);
            // Yields null until the panel has both a view and the first option button.
            View button = panel == null || panel.getView() == null ? null : panel.getView().findViewById(R.id.btn_op1);
            return button != null && button.isShown() ? button : null;
        });
        option.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The cast holds because find only returns fragments that pass isInstance for
        // QuizBetFragment.
        QuizBetFragment bet = (QuizBetFragment) waitFor(() -> {
            Fragment f = find(room.getSupportFragmentManager(), QuizBetFragment.class);
            return f != null && f.getView() != null ? f : null;
        });
        bet.getView().findViewById(R.id.btn_bet100).performClick();
        // The panel's clicks are debounced until the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        // Frees the toast lock, as the other tests here do before an awaited toast, so the success
        // toast is not held back by an earlier one.
        StartSteps.freeLock();
        bet.getView().findViewById(R.id.tv_bet).performClick();

        String placed = room.getString(R.string.quiz_bet_succeeded);
        waitFor(() -> placed.equals(ShadowToast.getTextOfLatestToast()) ? placed : null);
        assertEquals(placed, ShadowToast.getTextOfLatestToast());
        // 400 coins minus the 100-coin bet leaves 300.
        assertEquals(300, BalanceManager.getInstance().getCoin());
        AnchorGuess guess = ViewModelProviders.of(room).get(QuizViewModel.class).getGuessList().getValue().get(0);
        assertEquals(1300, guess.item1Total);
        assertEquals(15, guess.attendNum);
    }
}
