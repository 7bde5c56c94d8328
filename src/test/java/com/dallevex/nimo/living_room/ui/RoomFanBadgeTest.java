package com.dallevex.nimo.living_room.ui;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;


import com.dallevex.nimo.account.ui.LoginActivity;
import com.dallevex.nimo.R;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.initializer.tasks.NetworkInitialTask;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The room's fan badge: users.json's 30001 (+62), a member of anchor 20001's fan club in
 * fanclubs.json (650 intimacy: level 3 of its levels), enters the game room; the chat's fan badge
 * entry shows the club's badge (its name, as the club has no logo). A member's gift that reaches the
 * club's next level (30001 in anchor 20004's club) brings the stand-in's level-up notice, which the
 * room shows as its toast.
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

    @Test
    public void aMembersGiftThatReachesTheNextLevelShowsTheLevelUpToast() throws Exception {
        // fanclubs.json: 30001 is in anchor 20004's club with 60 intimacy, level 2 starts at 100.
        // The app's network start, as its init graph runs it: NS and the long link (the notice's way).
        new NetworkInitialTask.NSInitialTask(RuntimeEnvironment.getApplication(), null).run();
        loginController = StartSteps.logIn("62", "ID", "812345678", "secret1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("from", "home_recommend_lives")
                .putExtra("roomId", 10004L)
                .putExtra("anchorId", 20004L)
                .putExtra("room_type_list", 1L)
                .putExtra("templateType", 1)
                .putExtra("businessType", 1);
        roomController = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup();
        LivingRoomActivity room = roomController.get();
        room.findViewById(R.id.iv_gift).performClick();
        // The panel's gift list comes in (its first gift is picked), then the balance.
        StartSteps.settle(20);
        idleUntil(() -> room.findViewById(R.id.tv_diamond) != null
                && "120".contentEquals(((TextView) room.findViewById(R.id.tv_diamond)).getText()));
        // A Rocket (50 diamonds) adds 50.
        room.findViewById(R.id.tv_give).performClick();
        String levelUp = room.getString(R.string.fans_level_up_toast, "2");
        idleUntil(() -> levelUpToast(levelUp) != null);
        assertNotNull("diamonds " + server.data().user(30001).diamonds + ", toast " + ShadowToast.getTextOfLatestToast(),
                levelUpToast(levelUp));
    }

    /** The level-up toast of the text shown, if any (its view holds the level). */
    private static Toast levelUpToast(String text) {
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            View view = toast.getView();
            TextView message = view == null ? null : view.findViewById(R.id.txt_msg);
            if (message != null && text.contentEquals(message.getText())) {
                return toast;
            }
        }
        return null;
    }
}
