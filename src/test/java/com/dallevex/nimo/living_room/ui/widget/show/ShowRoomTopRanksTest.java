/*
 * Opens show room 10003 against StandInServer and checks its top bar: the coin text and the
 * star-rank label, and that tapping the label opens LivingStarRankDialog on a page whose url names
 * the rank. setUp starts the server, stops leftover playback, starts the providers and runs the
 * network start task. Each test builds its own room controller, which tearDown destroys before
 * stopping the server. find searches the whole fragment tree, because the sheet need not be in the
 * activity's own manager.
 */
package com.dallevex.nimo.living_room.ui.widget.show;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dallevex.nimo.R;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.initializer.tasks.NetworkInitialTask;
import com.dallevex.nimo.living_room.ui.LivingRoomActivity;
import com.dallevex.nimo.living_room.ui.widget.dialog.LivingStarRankDialog;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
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

import java.io.File;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * A show room's top bar: the coin total of the room (/consume/total: the streamer's week scores of
 * ranks.json, 800 + 320) and the streamer's place on the weekly star rank of its country
 * (/consume/rank/star: LunaSings is Brazil's only streamer with a total); tapped, the star rank
 * opens its sheet on the page of that rank (country, business, weekly list).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class ShowRoomTopRanksTest {

    /**
     * Started in setUp, stopped in tearDown.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        LivingMediaSessionManager.getInstance().stopPlayback();
        Application app = RuntimeEnvironment.getApplication();
        StartSteps.startProviders();
        new NetworkInitialTask.NSInitialTask(app, null).run();
    }

    /**
     * Set by each test; tearDown destroys it only if a test got as far as building the room.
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

    @Test
    public void theTopBarShowsTheCoinTotalAndTheStarRank() throws Exception {
        // Show room 10003 of streamer 20003, with template and business type 2.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("from", "home_recommend_lives")
                .putExtra("roomId", 10003L)
                .putExtra("anchorId", 20003L)
                .putExtra("room_type_list", 1L)
                .putExtra("templateType", 2)
                .putExtra("businessType", 2);
        roomController = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup();
        LivingRoomActivity room = roomController.get();
        // Waits for the coin text to read exactly 1120 and the rank layout to be shown, so the
        // asserts below check the settled screen.
        idleUntil(() -> room.findViewById(R.id.tv_coin) != null
                && "1120".equals(((TextView) room.findViewById(R.id.tv_coin)).getText().toString())
                && room.findViewById(R.id.show_star_rank_layout).isShown());

        assertEquals("1120", ((TextView) room.findViewById(R.id.tv_coin)).getText().toString());
        assertTrue(room.findViewById(R.id.show_star_rank_layout).isShown());
        // The label text as the room builds it from the rank the server returns.
        assertEquals("Daily rank NO.1", ((TextView) room.findViewById(R.id.show_star_rank_text)).getText().toString());
    }

    /** The fragment of the tag in the manager or in one of its fragments' (the room's pages add theirs). */
    private static Fragment find(FragmentManager manager, String tag) {
        // The manager's own fragments are checked first; the loop condition stops at the first
        // hit.
        Fragment found = manager.findFragmentByTag(tag);
        for (int i = 0; found == null && i < manager.getFragments().size(); i++) {
            Fragment fragment = manager.getFragments().get(i);
            // Only added fragments are searched, since asking a fragment that is not attached for
            // its child manager throws.
            if (fragment.isAdded()) {
                found = find(fragment.getChildFragmentManager(), tag);
            }
        }
        // Null when no manager in the tree holds the tag.
        return found;
    }

    @Test
    public void theStarRankOpensItsSheetOnTheStreamersRank() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("from", "home_recommend_lives")
                .putExtra("roomId", 10003L)
                .putExtra("anchorId", 20003L)
                .putExtra("room_type_list", 1L)
                .putExtra("templateType", 2)
                .putExtra("businessType", 2);
        roomController = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup();
        LivingRoomActivity room = roomController.get();
        // The click needs the layout shown, so the test waits for it first.
        idleUntil(() -> room.findViewById(R.id.show_star_rank_layout) != null
                && room.findViewById(R.id.show_star_rank_layout).isShown());
        room.findViewById(R.id.show_star_rank_layout).performClick();
        // The sheet is looked up under its class name.
        String tag = LivingStarRankDialog.class.getName();
        // The sheet is added after the click, so the looper runs until it can be found.
        idleUntil(() -> find(room.getSupportFragmentManager(), tag) != null);
        LivingStarRankDialog sheet = (LivingStarRankDialog) find(room.getSupportFragmentManager(), tag);
        assertNotNull(sheet);
        assertTrue(sheet.getDialog().isShowing());
        // The page of Brazil's weekly star rank of show rooms (business 2).
        Fragment page = sheet.getChildFragmentManager().findFragmentByTag(LivingStarRankDialog.TAG);
        assertNotNull(page);
        // The url is passed as the message, so a failing run prints it.
        assertTrue(page.getArguments().getString("url"),
                page.getArguments().getString("url").contains("star-rank?_rank_area=BR&_rank_type=2&_rank=1&_rank_time_type=2"));
    }
}
