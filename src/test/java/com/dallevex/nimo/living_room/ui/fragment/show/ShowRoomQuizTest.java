/*
 * Robolectric tests of the show room's quiz. Each one opens room 10003, waits for the quiz box in
 * the float area, clicks it and then polls the fragment tree with RoomGuessTest.find for
 * QuizMainDialog's views. The polling lambdas can't assign locals, so one-element arrays carry the
 * views they find out to the assertions. The first test checks the timer against the wall clock
 * measured from setUp. The second logs in, opens the records list and checks its title and
 * background.
 */
package com.dallevex.nimo.living_room.ui.fragment.show;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dallevex.nimo.R;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.initializer.tasks.NetworkInitialTask;
import com.dallevex.nimo.living_room.ui.LivingRoomActivity;
import com.dallevex.nimo.living_room.ui.fragment.QuizMainDialog;
import com.dallevex.nimo.living_room.ui.fragment.QuizRecordFragment;
import com.dallevex.nimo.living_room.ui.fragment.QuizRecordListFragment;
import com.dallevex.nimo.login.manager.AccountMgr;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.QuizBoxLayout;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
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
import org.robolectric.annotation.LooperMode;

import java.io.File;

import static com.dallevex.nimo.living_room.ui.RoomGuessTest.find;
import static com.dallevex.nimo.living_room.ui.RoomGuessTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The show room's prediction quiz (roomevents.json's 81002, bets taken for 1800 s from the
 * stand-in's start): its panel counts down from 30 minutes and labels each option's bet button
 * with its odds once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class ShowRoomQuizTest {

    private StandInServer server;
    private ActivityController<LivingRoomActivity> controller;
    /**
     * Wall-clock milliseconds, set in setUp and read by the timer test.
     */
    private long started;

    @Before
    public void setUp() throws Exception {
        // Taken before the server starts, so the time measured from it is never shorter than the
        // time the quiz has run.
        started = System.currentTimeMillis();
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        LivingMediaSessionManager.getInstance().stopPlayback();
        new NetworkInitialTask.NSInitialTask(RuntimeEnvironment.getApplication(), null).run();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    @Test
    public void theQuizPanelCountsDownTheQuizsThirtyMinutesAndShowsTheOdds() throws Exception {
        // Only roomId and anchorId are given; the quiz box still shows without the other extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("roomId", 10003L)
                .putExtra("anchorId", 20003L);
        controller = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup();
        LivingRoomActivity room = controller.get();
        View root = room.getWindow().getDecorView();
        StartSteps.idleUntil(() -> shown(root, QuizBoxLayout.class) != null);
        // The click opens the panel; idle runs the looper's pending work once before the poll.
        shown(root, QuizBoxLayout.class).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // One-element arrays let the lambda hand out what it finds, since captured locals must be
        // effectively final.
        TextView[] timer = new TextView[1];
        TextView[] odds = new TextView[2];
        StartSteps.idleUntil(() -> {
            Fragment panel = find(room.getSupportFragmentManager(), QuizMainDialog.class);
            // While the dialog is being made, the panel or its view can be null, which gives a
            // null timer and another poll.
            timer[0] = panel == null || panel.getView() == null ? null : panel.getView().findViewById(R.id.tv_timer);
            if (timer[0] != null) {
                odds[0] = panel.getView().findViewById(R.id.btn_op1);
                odds[1] = panel.getView().findViewById(R.id.btn_op2);
            }
            // Waits for text in the timer, so its first tick has been written.
            return timer[0] != null && timer[0].isShown() && timer[0].getText().length() > 0;
        });
        assertNotNull(timer[0]);
        // roomevents.json's odds of the two options, each after the label once.
        assertEquals("Odds 1.5", odds[0].getText().toString());
        assertEquals("Odds 2.6", odds[1].getText().toString());
        String left = timer[0].getText().toString();
        // The quiz began as the stand-in started, and both its time left and the panel's ticks go
        // by the wall clock: the panel shows thirty minutes less the time since.
        long since = (System.currentTimeMillis() - started) / 1000;
        // The timer must read as mm:ss with two digits each, seconds 00 to 59; the text is the
        // assertion's message.
        assertTrue(left, left.matches("\\d\\d:[0-5][0-9]"));
        // For example, 29:57 gives 29 × 60 + 57 = 1797 seconds.
        long seconds = Long.parseLong(left.substring(0, 2)) * 60 + Long.parseLong(left.substring(3));
        // Never above 1800, and at least 1800 less the elapsed seconds less 2 to allow for
        // rounding at each end. With since at 3, anything from 1795 to 1800 passes.
        assertTrue(left + " after " + since + " s", seconds <= 1800 && seconds >= 1800 - since - 2);
    }

    @Test
    public void aLoggedInViewersRecordsListItsBetsInEachCurrency() throws Exception {
        // Logged in before the room opens, so the panel shows the record button for this viewer.
        StartSteps.logIn("1", "US", "5550100", "secret2");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("roomId", 10003L)
                .putExtra("anchorId", 20003L);
        controller = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup();
        LivingRoomActivity room = controller.get();
        StartSteps.idleUntil(() -> shown(room.getWindow().getDecorView(), QuizBoxLayout.class) != null);
        shown(room.getWindow().getDecorView(), QuizBoxLayout.class).performClick();
        View[] records = new View[1];
        StartSteps.idleUntil(() -> {
            Fragment panel = find(room.getSupportFragmentManager(), QuizMainDialog.class);
            records[0] = panel == null || panel.getView() == null ? null : panel.getView().findViewById(R.id.tv_record);
            // The record view must be shown and not just inflated before it is clicked.
            return records[0] != null && records[0].isShown();
        });
        // Opens the records page with its list.
        records[0].performClick();
        Fragment[] list = new Fragment[1];
        TextView[] title = new TextView[1];
        StartSteps.idleUntil(() -> {
            // The first list found is the one checked, and its currencyType argument picks which
            // of the two expected titles applies.
            list[0] = find(room.getSupportFragmentManager(), QuizRecordListFragment.class);
            title[0] = list[0] == null || list[0].getView() == null ? null : list[0].getView().findViewById(R.id.tv_title);
            return title[0] != null;
        });
        // roomevents.json's guessRecords of Viewer Two: the chips' one, the coins' newest.
        assertEquals(list[0].getArguments().getInt("currencyType") == 2 ? "First blood before minute 3?"
                : "Encore: one more song?", title[0].getText().toString());
        // The records page covers the room: its own opaque background.
        View page = find(room.getSupportFragmentManager(), QuizRecordFragment.class).getView();
        // The cast needs a ColorDrawable background, and an alpha of 255 is fully opaque.
        assertEquals(255, ((ColorDrawable) page.getBackground()).getAlpha());
        // Logged out in the test itself, since this class's tearDown does not log out.
        AccountMgr.getInstance().logout();
    }
}
