package com.dallevex.nimo.imessage.ui;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import com.dallevex.nimo.R;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.homepage.PageDispatcher;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.standin.server.DataStore;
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

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A new group chat, from the app's link to its create page, for a logged-in user (users.json: uid
 * 30001): a group without a name is refused on the page (nothing is sent); a named one is created on the server, its
 * session tops the user's sessions and its chat opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class GroupCreateTest {

    private StandInServer server;
    private final List<ActivityController<?>> pages = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        pages.add(StartSteps.logIn("62", "ID", "812345678", "secret1"));
        assertTrue(UserMgr.getInstance().isLogin());
    }

    @After
    public void tearDown() {
        for (ActivityController<?> page : pages) {
            page.pause().stop().destroy();
        }
        server.stop();
    }

    @Test
    public void aNamelessGroupIsRefusedAndANamedOneIsCreatedAndItsChatOpens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearNextStartedActivities();
        new PageDispatcher.Builder().setContext(app).build()
                .launchUri(Uri.parse("nimo://huya.calnorel.com/im/group_chat/create"));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(MessageGroupCreateActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<MessageGroupCreateActivity> controller =
                Robolectric.buildActivity(MessageGroupCreateActivity.class, started).setup();
        pages.add(controller);
        MessageGroupCreateActivity page = controller.get();

        int sessions = server.data().user(30001L).sessions.size();
        page.findViewById(R.id.tv_commit).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(sessions, server.data().user(30001L).sessions.size());

        ((EditText) page.findViewById(R.id.et_group_name)).setText("Weekend raid");
        page.findViewById(R.id.tv_commit).performClick();
        Intent[] chat = new Intent[1];
        idleUntil(() -> (chat[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertNotNull(chat[0]);
        assertEquals(MessageSessionActivity.class.getName(), chat[0].getComponent().getClassName());
        DataStore.Session session = server.data().user(30001L).sessions.get(0);
        assertEquals("Weekend raid", session.title);
        assertEquals(session.id, chat[0].getLongExtra("msgSessionLId", 0));
        assertTrue(page.isFinishing());
    }
}
