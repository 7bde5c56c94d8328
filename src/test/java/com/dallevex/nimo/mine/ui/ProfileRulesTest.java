/*
 * Tests the profile pages with uid 30002 logged in. save types a name on NickNameEditActivity,
 * taps finish and returns the toast it caused. Before each try it frees the page's toast lock and
 * resets ShadowToast, so four refusals in a row each produce their own toast. The test then checks
 * that neither the server nor the in-memory user took a new name. The birthday test puts a
 * birthday straight into the in-memory user before building PersonalInfoActivity, opens the picker
 * through EditProfileTest.row, and reads the DatePicker.
 */
package com.dallevex.nimo.mine.ui;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.DatePicker;
import android.widget.EditText;

import com.dallevex.nimo.R;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.commons.ui.dialog.DatePickerDialogFragment;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.TimeUtils;
import com.dallevex.standin.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static com.dallevex.nimo.mine.ui.EditProfileTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules of the profile pages (users.json 30002 logged in): the nickname page refuses an empty
 * name and a leading space itself, and shows the server's refusals (too long, taken); the birthday
 * picker opens at the saved birthday.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class ProfileRulesTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        StartSteps.logIn("1", "US", "5550100", "secret2");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Types the name and taps finish; returns the toast shown (let through the 3 s between the page's toasts). */
    private static String save(NickNameEditActivity page, String name) throws InterruptedException {
        // Without freeing the lock, a second try within the page's 3 s gap would show no toast,
        // and the wait below would never end.
        StartSteps.freeLock();
        // Clears earlier toasts, so the wait only ends on a toast from this try.
        ShadowToast.reset();
        ((EditText) page.findViewById(R.id.et_nickname)).setText(name);
        page.findViewById(R.id.btn_finish).performClick();
        // Polls until a toast exists; the page's answer may come after a server round trip.
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void nicknamesTheAppOrTheServerRefuseAreNotSaved() throws Exception {
        NickNameEditActivity page = Robolectric.buildActivity(NickNameEditActivity.class,
                new Intent().putExtra("name", "Viewer Two")).setup().get();

        // The tries cover in turn an empty name, a leading space, an over-long name and a name
        // already in use. Each expected text is read from the page by its resource id.
        assertEquals(page.getString(2131756963), save(page, ""));
        assertEquals(page.getString(2131756969), save(page, " Night"));
        assertEquals(page.getString(2131756966), save(page, "A name far longer than thirty chars"));
        assertEquals(page.getString(2131756268), save(page, "Viewer One"));

        // The page stays open after every refusal.
        assertFalse(page.isFinishing());
        // The nickname is unchanged on the server and in the in-memory user alike, so none of the
        // refused names reached either.
        assertEquals("Viewer Two", server.data().user(30002).nick);
        assertEquals("Viewer Two", UserMgr.getInstance().getUserInfo().nickName);
    }

    @Test
    public void theBirthdayPickerOpensAtTheSavedBirthday() throws Exception {
        // Set in memory before the page is built, so the page and its picker read this value. The
        // string is parsed as day-month-year.
        UserMgr.getInstance().getUserInfo().birthday = TimeUtils.parseDayMonthYear("15-08-1995");
        PersonalInfoActivity page = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        row(page, "birthday").performClick();
        // Idling lets the click's fragment transaction run, so the picker can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();

        DatePickerDialogFragment picker = (DatePickerDialogFragment) page.getSupportFragmentManager()
                .findFragmentByTag(DatePickerDialogFragment.class.getName());
        DatePicker date = ((DatePickerDialog) picker.getDialog()).getDatePicker();
        assertEquals(1995, date.getYear());
        // DatePicker months are zero-based, so August reads as 7.
        assertEquals(7, date.getMonth());
        assertEquals(15, date.getDayOfMonth());
    }
}
