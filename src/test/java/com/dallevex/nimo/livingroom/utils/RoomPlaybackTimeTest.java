/*
 * Drives a LivingPlayCallBackTimeProxy with player events while moving the main looper's clock by
 * hand, and records each time update it sends into a list that the asserts read by count and
 * index. The last test checks TimeUtil.formatTime, where the pattern built from the whole video's
 * length decides whether hours are shown.
 */
package com.dallevex.nimo.livingroom.utils;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import com.dallevex.nimo.libnimoplayer.nimoplayer.utils.TimeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The room's playback bar: the time played, counted from the player's events, and how the
 * times are written.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RoomPlaybackTimeTest {

    /**
     * Each entry is {current ms, duration, buffered}, in the order the listener received them;
     * JUnit makes a new test instance per test, so each test starts with an empty list.
     */
    private final List<int[]> ticks = new ArrayList<>();

    private LivingPlayCallBackTimeProxy proxy() {
        // With 1000 here, three seconds of playing give three ticks in the first test.
        LivingPlayCallBackTimeProxy proxy = new LivingPlayCallBackTimeProxy(1000);
        proxy.setOnTimeUpdateListener((curr, duration, buffered) -> ticks.add(new int[]{curr, duration, buffered}));
        return proxy;
    }

    private static void advance(long ms) {
        // idleFor moves the main looper's clock forward by ms and runs whatever falls due in that
        // span, so the timer's ticks arrive in exactly the numbers the asserts count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void countsOnlyTheTimeThePlayerPlays() {
        LivingPlayCallBackTimeProxy proxy = proxy();

        proxy.onPlayerEvent(LivingPlayCallBackTimeProxy.EVENT_PLAYING, new Bundle());
        advance(3000);
        assertEquals(3, ticks.size());
        assertEquals(3000, ticks.get(2)[0]);
        // The third tick is at 3 × 1000 = 3000 ms and reports 100 buffered.
        assertEquals(100, ticks.get(2)[2]);

        // Loading pauses the count: no ticks, and the time stays where it was.
        proxy.onPlayerEvent(LivingPlayCallBackTimeProxy.EVENT_BUFFERING_START, new Bundle());
        // Buffering start sends one update at once, holding the time reached (3000) and buffered
        // 0; it is the fourth tick.
        int[] paused = ticks.get(ticks.size() - 1);
        assertEquals(3000, paused[0]);
        assertEquals(0, paused[2]);
        advance(5000);
        // Four ticks: three while playing plus the one at buffering start; five seconds of loading
        // add none.
        assertEquals(4, ticks.size());

        proxy.onPlayerEvent(LivingPlayCallBackTimeProxy.EVENT_PLAYING, new Bundle());
        advance(1000);
        // 3000 before loading plus 1000 after it gives 4000; the 5000 ms of loading are not
        // counted.
        assertEquals(4000, ticks.get(ticks.size() - 1)[0]);

        // A stop ends the count and starts it again from zero.
        proxy.onPlayerEvent(LivingPlayCallBackTimeProxy.EVENT_STOP, new Bundle());
        assertEquals(0, ticks.get(ticks.size() - 1)[0]);
        assertEquals(0, proxy.getPlayedMs());
    }

    @Test
    public void aDisabledProxySendsNothing() {
        LivingPlayCallBackTimeProxy proxy = proxy();
        // Disabling only silences the listener: the played time is still counted, as the 4000
        // below shows.
        proxy.setEnabled(false);

        proxy.onPlayerEvent(LivingPlayCallBackTimeProxy.EVENT_PLAYING, new Bundle());
        advance(3000);
        assertTrue(ticks.isEmpty());

        proxy.setEnabled(true);
        advance(1000);
        assertEquals(1, ticks.size());
        // 3000 ms played while disabled plus 1000 after enabling gives 4000 in the one tick.
        assertEquals(4000, ticks.get(0)[0]);
    }

    @Test
    public void timesTakeTheShapeOfTheWholeVideo() {
        String shortVideo = TimeUtil.getTimeFormat(59 * 60_000L);
        String longVideo = TimeUtil.getTimeFormat(3600_000L);

        // 5999 ms shows as 00:05, so leftover milliseconds are cut off, not rounded.
        assertEquals("00:05", TimeUtil.formatTime(shortVideo, 5_999));
        assertEquals("59:59", TimeUtil.formatTime(shortVideo, 3599_000));
        // In an hour-long video, the first seconds already show the hours.
        assertEquals("00:00:05", TimeUtil.formatTime(longVideo, 5_000));
        assertEquals("01:01:01", TimeUtil.formatTime(longVideo, 3661_000));
        // A negative time is written as zero.
        assertEquals("00:00", TimeUtil.formatTime(shortVideo, -20));
    }
}
