package com.dallevex.nimo.follow.ui;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dallevex.nimo.R;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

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
        server.stop();
    }

    @Test
    public void loggedOutTheTabOffersTheLoginAndTheRecommendedStreamers() {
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

    private static AppCompatActivity open() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new FollowListFragment()).commitNow();
        return host;
    }

    /** Logs users.json's user 30002 in on the login page (a US number). */
    private static void logIn() throws Exception {
        StartSteps.logIn("1", "US", "5550100", "secret2");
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

    private static void idleUntil(BooleanSupplier done) {
        try {
            for (int i = 0; i < 80 && !done.getAsBoolean(); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(30);
            }
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
