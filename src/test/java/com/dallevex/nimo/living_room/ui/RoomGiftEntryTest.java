package com.dallevex.nimo.living_room.ui;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.initializer.tasks.NetworkInitialTask;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.login.manager.AccountMgr;
import com.dallevex.nimo.login.manager.UserMgr;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sending a gift needs a signed-in user: a guest's tap on the room's gift entry opens the login
 * page instead of the gift panel. The tap is a touch where the icon shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class RoomGiftEntryTest {

    private StandInServer server;
    private ActivityController<LivingRoomActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        LivingMediaSessionManager.getInstance().stopPlayback();
        // The app's network start, as its init graph runs it: NS and the long link.
        new NetworkInitialTask.NSInitialTask(RuntimeEnvironment.getApplication(), null).run();
        // A guest's tap: a session an earlier test left logged in ends, as a user logs out.
        if (UserMgr.getInstance().isLogin()) {
            AccountMgr.getInstance().logout();
            StartSteps.idleUntil(() -> UserMgr.getInstance().getLoginData() != null);
        }
    }

    @After
    public void tearDown() {
        // The room is destroyed, so that none of its frames run in the next test's setup.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    @Test
    public void aGuestsTapOnTheGiftEntryOpensTheLoginPage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("from", "home_recommend_lives")
                .putExtra("roomId", 10001L)
                .putExtra("anchorId", 20001L)
                .putExtra("room_type_list", 1L)
                .putExtra("templateType", 1)
                .putExtra("businessType", 1);
        controller = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup();
        LivingRoomActivity room = controller.get();
        StartSteps.settle(20);
        View gift = room.findViewById(com.dallevex.nimo.R.id.iv_gift);
        assertNotNull(gift);
        assertTrue(gift.isShown() && gift.getWidth() > 0 && gift.getHeight() > 0);
        // A finger's tap at the icon's centre, given to the window: the view a finger hits there
        // takes it (the chat list lay over the icon).
        int[] at = new int[2];
        gift.getLocationInWindow(at);
        float x = at[0] + gift.getWidth() / 2f;
        float y = at[1] + gift.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        room.getWindow().getDecorView().dispatchTouchEvent(down);
        room.getWindow().getDecorView().dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(room).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("com.dallevex.nimo.account.ui.LoginActivity", next.getComponent().getClassName());
    }
}
