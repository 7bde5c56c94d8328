/*
 * Tests DemandPlayer and DemandPlayerManager directly, with no page. setUp takes the manager's
 * default player and gives it a group holding only the Sender consumer. It records the page
 * listener's callbacks as strings and the play state listener's codes, then shows the player in a
 * bare FrameLayout with vid_ set to v1. play tags each DataSource with sid v1, the same id setUp
 * showed. tearDown releases the main player and clears the lists, so each test's getDefaultPlayer
 * builds a fresh player.
 */
package com.dallevex.nimo.demand.manager;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;

import com.dallevex.nimo.demand.manager.base.IPlayerBase;
import com.dallevex.nimo.demand.manager.base.OnPlayHandlerCallBackListener;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.DataSource;
import com.dallevex.nimo.libnimoplayer.nimoplayer.consumer.BaseConsumer;
import com.dallevex.nimo.libnimoplayer.nimoplayer.consumer.ConsumerGroup;
import com.calnorel.wup.nimo_buss.LiveVideoView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The replay page's player (DemandPlayerManager's default player): a video plays by its url, the
 * consumers' events reach the page in its own codes, and the next video comes from the play list
 * before the fallback list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class DemandPlayerTest {

    private DemandPlayer player;
    private Sender sender;
    /**
     * The page listener's callbacks, one string each in the order they arrive. Tests compare the
     * whole list or check that it is empty.
     */
    private final List<String> page = new ArrayList<>();
    /**
     * Every code passed to the play state listener, so contains checks pass whatever other codes
     * also arrived.
     */
    private final List<Integer> states = new ArrayList<>();

    /** A consumer that sends events to the player as the page's layers do. */
    static class Sender extends BaseConsumer {
        Sender() {
            super(RuntimeEnvironment.getApplication());
        }

        void send(int code, Bundle bundle) {
            notifyConsumerEvent(code, bundle);
        }

        @Override
        public void onPlayerEvent(int code, Bundle bundle) {
        }

        @Override
        public void onErrorEvent(int code, Bundle bundle) {
        }
    }

    /**
     * Each callback appends a string that encodes its arguments, so one list comparison checks
     * both the order and the values.
     */
    private final OnPlayHandlerCallBackListener pageListener = new OnPlayHandlerCallBackListener() {
        @Override
        public void onPlayEvent(int playEvent, Bundle eventBundle) {
            page.add("event " + playEvent);
        }

        @Override
        public void onPlayStateChanged(int landWay, boolean liveMode) {
            page.add("state " + landWay + " " + liveMode);
        }

        @Override
        public void onPlayingChanged(boolean isPlaying) {
            page.add("playing " + isPlaying);
        }

        @Override
        public void onBufferingChanged(boolean isBuffing) {
            page.add("buffering " + isBuffing);
        }

        @Override
        public void onPlayCompleted() {
            page.add("completed");
        }
    };

    @Before
    public void setUp() {
        // The manager is a singleton, so this is the player every test in the process shares until
        // tearDown releases it.
        player = DemandPlayerManager.getInstance().getDefaultPlayer();
        sender = new Sender();
        ConsumerGroup group = new ConsumerGroup(null);
        group.addConsumer("sender", sender);
        player.setConsumerGroup(group);
        player.setHandlerCallBackListener(pageListener);
        player.setPlayStateListener(states::add);
        Bundle show = new Bundle();
        show.putString("vid_", "v1");
        player.showPlayer(new FrameLayout(RuntimeEnvironment.getApplication()), show);
    }

    @After
    public void tearDown() {
        // Releasing the main player here is what makes the next test's getDefaultPlayer return a
        // new instance.
        DemandPlayerManager.getInstance().releasePlayer(DemandPlayerManager.PLAYER_TYPE_MAIN);
        DemandPlayerManager.getInstance().clearLists();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    /**
     * A short idle follows playSource, so the player has prepared and started before the caller's
     * checks.
     */
    private void play(String url) {
        DataSource source = new DataSource(url);
        source.setSid("v1");
        player.playSource(source);
        idle();
    }

    @Test
    public void aVideoPlaysByItsUrl() {
        play("https://video.example/v1.m3u8");

        assertTrue(player.isPlayingState());
        assertTrue(player.isPrepared());
        assertEquals(IPlayerBase.STATE_PLAYING, player.getPlayerState());
        assertTrue("the page hears the start", states.contains(-99004));
    }

    @Test
    public void aVideoWithoutUrlDoesNotPlay() {
        // An empty url leaves getCurrentState at -1, and isPlayingState is false.
        play("");

        assertFalse(player.isPlayingState());
        assertEquals(-1, player.getCurrentState());
    }

    @Test
    public void consumerEventsReachThePageInItsOwnCodes() {
        // These bundles carry the keys the player is expected to read: play_status for the playing
        // flag and bool_data for buffering.
        Bundle playing = new Bundle();
        playing.putBoolean("play_status", true);
        Bundle buffering = new Bundle();
        buffering.putBoolean("bool_data", true);

        // Six codes are sent but exactly five entries are expected, in order. The list equality
        // therefore also rules out any extra callback.
        sender.send(-1000, null);
        sender.send(-1005, playing);
        sender.send(1004, buffering);
        sender.send(-1002, new Bundle());
        sender.send(-1010, null);
        sender.send(-4242, null);

        assertEquals(Arrays.asList("completed", "playing true", "buffering true", "state 2 true", "event 7"), page);
    }

    @Test
    public void theResumeRequestOfALayerResumesPlaybackItself() {
        play("https://video.example/v1.m3u8");
        player.pause();
        idle();
        assertEquals(IPlayerBase.STATE_PAUSED, player.getPlayerState());

        // The layer's request alone brings the player back to playing. The page listener hears
        // nothing, so page stays empty.
        sender.send(-1003, null);
        idle();

        assertEquals(IPlayerBase.STATE_PLAYING, player.getPlayerState());
        assertTrue(page.isEmpty());
    }

    private static LiveVideoView video(String id) {
        LiveVideoView v = new LiveVideoView();
        v.resourceId = id;
        return v;
    }

    @Test
    public void theNextVideoComesFromThePlayListBeforeTheFallback() {
        DemandPlayerManager manager = DemandPlayerManager.getInstance();
        // With fallback f1 to f3 and play list p1, p2 at index 0, the next video is the entry
        // after the index, p2.
        manager.setFallbackList(Arrays.asList(video("f1"), video("f2"), video("f3")));
        manager.setPlayList(Arrays.asList(video("p1"), video("p2")), 0);
        assertEquals("p2", manager.getNextVideo().resourceId);

        // At index 1, the play list's last entry, the next video falls to the fallback's first,
        // f1.
        manager.setPlayList(Arrays.asList(video("p1"), video("p2")), 1);
        assertEquals("f1", manager.getNextVideo().resourceId);

        // a fallback video picked moves the fallback on past it; a second fallback list is ignored
        assertFalse(manager.selectVideo("f2"));
        // With index 1 still set, the next video is f3, the one after the picked f2; the one-video
        // list x set next leaves f3 as next.
        assertEquals("f3", manager.getNextVideo().resourceId);
        manager.setFallbackList(Arrays.asList(video("x")));
        assertEquals("f3", manager.getNextVideo().resourceId);

        // past the last fallback video there is none
        manager.setPlayList(null, 0);
        // With the play list set to null, picking f3, the fallback's last video, leaves nothing
        // next, and clearLists keeps it that way.
        assertFalse(manager.selectVideo("f3"));
        assertNull(manager.getNextVideo());
        manager.clearLists();
        assertNull(manager.getNextVideo());
    }

    @Test
    public void aVideoOpenedFromAWebPageAtTheEndOfItsListHasNoNextVideo() {
        DemandPlayerManager manager = DemandPlayerManager.getInstance();
        manager.setFallbackList(Arrays.asList(video("f1"), video("f2")));
        manager.setPlayList(Arrays.asList(video("p1")), 0);
        // the web page's video is in no list (JsNativeInterface passes -10)
        manager.setPlayIndex(-10);

        // With index -10, getNextVideo gives null even though both the play list and the fallback
        // list hold videos.
        assertNull(manager.getNextVideo());
    }

    @Test
    public void aReleasedPlayerIsMadeAnewOnTheNextUse() {
        // getDefaultPlayer and getPlayer(PLAYER_TYPE_MAIN) return the same instance until the
        // release; after it, getDefaultPlayer returns a different object.
        DemandPlayer first = DemandPlayerManager.getInstance().getDefaultPlayer();
        assertSame(first, DemandPlayerManager.getInstance().getPlayer(DemandPlayerManager.PLAYER_TYPE_MAIN));

        DemandPlayerManager.getInstance().releasePlayer(DemandPlayerManager.PLAYER_TYPE_MAIN);

        assertNotSame(first, DemandPlayerManager.getInstance().getDefaultPlayer());
    }
}
