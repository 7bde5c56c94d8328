package com.dallevex.nimo.account.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.standin.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The calling-code picker (the login page's area code, with the location permission): it lists the
 * countries of country_area.json under their A-Z index rows; a country's tap hands its calling and
 * country code back to the login page, which shows it; an index row's tap picks nothing. Its
 * title bar, in its own layout, names it and its back leaves it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class AreaCodePickerTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
    }

    @After
    public void tearDown() {
        // The pick is kept as the next pages' area code: later tests start without it.
        SharedPreferenceManager.remove("preference_setting", "choose_area_code");
        SharedPreferenceManager.remove("preference_setting", "choose_country_code");
        LivingRoomManager.getInstance().setLoginInfo(null);
        server.stop();
    }

    /** The shown row whose text (its own or its country view's) is the text. */
    private static View row(RecyclerView list, String text) {
        // Only children that the list has laid out are searched, so a row scrolled out of view is
        // not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            TextView country = child.findViewById(R.id.tv_country);
            // Country rows hold a tv_country view. A row without one counts only if it is itself a
            // TextView, such as the index row "A". Any other child is skipped.
            TextView label = country != null ? country : child instanceof TextView ? (TextView) child : null;
            // The whole text must match, so "A" does not match a country whose name starts with A.
            if (label != null && text.contentEquals(label.getText())) {
                return child;
            }
        }
        return null;
    }

    @Test
    public void aPickedCountryGoesBackToTheLoginPage() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(login.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // Runs a second of main looper time with the permissions granted before the tap, so work
        // that the login page posted on start is done first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        login.findViewById(R.id.ln_area_code).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The intent that the tap started is kept. The picker is built from it, and the result is
        // later delivered against it.
        Intent open = shadowOf(login).getNextStartedActivity();
        assertEquals(ChooseAreaCodeActivity.class.getName(), open.getComponent().getClassName());

        ChooseAreaCodeActivity picker = Robolectric.buildActivity(ChooseAreaCodeActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = picker.findViewById(R.id.rcv_codes);
        // Checked first because row returns null when no such row is laid out, and the click would
        // then fail with a NullPointerException.
        assertNotNull("no index row A", row(list, "A"));
        row(list, "A").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // An index row's tap leaves the picker open.
        assertFalse(picker.isFinishing());

        View brazil = row(list, "Brazil");
        assertEquals("55", ((TextView) brazil.findViewById(R.id.tv_code)).getText().toString());
        brazil.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A country's tap finishes the picker with RESULT_OK, the calling code as area_code and
        // the two-letter code as country_code.
        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("55", result.getStringExtra("area_code"));
        assertEquals("BR", result.getStringExtra("country_code"));

        // Delivers the picker's result to the login page as the answer to the intent it started,
        // then idles so that the page shows the code.
        shadowOf(login).receiveResult(open, Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("55", ((TextView) login.findViewById(R.id.tv_area_code)).getText().toString());
    }

    @Test
    public void theTitleBarNamesThePickerAndItsBackLeavesIt() {
        ChooseAreaCodeActivity picker = Robolectric.buildActivity(ChooseAreaCodeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Country or region", ((TextView) picker.findViewById(R.id.title_text_view)).getText().toString());

        picker.findViewById(R.id.back_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(picker.isFinishing());
    }
}
