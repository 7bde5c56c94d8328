package com.dallevex.nimo.living_room.ui.fragment.show;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.dallevex.nimo.R;
import com.dallevex.nimo.initializer.tasks.NetworkInitialTask;
import com.dallevex.nimo.living_room.ui.LivingRoomActivity;
import com.dallevex.nimo.living_room.ui.fragment.PushRecommendRoomDialog;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.livingroom.widget.status.StatusAnchorOffLineLayout;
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
import java.time.Duration;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rooms a show room recommends (getShowRoomRecommendV2: the evening folder's live show and
 * voice rooms but its own, most viewers first): a swipe up moves to the next of them, a swipe
 * down back (the show room shows its top bar again), and the panel of a room whose streamer is not
 * live lists them, with the streamer's next live time.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class ShowRoomRecommendTest {

    private StandInServer server;
    private ActivityController<LivingRoomActivity> roomController;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/evening")).pointAppHere();
        LivingMediaSessionManager.getInstance().stopPlayback();
        // The app's network start, as its init graph runs it: NS and the long link.
        new NetworkInitialTask.NSInitialTask(RuntimeEnvironment.getApplication(), null).run();
    }

    @After
    public void tearDown() {
        if (roomController != null) {
            roomController.pause().stop().destroy();
        }
        server.stop();
    }

    /** A finger drawn from the lower to the upper part of the view (a swipe up), or back down. */
    private static void swipe(View view, boolean up) {
        long down = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float from = view.getHeight() * (up ? 0.8f : 0.2f);
        float to = view.getHeight() * (up ? 0.2f : 0.8f);
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int step = 1; step <= 10; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x, from + (to - from) * step / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, to, 0));
    }

    /** The first view of the tree of class type, or null. */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** From Midnight mix (11001) a swipe up switches to Talk radio (11003): its pull is asked and it plays. */
    @Test
    public void aSwipeUpMovesToTheNextRecommendedRoomAndPlaysIt() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("from", "home_recommend_lives")
                .putExtra("roomId", 11001L)
                .putExtra("anchorId", 21001L)
                .putExtra("room_type_list", 4L)
                .putExtra("templateType", 2)
                .putExtra("businessType", 2);
        roomController = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup();
        LivingRoomActivity room = roomController.get();
        NiMoLivingRoomInfoViewModel rooms = ViewModelProviders.of(room).get(NiMoLivingRoomInfoViewModel.class);
        idleUntil(() -> LivingMediaSessionManager.getInstance().isPlaying() && rooms.roomList.size() > 1);
        assertEquals(11001L, rooms.pullInfoLiveData.getValue().getRoomId());

        swipe(room.findViewById(R.id.living_show_main_vp), true);
        idleUntil(() -> rooms.pullInfoLiveData.getValue().getRoomId() == 11003L
                && LivingMediaSessionManager.getInstance().isPlaying());

        assertEquals(11003L, LivingRoomManager.getInstance().getRoomId());
        assertEquals(11003L, rooms.pullInfoLiveData.getValue().getRoomId());
        assertTrue(LivingMediaSessionManager.getInstance().isPlaying());
    }

    /** The text of the shown view of that id, or "". */
    private static String shown(View root, int id) {
        if (root.getId() == id && root.isShown() && root instanceof TextView) {
            return ((TextView) root).getText().toString();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                String text = shown(((ViewGroup) root).getChildAt(i), id);
                if (!text.isEmpty()) {
                    return text;
                }
            }
        }
        return "";
    }

    /** Back from Talk radio (11003, a voice room) with a swipe down, Midnight mix's top bar names its streamer. */
    @Test
    public void aSwipeBackFromAVoiceRoomShowsTheShowRoomsTopBar() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("from", "home_recommend_lives")
                .putExtra("roomId", 11001L)
                .putExtra("anchorId", 21001L)
                .putExtra("room_type_list", 4L)
                .putExtra("templateType", 2)
                .putExtra("businessType", 2);
        roomController = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup();
        LivingRoomActivity room = roomController.get();
        NiMoLivingRoomInfoViewModel rooms = ViewModelProviders.of(room).get(NiMoLivingRoomInfoViewModel.class);
        View content = room.getWindow().getDecorView();
        idleUntil(() -> rooms.roomList.size() > 1 && shown(content, R.id.tv_anchor_name).equals("NightOwlDJ"));
        swipe(room.findViewById(R.id.living_show_main_vp), true);
        idleUntil(() -> shown(content, R.id.tv_anchor_name).equals("QuietStorm"));

        swipe(room.findViewById(R.id.living_show_main_vp), false);
        idleUntil(() -> shown(content, R.id.tv_anchor_name).equals("NightOwlDJ"));
        assertEquals(11001L, LivingRoomManager.getInstance().getRoomId());
        assertEquals("NightOwlDJ", shown(content, R.id.tv_anchor_name));
    }

    /**
     * Sunday sing-along (11006) is not live: its panel says when the streamer was last live and
     * will be next (schedules.json), lists the recommended rooms, and a tap on one opens it.
     */
    @Test
    public void aRoomWhoseStreamerIsNotLiveShowsTheNextLiveTimeAndOpensARecommendedRoom() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("from", "home_recommend_lives")
                .putExtra("roomId", 11006L)
                .putExtra("anchorId", 21004L)
                .putExtra("room_type_list", 4L)
                .putExtra("templateType", 2)
                .putExtra("businessType", 2);
        roomController = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup();
        LivingRoomActivity room = roomController.get();
        View content = room.getWindow().getDecorView();
        idleUntil(() -> {
            StatusAnchorOffLineLayout panel = find(content, StatusAnchorOffLineLayout.class);
            return panel != null && ((ViewGroup) panel.findViewById(R.id.rlv_recommend)).getChildCount() == 2
                    && ((TextView) panel.findViewById(R.id.txt_next_time)).getText().length() > 0;
        });
        StatusAnchorOffLineLayout panel = find(content, StatusAnchorOffLineLayout.class);
        assertNotNull(panel);
        assertTrue(panel.isShown());
        assertTrue(((TextView) panel.findViewById(R.id.txt_last_time)).getText().toString().startsWith("Last Stream"));
        assertTrue(((TextView) panel.findViewById(R.id.txt_next_time)).getText().toString()
                .startsWith(room.getString(R.string.live_preview_nextlive) + ": "));
        assertEquals("Sunday songs, requests open", ((TextView) panel.findViewById(R.id.txt_next_tips)).getText().toString());
        ViewGroup grid = panel.findViewById(R.id.rlv_recommend);
        assertEquals("Midnight mix", ((TextView) grid.getChildAt(0).findViewById(R.id.tv_live_title)).getText().toString());
        assertEquals("Talk radio", ((TextView) grid.getChildAt(1).findViewById(R.id.tv_live_title)).getText().toString());

        // Only the grid's tap counts, not the room that the offline dialog's countdown may open.
        shadowOf(room).clearNextStartedActivities();
        grid.getChildAt(1).performClick();
        Intent next = shadowOf(room).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LivingRoomActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(11003L, next.getLongExtra("roomId", 0));
    }

    /**
     * Over the same panel a dialog offers the most watched live room of the category
     * (getOfflineRecommendV3: Midnight mix), and a tap on it opens that room.
     */
    @Test
    public void aRoomWhoseStreamerIsNotLiveOffersARecommendedRoomInADialog() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("from", "home_recommend_lives")
                .putExtra("roomId", 11006L)
                .putExtra("anchorId", 21004L)
                .putExtra("room_type_list", 4L)
                .putExtra("templateType", 2)
                .putExtra("businessType", 2);
        roomController = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup();
        LivingRoomActivity room = roomController.get();
        idleUntil(() -> room.findFragmentByTag("PushRecommendRoomDialog") != null
                && room.findFragmentByTag("PushRecommendRoomDialog").getView() != null);
        PushRecommendRoomDialog dialog = (PushRecommendRoomDialog) room.findFragmentByTag("PushRecommendRoomDialog");
        assertNotNull(dialog);
        assertTrue(dialog.getView().findViewById(R.id.living_cover).isShown());

        shadowOf(room).clearNextStartedActivities();
        dialog.getView().findViewById(R.id.tv_rebound).performClick();
        // The click's debouncer (process-wide) takes clicks again once the looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(room).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(11001L, next.getLongExtra("roomId", 0));
        assertEquals("off_recommend", next.getStringExtra("from"));
    }
}
