package com.dallevex.nimo.living_room.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.calnorel.wup.nimobase.MessageNotice;
import com.calnorel.wup.nimobase.SendMessageReq;
import com.calnorel.wup.nimobase.UserId;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.R;
import com.dallevex.nimo.event.AbsNotice;
import com.dallevex.nimo.initializer.tasks.NetworkInitialTask;
import com.dallevex.nimo.living_room.ui.viewmodel.ChatRoomViewModel;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.repository.living_room.api.BarrageServiceNs;
import com.dallevex.standin.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A room's chat: on entry the room's last messages come from the server stand-in's history, and
 * a message said in the room comes back over the long link into the chat list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class RoomChatTest {

    private StandInServer server;

    private ActivityController<LivingRoomActivity> roomController;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        LivingMediaSessionManager.getInstance().stopPlayback();
        // The app's network start, as its init graph runs it: NS and the long link.
        new NetworkInitialTask.NSInitialTask(RuntimeEnvironment.getApplication(), null).run();
    }

    @After
    public void tearDown() {
        // The room is destroyed, so that none of its frames run in the next test's setup.
        if (roomController != null) {
            roomController.pause().stop().destroy();
        }
        server.stop();
    }

    /** The texts of the chat messages the room's chat list holds. */
    private static List<String> said(ChatRoomViewModel chat) {
        List<String> texts = new ArrayList<>();
        List<AbsNotice> shown = chat.getMessages().getValue();
        if (shown != null) {
            for (AbsNotice notice : shown) {
                if (notice.getData() instanceof MessageNotice) {
                    texts.add(((MessageNotice) notice.getData()).sContent);
                }
            }
        }
        return texts;
    }

    /** The texts of the shown text views under a view; a text that is its view's id name is marked. */
    private static void shownTexts(View view, List<String> texts) {
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString();
            boolean idName = view.getId() != View.NO_ID
                    && text.equals(view.getResources().getResourceEntryName(view.getId()));
            texts.add(idName ? "id name " + text : text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shownTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void waitFor(ChatRoomViewModel chat, String text) throws InterruptedException {
        idleUntil(() -> said(chat).contains(text));
    }

    @Test
    public void theRoomsHistoryShowsAndAMessageSaidInItComesBack() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("from", "home_recommend_lives")
                .putExtra("roomId", 10001L)
                .putExtra("anchorId", 20001L)
                .putExtra("room_type_list", 1L)
                .putExtra("templateType", 1)
                .putExtra("businessType", 1);
        roomController = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup();
        LivingRoomActivity room = roomController.get();
        ChatRoomViewModel chat = ViewModelProviders.of(room).get(ChatRoomViewModel.class);
        waitFor(chat, "which hero next?");
        assertTrue(said(chat).toString(), said(chat).contains("gg that last fight"));
        assertTrue(said(chat).contains("which hero next?"));
        // The chat rows show the messages, and no view shows its own id name.
        List<String> shown = new ArrayList<>();
        shownTexts(room.getWindow().getDecorView(), shown);
        assertTrue(shown.toString(), shown.stream().anyMatch(text -> text.endsWith("which hero next?")));
        assertFalse(shown.toString(), shown.stream().anyMatch(text -> text.startsWith("id name ")));

        SendMessageReq req = new SendMessageReq();
        req.user = new UserId();
        req.user.lUid = 30001;
        req.lRoomId = 10001;
        req.sContent = "hello from the other side";
        // The message comes back over the long link once the room has joined its push group.
        idleUntil(() -> server.link().groupMembers("nimo:1_10001") > 0);
        NS.get(BarrageServiceNs.class).sendMessage(req).blockingFirst();
        waitFor(chat, "hello from the other side");
        // A list that came to rest above its newest row holds new messages back behind its
        // jump-to-bottom button, which the viewer taps.
        View toBottom = room.findViewById(R.id.btn_scroll_bottom);
        if (!said(chat).contains("hello from the other side") && toBottom != null && toBottom.isShown()) {
            toBottom.performClick();
            waitFor(chat, "hello from the other side");
        }
        assertTrue(said(chat).toString(), said(chat).contains("hello from the other side"));
    }

    @Test
    public void aRoomBackFromTheFloatingWindowWithNothingCachedShowsItsHistory() throws Exception {
        // Back from the floating window (source "float") with no messages handed back: the room
        // loads its history.
        String source = LivingRoomManager.getInstance().getRoomSource();
        LivingRoomManager.getInstance().cacheMessages(null);
        LivingRoomManager.getInstance().setRoomSource("float");
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                    .putExtra("from", "float")
                    .putExtra("roomId", 10001L)
                    .putExtra("anchorId", 20001L)
                    .putExtra("room_type_list", 1L)
                    .putExtra("templateType", 1)
                    .putExtra("businessType", 1);
            roomController = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup();
            LivingRoomActivity room = roomController.get();
            ChatRoomViewModel chat = ViewModelProviders.of(room).get(ChatRoomViewModel.class);
            waitFor(chat, "which hero next?");
            assertTrue(said(chat).toString(), said(chat).contains("gg that last fight"));
        } finally {
            LivingRoomManager.getInstance().setRoomSource(source);
        }
    }
}
