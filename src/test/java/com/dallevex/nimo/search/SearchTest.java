/*
 * Drives the search page in Robolectric against a StandInServer loaded from the default stub data,
 * and checks what the page shows at each step of a search. Each test types into the input, sends
 * Enter or taps views, then waits with idleUntil until the expected texts appear, because the
 * looper is paused and the server's answers come later. The helpers walk the view tree: collect
 * and texts gather the shown non-input texts, and find locates views by exact text. fragment and
 * textsOf limit the gathering to one fragment, found anywhere in the nested fragment managers.
 * setUp builds a fresh page for each test, and tearDown destroys it before the server stops.
 */
package com.dallevex.nimo.search;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import com.dallevex.nimo.living_room.ui.LivingRoomActivity;
import com.dallevex.nimo.search.viewmodel.SearchViewModel;
import com.dallevex.standin.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static com.dallevex.nimo.StartSteps.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The search page against the server stand-in: the hot searches and the live rooms to watch when
 * it opens, then a typed word's suggestions and, on Enter, its results.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class SearchTest {

    /**
     * Started in setUp and stopped in tearDown. pointAppHere is called before the activity is
     * built, so whatever it sets up is in place when the page first loads.
     */
    private StandInServer server;
    private ActivityController<SearchActivity> controller;
    private SearchActivity page;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views can report isShown; work the page posts still waits for the looper to be idled.
        controller = Robolectric.buildActivity(SearchActivity.class).setup();
        page = controller.get();
    }

    @After
    public void tearDown() {
        // Leaving the page (finishing) clears the search's keyword and results.
        page.finish();
        // finish alone does not drive the lifecycle callbacks here, so pause, stop and destroy are
        // run through the controller, in the order Android requires, before the server stops.
        controller.pause().stop().destroy();
        server.stop();
    }

    /** The texts of the shown text views of the page. */
    private List<String> texts() {
        // Gathers from the whole window, so every shown fragment's texts are mixed together;
        // checks that need one fragment use textsOf instead.
        List<String> texts = new ArrayList<>();
        collect(page.getWindow().getDecorView(), texts);
        return texts;
    }

    /**
     * Depth-first walk in child order. A view that is not shown cuts off its whole subtree,
     * because isShown is false when the view or any ancestor is not visible.
     */
    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        // EditText is a TextView subclass; it is skipped so the word typed in the search box never
        // satisfies a contains check by itself.
        if (view instanceof TextView && !(view instanceof EditText)) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Lets the page work until it shows the text and no longer the other (null: any). */
    private void idleUntilShown(String text, String gone) throws InterruptedException {
        // texts() is called once for each half, so every poll reads the tree twice. For example,
        // ("Free Fire Squad", "Just Chatting") waits until the suggestion shows and the opening
        // page's category is gone, so the check cannot pass while the opening page is still up.
        idleUntil(() -> texts().contains(text) && (gone == null || !texts().contains(gone)));
    }

    @Test
    public void hotWordsThenAWordsSuggestionsAndResults() throws Exception {
        // Opening: the hot searches (live streamers, then the categories) and rooms to watch.
        idleUntilShown("Just Chatting", null);
        // The hot searches and the rooms to watch may come at different times, so each is waited
        // for before the snapshot is taken.
        idleUntilShown("Mythic push to the top", null);
        List<String> opening = texts();
        // Each assert's message is the whole text list, so a failure shows what the page held.
        assertTrue(opening.toString(), opening.contains("MapleRush"));
        assertTrue(opening.toString(), opening.contains("Mythic push to the top"));

        EditText input = page.findViewById(R.id.et_input);
        // Setting the text alone is what leads to the suggestions; no key event is sent until
        // Enter below.
        input.setText("squad");
        idleUntilShown("Free Fire Squad", "Just Chatting");
        assertTrue(texts().toString(), texts().contains("Free Fire Squad"));

        // Only an ACTION_DOWN is dispatched, and the page starts the search on it with no matching
        // ACTION_UP.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        idleUntilShown("Squad night with viewers", "Just Chatting");
        List<String> results = texts();
        assertTrue(results.toString(), results.contains("Squad night with viewers"));
        // "Acoustic requests" is a room that the word "in" finds in another test; its absence here
        // shows the results follow the typed word.
        assertFalse(results.toString(), results.contains("Acoustic requests"));
    }

    @Test
    public void aLongerWordWithNoSuggestionsClearsTheEarlierOnes() throws Exception {
        idleUntilShown("Just Chatting", null);
        EditText input = page.findViewById(R.id.et_input);
        input.setText("squad");
        // Checked inside SearchTextChangeFragment only, because the same name could show elsewhere
        // in the window.
        idleUntil(() -> textsOf(SearchTextChangeFragment.class).contains("Free Fire Squad"));

        // "squadzz" matches no streamer and no category: its answer empties the suggestions.
        input.setText("squadzz");
        // The model tells when the answer for squadzz has come. The absence of a text alone would
        // also pass before any answer arrived, while the old suggestions were still loading.
        SearchViewModel model = ViewModelProviders.of(page).get(SearchViewModel.class);
        idleUntil(() -> model.getSearchResult().getValue() != null
                && "squadzz".equals(model.getSearchResult().getValue().searchWord));
        // settle(1) gives the page more time after the model changes, so the list is read after it
        // has been redrawn from that answer.
        settle(1);
        List<String> suggestions = textsOf(SearchTextChangeFragment.class);
        assertFalse(suggestions.toString(), suggestions.contains("Free Fire Squad"));
    }

    @Test
    public void aStreamersSuggestionOpensTheStreamersRoom() throws Exception {
        idleUntilShown("Just Chatting", null);
        ((EditText) page.findViewById(R.id.et_input)).setText("luna");
        idleUntilShown("LunaSings", "Just Chatting");
        List<View> found = new ArrayList<>();
        find(page.getWindow().getDecorView(), "LunaSings", found);
        // get(0) needs at least one match, which the wait above makes sure of.
        View item = found.get(0);
        // Climbs from the name's text view to the first ancestor with a click listener, which is
        // the view that takes the suggestion's tap.
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();

        // LunaSings (20003) streams in room 10003.
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(LivingRoomActivity.class.getName(), opened.getComponent().getClassName());
        // 0 as the default makes a missing extra fail the check.
        assertEquals(10003L, opened.getLongExtra("roomId", 0));
        assertEquals(20003L, opened.getLongExtra("anchorId", 0));
    }

    @Test
    public void theResultTabsListTheWordsGamesStreamersAndRooms() throws Exception {
        idleUntilShown("Just Chatting", null);
        EditText input = page.findViewById(R.id.et_input);
        // "in": the streamer LunaSings, the category Just Chatting and LunaSings' room in it.
        input.setText("in");
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // "Live rooms" is a tab title, so its showing means the results page with its tabs is up.
        idleUntilShown("Live rooms", null);

        // Each tab asks its own typed search (v3/search/game, v4/search/anchor, v3/search/live).
        tapTab("Games");
        // Each wait targets the tapped tab's own fragment, since texts from the other tabs may
        // still be in the window.
        idleUntil(() -> textsOf(SearchGamesFragment.class).contains("Just Chatting"));
        List<String> games = textsOf(SearchGamesFragment.class);
        assertTrue(games.toString(), games.contains("Just Chatting"));
        // "Free Fire Squad" matches "squad", not "in", so its absence shows the tab's list is
        // filtered by the word.
        assertFalse(games.toString(), games.contains("Free Fire Squad"));

        tapTab("Streamers");
        idleUntil(() -> textsOf(SearchUserFragment.class).contains("LunaSings"));
        List<String> streamers = textsOf(SearchUserFragment.class);
        assertTrue(streamers.toString(), streamers.contains("LunaSings"));
        assertFalse(streamers.toString(), streamers.contains("KoiTempo"));

        tapTab("Live rooms");
        idleUntil(() -> textsOf(SearchRoomFragment.class).contains("Acoustic requests"));
        List<String> rooms = textsOf(SearchRoomFragment.class);
        assertTrue(rooms.toString(), rooms.contains("Acoustic requests"));
        assertFalse(rooms.toString(), rooms.contains("Squad night with viewers"));
    }

    @Test
    public void aWordWithNoMatchShowsNoResultsOnEveryTab() throws Exception {
        idleUntilShown("Just Chatting", null);
        EditText input = page.findViewById(R.id.et_input);
        input.setText("Zzyzx");
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // Read from resources so the check follows the app's own string.
        String none = page.getString(R.string.search_no_result);
        // SearchContentFragment is checked before any tab is tapped, then each tab's fragment in
        // turn.
        idleUntil(() -> textsOf(SearchContentFragment.class).contains(none));
        assertTrue(textsOf(SearchContentFragment.class).contains(none));

        tapTab("Games");
        idleUntil(() -> textsOf(SearchGamesFragment.class).contains(none));
        assertTrue(textsOf(SearchGamesFragment.class).contains(none));
        tapTab("Streamers");
        idleUntil(() -> textsOf(SearchUserFragment.class).contains(none));
        assertTrue(textsOf(SearchUserFragment.class).contains(none));
        tapTab("Live rooms");
        idleUntil(() -> textsOf(SearchRoomFragment.class).contains(none));
        assertTrue(textsOf(SearchRoomFragment.class).contains(none));
    }

    @Test
    public void aSearchedWordJoinsTheHistoryAndTheBinEmptiesIt() throws Exception {
        idleUntilShown("Just Chatting", null);
        EditText input = page.findViewById(R.id.et_input);
        input.setText("Zzyzx");
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        idleUntilShown("Live rooms", null);

        // Back on the opening page, the word is in the history row.
        page.findViewById(R.id.iv_clear_text).performClick();
        idleUntil(() -> textsOf(SearchMainFragment.class).contains("Zzyzx"));
        assertTrue(textsOf(SearchMainFragment.class).contains("Zzyzx"));

        // The history's clear button is looked up on the whole page; this works because the
        // opening page is shown again.
        page.findViewById(R.id.imv_history_clear).performClick();
        idleUntil(() -> !textsOf(SearchMainFragment.class).contains("Zzyzx"));
        assertFalse(textsOf(SearchMainFragment.class).contains("Zzyzx"));
    }

    /**
     * Finds the first shown view with the title, climbs to a view with a click listener and clicks
     * it. It then idles the main looper once so the tab switch is applied before the caller waits.
     */
    private void tapTab(String title) {
        List<View> found = new ArrayList<>();
        find(page.getWindow().getDecorView(), title, found);
        View tab = found.get(0);
        // The instanceof check stops at the decor view, whose parent is not a View; if no listener
        // was found, the click goes to that root.
        while (!tab.hasOnClickListeners() && tab.getParent() instanceof View) {
            tab = (View) tab.getParent();
        }
        tab.performClick();
        // idle() runs only tasks already due on the main looper; answers from the server still
        // need the caller's idleUntil.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void find(View view, String text, List<View> found) {
        // Unlike collect, the children of hidden views are still searched, but only a shown view
        // is added. contentEquals compares the CharSequence as text, so styled text matches as
        // well.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }

    /** The shown texts of the page's fragment of that class. */
    private List<String> textsOf(Class<? extends Fragment> type) {
        List<String> texts = new ArrayList<>();
        Fragment fragment = fragment(page.getSupportFragmentManager(), type);
        // An empty list comes back when the fragment is absent or has no view yet, so callers keep
        // polling instead of failing.
        if (fragment != null && fragment.getView() != null) {
            collect(fragment.getView(), texts);
        }
        return texts;
    }

    private static Fragment fragment(FragmentManager manager, Class<? extends Fragment> type) {
        // Depth-first over each manager's fragments in getFragments order, returning the first
        // instance of the type; a match at one level wins over its own children.
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
            // getChildFragmentManager throws on a fragment that is not attached to a host, hence
            // the isAdded check before searching its children.
            Fragment child = fragment.isAdded() ? fragment(fragment.getChildFragmentManager(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }
}
