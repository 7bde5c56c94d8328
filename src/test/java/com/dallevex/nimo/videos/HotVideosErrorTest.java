package com.dallevex.nimo.videos;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.demand.activity.DemandPlayerActivity;
import com.dallevex.nimo.videos.fragment.HotVideosFragment;

import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.router.PageFly;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The hot videos page (as the replay page's "more" of its trending list opens it) lists the
 * stand-in's `trendingVideoList`, and a request the server does not know: with that function taken
 * away the stand-in answers the servers' "no function" code and the page shows the app's network
 * error toast.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class HotVideosErrorTest {

    private StandInServer server;
    private ActivityController<HotVideosActivity> page;

    @After
    public void tearDown() {
        if (page != null) {
            page.pause().stop().destroy();
        }
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void thePageListsTheTrendingVideosMostPlayedFirst() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        open();
        List<String> mostPlayedFirst = Arrays.asList("Ranked finals, full replay", "Squad night best moments",
                "Jungle routes explained", "Mythic climb, night two");
        // The rows come before their titles are bound.
        idleUntil(() -> mostPlayedFirst.equals(titles()));

        assertEquals(mostPlayedFirst, titles());
        // A row opens its replay in the player.
        View row = (View) page.get().findViewById(com.dallevex.nimo.R.id.tv_clip_title).getParent();
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent player = shadowOf(page.get()).getNextStartedActivity();
        assertEquals(DemandPlayerActivity.class.getName(), player.getComponent().getClassName());
    }

    @Test
    public void theTabsComeBackWhenThePageIsRecreated() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        open();
        idleUntil(() -> titles().size() == 4);
        // As a turn of the phone does: the saved tabs are made again by the fragment manager.
        page.recreate();
        idleUntil(() -> titles().size() == 4);
        HotVideosFragment third = (HotVideosFragment) page.get().getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + com.dallevex.nimo.R.id.vp_videos + ":2");
        assertEquals(HotVideosFragment.TYPE_THIRD, third.getType());
    }

    @Test
    public void anUnknownFunctionShowsTheNetworkErrorToast() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        server.servants().unregister("nimojavaui", "trendingVideoList");
        List<String> answered = new CopyOnWriteArrayList<>();
        server.servants().setLog(answered::add);
        Application app = open();

        String error = app.getString(com.dallevex.nimo.commons.ui.R.string.network_error);
        idleUntil(() -> error.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(error, ShadowToast.getTextOfLatestToast());
        assertTrue(answered.toString(), answered.stream().anyMatch(a -> a.endsWith(".trendingVideoList -> -3")));
    }

    /** Opens the page as the replay page's "more" of its trending list does. */
    private Application open() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartSteps.startProviders();
        ShadowToast.reset();

        // As the replay page's "more" of its trending list opens it.
        PageFly.startPage(app, "com.dallevex.nimo.videos.HotVideosActivity");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(HotVideosActivity.class.getName(), intent.getComponent().getClassName());
        page = Robolectric.buildActivity(HotVideosActivity.class, intent).setup();
        return app;
    }

    /** The titles of the rows of the page's first tab (Today), in order. */
    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        View first = page.get().findViewById(com.dallevex.nimo.R.id.tv_clip_title);
        while (first != null && !(first instanceof RecyclerView)) {
            first = first.getParent() instanceof View ? (View) first.getParent() : null;
        }
        if (first != null) {
            collectTitles(first, titles);
        }
        return titles;
    }

    private static void collectTitles(View view, List<String> titles) {
        if (!view.isShown()) {
            return;
        }
        if (view.getId() == com.dallevex.nimo.R.id.tv_clip_title) {
            titles.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTitles(((ViewGroup) view).getChildAt(i), titles);
            }
        }
    }
}
