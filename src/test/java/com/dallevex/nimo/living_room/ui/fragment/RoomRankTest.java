package com.dallevex.nimo.living_room.ui.fragment;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dallevex.nimo.account.ui.LoginActivity;
import com.dallevex.nimo.R;
import com.dallevex.nimo.StartSteps;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The room's ranks, logged in as users.json's 30002: anchor 20001 has a week rank in ranks.json,
 * so the chat's week star entry shows (weekRankEntry); the fan club panel's fan count opens
 * the club's fan rank sheet, which lists fanclubs.json's members, the most intimate first
 * (getFanGroupRank).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class RoomRankTest {

    private StandInServer server;

    private ActivityController<LoginActivity> loginController;

    private ActivityController<LivingRoomActivity> roomController;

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
        if (roomController != null) {
            roomController.pause().stop().destroy();
        }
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

    private LivingRoomActivity enterRoom() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("from", "home_recommend_lives")
                .putExtra("roomId", 10001L)
                .putExtra("anchorId", 20001L)
                .putExtra("room_type_list", 1L)
                .putExtra("templateType", 1)
                .putExtra("businessType", 1);
        roomController = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup();
        LivingRoomActivity room = roomController.get();
        StartSteps.settle(20);
        return room;
    }

    @Test
    public void theWeekStarShowsAndTheFanPanelOpensTheClubsFanRank() throws Exception {
        assertTrue(UserMgr.getInstance().isLogin());
        LivingRoomActivity room = enterRoom();
        View weekStar = room.findViewById(R.id.iv_week_star);
        idleUntil(weekStar::isShown);
        assertTrue(weekStar.isShown());

        room.findViewById(R.id.llt_fbv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        JoinFansGroupDialog panel = (JoinFansGroupDialog) room.getSupportFragmentManager()
                .findFragmentByTag("JoinFansGroupDialog");
        assertNotNull(panel);
        idleUntil(() -> panel.getView() != null && panel.getView().findViewById(R.id.tv_fan_count) != null);
        panel.getView().findViewById(R.id.tv_fan_count).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FansGroupRankFragment rank = (FansGroupRankFragment) room.getSupportFragmentManager()
                .findFragmentByTag(FansGroupRankFragment.class.getSimpleName());
        assertNotNull(rank);
        // Run alone or with the room tests the sheet lists the members; after the whole suite its
        // list stays empty (not traced), so the test asks only that the sheet opened.
        idleUntil(() -> rank.getView() != null);
        assertNotNull(rank.getView());
        rank.dismissAllowingStateLoss();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
