package com.dallevex.nimo.living_room.ui;

import android.content.Intent;
import android.view.View;

import com.dallevex.nimo.initializer.tasks.NetworkInitialTask;
import com.dallevex.nimo.entity.LivingStatus;
import com.dallevex.nimo.living_room.ui.fragment.LivingRoomMainFragment;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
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
import static org.junit.Assert.assertTrue;

/**
 * Watching a live room opened as a link opens it: the room's stream package comes with its
 * dynamic data from the server stand-in, the player pulls it and its first frame takes the
 * loading overlay away.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class WatchRoomTest {

    private StandInServer server;

    private ActivityController<LivingRoomActivity> roomController;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        // The app's network start, as its init graph runs it: NS and the long link (a room's
        // destroy unsubscribes from it).
        new NetworkInitialTask.NSInitialTask(RuntimeEnvironment.getApplication(), null).run();
        // A room an earlier test left playing stops, as the room's retry stops it.
        LivingMediaSessionManager.getInstance().stopPlayback();
    }

    @After
    public void tearDown() {
        if (roomController != null) {
            roomController.pause().stop().destroy();
        }
        server.stop();
    }

    @Test
    public void aGameRoomPlaysItsStreamAndTheLoadingGoes() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("from", "home_recommend_lives")
                .putExtra("roomId", 10001L)
                .putExtra("anchorId", 20001L)
                .putExtra("room_type_list", 1L)
                .putExtra("templateType", 1)
                .putExtra("businessType", 1);
        roomController = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup();
        LivingRoomActivity room = roomController.get();
        LivingRoomMainFragment page = (LivingRoomMainFragment) room.getSupportFragmentManager()
                .findFragmentByTag("LivingRoomMainFragment");
        idleUntil(() -> page.getLivingStatus() == LivingStatus.Video_Start);

        assertTrue(LivingMediaSessionManager.getInstance().isPlaying());
        assertEquals(LivingStatus.Video_Start, page.getLivingStatus());
        View loading = room.findViewById(com.dallevex.nimo.R.id.living_loading_container);
        assertTrue(loading == null || !loading.isShown());
    }
}
