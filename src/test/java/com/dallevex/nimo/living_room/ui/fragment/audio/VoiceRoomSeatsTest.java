package com.dallevex.nimo.living_room.ui.fragment.audio;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.calnorel.wup.livemeetingserverbase.MeetingSeat;
import com.dallevex.nimo.R;
import com.dallevex.nimo.initializer.tasks.NetworkInitialTask;
import com.dallevex.nimo.living_room.ui.LivingRoomActivity;
import com.dallevex.nimo.livingroom.manager.LivingAudioManager;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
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
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A voice room's seats: the page asks the room's meeting of the server stand-in (evening data,
 * voicerooms.json) and shows the streamer on the host seat, the guests on theirs, and the locked
 * and empty seats.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class VoiceRoomSeatsTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/evening")).pointAppHere();
        LivingMediaSessionManager.getInstance().stopPlayback();
        new NetworkInitialTask.NSInitialTask(RuntimeEnvironment.getApplication(), null).run();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
    }

    @Test
    public void aVoiceRoomShowsItsHostGuestsAndLockedSeats() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("from", "home_recommend_lives")
                .putExtra("roomId", 11003L)
                .putExtra("anchorId", 21003L)
                .putExtra("room_type_list", 4L)
                .putExtra("templateType", 3)
                .putExtra("businessType", 2);
        LivingRoomActivity room = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup().get();
        List<MeetingSeat> seats = LivingAudioManager.getInstance().getSeats();
        waitFor(() -> seats.size() > 1);

        assertEquals(9, seats.size());
        assertEquals(21003L, LivingAudioManager.getInstance().getHostSeat().lUID);
        assertEquals(21001L, seats.get(1).lUID);
        assertEquals(1, seats.get(3).iMicStatus);
        assertEquals(1, seats.get(7).iSeatStatus);
        assertEquals(0, seats.get(2).iSeatStatus);
        GridView grid = room.findViewById(R.id.grid_mc);
        waitFor(() -> grid.getChildCount() > 1);
        View guest = grid.getChildAt(1);
        assertEquals("NightOwlDJ", ((TextView) guest.findViewById(R.id.txt_name)).getText().toString());
        assertTrue(grid.getChildAt(2).findViewById(R.id.imv_empty_mc).isShown());
    }
}
