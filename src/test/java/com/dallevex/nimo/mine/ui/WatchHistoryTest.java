/*
 * Drives WatchHistoryActivity under Robolectric with a paused main looper, against a StandInServer
 * started from the default data directory, with the "1"/"US" account logged in before each test.
 * Visits come from one of two places: a LivingRoomActivity built with room extras, whose
 * updateVisitHistory call is awaited in the server's call log, or a direct
 * WatchHistoryDataHelper.recordWatchHistory call. After that the history page is built, and
 * idleUntil polls it until the expected rows are on screen. The shown and collect helpers read the
 * screen by walking the visible view tree for non-empty TextViews of one id. tearDown destroys the
 * tracked history pages and the room, then stops the server.
 */
package com.dallevex.nimo.mine.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.initializer.tasks.NetworkInitialTask;
import com.dallevex.nimo.living_room.ui.LivingRoomActivity;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.mine.model.WatchHistoryDataHelper;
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
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The watch history (WatchHistoryActivity): it loads on opening (the list starts refreshing) and
 * shows the rooms whose visits the app reported to the stand-in, the last watched first; a user
 * with no visits sees the empty text. A show or game room that a logged-in user opens reports the
 * visit.
 * Clearing all (after its confirm) empties the history on the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w400dp-h4000dp")
@LooperMode(LooperMode.Mode.PAUSED)
public class WatchHistoryTest {

    /**
     * Started in setUp from the default data directory and stopped last in tearDown, after the
     * tracked activities are destroyed.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // The result of the chained pointAppHere call is the instance kept here. It runs before
        // logIn, so the login request goes to this server.
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        // Every test here runs as this logged-in account. The assert stops a test at once if the
        // login did not take.
        StartSteps.logIn("1", "US", "5550100", "secret2");
        assertTrue(UserMgr.getInstance().isLogin());
    }

    /**
     * Set only by the two living-room tests. tearDown skips it while it is null.
     */
    private ActivityController<LivingRoomActivity> room;
    /**
     * History pages that a test wants destroyed at the end. Only the clear-all test adds to it.
     * The other tests build their page without tracking it.
     */
    private final List<ActivityController<WatchHistoryActivity>> histories = new ArrayList<>();

    @After
    public void tearDown() {
        // Each tracked page goes through pause, stop and destroy before the room does, and the
        // server is stopped after both.
        for (ActivityController<WatchHistoryActivity> history : histories) {
            history.pause().stop().destroy();
        }
        if (room != null) {
            room.pause().stop().destroy();
        }
        server.stop();
    }

    @Test
    public void aShowRoomWatchedIsReportedAndListed() throws Exception {
        // A thread-safe list, so the server's log callback can add entries while idleUntil reads
        // the list on the test thread.
        List<String> calls = new CopyOnWriteArrayList<>();
        server.servants().setLog(calls::add);
        // Runs the app's network initial task by hand before the room is built, with null passed
        // as its second argument.
        new NetworkInitialTask.NSInitialTask(RuntimeEnvironment.getApplication(), null).run();
        // Stops playback in the shared LivingMediaSessionManager singleton before a room is built.
        LivingMediaSessionManager.getInstance().stopPlayback();
        // roomId 10003, with templateType and businessType 2, picks the show room. The game-room
        // test uses 10001 with both set to 1.
        room = Robolectric.buildActivity(LivingRoomActivity.class, new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("from", "home_recommend_lives")
                .putExtra("roomId", 10003L)
                .putExtra("anchorId", 20003L)
                .putExtra("room_type_list", 1L)
                .putExtra("templateType", 2)
                .putExtra("businessType", 2)).setup();
        // Waits for the server log to show the visit report answered with 0. The history page is
        // built only after that, so its request can see the visit.
        idleUntil(() -> calls.contains("WUP nimojavaui.updateVisitHistory -> 0"));

        // Not added to histories, so tearDown leaves this page alone.
        WatchHistoryActivity history = Robolectric.buildActivity(WatchHistoryActivity.class).setup().get();
        // Polls until exactly one name row is visible, then checks that row's title.
        idleUntil(() -> shown(history, R.id.item_name).size() == 1);
        assertEquals(Arrays.asList("Acoustic requests"), shown(history, R.id.item_name));
    }

    @Test
    public void aGameRoomWatchedIsReportedAndListed() throws Exception {
        List<String> calls = new CopyOnWriteArrayList<>();
        server.servants().setLog(calls::add);
        new NetworkInitialTask.NSInitialTask(RuntimeEnvironment.getApplication(), null).run();
        LivingMediaSessionManager.getInstance().stopPlayback();
        room = Robolectric.buildActivity(LivingRoomActivity.class, new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("from", "home_recommend_lives")
                .putExtra("roomId", 10001L)
                .putExtra("anchorId", 20001L)
                .putExtra("room_type_list", 1L)
                .putExtra("templateType", 1)
                .putExtra("businessType", 1)).setup();
        // The same wait as in the show-room test: the report has to be in before the history page
        // loads.
        idleUntil(() -> calls.contains("WUP nimojavaui.updateVisitHistory -> 0"));

        WatchHistoryActivity history = Robolectric.buildActivity(WatchHistoryActivity.class).setup().get();
        idleUntil(() -> shown(history, R.id.item_name).size() == 1);
        assertEquals(Arrays.asList("Mythic push to the top"), shown(history, R.id.item_name));
    }

