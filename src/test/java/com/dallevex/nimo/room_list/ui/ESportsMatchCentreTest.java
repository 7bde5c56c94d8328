/*
 * Opens DiscoveryFragment's second page, the esports page, in a bare AppCompatActivity against a
 * StandInServer from stubs/server/data/default, then follows its taps to the pages they open.
 * openEsportsPage starts the server, hosts the fragment and waits until the category strip shows a
 * game. openMobileArena builds on it and opens the first game's page. Every activity built is kept
 * in pages, so tearDown can take each one down before stopping the server. Depending on where a
 * tap starts its activity, the intent is read from the application's shadow or from the starting
 * activity's.
 */
package com.dallevex.nimo.room_list.ui;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dallevex.nimo.R;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.room_list.ui.adapter.ESportsAdapter;
import com.dallevex.standin.server.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Discover tab's Esports page (ESportsFragment): the match centre (matchZoomHome) lists the
 * game categories with live rooms (not the show ones) in its category strip, and their live
 * rooms; the hot matches heading opens all esports live rooms (hotMatch); a game of the strip
 * opens its game page (its rooms, star streamers and replays), whose "more replays" lists them all.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class, qualifiers = "w400dp-h4000dp")
@LooperMode(LooperMode.Mode.PAUSED)
public class ESportsMatchCentreTest {

    /**
     * Set by openEsportsPage, which each test calls first, and stopped in tearDown.
     */
    private StandInServer server;
    /**
     * Controllers of every activity a test built, in build order.
     */
    private final List<ActivityController<?>> pages = new ArrayList<>();

    @After
    public void tearDown() {
        for (ActivityController<?> page : pages) {
            // Takes each activity through pause, stop and destroy, so none outlives its test.
            page.pause().stop().destroy();
        }
        server.stop();
    }

