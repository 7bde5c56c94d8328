/*
 * Checks the portrait game room's tabs under the video and the landscape chat panel, for room
 * 10001 served from the default data. openRoom builds the activity with fixed extras, stores its
 * controller for tearDown, and waits until the favor count shows text; each test starts from
 * there. texts collects the texts of all TextViews with a given id under a view, depth first in
 * child order. This lets a test compare what a RecyclerView has rendered as an ordered list. The
 * sticky living-status event is cleared before and after each test, and the chat-mode test
 * restores the process-wide mode in finally.
 */
package com.dallevex.nimo.living_room.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.R;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.entity.LivingStatus;
import com.dallevex.nimo.event.LivingEvent;
import com.dallevex.nimo.living_room.ui.fragment.LivingLandChatPanelFragment;
import com.dallevex.nimo.living_room.ui.fragment.LivingRoomMainFragment;
import com.dallevex.nimo.livingroom.manager.status.LandBarrageChatStatusHelper;
import com.dallevex.nimo.livingroom.widget.dialog.UnionDetailDialog;
import com.dallevex.nimo.utils.SharedPreferenceManager;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The game room's tabs under the video (chat, anchor, ranks; LivingRoomPublicAdapter), the anchor
 * tab's header (the anchor's level and union, whose tap opens its details) and the rooms it recommends from the stand-in (getGameRoomRecommend: the anchor's
 * game first), the replays it lists once the anchor is off live, and the landscape chat panel that
 * shows when the screen turns, with its title bar's settings (the chat mode chosen there is kept);
 * the rank tab's Fans page lists the room's rank.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class GameRoomTabsTest {

    /**
     * Started in setUp and stopped last in tearDown, so each test's requests are answered from a
     * fresh copy of the data.
     */
    private StandInServer server;

    /**
     * Set by openRoom, so it stays null, and tearDown skips it, if a test fails before a room is
     * built.
     */
    private ActivityController<LivingRoomActivity> roomController;

    @Before
    public void setUp() throws Exception {
        // The server comes up before the providers start, so they reach it.
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        // Playback is kept on the manager singleton, so a stream an earlier test left running is
        // stopped first.
        LivingMediaSessionManager.getInstance().stopPlayback();
        // A room status an earlier test left (sticky) would reach the new room's anchor tab.
        EventBusManager.removeStickyEventByType(LivingEvent.OnLivingStatusChanged.class);
        StartSteps.startProviders();
    }

    @After
    public void tearDown() {
        if (roomController != null) {
            // Pause, stop and destroy, in lifecycle order.
            roomController.pause().stop().destroy();
        }
        // The replay test posts a sticky off-live status; clearing it here keeps it from the next
        // test's room.
        EventBusManager.removeStickyEventByType(LivingEvent.OnLivingStatusChanged.class);
        server.stop();
    }

    private ActivityController<LivingRoomActivity> openRoom() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("from", "home_recommend_lives")
                .putExtra("roomId", 10001L)
                .putExtra("anchorId", 20001L)
                .putExtra("room_type_list", 1L)
                .putExtra("templateType", 1)
                .putExtra("businessType", 1);
        // setup() leaves the activity resumed and visible, with its pager already built.
        ActivityController<LivingRoomActivity> controller = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup();
        roomController = controller;
        TextView count = controller.get().findViewById(R.id.favor_count);
        // A non-empty favor count is used as the sign that the room's data has arrived. The view
        // is found once, so it must exist in the layout from creation.
        idleUntil(() -> count.getText().length() > 0);
        return controller;
    }

    /** The texts of the views with that id under the view, in order. */
    private static List<String> texts(View view, int id) {
        List<String> found = new ArrayList<>();
        // A matching view is recorded before its children are searched, so parents come before
        // children in the list.
        if (view.getId() == id && view instanceof TextView) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            // Children are searched in index order. For two recommendation rows, each holding one
            // txt_room_name, the result is their two names in row order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) view).getChildAt(i), id));
            }
        }
        // Only views currently in the hierarchy count, so rows a RecyclerView has not laid out are
        // absent.
        return found;
    }

    @Test
    public void theAnchorTabShowsTheAnchorAndRecommendsTheRoomsOfItsGameFirst() throws Exception {
        LivingRoomActivity room = openRoom().get();
        ViewPager pager = room.findViewById(R.id.pager);
        assertEquals(View.VISIBLE, pager.getVisibility());
        // Three pages: chat, anchor and ranks; the test checks the titles of the first two only.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("Chat", pager.getAdapter().getPageTitle(0).toString());
        assertEquals("Streamer", pager.getAdapter().getPageTitle(1).toString());

        // The pager builds the page beside the current one: the anchor tab is ready before its tap.
        SnapPlayRecyclerView anchorTab = room.findViewById(R.id.rlv_anchor_tab);
        assertNotNull(anchorTab);
        // Waits for at least two rendered names, since the assertion below reads the first two.
        idleUntil(() -> texts(anchorTab, R.id.txt_room_name).size() >= 2);

        // 10004 plays the anchor's game; the other live rooms follow, most viewers first; the
        // anchor's own room is not recommended (the grid shows the first ones).
        assertEquals(3, anchorTab.getRecycleViewAdapter().getItemCount());
        assertEquals(Arrays.asList("Jungle practice", "Squad night with viewers"),
                texts(anchorTab, R.id.txt_room_name).subList(0, 2));
        assertEquals(View.VISIBLE, room.findViewById(R.id.txt_recommend_title).getVisibility());
    }

    @Test
    public void theAnchorTabShowsTheAnchorsLevelAndUnionWhoseTapOpensItsDetails() throws Exception {
        LivingRoomActivity room = openRoom().get();
        View block = room.findViewById(R.id.living_room_anchor_info_block);
        assertNotNull(block);
        // mine.json's anchorLevels: 20001 is at level 12; guilds.json: its union (shown on its answer).
        TextView level = block.findViewById(R.id.tv_level);
        TextView union = block.findViewById(R.id.tv_union);
        // Level and union arrive separately, so the wait covers both before either is read.
        idleUntil(() -> union.isShown() && "12".contentEquals(level.getText()));
        assertEquals("12", level.getText().toString());
        assertEquals("Union:Night Owls", union.getText().toString());

        block.findViewById(R.id.flt_anchor_union).performClick();
        // The dialog is added under its class name as tag, but its view is created later, so the
        // wait also requires the view.
        idleUntil(() -> room.getSupportFragmentManager().findFragmentByTag(UnionDetailDialog.class.getName()) != null
                && room.getSupportFragmentManager().findFragmentByTag(UnionDetailDialog.class.getName()).getView() != null);
        View details = room.getSupportFragmentManager().findFragmentByTag(UnionDetailDialog.class.getName()).getView();
        assertEquals("Night Owls", ((TextView) details.findViewById(R.id.tv_guildName)).getText().toString());
        assertEquals("Clan ID: 301", ((TextView) details.findViewById(R.id.guildId)).getText().toString());
    }

    @Test
    public void theAnchorTabListsTheReplaysOnlyWhileTheAnchorIsOffLive() throws Exception {
        LivingRoomActivity room = openRoom().get();
        View playback = room.findViewById(R.id.flt_playback);
        // While the anchor is live, the outer playback area shows but the replay list inside it
        // stays gone.
        idleUntil(() -> room.findViewById(R.id.rlt_playback).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, playback.getVisibility());

        // The posted Channel_Failed status stands for the anchor going off live. It is posted as
        // sticky, the same way tearDown clears it.
        EventBusManager.postSticky(new LivingEvent.OnLivingStatusChanged(LivingStatus.Channel_Failed));
        // The list turns visible before its rows are bound, so the wait also requires two rendered
        // titles.
        idleUntil(() -> playback.getVisibility() == View.VISIBLE && texts(playback, R.id.txt_room_name).size() >= 2);
        assertEquals(View.VISIBLE, playback.getVisibility());
        assertEquals(Arrays.asList("Ranked finals, full replay", "Mythic climb, night two"),
                texts(playback, R.id.txt_room_name));
        // Durations as the rows render them, in the same order as the titles.
        assertEquals(Arrays.asList("62:05", "30:10"), texts(playback, R.id.txt_time));
    }

    @Test
    public void theRankTabsFansPageListsTheRoomsRankOnceTheChannelIsJoined() throws Exception {
        LivingRoomActivity room = openRoom().get();
        ((ViewPager) room.findViewById(R.id.pager)).setCurrentItem(2);
        // The Fans page (LivingRoomRankFragment) loads when the room's channel is joined.
        idleUntil(() -> room.findViewById(R.id.rank_list_view) != null
                && texts(room.findViewById(R.id.rank_list_view), R.id.rank_diamond).size() >= 3);
        // Rows are read in layout order, so the list order is the rank order shown.
        View list = room.findViewById(R.id.rank_list_view);
        assertEquals(Arrays.asList("Viewer One", "PixelPanda", "Viewer Two"), texts(list, R.id.nickname_tv).subList(0, 3));
        // Diamonds fall from top to bottom, which matches the order of the names above.
        assertEquals(Arrays.asList("700", "500", "250"), texts(list, R.id.rank_diamond).subList(0, 3));
    }

    @Test
    public void theLandscapeChatPanelShowsWhenTheScreenTurns() throws Exception {
        ActivityController<LivingRoomActivity> controller = openRoom();
        LivingRoomMainFragment page = null;
        // Every fragment in the activity's manager is scanned; if more than one matched, the last
        // one would be kept.
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LivingRoomMainFragment) {
                page = (LivingRoomMainFragment) fragment;
            }
        }
        assertNotNull(page);
        // The panel is registered in the main fragment's child manager under its simple class
        // name.
        Fragment panel = page.getChildFragmentManager().findFragmentByTag(LivingLandChatPanelFragment.class.getSimpleName());
        assertNotNull(panel);
        // In portrait the panel already exists but is hidden.
        assertTrue(panel.isHidden());

        Configuration land = new Configuration(controller.get().getResources().getConfiguration());
        // Only the orientation field of the copy changes. Unlike the landscape test class, the
        // resource qualifiers are left as they are.
        land.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(land);
        // The panel is shown after the activity handles the change, hence the wait.
        idleUntil(() -> !panel.isHidden());
        assertFalse(panel.isHidden());
        // The panel's view must exist with its message list once it is shown.
        assertNotNull(panel.getView().findViewById(R.id.list_view));
    }

    @Test
    public void theLandscapeSettingsKeepTheChatModeChosenThere() throws Exception {
        ActivityController<LivingRoomActivity> controller = openRoom();
        // The helper is one instance per process, so the mode read here is what later tests would
        // see if it were not restored.
        LandBarrageChatStatusHelper helper = LandBarrageChatStatusHelper.getInstance();
        int before = helper.getBarrageChatMode();
        try {
            Configuration land = new Configuration(controller.get().getResources().getConfiguration());
            land.orientation = Configuration.ORIENTATION_LANDSCAPE;
            controller.configurationChange(land);
            LivingRoomActivity room = controller.get();
            // The landscape settings button appears only after the change has been handled.
            idleUntil(() -> room.findViewById(R.id.living_land_setting) != null);
            room.findViewById(R.id.living_land_setting).performClick();
            // The settings panel's chat-mode views exist only after the button is clicked.
            idleUntil(() -> room.findViewById(R.id.iv_chat_mode_chatroom) != null);

            // The chat room mode (3), or the barrage (1) if the room mode was already chosen.
            int chosen = before == 3 ? 1 : 3;
            room.findViewById(chosen == 3 ? R.id.iv_chat_mode_chatroom : R.id.iv_chat_mode_barrage).performClick();
            // The helper's mode changes after the click's work has run.
            idleUntil(() -> helper.getBarrageChatMode() == chosen);
            // The default of -1 keeps a missing preference from passing as a valid mode.
            assertEquals(chosen, SharedPreferenceManager.getInt("preference_setting", "barrage_chat_mode", -1));
            // The barrage's own settings show for the barrage mode only.
            assertEquals(chosen == 1 ? View.VISIBLE : View.GONE,
                    room.findViewById(R.id.wrap_chat_mode_setting).getVisibility());
        } finally {
            // Writes the recorded mode back through the helper, even when an assertion has failed.
            helper.saveBarrageChatMode(before);
        }
    }
}
