/*
 * Tests ErrorUiConsumer on its own, wired to a LiteNiMoPlayerManager with no activity. setUp puts
 * the error layer into a ConsumerGroup, records the id of every consumer event the player passes
 * to its listener, and attaches a bare FrameLayout. The test starts a source with an empty address
 * and expects the error screen, the error_show group value and event -1003. It then gives the same
 * DataSource a playable address, clicks retry, and expects state 3 with the screen gone.
 */
package com.dallevex.nimo.demand.consumer;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.DataSource;
import com.dallevex.nimo.libnimoplayer.nimoplayer.consumer.ConsumerGroup;
import com.dallevex.nimo.libnimoplayer.nimoplayer.liteplayer.LiteNiMoPlayerManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The replay page's error layer: a video that fails to play shows the error screen, and its
 * retry plays the video again from where it failed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ErrorUiConsumerTest {

    private Context context;
    private LiteNiMoPlayerManager player;
    private ErrorUiConsumer errorLayer;
    /**
     * Only the event ids are kept; the bundles are dropped.
     */
    private final List<Integer> pageEvents = new ArrayList<>();

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        player = new LiteNiMoPlayerManager(context);
        errorLayer = new ErrorUiConsumer(context);
        ConsumerGroup group = new ConsumerGroup(null);
        // The layer is registered under the error_ui_consumer key within the group the player
        // receives next.
        group.addConsumer("error_ui_consumer", errorLayer);
        player.setConsumerGroup(group);
        // The listener is set before anything plays, so the event raised when the error shows is
        // recorded.
        player.setOnConsumerEventListener((id, bundle) -> pageEvents.add(id));
        player.attachContainer(new FrameLayout(context), true);
    }

    /**
     * Runs 10 ms of main-looper time, enough for the work posted by start and by the click to run
     * before the checks.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    @Test
    public void aFailedPlayShowsTheErrorScreenAndRetryPlaysAgain() {
        // The same DataSource object is kept so that the retry later reads its new address. The
        // empty address makes the first start fail.
        DataSource source = new DataSource("");
        player.setDataSource(source);
        player.start(false);
        idle();

        View screen = errorLayer.getView();
        assertEquals(View.VISIBLE, screen.getVisibility());
        assertEquals(context.getString(R.string.video_page_update7),
                ((TextView) screen.findViewById(R.id.error_reason)).getText().toString());
        assertTrue(errorLayer.getGroupValue().getBoolean("error_show"));
        assertTrue("the page is told the error shows", pageEvents.contains(-1003));

        // the source is playable now: retry plays it again and hides the error
        source.setData("https://video.example/v1.m3u8");
        // The address is changed before retry is clicked, so the retry plays a source that now has
        // a url.
        screen.findViewById(R.id.error_retry).performClick();
        idle();

        // State 3 and a GONE screen are both required after the retry's idle.
        assertEquals(3, player.getState());
        assertEquals(View.GONE, screen.getVisibility());
    }
}
