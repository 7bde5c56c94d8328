package com.dallevex.nimo.mine.ui;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calnorel.wup.msgcenterstruct.MsgCommType;
import com.calnorel.wup.msgcenterstruct.MsgItem;
import com.dallevex.nimo.R;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.mine.ui.adapter.MessageSessionAdapter;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.google.gson.Gson;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.standin.server.DataStore;
import com.dallevex.standin.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A chat opened from the message center (extras as its list passes them), for a user who logged in
 * on the login page (users.json: uid 30002): it shows the session's history (messages.json), a
 * sent text reaches the server and tops the user's sessions; a text to a user the server does not
 * know shows the receiver's error under it; a system notice whose room action is no JSON shows the
 * "unknown" toast when its detail is tapped.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChatSessionTest {

    /**
     * The logged-in user's uid; the server's data is looked up under it.
     */
    private static final long UID = 30002L;

    private StandInServer server;

    /**
     * Only the system-notice test uses this folder, for a changed copy of the default data, so the
     * shared data on disk is not altered.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The server must run and point the app at itself before logIn, because the login's requests
     * go to it.
     */
    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        StartSteps.logIn("1", "US", "5550100", "secret2");
    }

    /**
     * Chats are destroyed before the server stops.
     */
    @After
    public void tearDown() {
        // A chat left open would stay the session page that the message centre's manager knows.
        for (ActivityController<MessageSessionActivity> chat : chats) {
            // Pause, stop and destroy follow the lifecycle order, since a controller only moves
            // one step at a time.
            chat.pause().stop().destroy();
        }
        server.stop();
    }

    /** The texts of the messages that the chat's list holds: a text's body, a local line's text. */
    private static List<String> texts(View list) {
        // The list view must be a SnapPlayRecyclerView whose adapter is a MessageSessionAdapter;
        // any other view fails with a ClassCastException.
        MessageSessionAdapter adapter = (MessageSessionAdapter) ((SnapPlayRecyclerView) list).getRecycleViewAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            MsgItem item = adapter.getMessage(i);
            // Items without data add no entry, so the result can be shorter than the adapter's
            // count.
            if (item == null || item.vData == null) {
                continue;
            }
            // Data type 0 holds a Jce-encoded MsgCommType, so its body is decoded; any other type
            // holds the line's text as raw bytes.
            if (item.iDataType == 0) {
                MsgCommType body = new MsgCommType();
                body.readFrom(new JceInputStream(item.vData));
                texts.add(body.sBody);
            } else {
                // The bytes are decoded with the platform's default charset.
                texts.add(new String(item.vData));
            }
        }
        return texts;
    }

    /**
     * Filled by openChat and emptied of activities by tearDown.
     */
    private final List<ActivityController<MessageSessionActivity>> chats = new ArrayList<>();

    /**
     * setup runs create, start and resume, so the chat begins loading its history at once.
     */
    private MessageSessionActivity openChat(long sessionId) {
        Intent intent = new Intent().putExtra("msgSessionLId", sessionId).putExtra("msgId", 0L)
                .putExtra("from", "messagelist");
        ActivityController<MessageSessionActivity> chat = Robolectric.buildActivity(MessageSessionActivity.class, intent).setup();
        chats.add(chat);
        return chat.get();
    }

    @Test
    public void theChatShowsItsHistoryAndASentTextReachesTheServer() throws Exception {
        // Holds only because setUp's logIn succeeded against the server.
        assertTrue(UserMgr.getInstance().isLogin());
        MessageSessionActivity chat = openChat(30001L);
        View list = chat.findViewById(R.id.rcv_message_list);
        // Waits for the last history text first, so the exact comparison below does not see a
        // half-loaded list.
        idleUntil(() -> texts(list).contains("Yes, what a match"));
        // The history is listed oldest first.
        assertEquals(Arrays.asList("Did you see the final?", "Yes, what a match"), texts(list));

        ((EditText) chat.findViewById(R.id.et_msg)).setText("On my way");
        chat.findViewById(R.id.btn_send_msg).performClick();
        // A sent text puts its session on top of the user's server sessions, so the wait ends when
        // index 0 is session 30001.
        idleUntil(() -> server.data().user(UID).sessions.get(0).id == 30001L);
        assertEquals(30001L, server.data().user(UID).sessions.get(0).id);
        // A last message id above 910012 shows the sent text was stored as a message newer than
        // that id.
        assertTrue(server.data().user(UID).sessions.get(0).lastMsgId > 910012L);
    }

    @Test
    public void aTextToAUserTheServerDoesNotKnowShowsTheReceiversError() throws Exception {
        // The server knows no user for session 99999, so the send is answered with an error.
        MessageSessionActivity chat = openChat(99999L);
        View list = chat.findViewById(R.id.rcv_message_list);
        // The first page's answer clears the list, so the text goes out after it.
        idleUntil(() -> !((SnapPlayRecyclerView) list).isRefreshing());
        ((EditText) chat.findViewById(R.id.et_msg)).setText("Hello?");
        chat.findViewById(R.id.btn_send_msg).performClick();
        // The text that the chat shows under a message the receiver cannot get.
        String error = chat.getString(R.string.recharge_stock_exchange_reason_receiver_problem);
        idleUntil(() -> texts(list).contains(error));
        // The sent text stays in the list beside the error line.
        assertTrue(texts(list).contains("Hello?"));
        assertTrue(texts(list).contains(error));
    }

    @Test
    public void aSystemNoticeWhoseRoomActionIsNoJsonShowsTheUnknownToast() throws Exception {
        // The default data with a system notice (session type 2) whose room action is no JSON.
        server.stop();
        // The default data is copied so the notice is added to the copy only.
        Path data = tmp.newFolder("notice").toPath();
        Path from = new File("stubs/server/data/default").toPath();
        try (Stream<Path> files = Files.walk(from)) {
            // The cast lets a for-each loop walk the stream through its iterator.
            for (Path file : (Iterable<Path>) files::iterator) {
                // Relative paths go through toString so they resolve under the copy's folder.
                Path to = data.resolve(from.relativize(file).toString());
                // Files.walk yields each folder before its contents, so folders exist before the
                // files inside them are copied.
                if (Files.isDirectory(file)) {
                    Files.createDirectories(to);
                } else {
                    Files.copy(file, to);
                }
            }
        }
        // Action type 3 with an action that is no JSON is what the detail link cannot read.
        MsgCommType notice = new MsgCommType();
        notice.sTitle = "Room notice";
        notice.sBody = "Your room is live";
        notice.iActionType = 3;
        notice.sAction = "room 10001";
        JceOutputStream out = new JceOutputStream();
        notice.writeTo(out);
        Path messages = data.resolve("messages.json");
        // The file must end in the array's closing bracket and hold at least one entry, or the
        // text written below is no valid JSON.
        String json = new String(Files.readAllBytes(messages), StandardCharsets.UTF_8).trim();
        // The closing bracket is dropped and one entry is added; for "[ {a} ]" the result is "[
        // {a},\n  {...}\n]\n". Gson writes the encoded notice as a JSON array of byte numbers.
        Files.write(messages, (json.substring(0, json.length() - 1).trim() + ",\n  {\"user\": " + UID
                + ", \"session\": 2, \"id\": 920001, \"from\": 2, \"nick\": \"System\", \"time\": 1765789500000, \"data\": "
                + new Gson().toJson(out.toByteArray()) + "}\n]\n").getBytes(StandardCharsets.UTF_8));
        // A new server on the copied data, pointed at the app in place of the stopped one.
        server = StandInServer.start(data.toFile()).pointAppHere();
        // Session 2 of type 2 is added to the user so its messages load for this session id.
        DataStore.Session system = new DataStore.Session();
        system.id = 2L;
        system.type = 2;
        system.lastMsgId = 920001L;
        server.data().user(UID).sessions.add(system);
        // The login runs again, as the earlier one was made against the stopped server.
        StartSteps.logIn("1", "US", "5550100", "secret2");

        MessageSessionActivity chat = openChat(2L);
        View list = chat.findViewById(R.id.rcv_message_list);
        // The detail link exists only once the notice has been rendered in the list.
        idleUntil(() -> list.findViewById(R.id.tv_sysMsg_see_detail) != null);
        // The app shows a toast at most every 3 s and the login showed one, so the next toast is
        // let through.
        StartSteps.freeLock();
        ((TextView) list.findViewById(R.id.tv_sysMsg_see_detail)).performClick();
        String unknown = chat.getString(R.string.message_session_unknown);
        // Only the newest toast counts; waiting for it lets the click's handling run.
        idleUntil(() -> unknown.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(unknown, ShadowToast.getTextOfLatestToast());
    }
}
