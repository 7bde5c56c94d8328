package com.dallevex.nimo.mine.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProviderClient;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.calnorel.wup.msgcenterstruct.MsgCommType;
import com.calnorel.wup.msgcenterstruct.MsgItem;
import com.dallevex.hysignal.core.HySignalClient;
import com.dallevex.mtp.hyns.LinkType;
import com.dallevex.nimo.R;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.mine.ui.adapter.MessageSessionAdapter;
import com.duowan.taf.jce.JceInputStream;
import com.dallevex.nimo.account.ui.LoginActivity;
import com.dallevex.nimo.login.manager.AccountMgr;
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
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
        Application app = RuntimeEnvironment.getApplication();
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        Arrays.sort(providers, (a, b) -> Integer.compare(b.initOrder, a.initOrder));
        for (ProviderInfo provider : providers) {
            ContentProviderClient client = app.getContentResolver()
                    .acquireContentProviderClient(provider.authority.split(";")[0]);
            if (client != null) {
                client.close();
            }
        }
        // The long link opens once in a process (the start's network task) and the server of an
        // earlier test is gone: it opens anew to this one, as after a lost connection.
        HySignalClient.getInstance().disconnectLongLink(LinkType.DEF_PUSH_LONG_LINK);
        HySignalClient.getInstance().connectLongLink(LinkType.DEF_PUSH_LONG_LINK);
        idleUntil(() -> HySignalClient.getInstance().isLinkReady(LinkType.DEF_PUSH_LONG_LINK));
        if (UserMgr.getInstance().isLogin()) {
            AccountMgr.getInstance().logout();
            idleUntil(() -> UserMgr.getInstance().getLoginData() != null);
        }
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        login.findViewById(R.id.ln_area_code).performClick();
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("area_code", "1").putExtra("country_code", "US"));
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) login.findViewById(R.id.et_mobile)).setText("5550100");
        ((EditText) login.findViewById(R.id.et_password)).setText("secret2");
        login.findViewById(R.id.btn_login).performClick();
        idleUntil(() -> UserMgr.getInstance().isLogin());
    }

    @After
    public void tearDown() {
        // A chat left open would stay the session page that the message centre's manager knows.
        for (ActivityController<MessageSessionActivity> chat : chats) {
            chat.pause().stop().destroy();
        }
        server.stop();
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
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
