/*
 * Runs the chat screen against a local StandInServer with a real push long link and a logged-in
 * account. setUp starts the server and providers, reconnects the long link, waits until it is
 * ready, and then logs in. tearDown destroys the chat if one was opened, then the login, then
 * stops the server. One test injects a picture message through the server's control path, recalls
 * it, and waits for the open chat's adapter to change the picture's status. The other test opens
 * the picture viewer, grants storage on its request, and checks the save toast.
 */
package com.dallevex.nimo.imessage.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.calnorel.wup.msgcenterstruct.MsgPicType;
import com.dallevex.hysignal.core.HySignalClient;
import com.dallevex.mtp.hyns.LinkType;
import com.dallevex.nimo.R;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.account.ui.LoginActivity;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.imessage.ui.adapter.MessageSessionAdapter;
import com.dallevex.nimo.repository.mine.bean.MsgDataItem;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * A picture that the server's review recalls while the chat is open (users.json: uid 30001, its
 * chat with MapleRush): the recall notice (long link, uri 1704) turns the shown picture into the
 * recalled one. A picture of the chat saved from its viewer is saved once the user allows storage.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own, as ChatPushedMessageTest's: the long link opens to this test's server.
@Config(sdk = 35, instrumentedPackages = "com.dallevex.standin.ownsandbox")
@LooperMode(LooperMode.Mode.PAUSED)
public class ChatRecallTest {

    /**
     * Sent as the user of every control request, alongside session 50001, which is the chat both
     * tests open.
     */
    private static final long UID = 30001L;
    private static final String PICTURE = "https://img.live.example/chat/sunset.png";

    private StandInServer server;
    private ActivityController<LoginActivity> login;
    private ActivityController<MessageSessionActivity> chat;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        StartSteps.startProviders();
        // The link is dropped and opened again so that it connects only after the server above was
        // started and pointed to.
        HySignalClient.getInstance().disconnectLongLink(LinkType.DEF_PUSH_LONG_LINK);
        HySignalClient.getInstance().connectLongLink(LinkType.DEF_PUSH_LONG_LINK);
        // The recall notice arrives over this link, so it must be ready before any chat opens.
        idleUntil(() -> HySignalClient.getInstance().isLinkReady(LinkType.DEF_PUSH_LONG_LINK));
        login = StartSteps.logIn("62", "ID", "812345678", "secret1");
    }

    @After
    public void tearDown() {
        // chat stays null when a test fails before building it, and only then is its teardown
        // skipped.
        if (chat != null) {
            chat.get().finish();
            chat.pause().stop().destroy();
        }
        login.pause().stop().destroy();
        server.stop();
    }

    /** The stand-in's control path; answers its "id" field, if any. */
    private long control(String path, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // Any status other than 200 fails the test here, before the body is read.
        assertEquals(200, connection.getResponseCode());
        String answer = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        connection.disconnect();
        // The id is taken by deleting every non-digit from the whole answer, so {"id": 90012}
        // gives 90012. An answer without an "id" field gives 0.
        return answer.contains("\"id\"") ? Long.parseLong(answer.replaceAll("\\D", "")) : 0;
    }

    /** The chat's picture message of the id, or null while the chat does not hold it. */
    private static MsgPicType picture(MessageSessionAdapter adapter, long id) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            MsgDataItem item = adapter.getItem(i);
            // Items may lack msgItem, so both nulls are checked. A match needs both the message id
            // and a picture payload, so other message kinds are passed over.
            if (item != null && item.msgItem != null && item.msgItem.lMsgId == id && item.msgDataType instanceof MsgPicType) {
                return (MsgPicType) item.msgDataType;
            }
        }
        return null;
    }

    @Test
    public void aRecalledPictureShowsAsRecalledInTheOpenChat() throws Exception {
        chat = Robolectric.buildActivity(MessageSessionActivity.class, new Intent().putExtra("msgSessionLId", 50001L)
                .putExtra("msgId", 0L).putExtra("from", "messagelist")).setup();
        MessageSessionAdapter adapter = (MessageSessionAdapter) ((SnapPlayRecyclerView) chat.get()
                .findViewById(R.id.rcv_message_list)).getRecycleViewAdapter();
        // Waits until the chat has loaded items before the server is asked to deliver a new one.
        idleUntil(() -> adapter.getItemCount() > 0);

        // The server's answer carries the new message's id, which ties the lookup and the recall
        // below to this picture.
        long id = control("/stand-in/im/receive", "{\"user\": " + UID + ", \"session\": 50001, \"picture\": \"" + PICTURE + "\"}");
        idleUntil(() -> picture(adapter, id) != null);
        assertNotNull(picture(adapter, id));
        // A freshly received picture has status 0; the recall below must move it to 1.
        assertEquals(0, picture(adapter, id).iStatus);

        control("/stand-in/im/recall", "{\"user\": " + UID + ", \"session\": 50001, \"id\": " + id + "}");
        idleUntil(() -> picture(adapter, id).iStatus == 1);
        assertEquals(1, picture(adapter, id).iStatus);
    }

    @Test
    public void aPictureSavedFromTheViewerIsSavedOnceStorageIsAllowed() throws Exception {
        chat = Robolectric.buildActivity(MessageSessionActivity.class, new Intent().putExtra("msgSessionLId", 50001L)
                .putExtra("msgId", 0L).putExtra("from", "messagelist")).setup();

        // The chat's picture opens the viewer; its download asks for storage, and the user allows it.
        String picture = "https://img.live.example/activity/501.png";
        // Calls the chat's picture click callback directly, passing one URL as both arguments and
        // as the only list entry, at index 0.
        chat.get().onPicClick(picture, picture, new ArrayList<>(Collections.singletonList(picture)), 0);
        // The viewer is looked up by its tag right after this, so the looper must run until the
        // dialog fragment and its view exist. Otherwise findFragmentByTag returns null.
        StartSteps.settle(5);
        chat.get().getSupportFragmentManager().findFragmentByTag("PictureViewerDialog").getView()
                .findViewById(R.id.btn_download).performClick();
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // The permission is also granted on the application's shadow, so any permission check made
        // after the result passes as well.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
        // The request code is read from the activity's last permission request, so the result
        // matches the request the download button raised.
        chat.get().onRequestPermissionsResult(shadowOf(chat.get()).getLastRequestedPermission().requestCode, storage,
                new int[]{PackageManager.PERMISSION_GRANTED});

        // A longer wait than before, covering the work that follows the grant until the toast is
        // shown.
        StartSteps.settle(30);
        // The latest toast must be the success string; any toast shown after it would replace it
        // and fail this assert.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.photo_save_success), ShadowToast.getTextOfLatestToast());
    }
}
