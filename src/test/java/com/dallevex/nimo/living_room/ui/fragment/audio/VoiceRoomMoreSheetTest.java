/*
 * Opens a voice room (room 11003, anchor 21003, with type, template and business extras that
 * differ from the game room's) against the evening data set and checks what it shows. waitFor and
 * find poll the paused main looper until a view or fragment appears, and find also searches nested
 * fragments, because the more sheet need not sit in the activity's own manager. One test pushes a
 * Video_Error status straight into the shared LivingMediaSessionManager. The other taps the more
 * button and reads the titles in the grid on the sheet's first page.
 */
package com.dallevex.nimo.living_room.ui.fragment.audio;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListAdapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dallevex.nimo.R;
import com.dallevex.nimo.entity.LivingStatus;
import com.dallevex.nimo.initializer.tasks.NetworkInitialTask;
import com.dallevex.nimo.living_room.ui.LivingRoomActivity;
import com.dallevex.nimo.living_room.ui.widget.MoreFunctionBean;
import com.dallevex.nimo.living_room.ui.widget.dialog.LivingShowMoreNewDialog;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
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

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * A voice room's more sheet: the bottom bar's more button opens it, its functions laid out in
 * pages of grids (a voice room's are the lag feedback and the emoji games). A voice room is audio
 * only: a player's error shows no video alert over its seats.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class VoiceRoomMoreSheetTest {

    private StandInServer server;

    private ActivityController<LivingRoomActivity> roomController;

    @Before
    public void setUp() throws Exception {
        // This class uses the evening data set, so its room and anchor come from that directory.
        server = StandInServer.start(new File("stubs/server/data/evening")).pointAppHere();
        // Playback left over from an earlier test is stopped before the network start task runs.
        LivingMediaSessionManager.getInstance().stopPlayback();
        new NetworkInitialTask.NSInitialTask(RuntimeEnvironment.getApplication(), null).run();
    }

    @After
    public void tearDown() {
        if (roomController != null) {
            roomController.pause().stop().destroy();
        }
        server.stop();
    }

    private static <T> T waitFor(Supplier<T> found) throws InterruptedException {
        // The supplier is called again after the wait, so the value returned comes from a fresh
        // call made once the wait ended.
        idleUntil(() -> found.get() != null);
        return found.get();
    }

    private static Fragment find(FragmentManager fm, Class<?> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
            // getChildFragmentManager throws for a fragment with no host, so only added fragments
            // are searched. The search goes depth-first: a fragment's children are searched before
            // its next sibling.
            Fragment inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    private LivingRoomActivity openVoiceRoom() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("from", "home_recommend_lives")
                .putExtra("roomId", 11003L)
                .putExtra("anchorId", 21003L)
                .putExtra("room_type_list", 4L)
                .putExtra("templateType", 3)
                .putExtra("businessType", 2);
        roomController = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup();
        // Returns right after setup, before the room's views exist, so callers wait for what they
        // need.
        return roomController.get();
    }

    @Test
    public void aPlayerErrorShowsNoVideoAlertOverTheSeats() throws Exception {
        LivingRoomActivity room = openVoiceRoom();
        // The bottom bar's more button appearing shows the room has laid out before the error is
        // pushed.
        waitFor(() -> room.findViewById(R.id.imv_more));
        LivingMediaSessionManager.getInstance().getStatusHelper().updateLivingStatus(LivingStatus.Video_Error, false, null);
        // Runs the UI work that the status change posted, so the alert would already be showing if
        // the room showed one.
        shadowOf(Looper.getMainLooper()).idle();
        android.view.View alert = room.findViewById(R.id.living_alert_text);
        // Passes whether the alert view is absent or only hidden.
        assertFalse(alert != null && alert.isShown());
    }

    @Test
    public void theMoreButtonOpensTheSheetWithTheVoiceRoomsFunctions() throws Exception {
        LivingRoomActivity room = openVoiceRoom();
        FragmentManager fm = room.getSupportFragmentManager();
        // The cast fixes T as View, so performClick can be called on the waited result.
        waitFor(() -> (android.view.View) room.findViewById(R.id.imv_more)).performClick();
        LivingShowMoreNewDialog more = (LivingShowMoreNewDialog) waitFor(() -> find(fm, LivingShowMoreNewDialog.class));
        // Returns null until the sheet has a view and its pager has a page, so waitFor keeps
        // polling.
        GridView grid = waitFor(() -> more.getView() == null ? null : findGrid(more));
        ListAdapter items = grid.getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < items.getCount(); i++) {
            // Each adapter item is cast to MoreFunctionBean, and titles keep adapter order, so the
            // assertion checks both the order and that there are exactly two.
            titles.add(((MoreFunctionBean) items.getItem(i)).getTitle());
        }

        assertEquals(Arrays.asList(room.getString(R.string.living_room_more_item_lag),
                room.getString(R.string.living_room_more_emoji)), titles);
    }

    private static GridView findGrid(LivingShowMoreNewDialog more) {
        androidx.viewpager.widget.ViewPager pager = more.getView().findViewById(R.id.view_pager);
        // The pager's first child is taken as the first page's grid.
        return pager.getChildCount() == 0 ? null : (GridView) pager.getChildAt(0);
    }
}
