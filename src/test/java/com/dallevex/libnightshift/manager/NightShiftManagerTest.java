/*
 * Exercises the night mode manager returned by getInstance. The first test switches the mode twice
 * on a live activity. After each switch it checks isNightMode, AppCompatDelegate's default night
 * mode, the boolean stored under "them_day_night", and the value the listener received. The second
 * test writes that stored boolean first and checks that init applies it. The same manager object
 * serves both tests, so tearDown removes the listener.
 */
package com.dallevex.libnightshift.manager;

import android.app.Application;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The night mode switch: toggles, keeps the mode for the next start and tells its listeners. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NightShiftManagerTest {

    /**
     * Holds each value passed to the listener, in call order.
     */
    private final List<Boolean> changes = new ArrayList<>();
    /**
     * A single listener object is kept so tearDown removes exactly the one that was added.
     */
    private final NightShiftChangeListener listener = changes::add;

    @After
    public void tearDown() {
        NightShiftManager.getInstance().removeChangeListener(listener);
    }

    @Test
    public void switchModeTogglesPersistsAndNotifiesOncePerSwitch() {
        Application app = RuntimeEnvironment.getApplication();
        NightShiftManager manager = NightShiftManager.getInstance();
        // With no stored value, init leaves the manager in day mode, as the next line asserts.
        manager.init(app);
        assertFalse(manager.isNightMode());
        // The listener is added only after init, so changes counts just the two switches.
        manager.addChangeListener(listener);

        // setup drives the activity through its start-up callbacks, so switchMode receives an
        // activity that is already running.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        manager.switchMode(activity);

        assertTrue(manager.isNightMode());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertTrue(app.getSharedPreferences("them_day_night", Context.MODE_PRIVATE).getBoolean("them_day_night", false));

        manager.switchMode(activity);

        assertFalse(manager.isNightMode());
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        // The read uses true as its default, so this assertion passes only if false was actually
        // written, not if the key is missing.
        assertFalse(app.getSharedPreferences("them_day_night", Context.MODE_PRIVATE).getBoolean("them_day_night", true));
        // One notification per switch, in order: night on, then night off.
        assertEquals(2, changes.size());
        assertTrue(changes.get(0));
        assertFalse(changes.get(1));
    }

    @Test
    public void initReadsTheStoredMode() {
        Application app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the value is stored before init reads it.
        app.getSharedPreferences("them_day_night", Context.MODE_PRIVATE).edit().putBoolean("them_day_night", true).commit();

        NightShiftManager.getInstance().init(app);

        assertTrue(NightShiftManager.getInstance().isNightMode());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }
}
