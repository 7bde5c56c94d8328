/*
 * Checks the clarity item in a show room's more sheet. Each test builds room 10003, clicks
 * flt_more and reads the grid of MoreFunctionBean items on the sheet's view pager. The first test
 * clicks the clarity item and waits for the clarity dialog's list to show the room's line names.
 * The second posts -1 on the message bus key "living_show_multi_played" and waits for the sheet to
 * rebuild its grid, then checks that the clarity item is gone. Both poll the paused main looper
 * through waitFor and search the fragment tree with find.
 */
package com.dallevex.nimo.living_room.ui.fragment.show;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dallevex.nimo.R;
import com.dallevex.nimo.initializer.tasks.NetworkInitialTask;
import com.dallevex.nimo.living_room.ui.LivingRoomActivity;
import com.dallevex.nimo.living_room.ui.widget.MoreFunctionBean;
import com.dallevex.nimo.living_room.ui.widget.dialog.LivingShowMoreNewDialog;
import com.dallevex.nimo.living_room.ui.widget.dialog.LivingShowMultiDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.standin.server.StandInServer;
import com.dallevex.nimo.messagebus.NiMoMessageBus;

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
import java.util.function.Supplier;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The clarity of a show room: the more sheet's clarity item opens the clarity dialog, which lists
 * the room's stream lines by their qualities.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class ShowRoomClarityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        LivingMediaSessionManager.getInstance().stopPlayback();
        new NetworkInitialTask.NSInitialTask(RuntimeEnvironment.getApplication(), null).run();
    }

    /**
     * Stays null if a test fails before the room is built, which tearDown checks.
     */
    private ActivityController<LivingRoomActivity> roomController;

    @After
    public void tearDown() {
        // The room ends with its activity, and its countdowns (the lottery's) with it.
        if (roomController != null) {
            roomController.pause().stop().destroy();
        }
        server.stop();
    }

    /**
     * Polls idleUntil until the supplier is non-null, then returns the result of one more call.
     */
    private static <T> T waitFor(Supplier<T> found) throws InterruptedException {
        idleUntil(() -> found.get() != null);
        return found.get();
    }

    /**
     * Depth-first search of the fragment tree, looking inside only added fragments, whose child
     * managers are usable. Returns null when nothing matches.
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
    public void theMoreSheetsClarityItemListsTheRoomsLines() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("from", "home_recommend_lives")
                .putExtra("roomId", 10003L)
                .putExtra("anchorId", 20003L)
                .putExtra("room_type_list", 1L)
                .putExtra("templateType", 2)
                .putExtra("businessType", 2);
        roomController = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup();
        LivingRoomActivity room = roomController.get();
        FragmentManager fm = room.getSupportFragmentManager();
        // The cast fixes waitFor's type as View, so performClick can be called on the result.
        waitFor(() -> (android.view.View) room.findViewById(R.id.flt_more)).performClick();
        LivingShowMoreNewDialog more = (LivingShowMoreNewDialog) waitFor(() -> find(fm, LivingShowMoreNewDialog.class));
        // findGrid dereferences the dialog's view, so a dialog without a view yet counts as not
        // found.
        GridView grid = waitFor(() -> more.getView() == null ? null : findGrid(more));
        ListAdapter items = grid.getAdapter();
        String clarity = room.getString(R.string.living_show_more_item_multi);
        // Every item whose title matches is clicked. The click uses child i for position i, which
        // lines up only while the grid starts at its first item.
        for (int i = 0; i < items.getCount(); i++) {
            if (clarity.equals(((MoreFunctionBean) items.getItem(i)).getTitle())) {
                grid.performItemClick(grid.getChildAt(i), i, i);
            }
        }

        LivingShowMultiDialog lines = (LivingShowMultiDialog) waitFor(() -> find(fm, LivingShowMultiDialog.class));
        assertNotNull(lines);
        RecyclerView list = waitFor(() -> lines.getView() == null ? null
                : (RecyclerView) lines.getView().findViewById(R.id.rlv_multi));
        // Waits for the list to have items before reading its rows.
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 ? Boolean.TRUE : null));
        // Each line is named by its gear's quality (rooms.json: 720 and 480 high).
        assertTrue(waitFor(() -> names(list).equals("720P 480P ") ? Boolean.TRUE : null));
    }

    @Test
    public void aLineThatGoesAwayLeavesTheOpenMoreSheet() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("from", "home_recommend_lives")
                .putExtra("roomId", 10003L)
                .putExtra("anchorId", 20003L)
                .putExtra("room_type_list", 1L)
                .putExtra("templateType", 2)
                .putExtra("businessType", 2);
        roomController = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup();
        LivingRoomActivity room = roomController.get();
        waitFor(() -> (android.view.View) room.findViewById(R.id.flt_more)).performClick();
        LivingShowMoreNewDialog more = (LivingShowMoreNewDialog) waitFor(() -> find(room.getSupportFragmentManager(), LivingShowMoreNewDialog.class));
        GridView grid = waitFor(() -> more.getView() == null ? null : findGrid(more));
        String clarity = room.getString(R.string.living_show_more_item_multi);
        assertTrue(lists(grid, clarity));

        // A mic link starts (LivingShowLinkerFragment): the room plays none of its own lines.
        NiMoMessageBus.getInstance().with("living_show_multi_played", Integer.class).setValue(-1);
        // The grid must be a different instance from the old one, which shows the sheet rebuilt
        // its page. Reading the old grid would still list clarity.
        idleUntil(() -> findGrid(more) != null && findGrid(more) != grid);
        assertFalse(lists(findGrid(more), clarity));
    }

    /**
     * Linear scan of the adapter's titles, true on the first exact match.
     */
    private static boolean lists(GridView grid, String title) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (title.equals(((MoreFunctionBean) grid.getAdapter().getItem(i)).getTitle())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads only the rows attached to the RecyclerView, not every adapter item. Each name is
     * followed by a space, so rows "720P" and "480P" give "720P 480P ".
     */
    private static String names(RecyclerView list) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.append(((TextView) list.getChildAt(i).findViewById(R.id.txt_multi)).getText()).append(' ');
        }
        return names.toString();
    }

    private static GridView findGrid(LivingShowMoreNewDialog more) {
        androidx.viewpager.widget.ViewPager pager = more.getView().findViewById(R.id.view_pager);
        // Returns null while the pager has no pages, and takes its first child as the grid.
        return pager.getChildCount() == 0 ? null : (GridView) pager.getChildAt(0);
    }
}
