/*
 * Robolectric tests of how AdExposureManager reports ad exposures through the monitor delegate and
 * records them in AdExposureCacheManager. setUp initialises HyAdManagerInner with a fixed device
 * delegate and installs a monitor that appends each reported code to a list. Each test exposes ads
 * built from JSON and checks that list in order: 2000 for a first exposure, 2003 for a repeat.
 * tearDown removes the monitor.
 */
package com.dallevex.adbusiness.toolbox;

import android.app.Application;

import com.dallevex.adbusiness.IHyAdDelegate;
import com.dallevex.adbusiness.IHyAdMonitorDelegate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Ad exposures are reported once per ad (uuid); a repeat is counted as a repeat, not sent again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdExposureManagerTest {

    /**
     * Holds report codes in arrival order. JUnit 4 builds a new test instance per test method, so
     * the list starts empty in each test.
     */
    private final List<Integer> codes = new ArrayList<>();

    @Before
    public void setUp() {
        // The delegate gives fixed device values and the default thread factory.
        HyAdManagerInner.init(RuntimeEnvironment.getApplication(), new IHyAdDelegate() {
            @Override
            public ThreadFactory getThreadFactory() {
                return Executors.defaultThreadFactory();
            }

            @Override
            public Map<String, String> getExtraParams() {
                return null;
            }

            @Override
            public String getUserAgent() {
                return "test";
            }

            @Override
            public String getIp() {
                return "";
            }

            @Override
            public String getCarrierName() {
                return "";
            }

            @Override
            public String getAppVersionCode() {
                return "1";
            }

            @Override
            public String getAndroidId() {
                return "android-id";
            }

            @Override
            public String getImei() {
                return "";
            }

            @Override
            public void onEvent() {
            }
        }, "test");
        // This monitor is what the assertions read, so it has to be set before any exposure call
        // in a test.
        HyAdManagerInner.setMonitorDelegate(new IHyAdMonitorDelegate() {
            @Override
            public void onReport(int code, String message, Map<String, String> extras) {
                codes.add(code);
            }
        });
    }

    @After
    public void tearDown() {
        // Clearing the monitor keeps later reports from reaching this instance's list.
        HyAdManagerInner.setMonitorDelegate(null);
    }

    /**
     * For example, ad("u-once", "gdt") yields
     * {"id":"ad-u-once","uuid":"u-once","adOrigin":"gdt","e":"enc"}. Each test uses its own uuid,
     * so an exposure recorded by one test cannot make another test's ad look like a repeat.
     */
    private static String ad(String uuid, String origin) {
        return "{\"id\":\"ad-" + uuid + "\",\"uuid\":\"" + uuid + "\",\"adOrigin\":\"" + origin + "\",\"e\":\"enc\"}";
    }

    @Test
    public void exposureCountedOnceIsReportedOnce() {
        String ad = ad("u-once", "gdt");
        Map<String, String> env = Collections.singletonMap("scene", "banner");

        AdExposureManager.exposeAd(ad, null, env);
        // The same ad is sent a second time, so the code after 2000 is 2003.
        AdExposureManager.exposeAd(ad, null, env);

        assertEquals(2, codes.size());
        assertEquals(2000, (int) codes.get(0));
        assertEquals(2003, (int) codes.get(1));
        assertTrue(AdExposureCacheManager.isExposed("u-once"));
    }

    @Test
    public void landingExposureAfterExposureOfTheSameAdIsARepeat() {
        String ad = ad("u-landing", "tt");

        AdExposureManager.exposeAd(ad, null, null);
        // A landing exposure of an already exposed ad reports 2003 rather than a new exposure.
        AdExposureManager.reportLandingExposure(ad, null);

        assertEquals(2, codes.size());
        assertEquals(2003, (int) codes.get(1));
    }

    @Test
    public void recordingAStoredAdAgainInAFullCacheKeepsTheOldestAd() {
        // Records 100 distinct uuids, u-full-0 through u-full-99, which the test treats as a full
        // cache.
        for (int i = 0; i < 100; i++) {
            AdExposureCacheManager.recordExposure(AdJsonUtil.parseAdConfig(ad("u-full-" + i, "gdt")));
        }
        // u-full-99 is already stored. Getting 2003 for u-full-0 below shows that this repeat did
        // not push out the oldest entry.
        AdExposureCacheManager.recordExposure(AdJsonUtil.parseAdConfig(ad("u-full-99", "gdt")));

        AdExposureManager.exposeAd(ad("u-full-0", "gdt"), null, null);

        assertEquals(2003, (int) codes.get(0));
    }

    @Test
    public void adsOfUntrackedOriginsAreNeverRecordedAsExposed() {
        String ad = ad("u-presenter", "presenterAd");

        // Because origin "presenterAd" is never recorded, both calls report 2000.
        AdExposureManager.exposeAd(ad, null, null);
        AdExposureManager.exposeAd(ad, null, null);

        assertFalse(AdExposureCacheManager.isExposed("u-presenter"));
        assertEquals(2000, (int) codes.get(0));
        assertEquals(2000, (int) codes.get(1));
    }
}
