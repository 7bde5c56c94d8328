package com.dallevex.nimo.utils;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/**
 * The first-start and once-per-days flags of CommonUtil, kept in the app's file cache.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FirstStartFlagTest {

    @Test
    public void firstStartIsMarkedOnceAndClearedAgain() {
        assertEquals(0, CommonUtil.getFirstStartTime());

        CommonUtil.markFirstStart();
        assertEquals(1, CommonUtil.getFirstStartTime());

        // Clearing rewrites the flag with no lifetime left, so it reads as absent.
        CommonUtil.clearFirstStart();
        assertEquals(0, CommonUtil.getFirstStartTime());
    }

    @Test
    public void onceFlagIsSetForItsKeyOnly() {
        assertEquals(0, CommonUtil.getCachedInt("guide_shown"));

        CommonUtil.cacheOnceFlag("guide_shown", 3);

        assertEquals(1, CommonUtil.getCachedInt("guide_shown"));
        assertEquals(0, CommonUtil.getCachedInt("other_guide"));
    }
}
