package com.dallevex.nimo.living_room.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProviderClient;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.R;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.common.widget.CornerLinearLayout;
import com.dallevex.nimo.account.ui.LoginActivity;
import com.dallevex.nimo.common.websocket.bean.LivingRoomStreamNotice;
import com.dallevex.nimo.entity.jce.WS_RoomViewerChange;
import com.dallevex.nimo.imessage.ui.MessageSessionActivity;
import com.dallevex.nimo.initializer.tasks.NetworkInitialTask;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.BaseLivingRoomViewHolder;
import com.dallevex.nimo.living_room.ui.fragment.LivingRoomMainFragment;
import com.dallevex.nimo.usercard.ui.UserCardDialog;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The user card of a chat user in the game room: a tap on a nickname of the room's chat (chats.json's
 * 30102, "Wavelength") opens the user card, which shows the user the stand-in gives
 * (getUserInfoCard); the streamer gets the card's management (admin, mute). In a show room a manager of the room mutes a chat user from the card's manager
 * menu and, on the next card, lets the user chat again; a viewer's chat from the card opens the chat
 * titled by the user. In a voice room a viewer follows the streamer
 * from the streamer's card.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class RoomUserCardTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        LivingMediaSessionManager.getInstance().stopPlayback();
        // A session that an earlier test left ends here: the first test's viewer is logged out.
        if (UserMgr.getInstance().isLogin()) {
            AccountMgr.getInstance().logout();
            idleUntil(() -> UserMgr.getInstance().getLoginData() != null);
        }
        // The room manager flag outlives its room (an earlier test's manager leaves it set), so the
        // wait for this room's checkRoomManager starts from a viewer who is no manager.
        LivingRoomManager.getInstance().setRoomManager(false);
    }

    private ActivityController<LivingRoomActivity> roomController;

    private ActivityController<LoginActivity> loginController;

    private ActivityController<MessageSessionActivity> chatController;

    @After
    public void tearDown() throws Exception {
        if (chatController != null) {
            chatController.pause().stop().destroy();
        }
        if (roomController != null) {
            roomController.pause().stop().destroy();
        }
        if (loginController != null) {
            loginController.pause().stop().destroy();
        }
        if (UserMgr.getInstance().isLogin()) {
            AccountMgr.getInstance().logout();
            idleUntil(() -> UserMgr.getInstance().getLoginData() != null);
        }
        server.stop();
    }

    @Test
    public void aNicknameTappedInTheChatOpensThatUsersCard() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("from", "home_recommend_lives")
                .putExtra("roomId", 10001L)
                .putExtra("anchorId", 20001L)
                .putExtra("room_type_list", 1L)
                .putExtra("templateType", 1)
                .putExtra("businessType", 1);
        roomController = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup();
        LivingRoomActivity room = roomController.get();
        TextView count = room.findViewById(R.id.favor_count);
        idleUntil(() -> count.getText().length() > 0);

        // The game chat's nickname span does this on a tap (message type 1, not the show mode); one
        // tap a second.
        nameTapTaken();
        BaseLivingRoomViewHolder.onNicknameClicked(30102L, 1, false);
        Fragment page = room.getSupportFragmentManager().findFragmentByTag(LivingRoomMainFragment.TAG);
        assertNotNull(page);
        FragmentManager cards = page.getChildFragmentManager();
        idleUntil(() -> cards.findFragmentByTag(UserCardDialog.class.getName()) != null);
        UserCardDialog card = (UserCardDialog) cards.findFragmentByTag(UserCardDialog.class.getName());
        assertNotNull(card);
        idleUntil(() -> card.getView() != null && card.getView().findViewById(R.id.tv_nick_name) != null
                && "Wavelength".contentEquals(((TextView) card.getView().findViewById(R.id.tv_nick_name)).getText()));
        assertEquals("Wavelength", ((TextView) card.getView().findViewById(R.id.tv_nick_name)).getText().toString());
    }

    /** The streamer (MapleRush, 20001) in his game room gets the management of a viewer's card. */
    @Test
    public void theStreamerGetsTheManagementOfAViewersCardInHisGameRoom() throws Exception {
        StartSteps.startProviders();
        new NetworkInitialTask.NSInitialTask(RuntimeEnvironment.getApplication(), null).run();
        StartSteps.logIn("1", "US", "5550177", "secret3");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("from", "home_recommend_lives")
                .putExtra("roomId", 10001L)
                .putExtra("anchorId", 20001L)
                .putExtra("room_type_list", 1L)
                .putExtra("templateType", 1)
                .putExtra("businessType", 1);
        roomController = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup();
        LivingRoomActivity room = roomController.get();
        TextView count = room.findViewById(R.id.favor_count);
        idleUntil(() -> count.getText().length() > 0);

        // The game chat's nickname span does this on a tap; one tap a second.
        nameTapTaken();
        BaseLivingRoomViewHolder.onNicknameClicked(30102L, 1, false);
        UserCardDialog[] card = new UserCardDialog[1];
        idleUntil(() -> (card[0] = findCard(room.getSupportFragmentManager())) != null && card[0].getView() != null
                && "Wavelength".contentEquals(((TextView) card[0].getView().findViewById(R.id.tv_nick_name)).getText()));
        View more = card[0].getView().findViewById(R.id.img_more);
        assertEquals(View.VISIBLE, more.getVisibility());
        click(more);
        Dialog menu = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.tv_add_admin).getVisibility());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.tv_mute).getVisibility());
    }

    /** Starts the manifest's providers (the init graph) and logs in users.json's 30002 (+1 5550100). */
    private static void logInViewerTwo() throws Exception {
        StartSteps.startProviders();
        new NetworkInitialTask.NSInitialTask(RuntimeEnvironment.getApplication(), null).run();
        StartSteps.logIn("1", "US", "5550100", "secret2");
    }

    /** Waits until a chat name takes a tap: one a second of wall time since the last (its own clock). */
    public static void nameTapTaken() throws Exception {
        Field last = BaseLivingRoomViewHolder.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        idleUntil(() -> {
            try {
                return System.currentTimeMillis() - last.getLong(null) > 1000;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }, Duration.ZERO);
    }

    /** Taps SunnyDays (chats.json's 30103) in the show room's chat and waits for the loaded card. */
    private static UserCardDialog openCardOfSunnyDays(LivingRoomActivity room) throws Exception {
        // The show chat's nickname span does this on a tap (the show mode); one tap a second.
        nameTapTaken();
        BaseLivingRoomViewHolder.onNicknameClicked(30103L, 1, true);
        UserCardDialog[] card = new UserCardDialog[1];
        idleUntil(() -> (card[0] = findCard(room.getSupportFragmentManager())) != null
                && card[0].getView() != null
                && "SunnyDays".contentEquals(((TextView) card[0].getView().findViewById(R.id.tv_nick_name)).getText()));
        assertNotNull(card[0]);
        return card[0];
    }

    private static UserCardDialog findCard(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof UserCardDialog && f.isAdded()) {
                return (UserCardDialog) f;
            }
            UserCardDialog inner = f.isAdded() ? findCard(f.getChildFragmentManager()) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitForToast(String text) throws InterruptedException {
        idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRoomManagerMutesAChatUserFromTheCardAndLetsThemChatAgain() throws Exception {
        logInViewerTwo();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("from", "home_recommend_lives")
                .putExtra("roomId", 10003L)
                .putExtra("anchorId", 20003L)
                .putExtra("room_type_list", 1L)
                .putExtra("templateType", 2)
                .putExtra("businessType", 2);
        roomController = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup();
        LivingRoomActivity room = roomController.get();
        // mine.json makes 30002 a manager of 20003's room (checkRoomManager).
        idleUntil(() -> LivingRoomManager.getInstance().isManager());

        UserCardDialog card = openCardOfSunnyDays(room);
        View more = card.getView().findViewById(R.id.img_more);
        assertEquals(View.VISIBLE, more.getVisibility());
        click(more);
        Dialog menu = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, menu.findViewById(R.id.tv_add_admin).getVisibility());
        click(menu.findViewById(R.id.tv_mute));
        // The mute lengths; the first is 10 minutes (forbidUserMessage).
        ListView lengths = ShadowDialog.getLatestDialog().findViewById(R.id.list_bottom_dialog);
        StartSteps.freeLock();
        lengths.performItemClick(lengths.getAdapter().getView(0, null, lengths), 0, 0);
        waitForToast(room.getString(2131757055));

        // The next card says the user is muted (getUserInfoCard), and its mute lets them chat again.
        card = openCardOfSunnyDays(room);
        click(card.getView().findViewById(R.id.img_more));
        menu = ShadowDialog.getLatestDialog();
        TextView mute = menu.findViewById(R.id.tv_mute);
        assertEquals(true, mute.getText().toString().contains(room.getString(2131756770)));
        click(mute);
        Dialog confirm = ShadowDialog.getLatestDialog();
        StartSteps.freeLock();
        click(confirm.findViewById(R.id.btn_positive));
        waitForToast(room.getString(2131756405));
    }

    /** A viewer's tap on the card's chat opens the chat with SunnyDays, titled by the name (getMsgSession). */
    @Test
    public void theCardsChatOpensTheChatTitledByTheUser() throws Exception {
        logInViewerTwo();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("from", "home_recommend_lives")
                .putExtra("roomId", 10003L)
                .putExtra("anchorId", 20003L)
                .putExtra("room_type_list", 1L)
                .putExtra("templateType", 2)
                .putExtra("businessType", 2);
        roomController = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup();
        // The room's top bar shows its streamer once the room has loaded.
        idleUntil(() -> roomController.get().findViewById(R.id.tv_anchor_name) != null
                && "LunaSings".contentEquals(((TextView) roomController.get().findViewById(R.id.tv_anchor_name)).getText()));
        UserCardDialog card = openCardOfSunnyDays(roomController.get());
        click(card.getView().findViewById(R.id.tv_chat));
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MessageSessionActivity.class.getName(), chat.getComponent().getClassName());
        chatController = Robolectric.buildActivity(MessageSessionActivity.class, chat).setup();
        TextView title = chatController.get().findViewById(R.id.txt_title);
        idleUntil(() -> "SunnyDays".contentEquals(title.getText()));
        assertEquals("SunnyDays", title.getText().toString());
    }

    /**
     * A voice room (the evening data's 11003, QuietStorm's): a viewer (31001, who follows another
     * streamer) opens the streamer's card from the top bar and follows the streamer from the card.
     */
    @Test
    public void aVoiceRoomViewerFollowsTheStreamerFromTheCard() throws Exception {
        server.stop();
        server = StandInServer.start(new File("stubs/server/data/evening")).pointAppHere();
        StartSteps.startProviders();
        new NetworkInitialTask.NSInitialTask(RuntimeEnvironment.getApplication(), null).run();
        loginController = StartSteps.logIn("63", "PH", "917000001", "night1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("from", "home_recommend_lives")
                .putExtra("roomId", 11003L)
                .putExtra("anchorId", 21003L)
                .putExtra("room_type_list", 4L)
                .putExtra("templateType", 3)
                .putExtra("businessType", 2);
        roomController = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup();
        LivingRoomActivity room = roomController.get();
        idleUntil(() -> room.findViewById(R.id.tv_anchor_name) != null
                && ((TextView) room.findViewById(R.id.tv_anchor_name)).getText().length() > 0);

        click(room.findViewById(R.id.iv_cover));
        UserCardDialog[] card = new UserCardDialog[1];
        idleUntil(() -> (card[0] = findCard(room.getSupportFragmentManager())) != null && card[0].getView() != null
                && "QuietStorm".contentEquals(((TextView) card[0].getView().findViewById(R.id.tv_nick_name)).getText()));
        click(card[0].getView().findViewById(R.id.fl_follow_container));
        TextView follow = card[0].getView().findViewById(R.id.tv_follow);
        idleUntil(() -> room.getString(R.string.has_follow).contentEquals(follow.getText()));
        assertEquals(room.getString(R.string.has_follow), follow.getText().toString());
        assertEquals(true, server.data().user(31001).follows.contains(21003L));
    }

    /** The card's royal page sits in a CornerLinearLayout with no background: its top corners still clip. */
    @Test
    public void theRoyalPagesLayoutRoundsItsTopCorners() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        CornerLinearLayout corners = new CornerLinearLayout(RuntimeEnvironment.getApplication());
        View page = new View(RuntimeEnvironment.getApplication());
        page.setBackgroundColor(Color.RED);
        corners.addView(page, 100, 100);
        parent.addView(corners);
        parent.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 100, 100);
        Bitmap shot = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        parent.draw(new Canvas(shot));
        assertEquals(Color.TRANSPARENT, shot.getPixel(0, 0));
        assertEquals(Color.RED, shot.getPixel(50, 50));
    }

    /** A guest's card of the voice room's streamer takes the room's fan-count notice as its follow count. */
    @Test
    public void theStreamersCardShowsTheRoomsNewFanCount() throws Exception {
        server.stop();
        server = StandInServer.start(new File("stubs/server/data/evening")).pointAppHere();
        StartSteps.startProviders();
        new NetworkInitialTask.NSInitialTask(RuntimeEnvironment.getApplication(), null).run();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("from", "home_recommend_lives").putExtra("roomId", 11003L).putExtra("anchorId", 21003L)
                .putExtra("room_type_list", 4L).putExtra("templateType", 3).putExtra("businessType", 2);
        roomController = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup();
        LivingRoomActivity room = roomController.get();
        idleUntil(() -> room.findViewById(R.id.tv_anchor_name) != null
                && ((TextView) room.findViewById(R.id.tv_anchor_name)).getText().length() > 0);
        click(room.findViewById(R.id.iv_cover));
        UserCardDialog[] card = new UserCardDialog[1];
        idleUntil(() -> (card[0] = findCard(room.getSupportFragmentManager())) != null && card[0].getView() != null
                && "QuietStorm".contentEquals(((TextView) card[0].getView().findViewById(R.id.tv_nick_name)).getText()));
        EventBusManager.post(new LivingRoomStreamNotice<>(4, new WS_RoomViewerChange(11003L, 0, false, 77, true)));
        TextView count = card[0].getView().findViewById(R.id.tv_follow_count);
        idleUntil(() -> " (77)".contentEquals(count.getText()));
        assertEquals(" (77)", count.getText().toString());
    }
}
