package com.dallevex.nimo.living_room.ui.fragment.show;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dallevex.nimo.R;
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
import java.util.function.Supplier;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The people of a show room: the top bar's viewer count opens the room's rank dialog on its VIP
 * audience page, which lists audiences.json's VIP viewers of room 10003 (getVipBarList), the
 * highest royal level first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class RoomAudienceListTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        // LivingMediaSessionManager is one process-wide instance (getInstance), so its playback is
        // stopped before each room is built.
        LivingMediaSessionManager.getInstance().stopPlayback();
        new NetworkInitialTask.NSInitialTask(RuntimeEnvironment.getApplication(), null).run();
    }

    /**
     * This stays null if a test fails before building the room, which is why tearDown checks it.
     */
    private ActivityController<LivingRoomActivity> roomController;

    @After
    public void tearDown() {
        // The room ends with its activity, and its countdowns (the lottery's) with it.
        if (roomController != null) {
            // The room goes through the lifecycle in order, and only then does the server stop.
            roomController.pause().stop().destroy();
        }
        server.stop();
    }

    /**
     * Polls through idleUntil until the supplier gives a non-null value, then calls it once more
     * for the value it returns, so the supplier must be safe to call repeatedly.
     */
    private static <T> T waitFor(Supplier<T> found) throws InterruptedException {
        idleUntil(() -> found.get() != null);
        return found.get();
    }

    /**
     * Depth-first search of the fragment tree that returns the first fragment of the type in
     * getFragments order, or null when none matches.
     */
    private static Fragment find(FragmentManager fm, Class<?> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
            // Only added fragments are searched inside, because a fragment's child manager is
            // usable only while it is attached to a host.
            Fragment inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /**
     * Depth-first search for a TextView whose whole text equals the string. contentEquals compares
     * the CharSequence, so styled text still matches, but "Viewer One" does not match "Viewer One
     * (VIP)".
     */
    private static TextView text(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = text(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theViewerCountOpensTheRoomsVipAudience() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("from", "home_recommend_lives")
                .putExtra("roomId", 10003L)
                .putExtra("anchorId", 20003L)
                .putExtra("room_type_list", 1L)
                .putExtra("templateType", 2)
                .putExtra("businessType", 2);
        // setup() takes the activity through create, start, resume and visible.
        roomController = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup();
        LivingRoomActivity room = roomController.get();
        FragmentManager fm = room.getSupportFragmentManager();
        // The viewer count view is waited for rather than looked up once, because it may be absent
        // right after setup.
        waitFor(() -> (View) room.findViewById(R.id.tv_viewer_count)).performClick();
        // Runs the work the click posted to the paused main looper.
        shadowOf(Looper.getMainLooper()).idle();
        LivingShowRoyalAudienceFragment vips = (LivingShowRoyalAudienceFragment)
                waitFor(() -> find(fm, LivingShowRoyalAudienceFragment.class));
        assertNotNull(vips);
        // The rows as the dialog lays the page out.
        TextView one = waitFor(() -> {
            TextView row = vips.getView() == null ? null : text(vips.getView(), "Viewer One");
            // An inflated row is not enough: it must be shown and have a width, so a layout pass
            // has sized it.
            return row != null && row.isShown() && row.getWidth() > 0 ? row : null;
        });
        assertNotNull(one);
        // This is read once without waiting; text returns null if the row is absent, so a missing
        // second row ends the test with a NullPointerException.
        assertTrue(text(vips.getView(), "Viewer Two").getWidth() > 0);
    }
}
