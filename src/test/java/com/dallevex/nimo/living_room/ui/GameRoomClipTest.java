package com.dallevex.nimo.living_room.ui;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.R;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.account.ui.LoginActivity;
import com.dallevex.nimo.event.LivingEvent;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.widget.share.ShareDialogFragment;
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

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The game room's clip: the clip button of the player's tool strip (logged in, storage allowed)
 * has the player record the last 30 s, and the recorder's result opens the share panel for it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class GameRoomClipTest {

    /**
     * Started first in setUp and stopped last in tearDown, so every request the app makes during
     * the test finds it.
     */
    private StandInServer server;

    /**
     * Returned by StartSteps.logIn and kept only so tearDown can destroy it; it stays null if the
     * test fails before logging in.
     */
    private ActivityController<LoginActivity> loginController;

    private ActivityController<LivingRoomActivity> roomController;

    @Before
    public void setUp() throws Exception {
        // The server starts from the default data folder before anything else, so the providers
        // and the room already reach it when they are created.
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        // Playback lives on the manager singleton across tests; stopping it here keeps a stream
        // left running from meeting the isPlaying wait in the test.
        LivingMediaSessionManager.getInstance().stopPlayback();
        // A sticky status posted by an earlier test would otherwise reach the new room as soon as
        // it subscribes.
        EventBusManager.removeStickyEventByType(LivingEvent.OnLivingStatusChanged.class);
        StartSteps.startProviders();
    }

    @After
    public void tearDown() throws Exception {
        if (roomController != null) {
            // The room goes down before the login screen, and each is driven through pause, stop
            // and destroy in lifecycle order.
            roomController.pause().stop().destroy();
        }
        if (loginController != null) {
            loginController.pause().stop().destroy();
        }
        EventBusManager.removeStickyEventByType(LivingEvent.OnLivingStatusChanged.class);
        // The session ends as a guest's, for the tests that run after this one.
        if (UserMgr.getInstance().isLogin()) {
            AccountMgr.getInstance().logout();
            // The wait sits before server.stop, so the logout's work finishes while the server
            // still answers.
            idleUntil(() -> UserMgr.getInstance().getLoginData() != null);
        }
        server.stop();
    }

    @Test
    public void theClipButtonClipsTheStreamAndOffersToShareTheClip() throws Exception {
        loginController = StartSteps.logIn("1", "US", "5550100", "secret2");
        // The permissions are granted before the room is built, so the room finds them already
        // held when it checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("from", "home_recommend_lives")
                .putExtra("roomId", 10001L)
                .putExtra("anchorId", 20001L)
                .putExtra("room_type_list", 1L)
                .putExtra("templateType", 1)
                .putExtra("businessType", 1);
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // once it returns.
        roomController = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup();
        LivingRoomActivity room = roomController.get();
        // Both conditions are needed: the clip view may not be in the layout yet when playback
        // starts, and findViewById returns null until it is.
        idleUntil(() -> LivingMediaSessionManager.getInstance().isPlaying() && room.findViewById(R.id.imv_clip) != null);

        ((View) room.findViewById(R.id.imv_clip)).performClick();

        // The player records the last 30 s; its result opens the share panel for the clip.
        idleUntil(() -> room.getSupportFragmentManager().findFragmentByTag(ShareDialogFragment.TAG) != null);
        // The wait's condition is asserted again, so the test's verdict comes from an assertion.
        assertNotNull(room.getSupportFragmentManager().findFragmentByTag(ShareDialogFragment.TAG));
    }
}
