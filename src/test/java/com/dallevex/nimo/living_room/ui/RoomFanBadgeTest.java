package com.dallevex.nimo.living_room.ui;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.dallevex.nimo.account.ui.LoginActivity;
import com.dallevex.nimo.R;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.living_room.ui.widget.FansBadgeView;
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
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The room's fan badge: users.json's 30001 (+62), a member of anchor 20001's fan club in
 * fanclubs.json (650 intimacy: level 3 of its levels), enters the game room; the chat's fan badge
 * entry shows the club's badge (its name, as the club has no logo).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class RoomFanBadgeTest {

    private StandInServer server;

    private ActivityController<LoginActivity> loginController;

    private ActivityController<LivingRoomActivity> roomController;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        LivingMediaSessionManager.getInstance().stopPlayback();
        StartSteps.startProviders();
        if (UserMgr.getInstance().isLogin()) {
            AccountMgr.getInstance().logout();
            idleUntil(() -> UserMgr.getInstance().getLoginData() != null);
        }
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

    @Test
    public void aFanClubMemberSeesTheClubsBadgeInTheRoom() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        loginController = StartSteps.logIn("62", "ID", "812345678", "secret1");
        assertTrue(UserMgr.getInstance().isLogin());

        Intent intent = new Intent(app, LivingRoomActivity.class)
                .putExtra("from", "home_recommend_lives")
                .putExtra("roomId", 10001L)
                .putExtra("anchorId", 20001L)
                .putExtra("room_type_list", 1L)
                .putExtra("templateType", 1)
                .putExtra("businessType", 1);
        roomController = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup();
        LivingRoomActivity room = roomController.get();
        FansBadgeView badge = room.findViewById(R.id.llt_fbv);
        assertNotNull(badge);
        TextView name = badge.findViewById(R.id.txt_level_name_new);
        idleUntil(() -> "Maple".contentEquals(name.getText()));
        assertEquals("Maple", name.getText().toString());
    }
}