    @Test
    public void theHistoryShowsTheWatchedRoomsLastFirst() throws Exception {
        // What a room reports when it is watched (as the show room's page does).
        WatchHistoryDataHelper helper = new WatchHistoryDataHelper();
        // The id of the account logged in during setUp. Both visits below are recorded for it,
        // with the flag false.
        long uid = UserMgr.getInstance().getUdbUserId();
        helper.recordWatchHistory(room(20003), uid, false);
        // Lets the first report finish before the second is sent, so the server gets room 20003's
        // visit before 20001's.
        StartSteps.settle(10);
        helper.recordWatchHistory(room(20001), uid, false);
        // Settles after the second report too, so both are stored before the page asks for the
        // history.
        StartSteps.settle(10);

        WatchHistoryActivity history = Robolectric.buildActivity(WatchHistoryActivity.class).setup().get();
        // Waits for both rows before asserting, because the list arrives asynchronously after
        // setup.
        idleUntil(() -> shown(history, R.id.item_name).size() == 2);

        // Last watched first: anchor 20001's room is listed above 20003's. The anchor names below
        // follow the same order.
        assertEquals(Arrays.asList("Mythic push to the top", "Acoustic requests"), shown(history, R.id.item_name));
        assertEquals(Arrays.asList("MapleRush", "LunaSings"), shown(history, R.id.item_anchor));
    }

    @Test
    public void aUserWithoutVisitsSeesTheEmptyText() throws Exception {
        // No visit is recorded here, so the page should end on loading_text with the empty message
        // instead of rows.
        WatchHistoryActivity history = Robolectric.buildActivity(WatchHistoryActivity.class).setup().get();
        idleUntil(() -> shown(history, R.id.loading_text).contains("No watch history yet"));

        assertTrue(shown(history, R.id.loading_text).contains("No watch history yet"));
        assertTrue(shown(history, R.id.item_name).isEmpty());
    }

    @Test
    public void clearingAllAfterTheConfirmEmptiesTheHistoryOnTheServer() throws Exception {
        WatchHistoryDataHelper helper = new WatchHistoryDataHelper();
        helper.recordWatchHistory(room(20003), UserMgr.getInstance().getUdbUserId(), false);
        StartSteps.settle(10);
        // Tracked in histories because this page stays open while a second page is built later in
        // the test.
        ActivityController<WatchHistoryActivity> page = Robolectric.buildActivity(WatchHistoryActivity.class).setup();
        histories.add(page);
        WatchHistoryActivity history = page.get();
        idleUntil(() -> shown(history, R.id.item_name).size() == 1);
        assertEquals(1, shown(history, R.id.item_name).size());

        // The log is attached only now, so the list holds just the calls made by the clear.
        List<String> calls = new CopyOnWriteArrayList<>();
        server.servants().setLog(calls::add);
        // right_icon only opens a confirm dialog. Nothing is deleted until that dialog's positive
        // button is clicked.
        history.findViewById(R.id.right_icon).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        idleUntil(() -> calls.contains("WUP nimojavaui.deleteAllVisitHistory -> 0"));
        assertTrue(calls.contains("WUP nimojavaui.deleteAllVisitHistory -> 0"));

        // A new page is built rather than re-reading the old one, so the empty text comes from a
        // fresh server request after the delete.
        ActivityController<WatchHistoryActivity> again = Robolectric.buildActivity(WatchHistoryActivity.class).setup();
        histories.add(again);
        idleUntil(() -> shown(again.get(), R.id.loading_text).contains("No watch history yet"));
        assertTrue(shown(again.get(), R.id.loading_text).contains("No watch history yet"));
        assertTrue(shown(again.get(), R.id.item_name).isEmpty());
    }

    /**
     * Sets only the anchor id. The other RoomBean fields keep their defaults when passed to
     * recordWatchHistory.
     */
    private static RoomBean room(long anchorId) {
        RoomBean room = new RoomBean();
        room.setAnchorId(anchorId);
        return room;
    }

    /**
     * Returns the texts of every visible, non-empty TextView with that id in the window, in
     * view-tree order, or an empty list when none match.
     */
    private static List<String> shown(Activity activity, int id) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), id, texts);
        return texts;
    }

    private static void collect(View view, int id, List<String> texts) {
        // A view that is not VISIBLE ends the walk for its whole subtree, so rows inside hidden
        // containers are never counted.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, so a matching view with no text does not count as a row.
        if (view.getId() == id && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, texts);
            }
        }
    }
}
