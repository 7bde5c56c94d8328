package com.dallevex.nimo.mine.ui;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The message center that the Me tab opens, for a user who logged in on the login page
 * (users.json: uid 30002): it lists the server's sessions with their last messages
 * (messages.json); deleting a session removes it on the server; opening one opens its chat, which
 * marks it read on the server.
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
}
