/*
 * Shows an UpdateDialog under Robolectric with a two-line upgrade description, clicks one of its
 * buttons, and checks which listener callbacks ran and whether the dialog is still showing. Before
 * each test, setUp initialises AppProvider with the test application and builds a fresh activity
 * and update bean. The show helper wires in the bean, the force flag and a recording listener,
 * shows the dialog and drains the main looper. The tests then find the views through
 * ShadowDialog.getLatestDialog. The clicks list is the shared record: each callback appends one
 * label, so a test compares the whole list to see which callbacks ran and how often.
 */
package com.dallevex.nimo.common.widget.dialog;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.common.bean.UpdateAppDataBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The update prompt lists the version's notes; a forced update has no second button and stays
 * open after a click, an optional one closes; either way the listener hears the click.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class UpdateDialogTest {

    /**
     * Labels appended by the listener in click order. JUnit makes a new test instance for each
     * test, so the list starts empty every time.
     */
    private final List<String> clicks = new ArrayList<>();
    private Activity host;
    private UpdateAppDataBean info;

    @Before
    public void setUp() {
        AppProvider.init(RuntimeEnvironment.getApplication());
        host = Robolectric.buildActivity(Activity.class).setup().get();
        info = new UpdateAppDataBean();
        // Two notes, so the forced test expects the notes list adapter to report a count of 2.
        info.setUpgradeDesc(Arrays.asList("Faster start", "New gifts"));
    }

    private UpdateDialog show(boolean force) {
        UpdateDialog dialog = new UpdateDialog(host);
        dialog.setTitle("Update");
        // The setters chain, so each returns the dialog. The force flag is set before show is
        // called.
        dialog.setUpdateInfo(info).setForceUpdate(force).setListener(new UpdateDialog.OnUpdateButtonClickListener() {
            @Override
            public void onPrimaryClick(View btnView, UpdateAppDataBean updateInfo) {
                // The listener must receive the very bean given to setUpdateInfo, not a copy. A
                // mismatch throws inside performClick and fails the test.
                assertSame(info, updateInfo);
                clicks.add("primary");
            }

            @Override
            public void onSecondaryClick(View btnView, UpdateAppDataBean updateInfo) {
                clicks.add("secondary");
            }
        });
        dialog.show();
        // Runs pending main-looper tasks so work posted during show is done before the caller
        // looks up views.
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    @Test
    public void aForcedUpdateStaysOpenAndOffersNoSecondButton() {
        UpdateDialog dialog = show(true);
        // The Dialog that Robolectric recorded as shown most recently, which here is the one show
        // just created.
        Dialog shown = ShadowDialog.getLatestDialog();

        ListView notes = shown.findViewById(R.id.list_content);
        assertEquals(2, notes.getAdapter().getCount());
        // With force on, the negative button is GONE, not just disabled, so it takes no space and
        // cannot be clicked by the user.
        assertEquals(View.GONE, shown.findViewById(R.id.btn_negative).getVisibility());

        shown.findViewById(R.id.btn_positive).performClick();

        assertEquals(Arrays.asList("primary"), clicks);
        // Only "primary" is recorded, and the forced dialog is still showing after the click.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void anOptionalUpdateClosesOnItsSecondButton() {
        UpdateDialog dialog = show(false);
        Dialog shown = ShadowDialog.getLatestDialog();

        shown.findViewById(R.id.btn_negative).performClick();
        // Idles the looper after the click so that a dismiss posted by the click has run before
        // isShowing is checked.
        ShadowLooper.idleMainLooper();

        assertEquals(Arrays.asList("secondary"), clicks);
        assertFalse(dialog.isShowing());
    }
}
