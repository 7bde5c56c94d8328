package com.dallevex.nimo.mine.ui;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.dallevex.nimo.R;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.usersystem.manager.MsgCenterNotifyManager;
import com.dallevex.standin.server.DataStore;
import com.dallevex.standin.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * mine.ui's message center (a show room's and a box gift's links open it), for a user who logged
 * in on the login page (users.json: uid 30002): it lists the server's sessions with their last messages
 * (messages.json); deleting a session removes it on the server; opening one opens its chat, which
 * marks it read on the server. Its settings menu turns strangers' messages off on the server; its
 * "more" sheet's follow list opens the chat with a followed streamer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class MessageCenterTest {

    private static final long UID = 30002L;

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        StartSteps.logIn("1", "US", "5550100", "secret2");
        // The same user logged in against an earlier test's server: its list is synced anew.
        MsgCenterNotifyManager.getInstance().refreshSessions();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @After
    public void tearDown() {
        for (int i = pages.size() - 1; i >= 0; i--) {
            pages.get(i).pause().stop().destroy();
        }
        server.stop();
    }

    /** The row of the list whose title is the text, or null. */
    private static View row(ViewGroup list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView titleView = list.getChildAt(i).findViewById(R.id.tv_nimo_assistant_title);
            if (titleView != null && title.contentEquals(titleView.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private DataStore.Session session(long id) {
        for (DataStore.Session session : new ArrayList<>(server.data().user(UID).sessions)) {
            if (session.id == id) {
                return session;
            }
        }
        return null;
    }

    @Test
    public void theCenterListsTheServersSessionsDeletesOneAndAnOpenedOneIsRead() throws Exception {
        assertTrue(UserMgr.getInstance().isLogin());
        MyMessageCenterActivity center = Robolectric.buildActivity(MyMessageCenterActivity.class).setup().get();
        ViewGroup list = center.findViewById(R.id.rcv_activity_nimo_message_list);
        // The row as the list shows it once the sync has answered (a later sync may bind it anew).
        View[] shown = new View[1];
        idleUntil(() -> (shown[0] = row(list, "MapleRush")) != null);
        View maple = shown[0];
        assertNotNull(maple);
        assertEquals("Stream starts at eight tonight",
                ((TextView) maple.findViewById(R.id.tv_nimo_assistant_body)).getText().toString());

        // Opening a session opens its chat, whose first page marks the session read.
        assertEquals(2, session(20001L).unread);
        maple.findViewById(R.id.message_swipe_linear).performClick();
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MessageSessionActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(20001L, chat.getLongExtra("msgSessionLId", 0));
        ActivityController<MessageSessionActivity> page = Robolectric.buildActivity(MessageSessionActivity.class, chat).setup();
        idleUntil(() -> session(20001L).unread == 0);
        assertEquals(0, session(20001L).unread);
        page.pause().stop().destroy();

        row(list, "MapleRush").findViewById(R.id.assistant_message_center_delete).performClick();
        idleUntil(() -> session(20001L) == null);
        assertEquals(null, session(20001L));
    }

    private final List<ActivityController<?>> pages = new ArrayList<>();

    private <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> page = Robolectric.buildActivity(type, intent).setup();
        pages.add(page);
        return page.get();
    }

    @Test
    public void theSettingsMenuTurnsStrangersMessagesOffOnTheServer() throws Exception {
        MyMessageCenterActivity center = open(MyMessageCenterActivity.class, new Intent());
        center.findViewById(R.id.imv_setting).performClick();
        ImSettingMenuActivity menu = open(ImSettingMenuActivity.class, shadowOf(center).getNextStartedActivity());
        TextView state = menu.findViewById(R.id.txt_switch_result);
        // Unset on the server: strangers' messages are accepted.
        String on = menu.getString(R.string.msg_setting_menu_item_right_open);
        idleUntil(() -> on.contentEquals(state.getText()));
        assertEquals(on, state.getText().toString());

        menu.findViewById(R.id.flt_set_msg).performClick();
        ImSettingMessageActivity page = open(ImSettingMessageActivity.class, shadowOf(menu).getNextStartedActivity());
        ToggleButton accept = page.findViewById(R.id.tb_stranger_msg);
        assertTrue(accept.isChecked());
        accept.performClick();
        idleUntil(() -> "0".equals(server.data().profile(UID).get("AcceptStrangersMessages")));
        assertEquals("0", server.data().profile(UID).get("AcceptStrangersMessages"));
        idleUntil(() -> !on.contentEquals(state.getText()));
        assertEquals(menu.getString(R.string.msg_setting_menu_item_right_close), state.getText().toString());
    }

    @Test
    public void theMoreSheetsFollowListOpensTheChatWithAFollowedStreamer() throws Exception {
        // users.json: 30001 follows MapleRush (20001).
        pages.add(StartSteps.logIn("62", "ID", "812345678", "secret1"));
        MyMessageCenterActivity center = open(MyMessageCenterActivity.class, new Intent());
        center.findViewById(R.id.imv_chat).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((ListView) sheet.findViewById(R.id.list_bottom_dialog)).performItemClick(null, 0, 0);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ImFollowsActivity.class.getName(), next.getComponent().getClassName());

        ViewGroup list = open(ImFollowsActivity.class, next).findViewById(R.id.rcv_follows);
        View[] maple = new View[1];
        idleUntil(() -> (maple[0] = followRow(list, "MapleRush")) != null);
        assertNotNull(maple[0]);
        maple[0].findViewById(R.id.flt_item_root).performClick();
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MessageSessionActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(20001L, chat.getLongExtra("msgSessionLId", 0));
    }

    /** The follow list's row that shows the name, or null. */
    private static View followRow(ViewGroup list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (child instanceof ViewGroup && !(child.findViewById(R.id.flt_item_root) != null
                    && child.findViewById(R.id.txt_name) != null)) {
                View found = followRow((ViewGroup) child, name);
                if (found != null) {
                    return found;
                }
                continue;
            }
            TextView nameView = child.findViewById(R.id.txt_name);
            if (nameView != null && name.contentEquals(nameView.getText())) {
                return child;
            }
        }
        return null;
    }
}
