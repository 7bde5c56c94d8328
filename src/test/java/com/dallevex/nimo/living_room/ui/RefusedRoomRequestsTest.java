package com.dallevex.nimo.living_room.ui;

import android.content.Intent;
import android.widget.TextView;

import com.dallevex.nimo.R;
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
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A room whose requests the server refuses, where the request's subscribe has no error consumer:
 * the failure goes to the app's global RxJava error handler and the room stays, with no error left
 * to the thread (on a phone, "the app stopped").
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class RefusedRoomRequestsTest {

    private StandInServer server;
    private ActivityController<LivingRoomActivity> controller;
    private final List<String> answered = new CopyOnWriteArrayList<>();
    private final List<Throwable> uncaught = new CopyOnWriteArrayList<>();
    private Thread.UncaughtExceptionHandler mainHandler;
    private Thread.UncaughtExceptionHandler defaultHandler;

    @Before
    public void setUp() {
        mainHandler = Thread.currentThread().getUncaughtExceptionHandler();
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> uncaught.add(e));
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
            // The attribution SDK's own threads, started by an earlier test's app, fail on this host
            // (a class of the SDK does not load here) whenever they wake: not the room's doing.
            StackTraceElement[] at = e.getStackTrace();
            if (at.length == 0 || !at[0].getClassName().startsWith("com.appsflyer.")) {
                uncaught.add(e);
            }
        });
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        server.stop();
        Thread.currentThread().setUncaughtExceptionHandler(mainHandler);
        Thread.setDefaultUncaughtExceptionHandler(defaultHandler);
    }

    private LivingRoomActivity enter(String data, long roomId, long anchorId) throws Exception {
        server = StandInServer.start(new File(data)).pointAppHere();
        server.servants().setLog(answered::add);
        LivingMediaSessionManager.getInstance().stopPlayback();
        new NetworkInitialTask.NSInitialTask(RuntimeEnvironment.getApplication(), null).run();
        // A guest: a session an earlier test left logged in ends, as a user logs out.
        if (UserMgr.getInstance().isLogin()) {
            AccountMgr.getInstance().logout();
            StartSteps.idleUntil(() -> UserMgr.getInstance().getLoginData() != null);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("roomId", roomId)
                .putExtra("anchorId", anchorId);
        controller = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup();
        return controller.get();
    }

    /** Waits for the refusal, then lets its failure reach the main thread. */
    private void refused(String call) throws InterruptedException {
        StartSteps.idleUntil(() -> answered.contains(call));
        assertTrue(answered.toString(), answered.contains(call));
        StartSteps.settle(10);
    }

    @Test
    public void aGuestEntersAShowRoomWhoseVisitIsRefused() throws Exception {
        LivingRoomActivity room = enter("stubs/server/data/default", 10003L, 20003L);
        refused("WUP nimojavaui.updateVisitHistory -> 1001");

        assertTrue(uncaught.toString(), uncaught.isEmpty());
        assertFalse(room.isFinishing());
        assertEquals("LunaSings", ((TextView) room.findViewById(R.id.tv_anchor_name)).getText().toString());
    }

    @Test
    public void anOfflineRoomWhoseLikesAreRefusedOpens() throws Exception {
        LivingRoomActivity room = enter("stubs/server/data/evening", 11006L, 21004L);
        refused("WUP nimoui.getFavorInfo -> 215");

        assertTrue(uncaught.toString(), uncaught.isEmpty());
        assertFalse(room.isFinishing());
        assertEquals("SongBird", ((TextView) room.findViewById(R.id.tv_anchor_name)).getText().toString());
    }
}
