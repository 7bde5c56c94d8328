package com.dallevex.nimo.living_room.ui.fragment.show;

import android.content.Intent;

import com.dallevex.nimo.living_room.ui.LivingRoomActivity;
import com.dallevex.nimo.initializer.tasks.NetworkInitialTask;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.standin.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * A show room opened as the home list opens it (its template known): the show page is up before
 * the room's data comes, its pull waits for the data and the room plays.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class ShowRoomFromHomeTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        LivingMediaSessionManager.getInstance().stopPlayback();
        // The app's network start, as its init graph runs it: NS and the long link.
        new NetworkInitialTask.NSInitialTask(RuntimeEnvironment.getApplication(), null).run();
    }

    private ActivityController<LivingRoomActivity> roomController;

    @After
    public void tearDown() {
        // The room ends with its activity, and its countdowns (the lottery's) with it.
        if (roomController != null) {
            roomController.pause().stop().destroy();
        }
        server.stop();
    }

    @Test
    public void aShowRoomOfTheHomeListPlaysOnceItsDataHasCome() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("from", "home_recommend_lives")
                .putExtra("roomId", 10003L)
                .putExtra("anchorId", 20003L)
                .putExtra("room_type_list", 1L)
                .putExtra("templateType", 2)
                .putExtra("businessType", 2);
        roomController = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup();
        LivingRoomActivity room = roomController.get();
        assertNotNull(room.getSupportFragmentManager().findFragmentByTag("LivingShowPortraitFragment"));
        idleUntil(() -> LivingMediaSessionManager.getInstance().isPlaying());

        assertTrue(LivingMediaSessionManager.getInstance().isPlaying());
    }
}
