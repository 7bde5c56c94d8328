package com.dallevex.nimo.mine.ui;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.standin.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static com.dallevex.nimo.StartSteps.logIn;
import static com.dallevex.nimo.mine.ui.MyFansTest.item;
import static com.dallevex.nimo.mine.ui.MyFansTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Room managers (the streamer center's row), streamer MapleRush (users.json 20001) logged in: its
 * room's managers of mine.json are listed, and removing one after the confirm (Confirm, beside
 * Cancel) takes it off the stand-in's list, which the page loads again (now empty: the empty view
 * shows). The search page (the add entry) lists the stand-in's users whose nick holds the word.
 * The footer tells how many managers the streamer's level allows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class RoomManagersTest {

    private StandInServer server;
    private ActivityController<ManagementActivity> opened;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        logIn("1", "US", "5550177", "secret3");
    }

    @After
    public void tearDown() {
        if (opened != null) {
            opened.pause().stop().destroy();
        }
        server.stop();
    }

    @Test
    public void theManagersAreListedAndOneIsRemovedAfterTheConfirm() throws Exception {
        ManagementActivity page = Robolectric.buildActivity(ManagementActivity.class).setup().get();
        View root = page.getWindow().getDecorView();
        idleUntil(() -> shown(root, "Viewer Two") != null);
        View row = item(shown(root, "Viewer Two"));

        row.findViewById(R.id.tv_action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The confirm's Cancel closes it; its Confirm removes.
        TextView cancel = ShadowDialog.getLatestDialog().findViewById(R.id.btn_negative);
        TextView confirm = ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive);
        assertEquals(page.getString(R.string.cancel), cancel.getText().toString());
        assertEquals(page.getString(R.string.confirm), confirm.getText().toString());
        confirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The page loads the list again; the stand-in has no manager left, so the empty view shows.
        String none = page.getString(2131757682);
        idleUntil(() -> shown(root, none) != null);
        assertNotNull(shown(root, none));
    }

    @Test
    public void theSearchPageFindsUsersByNick() throws Exception {
        opened = Robolectric.buildActivity(ManagementActivity.class).setup();
        ManagementActivity page = opened.get();
        View main = page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ManagementMainFragment).findFirst().get().getView();
        idleUntil(() -> shown(main, "Viewer Two") != null);
        page.showSearchFragment();
        shadowOf(Looper.getMainLooper()).idle();
        View search = page.getSupportFragmentManager().findFragmentByTag("ManagementSearchFragment").getView();
        ((EditText) search.findViewById(R.id.et_input)).setText("viewer one");
        search.findViewById(R.id.tv_search).performClick();
        idleUntil(() -> shown(search, "Viewer One") != null);

        assertNotNull(shown(search, "Viewer One"));
    }

    @Test
    public void aFoundUserIsAddedAfterTheConfirmAndThenListed() throws Exception {
        opened = Robolectric.buildActivity(ManagementActivity.class).setup();
        ManagementActivity page = opened.get();
        View main = page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ManagementMainFragment).findFirst().get().getView();
        idleUntil(() -> shown(main, "Viewer Two") != null);
        page.showSearchFragment();
        shadowOf(Looper.getMainLooper()).idle();
        View search = page.getSupportFragmentManager().findFragmentByTag("ManagementSearchFragment").getView();
        ((EditText) search.findViewById(R.id.et_input)).setText("viewer one");
        search.findViewById(R.id.tv_search).performClick();
        idleUntil(() -> shown(search, "Viewer One") != null);

        item(shown(search, "Viewer One")).findViewById(R.id.tv_action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        // The search page closes and the main list, loaded again, holds the new manager.
        idleUntil(() -> shown(main, "Viewer One") != null);
        assertNotNull(shown(main, "Viewer One"));
        assertNull(page.getSupportFragmentManager().findFragmentByTag("ManagementSearchFragment"));
    }

    @Test
    public void theFooterTellsHowManyManagersTheStreamersLevelAllows() throws Exception {
        opened = Robolectric.buildActivity(ManagementActivity.class).setup();
        ManagementMainFragment main = (ManagementMainFragment) opened.get().getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof ManagementMainFragment).findFirst().get();
        idleUntil(() -> shown(main.getView(), "Viewer Two") != null);
        // Level 12 (mine.json) reaches the privileges of levels 1 and 10; the last one's count shows.
        String text = main.getString(R.string.room_manager_privilege_prefix) + "5"
                + main.getString(R.string.room_manager_privilege_suffix);
        idleUntil(() -> main.managerRcv.getFooterContainer().getChildCount() == 1
                && text.equals(((TextView) main.managerRcv.getFooterContainer().getChildAt(0)).getText().toString()));
        assertEquals(text, ((TextView) main.managerRcv.getFooterContainer().getChildAt(0)).getText().toString());
    }

}
