package com.dallevex.nimo.living_room.ui;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProviders;

import com.calnorel.wup.nimobase.MessageNotice;
import com.calnorel.wup.nimobase.SendMessageReq;
import com.calnorel.wup.nimobase.UserId;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.R;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.common.SwitchConfig.SwitchManager;
import com.dallevex.nimo.common.SwitchConfig.bean.ToggleLiveRoomPayChatBean;
import com.dallevex.nimo.event.AbsNotice;
import com.dallevex.nimo.initializer.tasks.NetworkInitialTask;
import com.dallevex.nimo.living_room.ui.viewmodel.ChatRoomViewModel;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.login.manager.AccountMgr;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.living_room.api.BarrageServiceNs;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Chat from the game room's input, logged in as users.json's 30002: the chat entry opens the input
 * dialog, the typed message is sent (sendMessage) and comes back over the long link into the
 * room's chat list; the chat bar's emoticon button opens it on the emoticon panel of the room's
 * packs (getUserEmoticonList), and an emoticon picked there is sent the same way. With the paid
 * chat switch on for game rooms (switches.json live_room_pay_chat), the input's top-message box
 * sends the message as paid chat, which comes back as a paid chat line and is pinned over the
 * chat.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class RoomChatSendTest {

    private StandInServer server;
    private ActivityController<LivingRoomActivity> roomController;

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
        // Answers still on their way are handled first: a send's answer clears the input's draft,
        // which the next test's room would show.
        StartSteps.settle(0);
        // The room is destroyed, so that none of its frames run in the next test's setup.
        if (roomController != null) {
            roomController.pause().stop().destroy();
        }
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
        roomController = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup();
        LivingRoomActivity room = roomController.get();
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

    /** The views of the tree with the id, in layout order. */
    private static List<View> all(View view, int id, List<View> found) {
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
        return found;
    }

    @Test
    public void anEmoticonPickedFromThePanelIsSentWithTheMessage() throws Exception {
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
        idleUntil(() -> said(chat).contains("which hero next?"));

        // The chat bar's emoticon button opens the input on the emoticon panel.
        room.findViewById(R.id.imv_face).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog input = ShadowDialog.getLatestDialog();
        // The window manager gives the new dialog's window the focus (Robolectric does not).
        input.getWindow().getDecorView().dispatchWindowFocusChanged(true);
        View panel = input.getWindow().getDecorView();
        idleUntil(() -> !all(panel, R.id.imv_expression, new ArrayList<>()).isEmpty());
        // The first emoticon the user may use (not locked, not the delete cell, which does nothing
        // to an empty input) goes into the input.
        EditText text = input.findViewById(R.id.et_input);
        for (View emoticon : all(panel, R.id.imv_expression, new ArrayList<>())) {
            View lock = ((View) emoticon.getParent()).findViewById(R.id.flt_lock);
            if (emoticon.isClickable() && emoticon.isShown() && (lock == null || !lock.isShown())) {
                emoticon.performClick();
                StartSteps.settle(0);
                if (text.length() > 0) {
                    break;
                }
            }
        }
        String picked = text.getText().toString();
        // An emoticon of emoticons.json's packs for this room.
        assertTrue(picked, Arrays.asList("maple_wave", "maple_gg", "smile").contains(picked));
        input.findViewById(R.id.iv_send).performClick();
        idleUntil(() -> said(chat).contains(picked));
        assertTrue(said(chat).toString(), said(chat).contains(picked));
    }

    /** The paid chat messages (marked by the server) the room's chat list holds. */
    private static List<String> paid(ChatRoomViewModel chat) {
        List<String> texts = new ArrayList<>();
        List<AbsNotice> shown = chat.getMessages().getValue();
        if (shown != null) {
            for (AbsNotice notice : shown) {
                if (notice.getData() instanceof MessageNotice
                        && ((MessageNotice) notice.getData()).tMessageBussInfo != null
                        && ((MessageNotice) notice.getData()).tMessageBussInfo.iIsPayChat == 1) {
                    texts.add(((MessageNotice) notice.getData()).sContent);
                }
            }
        }
        return texts;
    }

    @Test
    public void aTopMessageCheckedInTheInputComesBackAsPaidChatAndIsPinned() throws Exception {
        // The switches as the init graph fetches them.
        SwitchManager.getInstance().checkConfig();
        idleUntil(ToggleLiveRoomPayChatBean::isOpenGameOnly);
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
        idleUntil(() -> said(chat).contains("which hero next?"));

        room.findViewById(R.id.et_msg).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog input = ShadowDialog.getLatestDialog();
        CheckBox top = input.findViewById(R.id.cb_top_msg);
        assertEquals(View.VISIBLE, top.getVisibility());
        top.performClick();
        assertTrue(top.isChecked());
        ((EditText) input.findViewById(R.id.et_input)).setText("top words");
        input.findViewById(R.id.iv_send).performClick();
        idleUntil(() -> paid(chat).contains("top words"));
        assertTrue(said(chat).toString(), paid(chat).contains("top words"));
        // A message sent plainly is no paid chat.
        assertFalse(paid(chat).contains("which hero next?"));

        // Another viewer talks on; once the paid message has scrolled up, the strip over the chat
        // pins it.
        ViewGroup sticky = room.findViewById(R.id.sticky_flt);
        for (int i = 0; i < 20 && !pinned(sticky).contains("top words"); i++) {
            SendMessageReq req = new SendMessageReq();
            req.user = new UserId();
            req.user.lUid = 30001;
            req.lRoomId = 10001;
            req.sContent = "line " + i;
            NS.get(BarrageServiceNs.class).sendMessage(req).blockingFirst();
            idleUntil(() -> said(chat).contains(req.sContent));
        }
        idleUntil(() -> pinned(sticky).contains("top words"));
        assertTrue(pinned(sticky), pinned(sticky).contains("top words"));
    }

    /** The texts of the strip that StickyFrameLayout lays over the chat list (its second child). */
    private static String pinned(ViewGroup sticky) {
        StringBuilder texts = new StringBuilder();
        if (sticky.getChildCount() > 1) {
            for (View text : all(sticky.getChildAt(1), R.id.tv_msg, new ArrayList<>())) {
                texts.append(((android.widget.TextView) text).getText()).append('\n');
            }
        }
        return texts.toString();
    }
}
