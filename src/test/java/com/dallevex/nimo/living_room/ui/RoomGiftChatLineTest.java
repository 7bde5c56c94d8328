package com.dallevex.nimo.living_room.ui;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.calnorel.wup.nimobase.SendItemSubBroadcastPacket;
import com.calnorel.wup.nimobase.StreamerEffect;
import com.dallevex.nimo.R;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.common.websocket.bean.notice.ChatGiftBean;
import com.dallevex.nimo.event.AbsNotice;
import com.dallevex.nimo.living_room.ui.viewmodel.ChatRoomViewModel;
import com.dallevex.nimo.initializer.tasks.NetworkInitialTask;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftEffectResourceMgr;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A gift's chat line and banner in the game room, logged in as users.json's 30002: the Rocket
 * (gifts.json 1002, with a chat line and a banner in gifteffects.json) sent from the panel comes
 * back over the long link as the gift's chat message (uri 9002), and the room's chat list holds the
 * sender's gift line with the gift and its count; and as the room's gift broadcast (uri 9000), whose
 * public banner shows the user's own gift with the user's name, and whose big animation plays over
 * the room with the sender and the gift, its video downloaded from the stand-in. Another viewer's combo of the same gift, pushed by the
 * server, goes on in the banner that shows it, and plays its big animation as one's own does. A
 * second quick send of the Rocket (the combo button) counts 2 in its big animation's banner.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class RoomGiftChatLineTest {
    private StandInServer server;
    private ActivityController<LivingRoomActivity> controller;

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
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // The session ends as it began (a guest's), for the tests that run after this one.
        if (UserMgr.getInstance().isLogin()) {
            AccountMgr.getInstance().logout();
            idleUntil(() -> UserMgr.getInstance().getLoginData() != null);
        }
        server.stop();
    }

    /** The gift chat line the room's chat list holds, or null. */
    private static ChatGiftBean giftLine(ChatRoomViewModel chat) {
        List<AbsNotice> shown = chat.getMessages().getValue();
        if (shown != null) {
            for (AbsNotice notice : shown) {
                if (notice.getData() instanceof ChatGiftBean) {
                    return (ChatGiftBean) notice.getData();
                }
            }
        }
        return null;
    }

    @Test
    public void aSentGiftShowsItsChatLine() throws Exception {
        assertTrue(UserMgr.getInstance().isLogin());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("from", "home_recommend_lives")
                .putExtra("roomId", 10001L)
                .putExtra("anchorId", 20001L)
                .putExtra("room_type_list", 1L)
                .putExtra("templateType", 1)
                .putExtra("businessType", 1);
        controller = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup();
        LivingRoomActivity room = controller.get();
        StartSteps.settle(20);
        room.findViewById(R.id.iv_gift).performClick();
        StartSteps.settle(20);
        room.findViewById(R.id.tv_give).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ChatRoomViewModel chat = ViewModelProviders.of(room).get(ChatRoomViewModel.class);
        idleUntil(() -> giftLine(chat) != null);
        ChatGiftBean line = giftLine(chat);
        assertNotNull(line);
        assertEquals("Viewer Two", line.getPacket().sSenderNick);
        assertEquals(1002, line.getPacket().iItemType);
        assertEquals(1, line.getPacket().iItemCount);
    }

    /** Whether a shown TextView with this id under the view holds the text. */
    private static boolean shows(View view, int id, String text) {
        if (view.getId() == id && view instanceof TextView && view.isShown()
                && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), id, text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void aSentGiftShowsItsOwnBanner() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("from", "home_recommend_lives")
                .putExtra("roomId", 10001L)
                .putExtra("anchorId", 20001L)
                .putExtra("room_type_list", 1L)
                .putExtra("templateType", 1)
                .putExtra("businessType", 1);
        controller = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup();
        LivingRoomActivity room = controller.get();
        StartSteps.settle(20);
        room.findViewById(R.id.iv_gift).performClick();
        StartSteps.settle(20);
        // Frames come as the clock goes (not all at once), so the banner's slide-in, show and
        // slide-out take their time.
        ShadowChoreographer.setPaused(true);
        room.findViewById(R.id.tv_give).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View banner = room.findViewById(R.id.gift_public_banner);
        idleUntil(() -> shows(banner, R.id.tv_sender, "Viewer Two"));
        assertTrue(shows(banner, R.id.tv_sender, "Viewer Two"));
    }

    /** Whether a TextView with this id under the view holds the text. */
    private static boolean holds(View view, int id, String text) {
        if (view.getId() == id && view instanceof TextView
                && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (holds(((ViewGroup) view).getChildAt(i), id, text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void aSentGiftPlaysItsBigAnimationOverTheRoom() throws Exception {
        // The gift effects' local resources, as the init graph's GiftUpdateTask loads them: the
        // assets' default frames (gift_effect_default.zip), which an effect without its own plays.
        GiftEffectResourceMgr.getInstance().refresh(true);
        File frames = new File(GiftEffectResourceMgr.getInstance().getAnimationPath("gift_effect_default.zip").json);
        idleUntil(frames::isFile);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("from", "home_recommend_lives")
                .putExtra("roomId", 10001L)
                .putExtra("anchorId", 20001L)
                .putExtra("room_type_list", 1L)
                .putExtra("templateType", 1)
                .putExtra("businessType", 1);
        controller = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup();
        LivingRoomActivity room = controller.get();
        StartSteps.settle(20);
        room.findViewById(R.id.iv_gift).performClick();
        StartSteps.settle(20);
        // Frames come as the clock goes, so the animation plays for its seconds.
        ShadowChoreographer.setPaused(true);
        room.findViewById(R.id.tv_give).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The Rocket's big animation (gifteffects.json bigAnimMp4; the assets' default frames play)
        // shows its banner with its sender and name while it plays.
        View effect = room.findViewById(R.id.flt_gift_effect);
        idleUntil(() -> effect.findViewById(R.id.fl_info_panel) != null && effect.findViewById(R.id.fl_info_panel).isShown());
        View banner = effect.findViewById(R.id.fl_info_panel);
        assertTrue(banner.isShown());
        assertTrue(holds(banner, R.id.tv_name, "Viewer Two"));
        assertTrue(holds(banner, R.id.tv_gift_name, "Rocket"));
        // Its video, which the animation plays from the phone, came from the stand-in.
        File video = new File(GiftEffectResourceMgr.getInstance().getResourcePath("https://img.live.example/effects/1002.mp4"));
        idleUntil(() -> video.length() > 0);
        assertTrue(video.length() > 0);
    }

    /** The server's broadcast of Viewer One's Rocket in the room, at this combo, with its banner. */
    private static SendItemSubBroadcastPacket rocketOfViewerOne(int combo) {
        SendItemSubBroadcastPacket packet = new SendItemSubBroadcastPacket();
        packet.iItemType = 1002;
        packet.iItemCount = 1;
        packet.iComboScore = combo;
        packet.lSenderUid = 30001;
        packet.sSenderNick = "Viewer One";
        packet.lRoomId = 10001;
        packet.lRecipientId = 20001;
        packet.sRecipientNick = "MapleRush";
        packet.iIsShow = 1;
        StreamerEffect banner = new StreamerEffect();
        banner.iLevel = 1;
        banner.iShowLevel = 1;
        banner.iMin = 1;
        banner.iDurationMS = 3000;
        banner.iComboCurrent = combo;
        banner.sUrl = "https://img.live.example/banner/1002.png";
        packet.mStreamerEffect = new HashMap<>();
        packet.mStreamerEffect.put(1, banner);
        return packet;
    }

    @Test
    public void anotherViewersComboGoesOnInItsBanner() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("from", "home_recommend_lives")
                .putExtra("roomId", 10001L)
                .putExtra("anchorId", 20001L)
                .putExtra("room_type_list", 1L)
                .putExtra("templateType", 1)
                .putExtra("businessType", 1);
        controller = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup();
        LivingRoomActivity room = controller.get();
        idleUntil(() -> GiftDataListManager.getInstance().getGiftItem(1002) != null);
        ShadowChoreographer.setPaused(true);
        View banner = room.findViewById(R.id.gift_public_banner);
        // The server's broadcast goes to the room's push group, once the app is in it.
        idleUntil(() -> server.link().groupMembers("nimo:1_10001") > 0);
        server.link().push(9000, rocketOfViewerOne(1), "nimo:1_10001");
        idleUntil(() -> shows(banner, R.id.tv_sender, "Viewer One"));
        assertTrue(shows(banner, R.id.tv_sender, "Viewer One"));

        // The combo's twelfth: two combo digits in the same banner.
        server.link().push(9000, rocketOfViewerOne(12), "nimo:1_10001");
        idleUntil(() -> banner.findViewById(R.id.iv_gift_combo1) != null && banner.findViewById(R.id.iv_gift_combo1).isShown());
        assertTrue(banner.findViewById(R.id.iv_gift_combo1).isShown());
        assertTrue(shows(banner, R.id.tv_sender, "Viewer One"));
    }

    /**
     * Three viewers' gifts in a row: the third waits while both banners show the first two, and
     * shows once one of them is done.
     */
    @Test
    public void aThirdViewersGiftWaitsForABannerAndShows() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("from", "home_recommend_lives").putExtra("roomId", 10001L).putExtra("anchorId", 20001L)
                .putExtra("room_type_list", 1L).putExtra("templateType", 1).putExtra("businessType", 1);
        controller = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup();
        LivingRoomActivity room = controller.get();
        idleUntil(() -> GiftDataListManager.getInstance().getGiftItem(1002) != null);
        ShadowChoreographer.setPaused(true);
        View banner = room.findViewById(R.id.gift_public_banner);
        idleUntil(() -> server.link().groupMembers("nimo:1_10001") > 0);
        server.link().push(9000, rocketOfViewerOne(1), "nimo:1_10001");
        idleUntil(() -> shows(banner, R.id.tv_sender, "Viewer One"));
        String[] others = {"PixelPanda", "Wavelength"};
        for (int i = 0; i < others.length; i++) {
            SendItemSubBroadcastPacket packet = rocketOfViewerOne(1);
            packet.lSenderUid = 30101 + i;
            packet.sSenderNick = others[i];
            server.link().push(9000, packet, "nimo:1_10001");
        }
        idleUntil(() -> shows(banner, R.id.tv_sender, "Wavelength"));
        assertTrue(shows(banner, R.id.tv_sender, "Wavelength"));
    }

    /** The game room, with the gift effects' default frames (as the init graph's GiftUpdateTask loads them). */
    private LivingRoomActivity roomWithEffects() throws Exception {
        GiftEffectResourceMgr.getInstance().refresh(true);
        File frames = new File(GiftEffectResourceMgr.getInstance().getAnimationPath("gift_effect_default.zip").json);
        idleUntil(frames::isFile);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("from", "home_recommend_lives").putExtra("roomId", 10001L).putExtra("anchorId", 20001L)
                .putExtra("room_type_list", 1L).putExtra("templateType", 1).putExtra("businessType", 1);
        controller = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup();
        idleUntil(() -> GiftDataListManager.getInstance().getGiftItem(1002) != null);
        ShadowChoreographer.setPaused(true);
        return controller.get();
    }

    /** Whether the big animation's banner shows with this text in the view of this id. */
    private static boolean effectShows(LivingRoomActivity room, int id, String text) {
        View banner = room.findViewById(R.id.flt_gift_effect).findViewById(R.id.fl_info_panel);
        return banner != null && banner.isShown() && holds(banner, id, text);
    }

    @Test
    public void aSecondQuickSendOfTheGiftCountsTwoInItsBanner() throws Exception {
        // 100 diamonds (on the stand-in and in the app's balance) pay for two Rockets.
        server.data().user(30002).diamonds = 100;
        BalanceManager.getInstance().updateDiamond(100);
        LivingRoomActivity room = roomWithEffects();
        room.findViewById(R.id.iv_gift).performClick();
        StartSteps.settle(20);
        room.findViewById(R.id.tv_give).performClick();
        idleUntil(() -> effectShows(room, R.id.tv_count, "1"));
        // The combo button, in the send button's place, sends the Rocket again within the combo's time.
        room.findViewById(R.id.view_gift_btn_send).performClick();
        idleUntil(() -> effectShows(room, R.id.tv_count, "2"));
        assertTrue(effectShows(room, R.id.tv_name, "Viewer Two"));
    }

    @Test
    public void anotherViewersGiftPlaysItsBigAnimation() throws Exception {
        LivingRoomActivity room = roomWithEffects();
        idleUntil(() -> server.link().groupMembers("nimo:1_10001") > 0);
        server.link().push(9000, rocketOfViewerOne(1), "nimo:1_10001");
        idleUntil(() -> effectShows(room, R.id.tv_name, "Viewer One"));
        assertTrue(effectShows(room, R.id.tv_gift_name, "Rocket"));
    }
}
