package com.dallevex.nimo.privacy;

import android.app.Application;

import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.privacy.util.GdprPrivacyUtil;
import com.dallevex.nimo.provider.AppProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The consent region check: a device of a country on the GDPR list (the privacy_country.json
 * asset) is a strict region, any other device without a record is a GDPR region, and a saved
 * consent record skips the check.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class GdprPrivacyUtilTest {

    @Before
    public void forgetTheCachedRecord() throws Exception {
        // The record preference and the application are held in static fields; each test starts
        // from its own application and files.
        AppProvider.init(RuntimeEnvironment.getApplication());
        Field field = GdprPrivacyUtil.class.getDeclaredField("recordPreference");
        field.setAccessible(true);
        field.set(null, null);
    }

    @Test
    public void aCountryOnTheListIsAStrictRegion() {
        RegionProvider.setRegionCode("DE");

        assertEquals(2, (int) GdprPrivacyUtil.checkRegion().blockingFirst());
        assertTrue(GdprPrivacyUtil.isGdprRegion());
        assertTrue(GdprPrivacyUtil.isStrictRegion());
    }

    @Test
    public void aCountryOffTheListIsAGdprRegionButNotStrict() {
        RegionProvider.setRegionCode("ID");

        assertEquals(1, (int) GdprPrivacyUtil.checkRegion().blockingFirst());
        assertTrue(GdprPrivacyUtil.isGdprRegion());
        assertFalse(GdprPrivacyUtil.isStrictRegion());
    }

    @Test
    public void aSavedRecordSkipsTheRegionCheck() {
        RegionProvider.setRegionCode("DE");
        assertFalse(GdprPrivacyUtil.hasPrivacyRecord());

        GdprPrivacyUtil.savePrivacyRecord();

        assertTrue(GdprPrivacyUtil.hasPrivacyRecord());
        assertEquals(0, (int) GdprPrivacyUtil.checkRegion().blockingFirst());
    }
}
