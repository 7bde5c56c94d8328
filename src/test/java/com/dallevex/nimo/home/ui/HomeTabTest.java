/*
 * Robolectric tests of the home page that run with a paused main looper, so each waits with
 * idleUntil until the views show what the server's data folder holds. setUp starts a server from a
 * data folder, points the app at it and saves the process's region and language. Each test hosts
 * HomePageFragment in a bare AppCompatActivity, or drives the region picker or the adapter
 * directly. It reads the screen through recursive walkers of the view tree (find, collect,
 * webViewIn) and taps through tap. tearDown destroys the controllers kept in opened, restores the
 * region and language, and stops the current server.
 */
package com.dallevex.nimo.home.ui;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.home.ui.adapter.HomeRecyclerViewAdapter;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.home.bean.RecommendGameBean;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab: HomePageFragment's first page asks the server stand-in for the home page and lists
 * the rooms of its data; a web tab of the data (jumpType 2) shows its page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class, qualifiers = "w400dp-h4000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeTabTest {

    /**
     * The test that swaps data folders replaces this field, so tearDown stops whichever server was
     * started last.
     */
    private StandInServer server;
    /**
     * Controllers added here are paused, stopped and destroyed in tearDown, in the order the
     * activity lifecycle requires.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Saved before any test runs, so a region that a test picks can be set back afterwards.
     */
    private String region;
    private String languageId;

    @Before
    public void setUp() throws Exception {
        AppProvider.init(RuntimeEnvironment.getApplication());
        // The field holds what pointAppHere returns, and tearDown stops that object.
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        region = RegionProvider.getRegion();
        languageId = RegionProvider.getLanguageId();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        // A region picked in a test is the process's until it is set back.
        RegionProvider.setRegion(region);
        RegionProvider.setLanguageId(languageId);
        server.stop();
    }

    @Test
    public void theHomeTabListsTheRoomsOfTheServer() throws Exception {
        // setup() takes the activity through create, start and resume, so it has a window before
        // the fragment is added.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow runs the add at once, so the fragment's views are in the window before the
        // first poll.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new HomePageFragment()).commitNow();

        List<String> texts = new ArrayList<>();
        // The list is cleared on each pass, so once the wait ends it holds only the last walk of
        // the window, in tree order.
        idleUntil(() -> {
            texts.clear();
            collect(host.getWindow().getDecorView(), texts);
            return texts.contains("Picked for you");
        });

        // The top tabs are the data's categories; the lists hold its live rooms, most viewers first.
        assertEquals(Arrays.asList("Popular", "Mobile Arena", "Free Fire Squad", "Just Chatting"),
                texts.subList(texts.indexOf("Popular"), texts.indexOf("Popular") + 4));
        // The picked tab's title grows from 14sp to 20sp; the others keep their 14sp.
        float sp = host.getResources().getDisplayMetrics().scaledDensity;
        TextView picked = (TextView) find(host.getWindow().getDecorView(), "Popular").get(0);
        // The search starts at the picked tab's parent, so this matches the tab and not the list
        // heading of the same name further down.
        TextView other = (TextView) find((View) picked.getParent(), "Mobile Arena").get(0);
        // The size in pixels times the vertical scale, divided by scaledDensity, gives sp whether
        // the growth comes from text size or scale. For example, at scaledDensity 2 a 28px title
        // scaled by about 1.43 reads 40 / 2 = 20sp.
        assertEquals(20f, picked.getTextSize() * picked.getScaleY() / sp, 0.5f);
        assertEquals(14f, other.getTextSize() * other.getScaleY() / sp, 0.5f);
        // The texts from the first list heading onward are copied, so retainAll below cannot alter
        // the texts list behind a subList view.
        List<String> shown = new ArrayList<>(texts.subList(texts.indexOf("Popular now"), texts.size()));
        // retainAll keeps order and duplicates, so a room title stays under each heading that
        // lists it. Math.min makes a short list fail on the comparison instead of on the sublist
        // bounds.
        shown.retainAll(Arrays.asList("Popular now", "Mobile Arena", "Picked for you", "Mythic push to the top",
                "Squad night with viewers", "Acoustic requests", "Jungle practice"));
        // Rows that have come in after them (a next page) may follow them.
        assertEquals(Arrays.asList("Popular now", "Mythic push to the top", "Squad night with viewers",
                "Acoustic requests", "Jungle practice", "Mobile Arena", "Mythic push to the top",
                "Jungle practice", "Picked for you", "Acoustic requests", "Squad night with viewers"),
                shown.subList(0, Math.min(11, shown.size())));
    }

    @Test
    public void aContentRegionPickedFromACategoryTabTakesTheHomeBackToItsFirstTab() throws Exception {
        ActivityController<AppCompatActivity> hostController = Robolectric.buildActivity(AppCompatActivity.class).setup();
        opened.add(hostController);
        AppCompatActivity host = hostController.get();
        // The fragment is kept so its pager can be read after the tab tap and after the pick.
        HomePageFragment home = new HomePageFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // The tab strip only exists once the home data has arrived.
        idleUntil(() -> !find(host.getWindow().getDecorView(), "Mobile Arena").isEmpty());

        // The category tab (HomeTabFragment) is tapped open.
        tap(find(host.getWindow().getDecorView(), "Mobile Arena").get(0));
        // Index 1 is the tab just after "Popular" in the order asserted in the first test.
        idleUntil(() -> home.mViewPager.getCurrentItem() == 1);
        assertEquals(1, home.mViewPager.getCurrentItem());

        // The picker as the home page opens it (from 2: a tap picks and closes).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResourceLanguageChooseActivity.class)
                .putExtra("from", "2");
        // The picker is a second activity built beside the host, which stays alive in its own
        // controller so its pager can move.
        ActivityController<ResourceLanguageChooseActivity> pickerController =
                Robolectric.buildActivity(ResourceLanguageChooseActivity.class, intent).setup();
        opened.add(pickerController);
        ResourceLanguageChooseActivity picker = pickerController.get();
        // The picker's rows come from the server, so the tap waits for them.
        idleUntil(() -> !find(picker.findViewById(R.id.rcv_languages), "Thailand").isEmpty());
        tap(find(picker.findViewById(R.id.rcv_languages), "Thailand").get(0));

        // The home fragment reacts to the pick without being rebuilt, and the wait ends when its
        // pager is back on the first tab.
        idleUntil(() -> home.mViewPager.getCurrentItem() == 0);
        assertEquals("TH", RegionProvider.getRegion());
        assertEquals(0, home.mViewPager.getCurrentItem());
    }

    @Test
    public void aWebTabOfTheDataShowsItsPage() throws Exception {
        // The evening folder's categories hold a web tab (jumpType 2, its h5Url).
        server.stop();
        // The first server is stopped before this one starts and is pointed at the app. tearDown
        // then stops this one.
        server = StandInServer.start(new File("stubs/server/data/evening")).pointAppHere();
        ActivityController<AppCompatActivity> hostController = Robolectric.buildActivity(AppCompatActivity.class).setup();
        opened.add(hostController);
        AppCompatActivity host = hostController.get();
        HomePageFragment home = new HomePageFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        idleUntil(() -> !find(host.getWindow().getDecorView(), "Night events").isEmpty());

        tap(find(host.getWindow().getDecorView(), "Night events").get(0));
        // "Night events" is the fourth tab of the evening data, hence index 3.
        idleUntil(() -> home.mViewPager.getCurrentItem() == 3);
        Fragment page = home.pagerAdapter.getItem(home.mViewPager.getCurrentItem());
        assertTrue(page instanceof HomeWebFragment);
        // The page's view, the WebView inside it and its first load all arrive later, so each is
        // checked before it is read.
        idleUntil(() -> page.getView() != null && webViewIn(page.getView()) != null
                && shadowOf(webViewIn(page.getView())).getLastLoadedUrl() != null);
        String shown = shadowOf(webViewIn(page.getView())).getLastLoadedUrl();
        // Only the start of the URL is fixed, so anything the page appends after the path still
        // passes.
        assertTrue(shown, shown.startsWith("https://act.streamsite.example/events/night.html"));
    }

    @Test
    public void aSecondGameListChangesTheGamesRowInsteadOfInsertingOne() {
        // The adapter is used without a RecyclerView, and only its change notifications are
        // observed.
        HomeRecyclerViewAdapter adapter = new HomeRecyclerViewAdapter(RuntimeEnvironment.getApplication());
        // A one-slot array is used because the anonymous observer can only change captured state
        // through a final reference.
        int[] inserted = {0};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted[0] += itemCount;
            }
        });
        List<RecommendGameBean> games = Arrays.asList(new RecommendGameBean());
        adapter.setGameList(games);
        // The same game list given twice must raise exactly one insertion in total, so the second
        // call must not insert another row.
        adapter.setGameList(games);
        assertEquals(1, inserted[0]);
    }

    /**
     * Depth-first in child order, returning the first WebView found or null when the subtree has
     * none.
     */
    private static WebView webViewIn(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webViewIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the text's nearest view that takes taps. */
    private static void tap(View view) {
        // Climbs from the text to the first ancestor with a click listener. When none has one, it
        // stops at the root, whose parent is not a View, and clicks that.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        // With the looper paused, the work the click posts runs only when the main looper is idled
        // here.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<View> find(View view, String text) {
        List<View> found = new ArrayList<>();
        findInto(view, text, found);
        return found;
    }

    private static void findInto(View view, String text, List<View> found) {
        // isShown also needs every ancestor to be visible, and contentEquals compares the whole
        // text, so partial matches and hidden copies are left out.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                findInto(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }

    private static void collect(View view, List<String> texts) {
        // A view that is INVISIBLE or GONE stops the walk, so nothing under it is collected. Empty
        // texts are still kept.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
