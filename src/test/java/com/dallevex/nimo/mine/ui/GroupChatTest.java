package com.dallevex.nimo.mine.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.calnorel.wup.msgcenterstruct.MsgCommType;
import com.calnorel.wup.msgcenterstruct.MsgItem;
import com.dallevex.nimo.R;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.mine.ui.adapter.MessageSessionAdapter;
import com.duowan.taf.jce.JceInputStream;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.usersystem.manager.MsgCenterNotifyManager;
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
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A group chat from the message centre, for a user who logged in on the login page (users.json:
 * uid 30001, owner of groups.json's "Squad chat"): the centre lists the group's session, its row
 * opens the group's chat with its history (messages.json), and a sent text reaches the server.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own (its own statics): the start's features, the long link and the login observers
// are made for this test's server, as in a process that starts, not left half-started by earlier tests.
@Config(sdk = 35, instrumentedPackages = "com.dallevex.standin.ownsandbox")
@LooperMode(LooperMode.Mode.PAUSED)
public class GroupChatTest {

    private static final long UID = 30001L;

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        StartSteps.logIn("62", "ID", "812345678", "secret1");
        assertTrue(UserMgr.getInstance().isLogin());
        // The same user logged in against an earlier test's server: its list is synced anew.
        MsgCenterNotifyManager.getInstance().refreshSessions();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @After
    public void tearDown() {
        for (ActivityController<?> page : pages) {
            page.pause().stop().destroy();
        }
        server.stop();
    }

    /** The texts of the messages that the chat's list holds: a text's body, a local line's text. */
    private static List<String> texts(View list) {
        MessageSessionAdapter adapter = (MessageSessionAdapter) ((SnapPlayRecyclerView) list).getRecycleViewAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            MsgItem item = adapter.getMessage(i);
            if (item == null || item.vData == null) {
                continue;
            }
            if (item.iDataType == 0) {
                MsgCommType body = new MsgCommType();
                body.readFrom(new JceInputStream(item.vData));
                texts.add(body.sBody);
            } else {
                texts.add(new String(item.vData));
            }
        }
        return texts;
    }

    private final List<ActivityController<?>> pages = new ArrayList<>();

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> page = Robolectric.buildActivity(type, intent).setup();
        pages.add(page);
        return page.get();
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

    @Test
    public void theGroupsChatOpensFromTheCentreWithItsHistoryAndSends() throws Exception {
        MyMessageCenterActivity center = open(MyMessageCenterActivity.class, new Intent());
        ViewGroup sessions = center.findViewById(R.id.rcv_activity_nimo_message_list);
        View[] shown = new View[1];
        // The list shows a few rows at a time: it scrolls down to the group's row as a finger does.
        idleUntil(() -> {
            shown[0] = row(sessions, "Squad chat");
            if (shown[0] == null) {
                sessions.scrollBy(0, 200);
            }
            return shown[0] != null;
        });
        assertNotNull(shown[0]);
        shown[0].findViewById(R.id.message_swipe_linear).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MessageSessionActivity.class.getName(), opened.getComponent().getClassName());

        MessageSessionActivity chat = open(MessageSessionActivity.class, opened);
        View list = chat.findViewById(R.id.rcv_message_list);
        idleUntil(() -> texts(list).contains("Bring your best picks"));
        assertEquals(Arrays.asList("Scrims at nine?", "Count me in", "Bring your best picks"), texts(list));

        ((EditText) chat.findViewById(R.id.et_msg)).setText("See you there");
        chat.findViewById(R.id.btn_send_msg).performClick();
        idleUntil(() -> server.data().user(UID).sessions.get(0).id == 50002L);
        assertEquals(50002L, server.data().user(UID).sessions.get(0).id);
    }
}
