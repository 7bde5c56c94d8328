/*
 * Loads a map of string values into the shared DynamicConfigManager with setAll and reads each one
 * back by type. The checks cover the default for a missing key, the default for an unparsable int,
 * and the rule that getBoolean treats only "1" as true.
 */
package com.dallevex.mtp.dynamicconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The dynamic config reads the values the servers handed out by the rules of its data config.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DynamicConfigManagerTest {

    @Test
    public void valuesAreReadByTheirTypeWithDefaults() {
        Map<String, String> data = new HashMap<>();
        // The comma-separated list comes back from getString exactly as it was stored.
        data.put("need_logout_error_codes", "40001,40179");
        data.put("switch_on", "1");
        data.put("switch_true", "true");
        // "12a" is not a whole number, so getInt returns the default 7.
        data.put("limit", "12a");
        data.put("interval", "3000");
        DynamicConfigManager config = DynamicConfigManager.getInstance();
        config.setAll(data);

        assertEquals("40001,40179", config.getString("need_logout_error_codes", ""));
        assertEquals("none", config.getString("missing", "none"));
        assertTrue(config.getBoolean("switch_on", false));
        // only "1" is true
        assertFalse(config.getBoolean("switch_true", true));
        assertEquals(7, config.getInt("limit", 7));
        // "3000" parses as a long, so the default 0 is ignored.
        assertEquals(3000L, config.getLong("interval", 0L));
    }
}
