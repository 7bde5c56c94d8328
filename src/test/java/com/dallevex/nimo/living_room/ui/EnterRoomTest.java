/*
 * Opens LivingRoomActivity with the extras the home list uses. It runs against a StandInServer
 * started from the default data folder, after running NSInitialTask directly. It then waits on
 * NiMoLivingRoomInfoViewModel's currentRoomLiveData until the room arrives. The checks cover the
 * room's theme, anchor and viewer count, the room id LivingRoomManager holds, and that the
 * fragment tagged LivingRoomMainFragment puts an HYMVideoLayout inside living_media_container.
 */
package com.dallevex.nimo.living_room.ui;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dallevex.nimo.R;
import com.dallevex.nimo.initializer.tasks.NetworkInitialTask;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.living_room.ui.fragment.LivingRoomMainFragment;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.standin.server.StandInServer;
import com.dallevex.sdk.live.video.harddecode.HYMVideoLayout;

import androidx.lifecycle.ViewModelProviders;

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
 * Entering a game room with the extras the home list passes: the room comes from the server
 * stand-in and the game-room page shows, with the player's video layout in its media container.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class EnterRoomTest {

    private StandInServer server;

    /**
     * Kept as a field so tearDown can take the activity through pause, stop and destroy after the
     * test, including a failed one.
     */
    private ActivityController<LivingRoomActivity> roomController;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        // The app's network start, as its init graph runs it: NS and the long link (a room's
        // destroy unsubscribes from it).
        new NetworkInitialTask.NSInitialTask(RuntimeEnvironment.getApplication(), null).run();
    }

    @After
    public void tearDown() {
        // Null when the test failed before the activity was built.
        if (roomController != null) {
            roomController.pause().stop().destroy();
        }
        // The server is stopped only after the activity's destroy has run.
        server.stop();
    }

    @Test
    public void aRoomOfTheHomeListOpensWithItsInfoFromTheServer() throws Exception {
        // roomId, anchorId and room_type_list are put as long, templateType and businessType as
        // int.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("from", "home_recommend_lives")
                .putExtra("roomId", 10001L)
                .putExtra("anchorId", 20001L)
                .putExtra("room_type_list", 1L)
                .putExtra("templateType", 1)
                .putExtra("businessType", 1);
        roomController = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup();
        LivingRoomActivity room = roomController.get();
        // Taken from the activity's own ViewModel scope after setup, so it is the room's info
        // model for this activity.
        NiMoLivingRoomInfoViewModel info = ViewModelProviders.of(room).get(NiMoLivingRoomInfoViewModel.class);
        // Runs the paused looper until the server's room answer has reached the LiveData.
        idleUntil(() -> info.currentRoomLiveData.getValue() != null);

        RoomBean bean = info.currentRoomLiveData.getValue();
        assertEquals("Mythic push to the top", bean.getRoomTheme());
        assertEquals("MapleRush", bean.getAnchorName());
        assertEquals(5321L, bean.getViewerNum());
        assertEquals(10001L, LivingRoomManager.getInstance().getRoomId());
        Fragment page = room.getSupportFragmentManager().findFragmentByTag("LivingRoomMainFragment");
        assertTrue(page instanceof LivingRoomMainFragment);
        // getFloatingContainer is checked by type, and by the id of the view it sits in.
        ViewGroup video = ((LivingRoomMainFragment) page).getFloatingContainer();
        assertTrue(video instanceof HYMVideoLayout);
        assertEquals(R.id.living_media_container, ((ViewGroup) video.getParent()).getId());
    }
}
