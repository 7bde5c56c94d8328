package com.dallevex.nimo.living_room.ui.fragment.show;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.calnorel.wup.airraidbase.AirRaidEvent;
import com.calnorel.wup.airraidbase.AirRaidUserInfo;
import com.dallevex.nimo.R;
import com.dallevex.nimo.initializer.tasks.NetworkInitialTask;
import com.dallevex.nimo.living_room.ui.LivingRoomActivity;
import com.dallevex.nimo.living_room.ui.RoomGuessTest;
import com.dallevex.nimo.living_room.ui.fragment.AirborneLaunchFragment;
import com.dallevex.nimo.living_room.ui.fragment.AirborneMainFragment;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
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
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * An air raid from a show room: the server's air-raid notice (uri 2305) naming this room as the
 * source shows the launch panel with the target streamer and the countdown; its arrival notice
 * (type 4) takes the viewer to the target room.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class ShowRoomAirRaidTest {

    private StandInServer server;
    private ActivityController<LivingRoomActivity> roomController;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        LivingMediaSessionManager.getInstance().stopPlayback();
        new NetworkInitialTask.NSInitialTask(RuntimeEnvironment.getApplication(), null).run();
    }

    @After
    public void tearDown() {
        // Restores RxJava's default computation scheduler so the test clock does not carry into
        // later tests.
        RxJavaPlugins.setComputationSchedulerHandler(null);
        if (roomController != null) {
            roomController.pause().stop().destroy();
        }
        server.stop();
    }

    /**
     * Polls idleUntil until the supplier is non-null, then returns the result of one more call.
     */
    private static <T> T waitFor(Supplier<T> found) throws InterruptedException {
        idleUntil(() -> found.get() != null);
        return found.get();
    }

    /**
     * Builds a raid from this room (10003, streamer 20003) to room 10001. Both pushes in the test
     * share the event ID "raid-1".
     */
    private static AirRaidEvent raid(int type) {
        AirRaidEvent event = new AirRaidEvent();
        event.iEventType = type;
        event.sEventID = "raid-1";
        event.sAirRaidMessage = "Luna's fans are coming!";
        // A 30000 ms countdown, so after the test clock moves 5 s the panel reads 00:25.
        event.iShowCountDownMs = 30000;
        event.iDurationMs = 5000;
        event.lRoomID = 10003;
        event.tFromInfo = new AirRaidUserInfo();
        event.tFromInfo.lUID = 20003;
        event.tFromInfo.lRoomID = 10003;
        event.tFromInfo.sNickName = "LunaSings";
        event.tToInfo = new AirRaidUserInfo();
        event.tToInfo.lUID = 20001;
        event.tToInfo.lRoomID = 10001;
        event.tToInfo.sNickName = "MapleRush";
        return event;
    }

    @Test
    public void anAirRaidShowsItsCountdownAndItsArrivalTakesTheViewerToTheTargetRoom() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("from", "home_recommend_lives")
                .putExtra("roomId", 10003L)
                .putExtra("anchorId", 20003L)
                .putExtra("room_type_list", 1L)
                .putExtra("templateType", 2)
                .putExtra("businessType", 2);
        roomController = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup();
        LivingRoomActivity room = roomController.get();
        // The show page holds the air-raid area once it is up.
        waitFor(() -> server.link().groupMembers("nimo:1_10003") > 0
                && RoomGuessTest.find(room.getSupportFragmentManager(), AirborneMainFragment.class) != null
                && RoomGuessTest.find(room.getSupportFragmentManager(), AirborneMainFragment.class).isResumed() ? Boolean.TRUE : null);
        // The panel's countdown runs on the computation scheduler: a test clock here.
        TestScheduler clock = new TestScheduler();
        // Set after the room is up but before the push, so the countdown started by the notice is
        // scheduled on the test clock. The handler ignores the default scheduler it receives and
        // always returns the clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        // push must report 1 for the room's group. The wait above for a group member and a resumed
        // airborne fragment lets the room receive and show the notice.
        assertEquals(1, server.link().push(2305, raid(2), "nimo:1_10003"));

        AirborneLaunchFragment launch = waitFor(() -> {
            AirborneLaunchFragment f = (AirborneLaunchFragment) RoomGuessTest.find(room.getSupportFragmentManager(), AirborneLaunchFragment.class);
            // The fragment must exist and have a view on screen, not merely be added.
            return f != null && f.getView() != null && f.getView().isShown() ? f : null;
        });
        assertNotNull(launch);
        View panel = launch.getView();
        // The panel names the target from tToInfo.sNickName.
        assertEquals("MapleRush", ((TextView) panel.findViewById(R.id.txt_to_name)).getText().toString());
        // Moving the test clock fires the countdown ticks, and idling the main looper runs any
        // work they hand to the main thread before the text is read: 30 s minus 5 s gives "00:25".
        clock.advanceTimeBy(5, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("00:25", ((TextView) panel.findViewById(R.id.txt_time)).getText().toString());

        Application app = RuntimeEnvironment.getApplication();
        // Clears activities started earlier, so the next one read is the one caused by the
        // arrival.
        shadowOf(app).clearNextStartedActivities();
        assertEquals(1, server.link().push(2305, raid(4), "nimo:1_10003"));
        // getNextStartedActivity removes the intent it returns, and waitFor calls its supplier
        // again after the wait. The one-slot array keeps the first intent found so the second call
        // returns it rather than null.
        Intent[] started = new Intent[1];
        waitFor(() -> started[0] == null ? (started[0] = shadowOf(app).getNextStartedActivity()) : started[0]);
        Intent next = started[0];
        assertNotNull(next);
        assertEquals(LivingRoomActivity.class.getName(), next.getComponent().getClassName());
        // The target room comes from tToInfo.lRoomID in raid().
        assertEquals(10001L, next.getLongExtra("roomId", 0));
        assertEquals("air_rain", next.getStringExtra("from"));
    }
}
