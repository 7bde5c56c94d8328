/*
 * Drives LiteNiMoPlayerManager on Robolectric's paused main looper. setUp gives the manager a
 * ConsumerGroup holding two RecordingConsumers, plus page listeners that append event ids to
 * lists. Each test then plays a DataSource through play(), advances the looper, and checks the
 * manager's state and which lists got which codes. Consumers act on the manager through
 * requestPause and requestRetry, which one test routes through its own OnAssistPlayEventHandler,
 * and through notifyConsumerEvent. LayerConsumer adds a view and a timer listener, so view order
 * by level and the timer ticks can be checked.
 */
package com.dallevex.nimo.libnimoplayer.nimoplayer.liteplayer;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.DataSource;
import com.dallevex.nimo.libnimoplayer.nimoplayer.consumer.BaseConsumer;
import com.dallevex.nimo.libnimoplayer.nimoplayer.consumer.BaseUiConsumer;
import com.dallevex.nimo.libnimoplayer.nimoplayer.consumer.ConsumerGroup;
import com.dallevex.nimo.libnimoplayer.nimoplayer.liteassist.LiteAssistPlay;
import com.dallevex.nimo.libnimoplayer.nimoplayer.liteassist.OnAssistPlayEventHandler;
import com.dallevex.nimo.libnimoplayer.nimoplayer.player.OnTimerUpdateListener;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The replay player under the replay page: a source plays through the engine stand-in, its
 * events reach the consumers and the page, consumers' requests are carried out by the assist
 * handler, and a source that can't play ends in the error event.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiteNiMoPlayerManagerTest {

    private Context context;
    private LiteNiMoPlayerManager manager;
    private RecordingConsumer loading;
    private RecordingConsumer upload;
    /**
     * These lists hold only the ids the page listeners from setUp receive. JUnit builds a new
     * instance for each test, so every test starts with empty lists.
     */
    private final List<Integer> pageEvents = new ArrayList<>();
    private final List<Integer> pageErrors = new ArrayList<>();
    private final List<Integer> pageConsumerEvents = new ArrayList<>();

    /** A consumer that keeps what it hears; an upload-like one without a view. */
    static class RecordingConsumer extends BaseConsumer {
        /**
         * Codes are kept in arrival order, so a test can check that a code is present, or use
         * singletonList to check that exactly one code came.
         */
        final List<Integer> playerEvents = new ArrayList<>();
        final List<Integer> errors = new ArrayList<>();
        final List<Integer> consumerEvents = new ArrayList<>();

        RecordingConsumer(Context context) {
            super(context);
        }

        @Override
        public void onPlayerEvent(int code, Bundle bundle) {
            playerEvents.add(code);
        }

        @Override
        public void onErrorEvent(int code, Bundle bundle) {
            errors.add(code);
        }

        @Override
        public void onConsumerEvent(int code, Bundle bundle) {
            consumerEvents.add(code);
        }

        /**
         * Goes out through the group with a null bundle. The consumer-event test expects it at the
         * other consumer and the page, but not back here.
         */
        void send(int code) {
            notifyConsumerEvent(code, null);
        }

        void pause() {
            requestPause(null);
        }

        void retryFrom(int position) {
            Bundle bundle = new Bundle();
            // The retry position goes under the key "int_data". The retry test passes 5000 and
            // expects state 3 afterwards.
            bundle.putInt("int_data", position);
            requestRetry(bundle);
        }
    }

    /**
     * A consumer that has a view. Its level goes through levelMedium, so instances with levels 20
     * and 1 can be ordered in a shared layer. Each timer tick is kept as a {current, total} pair.
     */
    static class LayerConsumer extends BaseUiConsumer implements OnTimerUpdateListener {
        final int level;
        final List<int[]> ticks = new ArrayList<>();

        LayerConsumer(Context context, int level) {
            super(context);
            this.level = level;
        }

        @Override
        public View onCreateConsumerView(Context context, ViewGroup parent) {
            return new View(context);
        }

        @Override
        public int getConsumerLevel() {
            // The raw level is not returned as is. The ordering test relies only on level 1
            // landing below level 20 after levelMedium.
            return levelMedium(level);
        }

        @Override
        public void onPlayerEvent(int code, Bundle bundle) {
        }

        @Override
        public void onErrorEvent(int code, Bundle bundle) {
        }

        @Override
        public void onTimerUpdate(int currentDuration, int totalDuration, int bufferPercent) {
            // bufferPercent is dropped; the tests read only position and total.
            ticks.add(new int[]{currentDuration, totalDuration});
        }
    }

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        manager = new LiteNiMoPlayerManager(context);
        loading = new RecordingConsumer(context);
        upload = new RecordingConsumer(context);
        // Both consumers are added to the group before setConsumerGroup hands the group to the
        // manager.
        ConsumerGroup group = new ConsumerGroup(null);
        group.addConsumer("loading", loading);
        group.addConsumer("upload", upload);
        manager.setConsumerGroup(group);
        // Page listeners record the id only; bundles are ignored.
        manager.setOnPlayerEventListener((id, bundle) -> pageEvents.add(id));
        manager.setOnErrorEventListener((id, bundle) -> pageErrors.add(id));
        manager.setOnConsumerEventListener((id, bundle) -> pageConsumerEvents.add(id));
    }

    private static void idle(long ms) {
        // Runs every main-looper task due within the given span. idle(0) runs only the tasks that
        // are already due, such as events posted during start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Sets a DataSource with sid "v1", starts it with false, then runs the pending tasks, so the
     * posted events have arrived before any assertion.
     */
    private void play(String url) {
        DataSource source = new DataSource(url);
        source.setSid("v1");
        manager.setDataSource(source);
        manager.start(false);
        idle(0);
    }

    @Test
    public void aSourcePlaysAndItsEventsReachConsumersAndPage() {
        FrameLayout page = new FrameLayout(context);
        // With true the player's view goes onto the page; the test later expects exactly one child
        // there.
        manager.attachContainer(page, true);
        play("https://video.example/v1.m3u8");

        assertEquals(3, manager.getState());
        assertTrue(manager.isPrepared());
        assertFalse(manager.isBuffering());
        // data source set, prepared, started, video shown
        for (int code : new int[]{-99001, -99018, -99004, -99015}) {
            assertTrue("consumer heard " + code, loading.playerEvents.contains(code));
            assertTrue("page heard " + code, pageEvents.contains(code));
        }
        assertEquals(1, page.getChildCount());
    }

    @Test
    public void aSourceThatCannotPlayEndsInTheErrorEvent() {
        // An empty URL is the source that can't play. The test expects state -1 and the error
        // -88011 exactly once, both at the consumer and at the page.
        play("");

        assertEquals(-1, manager.getState());
        assertEquals(java.util.Collections.singletonList(-88011), loading.errors);
        assertEquals(java.util.Collections.singletonList(-88011), pageErrors);
        assertFalse(manager.isPrepared());
    }

    @Test
    public void consumerRequestsGoThroughTheAssistHandlerWhichMayHoldThemBack() {
        play("https://video.example/v1.m3u8");
        // A one-element array lets the anonymous handler read a flag that the test flips later.
        final boolean[] allowed = {false};
        manager.setAssistPlayEventHandler(new OnAssistPlayEventHandler() {
            @Override
            public void onAssistPlayEvent(LiteAssistPlay assistPlay, Bundle bundle) {
                if (allowed[0]) {
                    // Only the super call carries the request out. Without it the pause is
                    // dropped, and the state stays at 3.
                    super.onAssistPlayEvent(assistPlay, bundle);
                }
            }
        });

        loading.pause();
        idle(0);
        assertEquals("held back", 3, manager.getState());

        allowed[0] = true;
        loading.pause();
        idle(0);
        // Once the handler forwards the request, the pause is carried out and the state moves from
        // 3 to 4.
        assertEquals(4, manager.getState());

        // a retry plays the source again from the given position
        loading.retryFrom(5000);
        idle(0);
        assertEquals(3, manager.getState());
    }

    @Test
    public void consumerEventsGoToTheOtherConsumersAndThePageNotBackToTheSender() {
        // Sent from loading without any source playing, so this routing doesn't depend on the
        // player.
        loading.send(1004);

        assertEquals(java.util.Collections.singletonList(1004), upload.consumerEvents);
        assertTrue(loading.consumerEvents.isEmpty());
        assertEquals(java.util.Collections.singletonList(1004), pageConsumerEvents);
    }

    @Test
    public void consumerViewsLieByLevelAndTimerListenersHearThePosition() {
        LayerConsumer top = new LayerConsumer(context, 20);
        LayerConsumer bottom = new LayerConsumer(context, 1);
        // top (level 20) is added before bottom (level 1), yet bottom lands at index 0 of the
        // shared parent. The order therefore follows level, not insertion.
        manager.getConsumerGroup().addConsumer("top", top);
        manager.getConsumerGroup().addConsumer("bottom", bottom);
        ViewGroup layer = (ViewGroup) top.getView().getParent();
        assertSame(bottom.getView(), layer.getChildAt(0));
        assertSame(top.getView(), layer.getChildAt(1));

        play("https://video.example/v1.m3u8");
        // 3000 ms of looper time gives three ticks. The third is checked with >= 2000, so its
        // position need not match the elapsed time exactly.
        idle(3000);
        assertEquals(3, top.ticks.size());
        assertTrue(top.ticks.get(2)[0] >= 2000);
        // Consumers that are not timer listeners get the same tick as a player event.
        assertTrue("others hear the tick as event -99019", loading.playerEvents.contains(-99019));

        // Removing a consumer takes its view out of the layer, leaving bottom's. destroy returns
        // true the first time and false on a second call.
        manager.getConsumerGroup().removeConsumer("top");
        assertEquals(1, layer.getChildCount());
        assertTrue(manager.destroy());
        assertFalse(manager.destroy());
    }
}
