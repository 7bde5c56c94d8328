package com.dallevex.nimo.mine.ui;

import android.content.Intent;
import android.view.View;

import com.calnorel.wup.msgcenterstruct.MsgCommType;
import com.calnorel.wup.msgcenterstruct.MsgItem;
import com.dallevex.hysignal.core.HySignalClient;
import com.dallevex.mtp.hyns.LinkType;
import com.dallevex.nimo.R;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.mine.ui.adapter.MessageSessionAdapter;
import com.duowan.taf.jce.JceInputStream;
import com.dallevex.nimo.usersystem.manager.MsgCenterNotifyManager;
import com.dallevex.standin.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Messages pushed over the long link (uri 1701) while a chat is open, for a user who logged in on
 * the login page (users.json: uid 30002): a text of the open chat's peer shows in the chat, which
 * reads it; a text of another session puts that session on top of the message centre's list with
 * its unread count, and the Me tab's message entry shows its red dot.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own (its own statics): the start's features, the long link and the login observers
// are made for this test's server, as in a process that starts, not left half-started by earlier tests.
@Config(sdk = 35, instrumentedPackages = "com.dallevex.standin.ownsandbox")
@LooperMode(LooperMode.Mode.PAUSED)
public class ChatPushedMessageTest {

    private static final long UID = 30002L;

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        StartSteps.startProviders();
        // The long link opens once in a process (the start's network task) and the server of an
        // earlier test is gone: it opens anew to this one, as after a lost connection.
        HySignalClient.getInstance().disconnectLongLink(LinkType.DEF_PUSH_LONG_LINK);
        HySignalClient.getInstance().connectLongLink(LinkType.DEF_PUSH_LONG_LINK);
        idleUntil(() -> HySignalClient.getInstance().isLinkReady(LinkType.DEF_PUSH_LONG_LINK));
        StartSteps.logIn("1", "US", "5550100", "secret2");
    }

    @After
    public void tearDown() {
        // A chat left open would stay the session page that the message centre's manager knows.
        for (ActivityController<MessageSessionActivity> chat : chats) {
            chat.pause().stop().destroy();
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

    private final List<ActivityController<MessageSessionActivity>> chats = new ArrayList<>();

    private MessageSessionActivity openChat(long sessionId) {
        Intent intent = new Intent().putExtra("msgSessionLId", sessionId).putExtra("msgId", 0L)
                .putExtra("from", "messagelist");
        ActivityController<MessageSessionActivity> chat = Robolectric.buildActivity(MessageSessionActivity.class, intent).setup();
        chats.add(chat);
        return chat.get();
    }

    /** The session's other side sends the user a text (the stand-in's control path). */
    private void receive(long session, String text) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + "/stand-in/im/receive").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("{\"user\": " + UID + ", \"session\": " + session + ", \"text\": \"" + text + "\"}")
                    .getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, connection.getResponseCode());
        connection.disconnect();
    }

    @Test
    public void aPushedTextShowsInTheOpenChatAndAnotherSessionsTopsTheListUnread() throws Exception {
        MsgCenterNotifyManager manager = MsgCenterNotifyManager.getInstance();
        manager.refreshSessions();
        MessageSessionActivity chat = openChat(20001L);
        View list = chat.findViewById(R.id.rcv_message_list);
        idleUntil(() -> texts(list).contains("Stream starts at eight tonight")
                && manager.unreadNotification.getPropertiesValue().getUnreadCount() == 0);

        receive(20001L, "Are you coming?");
        idleUntil(() -> texts(list).contains("Are you coming?"));
        assertTrue(texts(list).toString(), texts(list).contains("Are you coming?"));
        // The open chat reads what it shows.
        idleUntil(() -> server.data().user(UID).sessions.get(0).unread == 0
                && manager.unreadNotification.getPropertiesValue().getUnreadCount() == 0);
        assertEquals(0, server.data().user(UID).sessions.get(0).unread);

        receive(30001L, "Rematch tomorrow?");
        idleUntil(() -> manager.unreadNotification.getPropertiesValue().getUnreadCount() == 1);
        assertEquals(1, manager.unreadNotification.getPropertiesValue().getUnreadCount());
        assertEquals(Boolean.TRUE, manager.isNotifyMSgCenter.getPropertiesValue());
        assertEquals(Boolean.TRUE, manager.getMeTabRedDot().getPropertiesValue());
        assertTrue(texts(list).toString(), !texts(list).contains("Rematch tomorrow?"));
    }
}
