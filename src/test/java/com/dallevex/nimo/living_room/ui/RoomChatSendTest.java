package com.dallevex.nimo.living_room.ui;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProviders;

import com.calnorel.wup.nimobase.MessageNotice;
import com.dallevex.nimo.R;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.event.AbsNotice;
import com.dallevex.nimo.initializer.tasks.NetworkInitialTask;
import com.dallevex.nimo.living_room.ui.viewmodel.ChatRoomViewModel;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.login.manager.AccountMgr;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.standin.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Chat from the game room's input, logged in as users.json's 30002: the chat entry opens the input
 * dialog, the typed message is sent (sendMessage) and comes back over the long link into the
 * room's chat list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class RoomChatSendTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        LivingMediaSessionManager.getInstance().stopPlayback();
        // The app's network start, as its init graph runs it: NS and the long link.
        new NetworkInitialTask.NSInitialTask(RuntimeEnvironment.getApplication(), null).run();
        StartSteps.logIn("1", "US", "5550100", "secret2");
    }

    @After
    public void tearDown() throws Exception {
        // The session ends as it began (a guest's), for the tests that run after this one.
        if (UserMgr.getInstance().isLogin()) {
            AccountMgr.getInstance().logout();
            idleUntil(() -> UserMgr.getInstance().getLoginData() != null);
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

    @Test
    public void aMessageTypedInTheChatInputComesBackIntoTheChat() throws Exception {
        assertTrue(UserMgr.getInstance().isLogin());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("from", "home_recommend_lives")
                .putExtra("roomId", 10001L)
                .putExtra("anchorId", 20001L)
                .putExtra("room_type_list", 1L)
                .putExtra("templateType", 1)
                .putExtra("businessType", 1);
        LivingRoomActivity room = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup().get();
        ChatRoomViewModel chat = ViewModelProviders.of(room).get(ChatRoomViewModel.class);
        idleUntil(() -> said(chat).contains("which hero next?"));

        room.findViewById(R.id.et_msg).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog input = ShadowDialog.getLatestDialog();
        assertNotNull(input);
        ((EditText) input.findViewById(R.id.et_input)).setText("nice play");
        input.findViewById(R.id.iv_send).performClick();
        idleUntil(() -> said(chat).contains("nice play"));
        assertTrue(said(chat).toString(), said(chat).contains("nice play"));
    }
}
