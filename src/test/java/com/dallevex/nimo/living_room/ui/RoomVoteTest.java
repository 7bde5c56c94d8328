package com.dallevex.nimo.living_room.ui;

import android.content.Intent;
import android.view.View;


import com.dallevex.nimo.initializer.tasks.NetworkInitialTask;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.R;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.VoteLayout;
import android.widget.TextView;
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
import java.util.function.Supplier;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The room's vote in the game room: the room asks the vote (roomevents.json's vote of room 10001,
 * half an hour long), and the float area shows the vote entry counting down the time left.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class RoomVoteTest {

    private StandInServer server;

    private ActivityController<LivingRoomActivity> roomController;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        // The app's network start, as its init graph runs it: NS and the long link (a room's
        // destroy unsubscribes from it).
        new NetworkInitialTask.NSInitialTask(RuntimeEnvironment.getApplication(), null).run();
        LivingMediaSessionManager.getInstance().stopPlayback();
    }

    @After
    public void tearDown() {
        if (roomController != null) {
            roomController.pause().stop().destroy();
        }
        server.stop();
    }

    private static <T> T waitFor(Supplier<T> found) throws InterruptedException {
        idleUntil(() -> found.get() != null);
        return found.get();
    }

    @Test
    public void theRoomsVoteCountsDownInItsEntry() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("from", "home_recommend_lives")
                .putExtra("roomId", 10001L)
                .putExtra("anchorId", 20001L)
                .putExtra("room_type_list", 1L)
                .putExtra("templateType", 1)
                .putExtra("businessType", 1);
        roomController = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup();
        LivingRoomActivity room = roomController.get();
        View root = room.getWindow().getDecorView();

        VoteLayout entry = waitFor(() -> RoomGuessTest.shown(root, VoteLayout.class));
        assertNotNull(entry);
        TextView countDown = entry.findViewById(R.id.count_down);
        String left = countDown.getText().toString();
        assertTrue(left, left.matches("0d 00h (29|30)min \\d\\ds"));
    }
}
