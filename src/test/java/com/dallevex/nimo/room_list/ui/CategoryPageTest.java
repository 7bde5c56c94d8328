/*
 * Drives the all-games list and the category page against a StandInServer loaded from
 * stubs/server/data/default, which setUp starts and points the app at and tearDown stops. Each
 * test builds its activities with Robolectric and waits with idleUntil until the server's data is
 * on screen. It then taps through clickableAround and reads the screen with find and texts. A tap
 * that should start an activity is followed by idling the paused main looper before the started
 * intent is read.
 */
package com.dallevex.nimo.room_list.ui;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.repository.home.bean.GameByIdResponse;
import com.dallevex.nimo.repository.room_list.model.ShowGameModelImpl;
import com.dallevex.standin.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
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
import static org.robolectric.Shadows.shadowOf;

/**
 * All games (the home tab's "more") lists the server's games; a tapped game opens its category
 * page, which shows the game's label bar (labelListForApp) and its live rooms, and opens a tapped
 * room. A picked label lists the game's rooms that carry it (labels.json). A game link's id names its game.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w400dp-h4000dp")
@LooperMode(LooperMode.Mode.PAUSED)
public class CategoryPageTest {

    /**
     * One server per test, so no test reads another test's server.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aGameLinksIdNamesItsGame() throws Exception {
        // The home page's game link (c=game&af_sub3=1) asks it so, then opens the game's page.
        GameByIdResponse[] game = new GameByIdResponse[1];
        // A one-slot array holds the answer because the lambda can only write through an
        // effectively final variable; idleUntil then waits until the subscriber has filled it.
        new ShowGameModelImpl().getGameById(1).subscribe(answer -> game[0] = answer);
        idleUntil(() -> game[0] != null);
        assertEquals(1, game[0].getData().getId());
        assertEquals("Mobile Arena", game[0].getData().getName());
    }

    @Test
    public void aGameOfAllGamesOpensItsCategoryPageWithLabelsAndRooms() throws Exception {
        AllGameListActivity games = Robolectric.buildActivity(AllGameListActivity.class).setup().get();
        // The list fills only after the server answers, so the game is looked up again once it has
        // appeared.
        idleUntil(() -> find(games.getWindow().getDecorView(), R.id.game_name, "Mobile Arena") != null);
        View game = find(games.getWindow().getDecorView(), R.id.game_name, "Mobile Arena");
        assertNotNull("the games of categories.json are listed", game);
        View list = games.findViewById(R.id.game_list);
        // The title's row is the title view's parent. Its width must equal the list's width minus
        // both paddings, the full content width, which a cover's cell shared with others on a row
        // would not have.
        View regionTitle = (View) find(list, R.id.tv_all_game_list_title, "Games in your region").getParent();
        assertEquals("a section title takes its whole row, not a cover's cell",
                list.getWidth() - list.getPaddingLeft() - list.getPaddingRight(), regionTitle.getWidth());
        // The name text may carry no click listener itself, so the tap goes to the nearest
        // ancestor that has one.
        clickableAround(game).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity returns and removes the latest started intent; the game's id
        // travels as the string "1", not as a number.
        Intent opened = shadowOf(games).getNextStartedActivity();
        assertEquals(CategoriesListActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1", opened.getStringExtra("categoryId"));

        CategoriesListActivity page = Robolectric.buildActivity(CategoriesListActivity.class, opened).setup().get();
        View root = page.getWindow().getDecorView();
        // Rooms and labels load separately, so waiting on only one of them could leave the other
        // empty when asserted.
        idleUntil(() -> texts(root, R.id.room_name).contains("Jungle practice")
                && texts(root, R.id.tv_name).contains("Ranked"));
        // Only shown, non-empty tv_name texts count, in tree order: the game's name, then its
        // label.
        assertEquals(Arrays.asList("Mobile Arena", "Ranked"), texts(root, R.id.tv_name));
        assertEquals("the toolbar names the game", Arrays.asList("Mobile Arena"), texts(root, R.id.text_center));
        // The label bar is the tab view's parent, and its width is measured against the room
        // list's width.
        View labelBar = (View) page.findViewById(R.id.tab_view).getParent();
        assertEquals("the label bar takes its whole row", page.findViewById(R.id.living_list).getWidth(),
                labelBar.getWidth());
        List<String> rooms = texts(root, R.id.room_name);
        assertTrue(rooms.containsAll(Arrays.asList("Mythic push to the top", "Jungle practice")));
        assertFalse("rooms of other games are not listed", rooms.contains("Squad night with viewers"));

        clickableAround(find(root, R.id.room_name, "Jungle practice")).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent room = shadowOf(page).getNextStartedActivity();
        assertEquals("com.dallevex.nimo.living_room.ui.LivingRoomActivity", room.getComponent().getClassName());
        // Jungle practice opens room 10004, tagged with the category page's own "from" value.
        assertEquals(10004L, room.getLongExtra("roomId", 0));
        assertEquals("game_lives_lists", room.getStringExtra("from"));

        clickableAround(page.findViewById(R.id.left_img)).performClick();
        assertTrue("the toolbar's back leaves the page", page.isFinishing());
    }

    @Test
    public void aPickedLabelListsOnlyTheRoomsThatCarryIt() throws Exception {
        // Opens the page straight from an intent with the same string extra that the games list
        // sends.
        Intent opened = new Intent(RuntimeEnvironment.getApplication(), CategoriesListActivity.class)
                .putExtra("categoryId", "1");
        CategoriesListActivity page = Robolectric.buildActivity(CategoriesListActivity.class, opened).setup().get();
        View root = page.getWindow().getDecorView();
        idleUntil(() -> texts(root, R.id.room_name).contains("Jungle practice")
                && texts(root, R.id.tv_name).contains("Ranked"));

        // A label's tap is guarded by Lock, whose one slot an earlier test's tap may still hold.
        StartSteps.freeLock();
        clickableAround(find(root, R.id.tv_name, "Ranked")).performClick();
        // Waiting for the unlabelled room to disappear marks the filtered list as arrived; waiting
        // on the kept room alone would pass before the filter applied.
        idleUntil(() -> !texts(root, R.id.room_name).contains("Jungle practice"));
        List<String> rooms = texts(root, R.id.room_name);
        assertTrue(rooms.contains("Mythic push to the top"));
        assertFalse("a room without the label is not listed", rooms.contains("Jungle practice"));
    }

    /**
     * Climbs to the first view with a click listener. If none has one, the climb ends at the top
     * view, whose parent is not a View, and that view is returned.
     */
    private static View clickableAround(View view) {
        View v = view;
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        return v;
    }

    /**
     * Depth-first search, each view before its children, for the first TextView with the id and
     * exactly that text; null when none. Visibility is not checked here, unlike in texts.
     * contentEquals compares characters, so styled text matches too.
     */
    private static View find(View view, int id, String text) {
        if (view.getId() == id && view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Collects, in tree order, the texts of shown, non-empty TextViews with the id. Hidden views
     * and empty items are left out, and a tree with no match gives an empty list.
     */
    private static List<String> texts(View view, int id) {
        List<String> texts = new ArrayList<>();
        if (view.getId() == id && view instanceof TextView && view.isShown()
                && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i), id));
            }
        }
        return texts;
    }
}
