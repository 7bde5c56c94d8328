package com.dallevex.nimo.player;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dallevex.nimo.R;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.commons.views.widget.slideLayout.SlideLayout;
import com.dallevex.nimo.home.ui.HomeActivity;
import com.dallevex.nimo.homepage.PageDispatcher;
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
import java.util.Collections;
import java.util.List;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The explore feed (EntertainmentFragment): the `entertainment` link opens the home screen with
 * the feed over its tabs; the feed's first page is the live page of the room the link names
 * (getRecreationList's deeplinkRoomId), its streamer and title on it, the feed covering the window;
 * a finger's stroke up moves to the next page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w400dp-h800dp")
@LooperMode(LooperMode.Mode.PAUSED)
public class ExploreFeedTest {

    private StandInServer server;
    private ActivityController<HomeActivity> home;

    @After
    public void tearDown() {
        if (home != null) {
            home.pause().stop().destroy();
        }
        server.stop();
    }

    /** Opens the feed through its link, as the README's start does, once its first page shows. */
    private Fragment openFeed() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        Application app = RuntimeEnvironment.getApplication();
        StartSteps.startProviders();
        new PageDispatcher.Builder().setContext(app).build()
                .launchUri(Uri.parse("nimo://huya.calnorel.com/entertainment?room_id=10004"));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        home = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        FragmentManager fragments = home.get().getSupportFragmentManager();
        // The feed's own views: the home tabs under it hold titles of their own (banners, rooms).
        idleUntil(() -> fragments.findFragmentByTag("is_to_entertainment") != null
                && fragments.findFragmentByTag("is_to_entertainment").getView() != null
                && shown(fragments.findFragmentByTag("is_to_entertainment").getView(), R.id.tv_title).contains("Jungle practice"));
        return fragments.findFragmentByTag("is_to_entertainment");
    }

    @Test
    public void theLinkOpensTheFeedWithItsRoomFirst() throws Exception {
        Fragment feed = openFeed();
        assertTrue(feed instanceof EntertainmentFragment);
        View root = home.get().getWindow().getDecorView();
        assertEquals(root.getWidth(), feed.getView().getWidth());
        assertEquals(root.getHeight(), feed.getView().getHeight());
        assertEquals("Jungle practice", shown(feed.getView(), R.id.tv_title).get(0));
        assertTrue(shown(feed.getView(), R.id.tv_anchor_name).size() > 0);
    }

    @Test
    public void anUpwardStrokeMovesToTheNextPage() throws Exception {
        Fragment feed = openFeed();
        SlideLayout pages = feed.getView().findViewById(R.id.slide_layout);
        // A finger's quick stroke up the middle of the feed, over the live page's overlay.
        View window = home.get().getWindow().getDecorView();
        float x = window.getWidth() / 2f;
        float from = window.getHeight() * 0.8f;
        float to = window.getHeight() * 0.2f;
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 5; i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(down, down + 20 * i, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 5, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 120, MotionEvent.ACTION_UP, x, to, 0));

        // The feed's second card, the most played replay, is the page in view.
        idleUntil(() -> shown(pages.getCenterView(), R.id.tv_video_info).contains("Ranked finals, full replay"));
        assertEquals(0, pages.getCenterView().getScrollY());
    }

    @Test
    public void theReplayPagePlaysTheResolutionItsCardNames() throws Exception {
        Fragment feed = openFeed();
        List<String> asked = Collections.synchronizedList(new ArrayList<>());
        server.apis().setLog(asked::add);
        View window = home.get().getWindow().getDecorView();
        float x = window.getWidth() / 2f;
        float from = window.getHeight() * 0.8f;
        float to = window.getHeight() * 0.2f;
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 5; i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(down, down + 20 * i, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 5, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 120, MotionEvent.ACTION_UP, x, to, 0));

        // The replay's card names its 720p stream (hd), the second of its list (360p is sd).
        idleUntil(() -> asked.toString().contains("/70001/"));
        assertTrue(asked.toString(), asked.toString().contains("/70001/hd.m3u8"));
    }

    private static List<String> shown(View view, int id) {
        List<String> texts = new ArrayList<>();
        if (!view.isShown()) {
            return texts;
        }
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
