package com.dallevex.nimo.follow.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dallevex.nimo.R;
import com.dallevex.nimo.home.ui.adapter.HomeViewPageAdapter;
import com.dallevex.nimo.account.ui.LoginActivity;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.login.manager.AccountMgr;
import com.dallevex.nimo.login.manager.UserMgr;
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

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Following tab (FollowListFragment): logged out it offers the login and the stand-in's
 * recommended streamers (those of the live rooms, most viewers first); logged in it lists the
 * streamers the user follows, the live ones first, then the offline ones, and recommends only
 * streamers the user does not follow. The app starts as on a phone (its providers start the init
 * graph), so the session reaches the request layer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w400dp-h4000dp")
@LooperMode(LooperMode.Mode.PAUSED)
public class FollowingTabTest {

    private StandInServer server;
    private ActivityController<AppCompatActivity> followTab;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        StartSteps.startProviders();
        if (UserMgr.getInstance().isLogin()) {
            AccountMgr.getInstance().logout();
            idleUntil(() -> UserMgr.getInstance().getLoginData() != null);
        }
    }

    @After
    public void tearDown() {
        if (followTab != null) {
            followTab.pause().stop().destroy();
        }
        server.stop();
    }

    @Test
    public void loggedOutTheTabOffersTheLoginAndTheRecommendedStreamers() throws Exception {
        AppCompatActivity host = open();
        idleUntil(() -> anchorsShown(host).size() == 4);

        assertTrue(texts(host).contains("Log in to see who you follow"));
        assertEquals(Arrays.asList("on:MapleRush", "on:KoiTempo", "on:LunaSings", "on:OrbitFox"), anchorsShown(host));
    }

    @Test
    public void loggedInTheTabListsTheFollowedStreamersLiveFirst() throws Exception {
        logIn();
        server.data().setFollow(30002, 20004, true);
        server.data().setFollow(30002, 20001, true);
        server.data().setFollow(30002, 20003, true);
        server.data().room(10004).live = false;

        AppCompatActivity host = open();
        idleUntil(() -> anchorsShown(host).contains("off:OrbitFox") && anchorsShown(host).contains("on:KoiTempo"));

        // The sections: the live follows, the recommendation (the one live streamer the user does
        // not follow), the offline follows.
        assertEquals(Arrays.asList("on:MapleRush", "on:LunaSings", "on:KoiTempo", "off:OrbitFox"),
                anchorsShown(host));
    }

    @Test
    public void theVoicePageListsTheVoiceRoomsJoinedAndFavorited() throws Exception {
        // The evening's viewer 31001 has a seat in voice room 11003 and follows 21002, whose voice
        // room is 11005.
        server.stop();
        server = StandInServer.start(new File("stubs/server/data/evening")).pointAppHere();
        logIn("63", "PH", "917000001", "night1");

        AppCompatActivity host = openPager();
        // The pager adds its voice page when the user's voice rooms come (myVoiceRoomList).
        String voice = host.getString(R.string.follow_tab_voiceroom);
        idleUntil(() -> texts(host).contains(voice));
        tap(host, voice);
        idleUntil(() -> roomsShown(host).contains("Talk radio"));
        assertTrue(roomsShown(host).contains("Talk radio"));

        tap(host, host.getString(R.string.voiceroom_myvoiceroom_favorited));
        idleUntil(() -> roomsShown(host).contains("Squad talk"));
        assertTrue(roomsShown(host).contains("Squad talk"));
    }

    @Test
    public void theSubscribedEventsShowAndOpenTheirPages() throws Exception {
        logIn();
        server.data().setFollow(30002, 20001, true);

        AppCompatActivity host = open();
        // The strip's first card (the second lies beyond the screen's width).
        idleUntil(() -> texts(host).contains("Spring Cup finals"));
        assertTrue(texts(host).contains("Spring Cup finals"));

        // An event without its own address opens the activity page of its config and id.
        tap(host, "Spring Cup finals");
        Intent web = shadowOf(host).getNextStartedActivity();
        assertEquals(WebBrowserActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url").endsWith("12?actid=501"));

        // The strip's title opens the list of all of them.
        for (View view : all(host.getWindow().getDecorView())) {
            if (view.getId() == R.id.rv_event) {
                ((View) view.getParent()).findViewById(R.id.rl_title).performClick();
            }
        }
        Intent all = shadowOf(host).getNextStartedActivity();
        assertEquals(FollowEvent2ndActivity.class.getName(), all.getComponent().getClassName());
        AppCompatActivity list = Robolectric.buildActivity(FollowEvent2ndActivity.class, all).setup().get();
        idleUntil(() -> texts(list).contains("Weekend karaoke"));
        assertTrue(texts(list).contains("Spring Cup finals"));
        // Each shows its times (eventsubs.json: the cup on 15 June 2100).
        assertTrue(texts(list).toString(), texts(list).stream().anyMatch(text -> text.startsWith("2100-06-1")));
        tap(list, "Weekend karaoke");
        assertEquals("https://m.streamhost.example/act/karaoke", shadowOf(list).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void thePostsPageListsThePostsOfTheFollowedStreamersNewestFirst() throws Exception {
        logIn();
        server.data().setFollow(30002, 20001, true);

        AppCompatActivity host = openPager();
        tap(host, "Posts");
        idleUntil(() -> texts(host).contains("Warm-up done"));
        // posts.json: 20001's two posts, the newer first; 20004, whom the user does not follow, is left out.
        List<String> texts = texts(host);
        assertTrue(texts.toString(), texts.indexOf("Finals tonight, see you at eight") >= 0
                && texts.indexOf("Finals tonight, see you at eight") < texts.indexOf("Warm-up done"));
        assertTrue(texts.toString(), !texts.contains("Jungle route notes for the new patch"));
    }

    /** The follow pager (posts, live, voice rooms), FollowFragment, as the home page's third tab. */
    private AppCompatActivity openPager() {
        followTab = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity host = followTab.get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                new HomeViewPageAdapter(host.getSupportFragmentManager(), null).getItem(2)).commitNow();
        return host;
    }

    private AppCompatActivity open() {
        followTab = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity host = followTab.get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new FollowListFragment()).commitNow();
        return host;
    }

    /** Logs users.json's user 30002 in on the login page (a US number). */
    private static void logIn() throws Exception {
        logIn("1", "US", "5550100", "secret2");
    }

    /** Logs a user in on the login page, its area code picked as a person picks it. */
    private static void logIn(String areaCode, String country, String mobile, String password) throws Exception {
        StartSteps.logIn(areaCode, country, mobile, password);
        assertTrue(UserMgr.getInstance().isLogin());
    }

    /** The streamers of the list in order: "on:" a live row's, "off:" an offline row's. */
    private static List<String> anchorsShown(Activity host) {
        List<String> anchors = new ArrayList<>();
        for (View view : all(host.getWindow().getDecorView())) {
            CharSequence text = view instanceof TextView ? ((TextView) view).getText() : "";
            if (text.length() == 0 || !view.isShown()) {
                continue;
            }
            if (view.getId() == R.id.tv_anchor) {
                anchors.add("on:" + text);
            } else if (view.getId() == R.id.tv_anchor_name) {
                anchors.add("off:" + text);
            }
        }
        return anchors;
    }

    /** The room names of the voice room cards shown. */
    private static List<String> roomsShown(Activity host) {
        List<String> rooms = new ArrayList<>();
        for (View view : all(host.getWindow().getDecorView())) {
            if (view.getId() == R.id.tv_room_name && view.isShown()) {
                rooms.add(((TextView) view).getText().toString());
            }
        }
        return rooms;
    }

    private static void tap(Activity host, String text) {
        for (View view : all(host.getWindow().getDecorView())) {
            if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
                // The row's listener is on the row (or on the text itself).
                while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
                    view = (View) view.getParent();
                }
                view.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no " + text + " in " + texts(host));
    }

    private static List<String> texts(Activity host) {
        List<String> texts = new ArrayList<>();
        for (View view : all(host.getWindow().getDecorView())) {
            if (view instanceof TextView && view.isShown()) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        return texts;
    }

    private static List<View> all(View view) {
        List<View> views = new ArrayList<>();
        views.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views.addAll(all(((ViewGroup) view).getChildAt(i)));
            }
        }
        return views;
    }
}
