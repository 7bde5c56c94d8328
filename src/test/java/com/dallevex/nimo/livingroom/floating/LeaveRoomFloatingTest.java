package com.dallevex.nimo.livingroom.floating;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.utils.Constant;
import com.dallevex.nimo.entity.LivingStatus;
import com.dallevex.nimo.initializer.tasks.NetworkInitialTask;
import com.dallevex.nimo.living_room.ui.LivingRoomActivity;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomFloatPermissionBaseFragment;
import com.dallevex.nimo.livingroom.floating.manager.LivingFloatingMediaManager;
import com.dallevex.nimo.livingroom.floating.manager.LivingFloatingWindowManager;
import com.dallevex.nimo.livingroom.floating.widget.FloatingPermissionDialog;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.mine.ui.SettingActivity;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.standin.server.StandInServer;

import huya.com.libcommon.permission.romFloat.manager.RomPreferenceManager;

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
import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.lang.reflect.Field;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static com.dallevex.nimo.StartSteps.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Leaving a game room by the back key: the room's page leaves (leaveChannel). With the floating
 * window switched on, the room plays on in the mini window, inside the screen with its full-screen
 * button, and a tap on it opens the room again; with it off, the second leave asks for the overlay
 * permission, and once the phone's page allows it the room is left to the mini window; the show
 * room's close button leaves the same way.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class LeaveRoomFloatingTest {

    private StandInServer server;
    private ActivityController<LivingRoomActivity> roomController;

    @Before
    public void setUp() throws Exception {
        newInstall();
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        LivingMediaSessionManager.getInstance().stopPlayback();
        new NetworkInitialTask.NSInitialTask(RuntimeEnvironment.getApplication(), null).run();
        // The overlay check, as the app's start runs it (it records the phone's kind).
        LivingFloatingMediaManager.getInstance().checkFloatPermissionAsync();
        idleUntil(() -> !TextUtils.isEmpty(RomPreferenceManager.getMobileRomType()));
    }

    @After
    public void tearDown() {
        LivingFloatingMediaManager.getInstance().closeFloating(true);
        if (roomController != null) {
            roomController.pause().stop().destroy();
        }
        newInstall();
        server.stop();
    }

    /** The stored floating switch, window place and count of leaves, as a new install has them. */
    private static void newInstall() {
        SharedPreferenceManager.remove("FloatingPreferences", "isNeedShowFloatingVersion3");
        SharedPreferenceManager.remove("FloatingPreferences", "floatingPositionInfo");
        SharedPreferenceManager.remove(Constant.SP_KEY_DIALOG_EJECT_MANAGER, Constant.SP_EXIT_LIVING);
    }

    /** Opens the game room and waits until its video plays. */
    private LivingRoomActivity openPlayingRoom() throws Exception {
        return openPlayingRoom(10001L, 20001L, 1, "LivingRoomMainFragment");
    }

    /** Opens the room of that template (1 game, 2 show) and waits until its video plays. */
    private LivingRoomActivity openPlayingRoom(long roomId, long anchorId, int templateType, String page)
            throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("from", "home_recommend_lives")
                .putExtra("roomId", roomId)
                .putExtra("anchorId", anchorId)
                .putExtra("room_type_list", 1L)
                .putExtra("templateType", templateType)
                .putExtra("businessType", templateType);
        roomController = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup();
        LivingRoomActivity room = roomController.get();
        idleUntil(() -> {
            LivingRoomFloatPermissionBaseFragment fragment = (LivingRoomFloatPermissionBaseFragment)
                    room.getSupportFragmentManager().findFragmentByTag(page);
            return fragment != null && fragment.getLivingStatus() == LivingStatus.Video_Start
                    && LivingMediaSessionManager.getInstance().isPlaying();
        });
        return room;
    }

    /** The back key leaves the room; the system then takes the finished screen away. */
    private void back(LivingRoomActivity room) {
        room.onBackPressed();
        assertTrue(room.isFinishing());
        roomController.pause().stop().destroy();
        roomController = null;
    }

    private static View miniWindow() throws Exception {
        Field layout = LivingFloatingWindowManager.class.getDeclaredField("floatingLayout");
        layout.setAccessible(true);
        return (View) layout.get(null);
    }

    @Test
    public void withTheFloatingWindowOnTheRoomLeftPlaysInTheMiniWindowAndATapReturnsToIt() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        idleUntil(() -> LivingFloatingMediaManager.getInstance().hasFloatPermission());
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
        settings.get().findViewById(R.id.switch_show_any_place).performClick();
        settings.pause().stop().destroy();

        back(openPlayingRoom());
        idleUntil(() -> LivingFloatingMediaManager.getInstance().isFloatingShowing());
        View window = miniWindow();
        WindowManager.LayoutParams place = (WindowManager.LayoutParams) window.getLayoutParams();
        int screenWidth = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels;
        assertTrue(place.width > 0 && place.x >= 0 && place.x + place.width <= screenWidth);
        assertTrue(window.findViewById(R.id.floating_fullScreen).isShown());

        // A finger's tap on the video; the room opens once no second tap comes.
        View touch = window.findViewById(R.id.floating_video_touch);
        long now = SystemClock.uptimeMillis();
        touch.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 20, 0));
        touch.dispatchTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, 20, 20, 0));
        settle(5);
        Application app = RuntimeEnvironment.getApplication();
        Intent opened = shadowOf(app).getNextStartedActivity();
        while (opened != null && !LivingRoomActivity.class.getName().equals(opened.getComponent().getClassName())) {
            opened = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(opened);
        assertEquals(10001L, opened.getLongExtra("roomId", 0));
    }

    @Test
    public void theSecondLeaveAsksForTheOverlayAndAllowedLeavesTheMiniWindow() throws Exception {
        ShadowSettings.setCanDrawOverlays(false);
        // This phone has left a room once.
        SharedPreferenceManager.putInt(Constant.SP_KEY_DIALOG_EJECT_MANAGER, Constant.SP_EXIT_LIVING, 1);
        LivingRoomActivity room = openPlayingRoom();

        room.onBackPressed();
        idleUntil(() -> FloatingPermissionDialog.getInstance().getView() != null);
        assertTrue(FloatingPermissionDialog.getInstance().isShowing());
        assertTrue(!room.isFinishing());
        FloatingPermissionDialog.getInstance().getView().findViewById(R.id.btn_floating_dialog_confirm).performClick();
        Intent page = shadowOf(room).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, page.getAction());

        // The phone's page allows the display over other apps and the room gets its answer.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(room).receiveResult(page, Activity.RESULT_CANCELED, null);
        idleUntil(() -> room.isFinishing() && LivingFloatingMediaManager.getInstance().isFloatingShowing());
        assertTrue(room.isFinishing());
        assertTrue(LivingFloatingMediaManager.getInstance().isFloatingShowing());
    }

    @Test
    public void theShowRoomsCloseButtonLeavesTheMiniWindowAsBackDoes() throws Exception {
        ShadowSettings.setCanDrawOverlays(false);
        SharedPreferenceManager.putInt(Constant.SP_KEY_DIALOG_EJECT_MANAGER, Constant.SP_EXIT_LIVING, 1);
        LivingRoomActivity room = openPlayingRoom(10003L, 20003L, 2, "LivingShowPortraitFragment");

        room.findViewById(R.id.living_show_room_close).performClick();
        idleUntil(() -> FloatingPermissionDialog.getInstance().getView() != null);
        FloatingPermissionDialog.getInstance().getView().findViewById(R.id.btn_floating_dialog_confirm).performClick();
        Intent page = shadowOf(room).getNextStartedActivityForResult().intent;
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(room).receiveResult(page, Activity.RESULT_CANCELED, null);

        // The room leaves; the window prepared for it shows, or is stopped.
        LivingFloatingMediaManager floating = LivingFloatingMediaManager.getInstance();
        idleUntil(() -> room.isFinishing() && (floating.isFloatingShowing() || !floating.isActive()));
        assertTrue(floating.isFloatingShowing());
    }
}
