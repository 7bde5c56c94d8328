package com.dallevex.nimo.living_room.ui;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.living_room.ui.viewmodel.OperationActivitiesViewModel;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.ActivityLayout;
import com.dallevex.nimo.repository.living_room.bean.OperationActivitiesBean;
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

import java.io.File;
import java.time.Duration;
import java.util.function.Supplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The operation activities of the game room: the room asks its activities (roomevents.json: one
 * exclusive, one normal, for every game type), and the float area shows their entries.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class RoomActivityEntryTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        LivingMediaSessionManager.getInstance().stopPlayback();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static <T> T waitFor(Supplier<T> found) throws InterruptedException {
        for (int i = 0; i < 100 && found.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
        return found.get();
    }

    @Test
    public void theRoomsActivitiesShowTheirEntriesInTheFloatArea() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("from", "home_recommend_lives")
                .putExtra("roomId", 10001L)
                .putExtra("anchorId", 20001L)
                .putExtra("room_type_list", 1L)
                .putExtra("templateType", 1)
                .putExtra("businessType", 1);
        LivingRoomActivity room = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup().get();
        View root = room.getWindow().getDecorView();

        ActivityLayout entry = waitFor(() -> RoomGuessTest.shown(root, ActivityLayout.class));
        assertNotNull(entry);
        OperationActivitiesBean activities = ViewModelProviders.of(room).get(OperationActivitiesViewModel.class)
                .operationActivities.getValue();
        assertEquals("Star Night", activities.getExclusiveActivity().getTitle());
        assertEquals("Summer Cup", activities.getNormalActivityList().get(0).getTitle());
    }
}
