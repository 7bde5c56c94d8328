package com.dallevex.nimo.mine.ui;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.R;
import com.dallevex.nimo.mine.ui.widget.ItemCellView;
import com.dallevex.nimo.usersystem.manager.MsgCenterNotifyManager;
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
import java.nio.file.Files;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static com.dallevex.nimo.StartSteps.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Me tab's settings page (users.json 30002 logged in): the night-mode row switches the mode and,
 * on leaving, restarts the home page; clearing the cache (after its confirm) empties the cache folder
 * and shows the new size; the language rows open the app and resource language pickers; the
 * permission manager lists the permissions the app holds and opens the system's app settings; the
 * push row's switches show the server's states, and one turned off is still off when the page opens
 * again. The permission manager's row shows for a user on the server's white list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class SettingsPageTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        logIn("1", "US", "5550100", "secret2");
    }

    /**
     * Every controller a test adds here is taken through pause, stop and destroy in tearDown.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void tearDown() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        // Stopped only after the pages are destroyed, so none is left running against a stopped
        // server.
        server.stop();
    }

    /**
     * The night mode recreates every open page: only this test's page is kept in the list, since
     * pages left open by earlier tests of this sandbox lost their window's looper state with them.
     */
    @SuppressWarnings("unchecked")
    private static void forgetOtherPages(AppCompatActivity page) throws Exception {
        // sActivityDelegates is AppCompat's private static set of weak references to the delegates
        // of live pages; field.get(null) works because the field is static.
        Field field = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        field.setAccessible(true);
        Collection<WeakReference<AppCompatDelegate>> delegates = (Collection<WeakReference<AppCompatDelegate>>) field.get(null);
        // Removals are gathered first and applied after the loop; removing during the for-each
        // would throw ConcurrentModificationException.
        List<WeakReference<AppCompatDelegate>> others = new ArrayList<>();
        for (WeakReference<AppCompatDelegate> delegate : delegates) {
            // Compared by identity, so only the given page's delegate stays; a reference already
            // cleared returns null and is removed too.
            if (delegate.get() != page.getDelegate()) {
                others.add(delegate);
            }
        }
        delegates.removeAll(others);
    }

    @Test
    public void nightModeCacheAndLanguageRowsWork() throws Exception {
        File cached = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "image_cache.bin");
        // A 64 KiB file (65,536 zero bytes) in the cache folder makes the size non-zero before the
        // page measures it.
        Files.write(cached.toPath(), new byte[64 * 1024]);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ItemCellView cache = settings.findViewById(R.id.item_clear_cache);
        // The size is computed after setup, so the wait runs until the text no longer starts with
        // "0.0".
        idleUntil(() -> !cache.rightText.getText().toString().startsWith("0.0"));
        assertNotEquals("0.0M", cache.rightText.getText().toString());

        // Clear cache asks first; the confirm empties the cache folder.
        cache.performClick();
        // No idle runs between the click and this read, so the confirm must be shown by the click
        // itself.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_positive).performClick();
        // The expected text carries two trailing spaces, as the row formats it; equals needs them
        // exactly.
        idleUntil(() -> "0.0kB  ".equals(cache.rightText.getText().toString()));
        // The file is deleted, not only emptied.
        assertFalse(cached.exists());
        assertEquals("0.0kB  ", cache.rightText.getText().toString());

        // The language rows open their pickers.
        settings.findViewById(R.id.item_language).performClick();
        assertEquals(AppLanguageChooseActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
        // Each getNextStartedActivity call takes an intent off the queue, so this check sees only
        // the resource language page's start.
        settings.findViewById(R.id.item_resource_language).performClick();
        assertEquals("com.dallevex.nimo.home.ui.ResourceLanguageChooseActivity",
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();

        // Night mode switches at once; leaving the page restarts the home page in it.
        boolean night = NightShiftManager.getInstance().isNightMode();
        ItemCellView nightRow = settings.findViewById(R.id.item_apply_night);
        // Called right before the click, once this page's own delegate exists.
        forgetOtherPages(settings);
        nightRow.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Compared with the mode read before the click, so the test holds whichever mode it starts
        // in.
        assertEquals(!night, NightShiftManager.getInstance().isNightMode());
        assertEquals(!night, nightRow.rightSwitch.isChecked());
        settings.findViewById(R.id.setting_back_view).performClick();
        Intent home = shadowOf(settings).getNextStartedActivity();
        assertEquals("com.dallevex.nimo.home.ui.HomeActivity", home.getComponent().getClassName());
        assertTrue(settings.isFinishing());
        NightShiftManager.getInstance().switchMode(settings);
    }

    @Test
    public void thePermissionManagerListsTheGrantedPermissions() throws Exception {
        // The camera is the only permission granted here, so the manager's list is expected to
        // hold exactly one row, the camera's.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<SettingActivity> settingsPage = Robolectric.buildActivity(SettingActivity.class).setup();
        opened.add(settingsPage);
        SettingActivity settings = settingsPage.get();
        // profiles.json's white list holds the user (30002): the row shows.
        idleUntil(() -> settings.findViewById(R.id.wrap_permission_manager).isShown());
        assertTrue(settings.findViewById(R.id.wrap_permission_manager).isShown());
        settings.findViewById(R.id.item_permission_manager).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(PermissionManagerActivity.class.getName(), next.getComponent().getClassName());

        // Built from the very intent the settings page started, so whatever it carries reaches the
        // page.
        ActivityController<PermissionManagerActivity> permissions =
                Robolectric.buildActivity(PermissionManagerActivity.class, next).setup();
        opened.add(permissions);
        PermissionManagerActivity page = permissions.get();
        RecyclerView list = page.findViewById(R.id.rcv_permission);
        idleUntil(() -> list.getChildCount() > 0);
        assertEquals(1, list.getChildCount());
        assertEquals(page.getString(R.string.permission_camera),
                ((TextView) list.getChildAt(0).findViewById(R.id.tv_permission_item)).getText().toString());

        page.findViewById(R.id.imv_setting).performClick();
        Intent system = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The expected action is the string of the standard
        // Settings.ACTION_APPLICATION_DETAILS_SETTINGS.
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", system.getAction());
    }

    @Test
    public void theFloatingWindowRowShowsOneTipWithItsLink() {
        ActivityController<SettingActivity> settingsPage = Robolectric.buildActivity(SettingActivity.class).setup();
        opened.add(settingsPage);
        View row = settingsPage.get().findViewById(R.id.item_apply_permission);
        List<View> tips = new ArrayList<>();
        // The row may hold several views with the tip id, and findViewById returns only the first,
        // so collect searches the whole subtree; exactly one must be found.
        collect(row, R.id.tv_tip, tips);
        assertEquals(1, tips.size());
        assertTrue(((TextView) tips.get(0)).getText().toString()
                .contains(settingsPage.get().getString(R.string.float_cell_link)));
    }

    /**
     * Depth first in child order: the view itself is checked before its children, and a view that
     * is not a group ends the recursion.
     */
    private static void collect(View view, int id, List<View> found) {
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    /** The push settings page, opened as the settings page's push row opens it. */
    private PushSettingActivity openPushSettings() {
        ActivityController<SettingActivity> settingsPage = Robolectric.buildActivity(SettingActivity.class).setup();
        opened.add(settingsPage);
        // Each call builds a new settings page, so a second call in one test opens the push page
        // afresh instead of reusing the first.
        settingsPage.get().findViewById(R.id.item_all_push_manager).performClick();
        Intent next = shadowOf(settingsPage.get()).getNextStartedActivity();
        // Checked inside the helper, so a row that opens the wrong page fails here, before the
        // push page is built.
        assertEquals(PushSettingActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<PushSettingActivity> push = Robolectric.buildActivity(PushSettingActivity.class, next).setup();
        opened.add(push);
        return push.get();
    }

    @Test
    public void aPushSwitchTurnedOffIsStillOffWhenThePageOpensAgain() throws Exception {
        // Never set, the server's switches are on. The switches are the list's header rows.
        PushSettingActivity page = openPushSettings();
        // switchOn is false while the cell is missing or off, so the wait covers both the header
        // rows being made and the server's states arriving.
        idleUntil(() -> switchOn(page, R.id.item_interaction_push));
        assertTrue(switchOn(page, R.id.item_interaction_push));

        ItemCellView interactions = page.findViewById(R.id.item_interaction_push);
        interactions.rightSwitch.setPressed(true);
        interactions.rightSwitch.performClick();
        idleUntil(() -> "-1".equals(server.data().profile(30002).get("pushSwitch.1002")));
        assertEquals("-1", server.data().profile(30002).get("pushSwitch.1002"));

        PushSettingActivity again = openPushSettings();
        // Waits on a switch that stays on, so the interaction switch's off state is read only
        // after the server's states have loaded.
        idleUntil(() -> switchOn(again, R.id.item_recommend_anchor));
        assertTrue(switchOn(again, R.id.item_recommend_anchor));
        assertFalse(switchOn(again, R.id.item_interaction_push));
    }

    @Test
    public void aFollowedStreamersRowShowsWithItsAlertSwitch() throws Exception {
        server.data().setFollow(30002, 20001, true);
        PushSettingActivity page = openPushSettings();
        RecyclerView list = page.findViewById(R.id.rv_setting_push_list);
        // findViewById on the page reaches into the list's rows; it stays null until the
        // streamer's row is bound.
        idleUntil(() -> page.findViewById(R.id.tv_anchor_name) != null);
        assertEquals("MapleRush", ((TextView) page.findViewById(R.id.tv_anchor_name)).getText().toString());
        assertTrue(((android.widget.ToggleButton) page.findViewById(R.id.tgb_push_switch_right)).isChecked());
        // The streamer's row is not the list's only child.
        assertTrue(list.getChildCount() > 1);
    }

    @Test
    public void theMessageNotificationsSwitchTurnedOffIsOffWhenSettingsOpenAgain() throws Exception {
        ActivityController<SettingActivity> settingsPage = Robolectric.buildActivity(SettingActivity.class).setup();
        opened.add(settingsPage);
        ItemCellView messages = settingsPage.get().findViewById(R.id.item_im_notifi);
        assertTrue(messages.getRightSwitchState());
        messages.rightSwitch.performClick();
        idleUntil(() -> !MsgCenterNotifyManager.getInstance().isNotifyEnabled());
        // The stored value here is 0, where the push switches use -1: each key keeps its own off
        // value.
        assertEquals("0", server.data().profile(30002).get("imPushSwitch"));

        ActivityController<SettingActivity> again = Robolectric.buildActivity(SettingActivity.class).setup();
        opened.add(again);
        // A page built afresh reads the stored state during setup, so it is checked right after,
        // with no wait.
        assertFalse(((ItemCellView) again.get().findViewById(R.id.item_im_notifi)).getRightSwitchState());
        // Turns the singleton's switch back on, since it outlives this test.
        MsgCenterNotifyManager.getInstance().setNotifySwitchOn(true);
    }

    /**
     * False while the cell is not in the layout, so it can be polled before the page has loaded.
     */
    private static boolean switchOn(PushSettingActivity page, int cell) {
        ItemCellView view = page.findViewById(cell);
        return view != null && view.getRightSwitchState();
    }
}