    private View openEsportsPage() throws Exception {
        AppProvider.init(RuntimeEnvironment.getApplication());
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        // setup takes the host through create, start and resume.
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        pages.add(controller);
        AppCompatActivity host = controller.get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new DiscoveryFragment()).commitNow();
        // Runs the tasks that the paused main looper holds, before the page is switched.
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewPager) host.findViewById(R.id.vp_discover)).setCurrentItem(1, false);
        View root = host.getWindow().getDecorView();
        // Free Fire Squad being shown marks the strip as loaded.
        idleUntil(() -> shown(root, R.id.game_name).contains("Free Fire Squad"));
        return root;
    }

    @Test
    public void theEsportsPageListsTheGamesAndTheirLiveRooms() throws Exception {
        View root = openEsportsPage();

        // The category bar (its list of games).
        View categories = root.findViewById(R.id.rv_root);
        // The strip shows exactly these two games, in this order; only shown, non-empty names
        // count.
        assertEquals(Arrays.asList("Mobile Arena", "Free Fire Squad"), shown(categories, R.id.game_name));
        List<String> rooms = shown(root, R.id.tv_room_name);
        assertTrue(rooms.toString(), rooms.containsAll(Arrays.asList("Squad night with viewers", "Jungle practice")));
    }

    @Test
    public void theHotMatchesHeadingOpensAllEsportsLiveRooms() throws Exception {
        View root = openEsportsPage();
        // The heading is found by its holder type, as the first HotTitleViewHolder in any list
        // under the root.
        View heading = holderView(root, ESportsAdapter.HotTitleViewHolder.class);
        heading.performClick();

        // This tap's activity start is recorded on the application's shadow, not on the host's.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ESportsLiveAllActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<ESportsLiveAllActivity> controller = Robolectric.buildActivity(ESportsLiveAllActivity.class, intent).setup();
        pages.add(controller);
        View page = controller.get().getWindow().getDecorView();
        // Waits until the new page shows any room.
        idleUntil(() -> !shown(page, R.id.tv_room_name).isEmpty());

        List<String> rooms = shown(page, R.id.tv_room_name);
        assertTrue(rooms.toString(), rooms.containsAll(Arrays.asList("Squad night with viewers", "Jungle practice")));
    }

    private ESportsCategoryActivity openMobileArena() throws Exception {
        View root = openEsportsPage();
        // The first CategoryItemViewHolder in the strip, which must be Mobile Arena.
        View game = holderView(root.findViewById(R.id.rv_root), ESportsAdapter.CategoryItemViewHolder.class);
        assertEquals("Mobile Arena", ((TextView) game.findViewById(R.id.game_name)).getText().toString());
        game.performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ESportsCategoryActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<ESportsCategoryActivity> controller =
                Robolectric.buildActivity(ESportsCategoryActivity.class, intent).setup();
        pages.add(controller);
        View page = controller.get().getWindow().getDecorView();
        // The game page fills its stars, rooms and featured player separately. The wait needs two
        // star names, a room and the player title.
        idleUntil(() -> shown(page, R.id.txt_star_name).size() == 2 && !shown(page, R.id.tv_room_name).isEmpty()
                && !shown(page, R.id.txt_player_title).isEmpty());
        return controller.get();
    }

    @Test
    public void aGameOfTheStripOpensItsPageWithItsRoomsStarsAndReplays() throws Exception {
        View page = openMobileArena().getWindow().getDecorView();

        // The most watched room is the featured player; the others and the replays are listed.
        assertEquals(Arrays.asList("MapleRush"), shown(page, R.id.txt_player_title));
        // Both star streamers are listed, the featured one among them.
        assertEquals(Arrays.asList("MapleRush", "OrbitFox"), shown(page, R.id.txt_star_name));
        List<String> titles = shown(page, R.id.tv_room_name);
        assertTrue(titles.toString(), titles.containsAll(Arrays.asList("Jungle practice", "Ranked finals, full replay")));
    }

    @Test
    public void moreReplaysListsTheGamesReplaysMostPlayedFirst() throws Exception {
        ESportsCategoryActivity game = openMobileArena();
        game.findViewById(R.id.txt_replay_title).performClick();

        // The replay page is started from the game activity, so its intent is on that activity's
        // shadow.
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(MatchReplayActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<MatchReplayActivity> controller = Robolectric.buildActivity(MatchReplayActivity.class, intent).setup();
        pages.add(controller);
        View page = controller.get().getWindow().getDecorView();
        // Waits for exactly the three replays.
        idleUntil(() -> shown(page, R.id.tv_room_name).size() == 3);

        // Most played first. Each length reads as days, hours, minutes and seconds; for example,
        // 3725 s = 1×3600 + 2×60 + 5 gives 0d 01h 02min 05s.
        assertEquals(Arrays.asList("Ranked finals, full replay", "Jungle routes explained", "Mythic climb, night two"),
                shown(page, R.id.tv_room_name));
        // Their lengths (videos.json's durations: 3725, 2460 and 1810 seconds).
        assertEquals(Arrays.asList("0d 01h 02min 05s", "0d 00h 41min 00s", "0d 00h 30min 10s"),
                shown(page, R.id.tv_play_time));
    }

    /** The item view of the first holder of that type in the lists under the view. */
    private static View holderView(View view, Class<?> type) {
        // A RecyclerView's attached children are checked first through their holders, so only
        // bound, attached items can match.
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (type.isInstance(list.getChildViewHolder(list.getChildAt(i)))) {
                    return list.getChildAt(i);
                }
            }
        }
        // Then every child is searched the same way, depth first, so the first match in tree order
        // wins; null when none.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = holderView(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static List<String> shown(View view, int id) {
        List<String> texts = new ArrayList<>();
        // A hidden view hides its whole subtree, so the walk stops there; isShown also fails for
        // views outside a window.
        if (!view.isShown()) {
            return texts;
        }
        // Only TextViews with the id and some text are collected, in tree order.
        if (view.getId() == id && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(shown(((ViewGroup) view).getChildAt(i), id));
            }
        }
        return texts;
    }
}
