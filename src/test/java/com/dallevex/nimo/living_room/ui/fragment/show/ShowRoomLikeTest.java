package com.dallevex.nimo.living_room.ui.fragment.show;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dallevex.nimo.R;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.initializer.tasks.NetworkInitialTask;
import com.dallevex.nimo.living_room.ui.LivingRoomActivity;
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
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Likes in a show room: taps on the show send up a heart each at once, and their likes go to the
 * stand-in (`favorLive`) a few seconds later; the room's like info (`getFavorInfo`, likes.json) gives
 * the hearts' pictures.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class ShowRoomLikeTest {

    private StandInServer server;
    private final List<String> calls = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        // The log is hooked up before any room opens, so the room's first calls, `getFavorInfo`
        // among them, are caught.
        server.servants().setLog(calls::add);
        LivingMediaSessionManager.getInstance().stopPlayback();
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

    /**
     * Depth-first search that returns the first fragment of the type, looking into each fragment's
     * own child manager before moving on to its next sibling.
     */
    private static Fragment find(FragmentManager fm, Class<?> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
            // Only added fragments are searched further, since a fragment not attached to a host
            // has no child manager to give.
            Fragment inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    private static void tap(View view) {
        // The press and release share one down time and come 50 ms apart, so the view reads them
        // as a single short tap, at the centre of its laid-out size.
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        // Events from `obtain` come from a shared pool and go back to it once both have been
        // dispatched.
        down.recycle();
        up.recycle();
    }

    @Test
    public void tapsOnTheShowSendHeartsAndReportTheirLikes() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("from", "home_recommend_lives")
                .putExtra("roomId", 10003L)
                .putExtra("anchorId", 20003L)
                .putExtra("room_type_list", 1L)
                .putExtra("templateType", 2)
                .putExtra("businessType", 2);
        roomController = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup();
        LivingRoomActivity room = roomController.get();
        FragmentManager fm = room.getSupportFragmentManager();
        // The taps wait until `getFavorInfo` has answered with code 0, so the hearts have their
        // pictures by then.
        idleUntil(() -> calls.contains("WUP nimoui.getFavorInfo -> 0"));
        // The fragment can be present before its view is made, so both conditions are checked.
        idleUntil(() -> find(fm, LivingShowTouchFragment.class) != null
                && find(fm, LivingShowTouchFragment.class).getView() != null);
        View touch = find(fm, LivingShowTouchFragment.class).getView().findViewById(R.id.root_show_touch_layout);
        ViewGroup hearts = find(fm, LivingShowInfoFragment.class).getView().findViewById(R.id.hear_like_view);

        List<View> flown = new CopyOnWriteArrayList<>();
        // Additions are counted and removals ignored, so a heart still counts after it has flown
        // and gone.
        hearts.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                flown.add(child);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        tap(touch);
        tap(touch);
        tap(touch);
        // 800 ms of main-looper time lets the three hearts appear while staying well short of the
        // batched report.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));

        // One heart for each tap: three taps, three children added.
        assertEquals(3, flown.size());
        idleUntil(() -> calls.contains("WUP nimoui.favorLive -> 0"));
        assertTrue(calls.contains("WUP nimoui.favorLive -> 0"));
    }

    @Test
    public void likesTappedJustBeforeLeavingTheShowAreStillReported() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("from", "home_recommend_lives")
                .putExtra("roomId", 10003L)
                .putExtra("anchorId", 20003L)
                .putExtra("room_type_list", 1L)
                .putExtra("templateType", 2)
                .putExtra("businessType", 2);
        roomController = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup();
        FragmentManager fm = roomController.get().getSupportFragmentManager();
        idleUntil(() -> calls.contains("WUP nimoui.getFavorInfo -> 0"));
        idleUntil(() -> find(fm, LivingShowTouchFragment.class) != null
                && find(fm, LivingShowTouchFragment.class).getView() != null);
        tap(find(fm, LivingShowTouchFragment.class).getView().findViewById(R.id.root_show_touch_layout));

        // The room is left before the batched report is due.
        roomController.pause().stop().destroy();
        // Set to null so that `tearDown` does not destroy the room a second time.
        roomController = null;
        StartSteps.settle(60);

        // No tap came after the room was destroyed, so this report carries the single like tapped
        // before leaving.
        assertTrue(calls.contains("WUP nimoui.favorLive -> 0"));
    }
}
