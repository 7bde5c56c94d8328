/*
 * Drives the push settings page and its following-live alerts page in Robolectric with the main
 * looper paused. The server is loaded from the default data, and a user is logged in before each
 * test. Each test opens pages through open, or through a controller kept in pages, acts on a view,
 * and then waits with idleUntil before asserting. It waits for the server's stored profile, the
 * started intent, the logged events or the switch state to change. Server writes are read back
 * from server.data().profile(30001). tearDown takes down every recorded page and then stops the
 * server.
 */
package com.dallevex.nimo.features.push.ui;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.dallevex.nimo.R;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.standin.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Push settings of a user who logged in on the login page (users.json: uid 30001): the title bar
 * names the page and its back leaves it; the switches show the server's states (on while never
 * set), and turning one off is kept by the server; the following-live row opens the alerts of each
 * followed streamer, and one turned off is kept too.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class PushSettingTest {

    private StandInServer server;
    /**
     * Controllers of every page a test opens, kept so that tearDown can pause, stop and destroy
     * each one.
     */
    private final List<ActivityController<?>> pages = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Started before StartSteps.logIn, so the login runs against this server's data.
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        // The app starts as on a phone: its providers start the init graph.
        StartSteps.logIn("62", "ID", "812345678", "secret1");
    }

    @After
    public void tearDown() {
        // Each recorded page is taken through pause, stop and destroy, in that lifecycle order.
        for (ActivityController<?> page : pages) {
            page.pause().stop().destroy();
        }
        server.stop();
    }

    @Test
    public void theSwitchesShowTheServersStatesAndATurnedOffOneIsKept() throws Exception {
        assertTrue(UserMgr.getInstance().isLogin());
        PushSettingActivity page = open(PushSettingActivity.class, new Intent());
        ToggleButton interactions = page.findViewById(R.id.item_interaction_push).findViewById(R.id.switch_right);
        // Waits until the switch shows on, which is the state for a setting never set. The
        // assertion that follows fails the test if the wait ended without it.
        idleUntil(interactions::isChecked);
        assertTrue(interactions.isChecked());

        // Marked pressed before the click, as a finger's touch would leave it.
        interactions.setPressed(true);
        interactions.performClick();
        // The wait ends as soon as the key appears, whatever its value. A wrong value is then
        // reported by the assertion below, not by a wait that never ends.
        idleUntil(() -> server.data().profile(30001).containsKey("pushSwitch.1002"));

        // "-1" is what the server stores for this switch once it is turned off.
        assertEquals("-1", server.data().profile(30001).get("pushSwitch.1002"));
        assertFalse(interactions.isChecked());
    }

    @Test
    public void theTitleBarNamesThePageAndItsBackLeavesIt() throws Exception {
        PushSettingActivity page = open(PushSettingActivity.class, new Intent());
        TextView title = page.findViewById(R.id.title_text_view);
        assertEquals(page.getString(R.string.push_notification_setting), title.getText().toString());

        page.findViewById(R.id.back_btn).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aFollowedStreamersLiveAlertsTurnedOffAreKept() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PushSettingActivity settings = open(PushSettingActivity.class, new Intent());
        // Empties the queue of started activities, so getNextStartedActivity returns the one the
        // row's click starts and not one started while the settings page opened.
        shadowOf(app).clearNextStartedActivities();
        settings.findViewById(R.id.item_following_live).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(PushFollowActivity.class.getName(), intent.getComponent().getClassName());

        // users.json: 30001 follows MapleRush (20001), whose alerts are on while never set.
        PushFollowActivity alerts = open(PushFollowActivity.class, intent);
        ViewGroup list = alerts.findViewById(R.id.rv_following_live);
        // A one-element array lets the lambda store the row it finds, since a lambda can only
        // capture effectively final locals.
        View[] maple = new View[1];
        // Rows exist only once the followed streamers have loaded, so rowOf is retried until it
        // returns the MapleRush row.
        idleUntil(() -> (maple[0] = rowOf(list, "MapleRush")) != null);
        assertNotNull(maple[0]);
        ToggleButton alert = maple[0].findViewById(R.id.tgb_push_switch_right);
        assertTrue(alert.isChecked());

        alert.setPressed(true);
        alert.performClick();
        // Waits until the stored list of streamers with alerts off is exactly "20001", MapleRush's
        // id.
        idleUntil(() -> "20001".equals(server.data().profile(30001).get("pushOffAnchors")));
        assertEquals("20001", server.data().profile(30001).get("pushOffAnchors"));
        assertFalse(alert.isChecked());
    }

    @Test
    public void theFollowingLiveAlertsPageReportsItsShowAndNoPermissionClick() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PushSettingActivity settings = open(PushSettingActivity.class, new Intent());
        shadowOf(app).clearNextStartedActivities();
        settings.findViewById(R.id.item_following_live).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Cleared after the settings page opened, so only events logged from opening the alerts
        // page are counted.
        ShadowLog.clear();

        open(PushFollowActivity.class, intent);
        // the statistics stand-in logs each event it is given
        idleUntil(() -> events().contains("sys/pageshow/notification/followinglive")
                || events().contains("usr/click/setting/pushpermission"));

        // The wait above ends on either event. A permission click logged in place of the page show
        // is therefore caught by the assertions here, not by a wait that never ends.
        assertTrue(events().contains("sys/pageshow/notification/followinglive"));
        assertFalse(events().contains("usr/click/setting/pushpermission"));
    }

    /**
     * Joins the messages logged under the LiveStatistics tag, one per line. Callers test with
     * contains, so an event name that is part of a longer message also matches.
     */
    private static String events() {
        StringBuilder events = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("LiveStatistics")) {
            events.append(item.msg).append('\n');
        }
        return events.toString();
    }

    @Test
    public void notificationsTurnedOffTurnTheMentionsSwitchOffWithTheOthers() throws Exception {
        // Built here rather than through open because the test needs the controller itself to
        // pause and resume the page. It still goes into pages, so tearDown takes it down.
        ActivityController<PushSettingActivity> controller = Robolectric.buildActivity(PushSettingActivity.class, new Intent()).setup();
        pages.add(controller);
        PushSettingActivity page = controller.get();
        ToggleButton mentions = page.findViewById(R.id.item_at_view).findViewById(R.id.switch_right);
        ToggleButton interactions = page.findViewById(R.id.item_interaction_push).findViewById(R.id.switch_right);
        // Both switches must show on before the change, so their turning off below follows from
        // the notification setting.
        idleUntil(() -> mentions.isChecked() && interactions.isChecked());
        assertTrue(mentions.isChecked());

        // The phone's notifications of the app are turned off, and the page comes back.
        shadowOf((NotificationManager) page.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        // Pausing and resuming the page is how it comes back to the front. The switches are
        // checked right after, with no further wait.
        controller.pause().resume();

        assertFalse(interactions.isChecked());
        assertFalse(mentions.isChecked());
    }

    /**
     * setup takes the activity through create, start and resume. Its controller is recorded so
     * that tearDown takes it down.
     */
    private <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> page = Robolectric.buildActivity(type, intent).setup();
        pages.add(page);
        return page.get();
    }

    /** The list's row (its rl_root_view) that shows the streamer's name, or null. */
    private static View rowOf(ViewGroup list, String name) {
        // Only the list's direct children are searched, so a row must already be laid out as a
        // child to be found. The first one whose tv_anchor_name text equals name is returned, and
        // contentEquals compares the characters of any CharSequence.
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            TextView nameView = child.findViewById(R.id.tv_anchor_name);
            if (nameView != null && name.contentEquals(nameView.getText())) {
                return child;
            }
        }
        return null;
    }
}
