package com.dallevex.nimo.living_room.ui.fragment;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dallevex.nimo.account.ui.LoginActivity;
import com.dallevex.nimo.R;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.common.webview.web.manager.WebViewManager;
import com.dallevex.nimo.common.webview.web.plugin.callback.GiftPanelJsCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.OpenFragmentCallBack;
import com.dallevex.nimo.commons.views.widget.NiMoViewPager;
import com.dallevex.nimo.initializer.tasks.NetworkInitialTask;
import com.dallevex.nimo.living_room.ui.LivingRoomActivity;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Joining anchor 20001's fan club from the game room, logged in as users.json's 30002 (400 coins, no
 * member): the chat bar's fan badge opens the club's panel, whose join pays the club's ticket gift
 * (fanclubs.json: Rose, 10 coins); the stand-in takes its price and makes 30002 a member, its join
 * notice shows the club's reward card, and the room, entered again, shows the club's badge in the
 * chat bar. A club with a task page
 * (fanclubs.json taskPage 2) shows its level badge (levelView) on the panel, which opens the weekly
 * rank, and the task page as the panel's second tab; the page's calls open the task
 * anchor rank and, for its gift button, close the panel for the room's gift panel. Anchor 20004's club
 * has its fan day every day: its room shows the fan-day tips.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class RoomFanClubJoinTest {

    private StandInServer server;
    private static final List<ActivityController<LivingRoomActivity>> rooms = new ArrayList<>();

    private ActivityController<LoginActivity> loginController;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        LivingMediaSessionManager.getInstance().stopPlayback();
        // The app's network start, as its init graph runs it: NS and the long link.
        new NetworkInitialTask.NSInitialTask(RuntimeEnvironment.getApplication(), null).run();
        loginController = StartSteps.logIn("1", "US", "5550100", "secret2");
    }

    @After
    public void tearDown() throws Exception {
        // The rooms are destroyed, so that none of their frames run in the next test.
        for (ActivityController<LivingRoomActivity> room : rooms) {
            room.pause().stop().destroy();
        }
        rooms.clear();
        if (loginController != null) {
            loginController.pause().stop().destroy();
        }
        // The session ends as it began (a guest's), for the tests that run after this one.
        if (UserMgr.getInstance().isLogin()) {
            AccountMgr.getInstance().logout();
            idleUntil(() -> UserMgr.getInstance().getLoginData() != null);
        }
        server.stop();
    }

    private static LivingRoomActivity enterRoom() throws InterruptedException {
        return enterRoom(10001L, 20001L);
    }

    private static LivingRoomActivity enterRoom(long roomId, long anchorId) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("from", "home_recommend_lives")
                .putExtra("roomId", roomId)
                .putExtra("anchorId", anchorId)
                .putExtra("room_type_list", 1L)
                .putExtra("templateType", 1)
                .putExtra("businessType", 1);
        ActivityController<LivingRoomActivity> controller = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup();
        rooms.add(controller);
        LivingRoomActivity room = controller.get();
        StartSteps.settle(20);
        return room;
    }

    /** The fan club's reward card the room shows, if any. */
    private static Fragment rewardCard(LivingRoomActivity room) {
        for (Fragment fragment : room.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FansRewardDialog) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void theFanBadgesPanelJoinsTheClubByItsTicketGift() throws Exception {
        assertTrue(UserMgr.getInstance().isLogin());
        LivingRoomActivity room = enterRoom();
        room.findViewById(R.id.llt_fbv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        JoinFansGroupDialog panel = (JoinFansGroupDialog) room.getSupportFragmentManager()
                .findFragmentByTag("JoinFansGroupDialog");
        assertNotNull(panel);
        idleUntil(() -> panel.getView() != null && panel.getView().findViewById(R.id.txt_join_fans) != null);
        View join = panel.getView().findViewById(R.id.txt_join_fans);
        assertNotNull(join);
        join.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        idleUntil(() -> server.data().user(30002).coins == 390);
        assertEquals(390L, server.data().user(30002).coins);
        // The stand-in's join notice (long link) greets the new member with the club's reward card.
        idleUntil(() -> rewardCard(room) != null && rewardCard(room).getView() != null);
        TextView badge = rewardCard(room).getView().findViewById(R.id.llt_fbv).findViewById(R.id.txt_level_name_new);
        assertEquals("Maple", badge.getText().toString());

        LivingRoomActivity again = enterRoom();
        TextView name = again.findViewById(R.id.llt_fbv).findViewById(R.id.txt_level_name_new);
        idleUntil(() -> "Maple".contentEquals(name.getText()));
        assertEquals("Maple", name.getText().toString());
    }

    @Test
    public void theClubsTaskPageOpensItsRankAndTheGiftPanel() throws Exception {
        LivingRoomActivity room = enterRoom();
        room.findViewById(R.id.llt_fbv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        JoinFansGroupDialog panel = (JoinFansGroupDialog) room.getSupportFragmentManager()
                .findFragmentByTag("JoinFansGroupDialog");
        assertNotNull(panel);
        idleUntil(() -> panel.getView() != null);
        idleUntil(() -> panel.getView().findViewById(R.id.tv_level_name) != null
                && "Gold club".contentEquals(((TextView) panel.getView().findViewById(R.id.tv_level_name)).getText()));
        panel.getView().findViewById(R.id.tv_level_name).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String rankTag = FansGroupTaskAnchorRankFragment.class.getSimpleName();
        FansGroupTaskAnchorRankFragment rank = (FansGroupTaskAnchorRankFragment) room.getSupportFragmentManager()
                .findFragmentByTag(rankTag);
        assertNotNull(rank);
        rank.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        NiMoViewPager pager = panel.getView().findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        FansGroupTaskFragment task = (FansGroupTaskFragment) pager.getAdapter().instantiateItem(pager, 1);
        idleUntil(() -> task.getView() != null);
        assertTrue(task.getUrl(), task.getUrl().startsWith("https://m.streamhost.example/fans-group-task"));

        // The page's calls, as the bridge hands them to the plugins the page registered.
        Field field = FansGroupTaskFragment.class.getDeclaredField("webViewManager");
        field.setAccessible(true);
        WebViewManager web = (WebViewManager) field.get(task);
        ((OpenFragmentCallBack) web.getPlugin("OpenFragmentCallBack")).onOpenFragment("02");
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(room.getSupportFragmentManager().findFragmentByTag(rankTag));
        ((GiftPanelJsCallBack) web.getPlugin("GiftPanelJsCallBack")).onGiftPanelAction(0);
        idleUntil(() -> room.getSupportFragmentManager().findFragmentByTag("JoinFansGroupDialog") == null
                && room.findViewById(R.id.tv_give) != null && room.findViewById(R.id.tv_give).isShown());
        assertTrue(room.findViewById(R.id.tv_give).isShown());
        assertNull(room.getSupportFragmentManager().findFragmentByTag("JoinFansGroupDialog"));
    }

    /** The fan-day tips of the room (in the chat's fragments), if shown. */
    private static Fragment fanDayTips(FragmentManager manager) {
        Fragment found = manager.findFragmentByTag(FanDayTipsFragment.Companion.getTag());
        for (int i = 0; found == null && i < manager.getFragments().size(); i++) {
            if (manager.getFragments().get(i).isAdded()) {
                found = fanDayTips(manager.getFragments().get(i).getChildFragmentManager());
            }
        }
        return found;
    }

    @Test
    public void aClubsFanDayShowsItsTipsInTheRoom() throws Exception {
        // fanclubs.json: anchor 20004's club has its fan day every day.
        FragmentManager manager = enterRoom(10004L, 20004L).getSupportFragmentManager();
        idleUntil(() -> fanDayTips(manager) != null && fanDayTips(manager).getView() != null);
        TextView content = fanDayTips(manager).getView().findViewById(R.id.tv_fan_day_tips_desc);
        assertEquals("Every day is the Dune club's day", content.getText().toString());
    }
}
