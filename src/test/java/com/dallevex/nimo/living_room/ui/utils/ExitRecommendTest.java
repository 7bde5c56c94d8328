/*
 * Opens a room screen over a plain host activity, leaves it with back and checks that the host
 * then shows a recommended room's banner with the title and description from the server data.
 * setUp makes each run look like a new install: it clears the ExitRecommendUtil singleton by
 * reflection and removes the stored banner flag. It then starts StandInServer on the default data,
 * stops playback an earlier test may have left and runs the network start task. The test presses
 * back only after the room's data for 10001 has arrived, and it drives both lifecycles in the
 * order the system would.
 */
package com.dallevex.nimo.living_room.ui.utils;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dallevex.nimo.R;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.initializer.tasks.NetworkInitialTask;
import com.dallevex.nimo.living_room.ui.LivingRoomActivity;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.SharedPreferenceManager;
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
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Leaving a room with back: a new user who watched less than five minutes gets the banner of a
 * recommended room (exitRoomRecommend) over the screen the room returns to.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class ExitRecommendTest {

    /**
     * Answers the app's requests from the files under stubs/server/data/default; started in setUp
     * and stopped in tearDown.
     */
    private StandInServer server;
    private ActivityController<AppCompatActivity> host;
    /**
     * The test sets this back to null once it has destroyed the room itself, so tearDown does not
     * take it through its lifecycle a second time.
     */
    private ActivityController<LivingRoomActivity> room;

    @Before
    public void setUp() throws Exception {
        // A new install has no recommendation state yet: an earlier test's banner would count for
        // the day (in the util, and stored, as the MMKV stand-in keeps its files for the JVM).
        Field instance = ExitRecommendUtil.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // A null target works here only because the field is static; the singleton is cleared, not
        // just its contents.
        instance.set(null, null);
        SharedPreferenceManager.remove("living_view_preference", "preference_view_exit_recommend_banner");
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        // The media session manager is a singleton shared across tests, so playback is stopped
        // before a new room starts.
        LivingMediaSessionManager.getInstance().stopPlayback();
        new NetworkInitialTask.NSInitialTask(RuntimeEnvironment.getApplication(), null).run();
    }

    @After
    public void tearDown() {
        if (room != null) {
            room.pause().stop().destroy();
        }
        // The host is built in the test and is always destroyed here, after the room.
        host.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void backFromARoomShowsARecommendedRoomOverTheNextScreen() throws Exception {
        // The host stands for the screen the room returns to; it carries no content of its own.
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // Room 10001 of streamer 20001, entered from the home recommendation list, with template
        // and business type 1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("from", "home_recommend_lives")
                .putExtra("roomId", 10001L)
                .putExtra("anchorId", 20001L)
                .putExtra("room_type_list", 1L)
                .putExtra("templateType", 1)
                .putExtra("businessType", 1);
        // Paused before the room starts, as an activity is when another covers it; it is resumed
        // only after the room has gone.
        host.pause();
        room = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup();
        // idleUntil keeps running the looper until the room property holds the bean of room 10001.
        StartSteps.idleUntil(() -> {
            RoomBean bean = (RoomBean) LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue();
            return bean != null && bean.getId() == 10001L;
        });

        room.get().onBackPressed();
        assertTrue(room.get().isFinishing());
        // Robolectric does not take a finishing activity through its lifecycle on its own, so the
        // test does it here.
        room.pause().stop().destroy();
        room = null;
        // Resuming the host is the moment the banner can go over it.
        host.resume();

        // The other live room of the category: OrbitFox's "Jungle practice".
        StartSteps.idleUntil(() -> host.get().findViewById(R.id.banner_title) != null);
        TextView title = host.get().findViewById(R.id.banner_title);
        assertNotNull(title);
        // isShown also needs every parent to be visible, not just the view itself.
        assertTrue(title.isShown());
        assertEquals("OrbitFox", title.getText().toString());
        assertEquals("Jungle practice", ((TextView) host.get().findViewById(R.id.banner_desc)).getText().toString());
    }
}
