/*
 * Drives the esports schedule screen under Robolectric with a paused main looper, against a local
 * server that each test starts from the default data folder. Every test opens the screen through
 * openSchedule and waits with idleUntil until the list's adapter holds the three matches before it
 * touches anything. The helpers then reach a match by its id: actionButton binds a fresh row to
 * read its button, status reads the match's competitionStatus, and row finds an attached child by
 * its title. Every controller a test opens, the login screen included, is kept in opened so that
 * tearDown can take it down before stopping the server.
 */
package com.dallevex.nimo.mine.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.account.ui.LoginActivity;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.login.manager.AccountMgr;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.mine.ui.adapter.CompetitionAdapter;
import com.dallevex.nimo.repository.mine.bean.CompetitionBean;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The esports schedule as the Me tab opens it (competitionId 0, from today): the matches of
 * esports_schedule.json; an upcoming match is reserved and the reservation canceled; a guest's
 * reserve tap asks to log in first; a live match's button offers to watch its room; each day's
 * matches stand under that day's header.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class EsportsScheduleTest {

    private StandInServer server;
    /**
     * Holds every controller a test builds, including the one StartSteps.logIn returns, so
     * tearDown can end each of them.
     */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Each test gets a fresh server from the default data, so a reservation made in one test
        // does not carry into the next.
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
    }

    @After
    public void tearDown() {
        for (ActivityController<? extends Activity> controller : opened) {
            // Runs the lifecycle down in Android's order for each page still held.
            controller.pause().stop().destroy();
        }
        // Stopped last, after every page has been destroyed.
        server.stop();
    }

    private CompetitionCenterActivity openSchedule() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompetitionCenterActivity.class)
                .putExtra("competitionId", 0L).putExtra("from", "me");
        ActivityController<CompetitionCenterActivity> controller = Robolectric.buildActivity(CompetitionCenterActivity.class, intent);
        opened.add(controller);
        // setup runs create, start and resume, so the list view exists on return; its items arrive
        // later from the server, which is why callers wait on the adapter.
        return controller.setup().get();
    }

    /** The action button of the match's row, as the list binds it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static View actionButton(SnapPlayRecyclerView list, CompetitionAdapter adapter, long scheduleId) {
        // The row's id is matched against the bean's competitionId field; when no item has that id
        // the method returns null.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i).competitionId == scheduleId) {
                // The raw adapter type lets the generic create and bind calls accept a plain
                // ViewHolder, which is why the unchecked warnings are suppressed.
                RecyclerView.Adapter any = adapter;
                // A new holder, not attached to the list, is created for the item's view type and
                // bound at its position, so each call shows the button for the match's current
                // status.
                RecyclerView.ViewHolder holder = any.onCreateViewHolder(list, adapter.getItemViewType(i));
                any.onBindViewHolder(holder, i);
                return holder.itemView.findViewById(R.id.txt_btn_action);
            }
        }
        return null;
    }

    /**
     * Returns -1 for an unknown id, which matches neither 4 nor 1, so an idleUntil on either keeps
     * waiting.
     */
    private static int status(CompetitionAdapter adapter, long scheduleId) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i).competitionId == scheduleId) {
                return adapter.getItem(i).competitionStatus;
            }
        }
        return -1;
    }

    @Test
    public void anUpcomingMatchIsReservedAndTheReservationCanceled() throws Exception {
        // The login screen's controller joins opened so tearDown also ends it.
        opened.add(StartSteps.logIn("1", "US", "5550100", "secret2"));
        CompetitionCenterActivity schedule = openSchedule();
        SnapPlayRecyclerView list = schedule.findViewById(R.id.rcv_competition);
        CompetitionAdapter adapter = (CompetitionAdapter) list.getRecycleViewAdapter();
        idleUntil(() -> adapter.getItemCount() == 3);
        assertEquals(3, adapter.getItemCount());

        // The app shows a toast at most every 3 s (the login showed one): this one is let through.
        StartSteps.freeLock();
        // Clears earlier toasts, so the latest toast checked below can only come from this tap.
        ShadowToast.reset();
        // Match 7001 starts at status 1; a successful reservation moves it to 4.
        actionButton(list, adapter, 7001).performClick();
        idleUntil(() -> status(adapter, 7001) == 4);
        assertEquals(4, status(adapter, 7001));
        assertEquals(schedule.getString(R.string.str_reserve_success), ShadowToast.getTextOfLatestToast());

        // The reserved match's button cancels the reservation (its toast let through the 3 s lock).
        StartSteps.freeLock();
        // A fresh bind reads status 4 now, so this tap on the same button cancels, taking the
        // status back to 1.
        actionButton(list, adapter, 7001).performClick();
        idleUntil(() -> status(adapter, 7001) == 1);
        assertEquals(1, status(adapter, 7001));
        assertEquals(schedule.getString(R.string.str_cancel_reserve_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLiveMatchsButtonOffersToWatchItsRoom() throws Exception {
        CompetitionCenterActivity schedule = openSchedule();
        SnapPlayRecyclerView list = schedule.findViewById(R.id.rcv_competition);
        CompetitionAdapter adapter = (CompetitionAdapter) list.getRecycleViewAdapter();
        idleUntil(() -> adapter.getItemCount() == 3);

        // esports_schedule.json's 7002 is live in room 10001.
        TextView live = (TextView) actionButton(list, adapter, 7002);
        assertEquals("Watch", live.getText().toString());
        live.performClick();
        // The tap must start the room screen from the schedule itself, with the room id carried as
        // a long extra.
        Intent next = shadowOf(schedule).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("com.dallevex.nimo.living_room.ui.LivingRoomActivity", next.getComponent().getClassName());
        assertEquals(10001L, next.getLongExtra("roomId", 0));
    }

    @Test
    public void aGuestsReserveTapOpensTheLoginPage() throws Exception {
        // Forces a guest: if an earlier test left a user logged in, it logs out and waits until
        // login data is present again before opening the page.
        StartSteps.startProviders();
        if (UserMgr.getInstance().isLogin()) {
            AccountMgr.getInstance().logout();
            idleUntil(() -> UserMgr.getInstance().getLoginData() != null);
        }
        CompetitionCenterActivity schedule = openSchedule();
        SnapPlayRecyclerView list = schedule.findViewById(R.id.rcv_competition);
        CompetitionAdapter adapter = (CompetitionAdapter) list.getRecycleViewAdapter();
        idleUntil(() -> adapter.getItemCount() == 3);

        actionButton(list, adapter, 7001).performClick();
        Intent next = shadowOf(schedule).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Status 1 is unchanged, so the guest's tap reserved nothing.
        assertEquals(1, status(adapter, 7001));
    }

    @Test
    public void eachDaysMatchesStandUnderTheirDatesHeader() throws Exception {
        CompetitionCenterActivity schedule = openSchedule();
        SnapPlayRecyclerView list = schedule.findViewById(R.id.rcv_competition);
        CompetitionAdapter adapter = (CompetitionAdapter) list.getRecycleViewAdapter();
        // The first two rows must also be attached, because row only searches children the list
        // has laid out.
        idleUntil(() -> adapter.getItemCount() == 3 && row(list, adapter.getItem(0)) != null
                && row(list, adapter.getItem(1)) != null);

        // A day's first match has the date's header over it (33dp), the others a divider line:
        // today's two matches, then the final two days later (each row that the screen shows).
        int header = Math.round(33 * schedule.getResources().getDisplayMetrics().density);
        // Stops at the first match whose row is not on screen, so only laid-out rows are checked.
        for (int i = 0; i < adapter.getItemCount() && row(list, adapter.getItem(i)) != null; i++) {
            CompetitionBean match = adapter.getItem(i);
            // True for the first item and wherever the date changes: dates today, today, today+2
            // give true, false, true.
            boolean opensDay = i == 0 || !match.startDate.equals(adapter.getItem(i - 1).startDate);
            // The top decoration height is the space the list's item decoration puts above that
            // row.
            int top = list.getLayoutManager().getTopDecorationHeight(row(list, match));
            assertTrue(match.competitionName + " on " + match.startDate + ": " + top,
                    opensDay ? top == header : top > 0 && top < header);
        }
    }

    /** The list's row that shows the match (its name opens the row's title). */
    private static View row(SnapPlayRecyclerView list, CompetitionBean match) {
        // Only attached children are searched; the title is matched by prefix, so it may carry
        // more text after the match's name.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.txt_competition_title);
            if (title != null && title.getText().toString().startsWith(match.competitionName)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
