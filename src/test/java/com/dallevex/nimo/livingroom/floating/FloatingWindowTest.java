/*
 * Runs show room 10003 against StandInServer with the overlay permission granted through
 * ShadowSettings and checks that it plays on in the floating window. The first test turns floating
 * on with the settings page's switch, waits for the video to start and stops the room activity. It
 * then expects the floating window, a started LivingKeepAliveService with a foreground
 * notification, and a LivingRoomActivity start for 10003 from the window's full-screen button. The
 * second test turns floating on directly and checks the window's shape against the video's. Both
 * read private static fields of LivingFloatingWindowManager by reflection. tearDown closes and
 * turns off floating in the shared manager before destroying the service and the room.
 */
package com.dallevex.nimo.livingroom.floating;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.view.View;

import com.dallevex.nimo.R;
import com.dallevex.nimo.entity.LivingStatus;
import com.dallevex.nimo.initializer.tasks.NetworkInitialTask;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomFloatPermissionBaseFragment;
import com.dallevex.nimo.living_room.ui.LivingRoomActivity;
import com.dallevex.nimo.livingroom.floating.manager.LivingFloatingMediaManager;
import com.dallevex.nimo.livingroom.floating.manager.LivingFloatingWindowManager;
import com.dallevex.nimo.livingroom.floating.view.base.IFloatParams;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.service.LivingKeepAliveService;
import com.dallevex.nimo.mine.ui.SettingActivity;
import com.dallevex.standin.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.lang.reflect.Field;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A show room with the floating window switched on in the settings (and the overlay allowed): when
 * the app goes to the background, the room plays on in the floating window with the keep-alive
 * service's notification; the window's full-screen button returns to the room.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class FloatingWindowTest {

    private StandInServer server;
    private ActivityController<LivingRoomActivity> roomController;
    /**
     * Robolectric only records a started service, so the test builds one from the recorded intent.
     */
    private ServiceController<LivingKeepAliveService> service;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        LivingMediaSessionManager.getInstance().stopPlayback();
        // The app's network start, as its init graph runs it: NS and the long link.
        new NetworkInitialTask.NSInitialTask(RuntimeEnvironment.getApplication(), null).run();
        // canDrawOverlays answers true, so the permission check passes.
        ShadowSettings.setCanDrawOverlays(true);
    }

    @After
    public void tearDown() {
        // The floating state lives in a singleton that outlives the test, so the window is closed
        // and the switch turned off for the next test.
        LivingFloatingMediaManager.getInstance().closeFloating(true);
        LivingFloatingMediaManager.getInstance().setFloatingEnabled(false);
        if (service != null) {
            service.destroy();
        }
        if (roomController != null) {
            // Both tests have already paused and stopped the room, so only destroy is left.
            roomController.destroy();
        }
        server.stop();
    }

    @Test
    public void aRoomPlaysOnInTheFloatingWindowWhenTheAppGoesToTheBackground() throws Exception {
        // The overlay check, as the app's start runs it, then the settings page's floating switch.
        LivingFloatingMediaManager.getInstance().checkFloatPermissionAsync();
        // The check is asynchronous, so the looper runs until the manager has the permission.
        idleUntil(() -> LivingFloatingMediaManager.getInstance().hasFloatPermission());
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
        // The click turns the switch on, and the manager's flag with it.
        settings.get().findViewById(R.id.switch_show_any_place).performClick();
        assertTrue(LivingFloatingMediaManager.getInstance().isShowFloatingEnabled());
        settings.pause().stop().destroy();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("from", "home_recommend_lives")
                .putExtra("roomId", 10003L)
                .putExtra("anchorId", 20003L)
                .putExtra("room_type_list", 1L)
                .putExtra("templateType", 2)
                .putExtra("businessType", 2);
        roomController = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup();
        LivingRoomActivity room = roomController.get();
        // The video plays (its first frame has come).
        LivingRoomFloatPermissionBaseFragment page = (LivingRoomFloatPermissionBaseFragment)
                room.getSupportFragmentManager().findFragmentByTag("LivingShowPortraitFragment");
        // Both a playing session and the page's Video_Start status are needed before the app goes
        // to the background.
        idleUntil(() -> LivingMediaSessionManager.getInstance().isPlaying() && page.getLivingStatus() == LivingStatus.Video_Start);

        // The room's screen was the app's last: the app goes to the background, the room plays on
        // in the floating window and the keep-alive service shows its notification.
        roomController.pause().stop();
        // The window appears after the stop, so the looper runs until it is showing.
        idleUntil(() -> LivingFloatingMediaManager.getInstance().isFloatingShowing());
        assertTrue(LivingFloatingMediaManager.getInstance().isFloatingShowing());
        Application app = RuntimeEnvironment.getApplication();
        // Takes the next service start Robolectric recorded.
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        assertEquals(LivingKeepAliveService.class.getName(), started.getComponent().getClassName());
        // Creates the service and delivers the recorded intent with flags 0 and start id 1, which
        // brings it to the foreground with its notification.
        service = Robolectric.buildService(LivingKeepAliveService.class, started).create().startCommand(0, 1);
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        assertNotNull(notification);

        // The window's full-screen button opens the room again.
        Field layout = LivingFloatingWindowManager.class.getDeclaredField("floatingLayout");
        // floatingLayout is private and static, so it is read with a null target.
        layout.setAccessible(true);
        ((View) layout.get(null)).findViewById(R.id.floating_fullScreen).performClick();
        // Other activity starts may have been recorded first, so the loop skips them until the
        // room's or until none is left.
        Intent back = shadowOf(app).getNextStartedActivity();
        while (back != null && !LivingRoomActivity.class.getName().equals(back.getComponent().getClassName())) {
            back = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(back);
        // The room id extra, with 0 when it is missing.
        assertEquals(10003L, back.getLongExtra("roomId", 0));
    }

    @Test
    public void aShowRoomsFloatingWindowTakesTheVideosShape() throws Exception {
        LivingFloatingMediaManager.getInstance().checkFloatPermissionAsync();
        idleUntil(() -> LivingFloatingMediaManager.getInstance().hasFloatPermission());
        // The switch is turned on directly here, without the settings page.
        LivingFloatingMediaManager.getInstance().setFloatingEnabled(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("from", "home_recommend_lives").putExtra("roomId", 10003L).putExtra("anchorId", 20003L)
                .putExtra("room_type_list", 1L).putExtra("templateType", 2).putExtra("businessType", 2);
        roomController = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup();
        // The window is sized from the video, so the looper runs until the session knows the
        // video's ratio.
        idleUntil(() -> LivingMediaSessionManager.getInstance().getVideoRatio() > 0);

        roomController.pause().stop();
        idleUntil(() -> LivingFloatingMediaManager.getInstance().isFloatingShowing());
        // The stand-in's 1280x720 video: the window's video part is 720/1280 as high as it is wide.
        Field field = LivingFloatingWindowManager.class.getDeclaredField("floatParams");
        field.setAccessible(true);
        IFloatParams params = (IFloatParams) field.get(null);
        int margin = LivingFloatingWindowManager.MARGIN;
        // MARGIN is taken off both sides before the ratio; 720 / 1280 = 0.5625, so a video part
        // 400 wide should be 225 high, and 0.02 allows the sizes some rounding.
        assertEquals(0.5625f, (params.getHeight() - margin) / (float) (params.getWidth() - margin), 0.02f);
    }
}
