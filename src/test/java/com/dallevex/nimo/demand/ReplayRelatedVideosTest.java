package com.dallevex.nimo.demand;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.demand.activity.DemandPlayerActivity;
import com.dallevex.nimo.demand.manager.DemandPlayerManager;
import com.dallevex.nimo.homepage.PageDispatcher;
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
import static org.robolectric.Shadows.shadowOf;

/**
 * A replay's info tab lists the related videos that the server recommends for it
 * (getVideoPlayPageRecommend): the same streamer's first, then its game's, then the others,
 * without the video that plays.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w400dp-h4000dp")
@LooperMode(LooperMode.Mode.PAUSED)
public class ReplayRelatedVideosTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        StartSteps.startProviders();
    }

    @After
    public void tearDown() {
        server.stop();
        // The player manager is one for the process: the next test starts without this one's lists.
        DemandPlayerManager.getInstance().clearLists();
    }

    @Test
    public void theInfoTabListsTheRelatedVideosStreamerFirstThenGame() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        new PageDispatcher.Builder().setContext(app).build()
                .launchUri(Uri.parse("nimo://huya.calnorel.com/video_page?resourceId=70001&room_id=10001&anchor_id=20001"));
        Intent intent = shadowOf(app).getNextStartedActivity();
        DemandPlayerActivity player = Robolectric.buildActivity(DemandPlayerActivity.class, intent).setup().get();
        View root = player.getWindow().getDecorView();
        idleUntil(() -> titles(root).size() == 3);

        assertEquals(Arrays.asList("Mythic climb, night two", "Jungle routes explained", "Squad night best moments"),
                titles(root));
    }

    private static List<String> titles(View view) {
        List<String> titles = new ArrayList<>();
        if (view.getId() == R.id.tv_clip_title && ((TextView) view).getText().length() > 0) {
            titles.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                titles.addAll(titles(((ViewGroup) view).getChildAt(i)));
            }
        }
        return titles;
    }
}
