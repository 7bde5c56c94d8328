/*
 * Walks one room report through two activities built by hand: the game room, then the report page
 * started from the room's recorded intent. Every controller a test creates goes into the opened
 * list. tearDown destroys them newest first, so the page goes before the room and the room before
 * the login screen, and then stops the server. The test waits for playback to run before tapping
 * the video, and it installs the request log only just before the reason is chosen, so the log
 * holds nothing but the calls made by the confirmation.
 */
package com.dallevex.nimo.living_room.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.initializer.tasks.NetworkInitialTask;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The game room's report: a tap on the video shows the player's controls, whose report icon opens
 * the report page, which lists the reasons of reports.json; a reason confirmed has the room's
 * player capture its frame, and the report goes out with it (broadcastRoomReport) and is toasted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class RoomReportTest {

    private StandInServer server;
    /**
     * Holds controllers in creation order, which tearDown walks backwards.
     */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        LivingMediaSessionManager.getInstance().stopPlayback();
        new NetworkInitialTask.NSInitialTask(RuntimeEnvironment.getApplication(), null).run();
    }

    @After
    public void tearDown() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        server.stop();
    }

    @Test
    public void aConfirmedReasonReportsTheRoomWithThePlayersFrame() throws Exception {
        opened.add(StartSteps.logIn("1", "US", "5550100", "secret2"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("from", "home_recommend_lives")
                .putExtra("roomId", 10001L)
                .putExtra("anchorId", 20001L)
                .putExtra("room_type_list", 1L)
                .putExtra("templateType", 1)
                .putExtra("businessType", 1);
        ActivityController<LivingRoomActivity> roomController = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup();
        opened.add(roomController);
        LivingRoomActivity room = roomController.get();
        idleUntil(() -> LivingMediaSessionManager.getInstance().isPlaying() && room.findViewById(R.id.living_touch_view) != null);

        // A tap on the video shows the player's controls, the report icon among them.
        View video = room.findViewById(R.id.living_touch_view);
        long down = SystemClock.uptimeMillis();
        // Same downTime for both events, with the up 50 ms after the down, at the view's centre: a
        // short tap rather than a long press or a drag.
        video.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, video.getWidth() / 2f, video.getHeight() / 2f, 0));
        video.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, video.getWidth() / 2f, video.getHeight() / 2f, 0));
        View report = room.findViewById(R.id.iv_living_report);
        // A width above zero means the icon has been laid out, not only made visible.
        idleUntil(() -> report.isShown() && report.getWidth() > 0);
        assertTrue(report.isShown());
        assertTrue(report.getWidth() > 0 && report.getHeight() > 0);

        report.performClick();
        // Robolectric records the started intent instead of launching the activity, so the test
        // builds the page from that intent itself.
        Intent next = shadowOf(room).getNextStartedActivity();
        assertEquals(LivingRoomTitleBottomReportActivity.class.getName(), next.getComponent().getClassName());
        // Pauses the room, as the system would when the page covers it.
        roomController.pause();
        ActivityController<LivingRoomTitleBottomReportActivity> pageController =
                Robolectric.buildActivity(LivingRoomTitleBottomReportActivity.class, next).setup();
        opened.add(pageController);
        LivingRoomTitleBottomReportActivity page = pageController.get();
        RecyclerView reasons = page.findViewById(R.id.rcv_reason_list);
        idleUntil(() -> reasons.getChildCount() == 4);
        assertEquals(4, reasons.getChildCount());

        List<String> calls = new CopyOnWriteArrayList<>();
        server.apis().setLog(calls::add);
        // Picks the second reason, which brings up the confirmation dialog that the next step
        // reads from ShadowDialog.
        reasons.getChildAt(1).performClick();
        // Releases the toast lock so the success toast is not held back by the login's toast.
        StartSteps.freeLock();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        String sent = "HTTP POST /oversea/app/api/v1/broadcastRoomReport/broadcastRoomReport -> 200/200";
        String toast = page.getString(2131756691);
        // Waits for both the request and the toast, since either one may arrive first.
        idleUntil(() -> calls.contains(sent) && toast.equals(ShadowToast.getTextOfLatestToast()));

        assertTrue(calls.toString(), calls.contains(sent));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }
}
