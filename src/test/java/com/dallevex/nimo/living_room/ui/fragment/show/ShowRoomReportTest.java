package com.dallevex.nimo.living_room.ui.fragment.show;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.account.ui.LoginActivity;
import com.dallevex.nimo.initializer.tasks.NetworkInitialTask;
import com.dallevex.nimo.living_room.ui.LivingRoomActivity;
import com.dallevex.nimo.usercard.ui.UserCardDialog;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.login.manager.AccountMgr;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.Lock;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.function.Supplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Reporting a show room's streamer: the streamer's card (the top bar's follow panel) offers the
 * report, whose dialog lists reports.json's reasons; a logged-in user's confirmed reason sends a
 * frame of the stream to the report bucket and the report to the server, and the room says it is
 * reported; a guest's reason opens the login page first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class ShowRoomReportTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        LivingMediaSessionManager.getInstance().stopPlayback();
        Application app = RuntimeEnvironment.getApplication();
        StartSteps.startProviders();
        new NetworkInitialTask.NSInitialTask(app, null).run();
        logout();
    }

    private ActivityController<LivingRoomActivity> roomController;

    @After
    public void tearDown() throws Exception {
        // The room ends with its activity, and its countdowns (the lottery's) with it.
        if (roomController != null) {
            roomController.pause().stop().destroy();
        }
        logout();
        server.stop();
    }

    private static void logout() throws InterruptedException {
        if (UserMgr.getInstance().isLogin()) {
            AccountMgr.getInstance().logout();
            waitFor(() -> UserMgr.getInstance().getLoginData());
        }
    }

    private static <T> T waitFor(Supplier<T> found) throws InterruptedException {
        for (long i = 0, end = System.currentTimeMillis() + 20000; (i < 100 || System.currentTimeMillis() < end) && found.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(i < 100 ? 30 : 200);
        }
        return found.get();
    }

    private static Fragment find(FragmentManager fm, Class<?> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
            Fragment inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private LivingRoomActivity openRoom() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("from", "home_recommend_lives")
                .putExtra("roomId", 10003L)
                .putExtra("anchorId", 20003L)
                .putExtra("room_type_list", 1L)
                .putExtra("templateType", 2)
                .putExtra("businessType", 2);
        roomController = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup();
        LivingRoomActivity room = roomController.get();
        waitFor(() -> LivingMediaSessionManager.getInstance().isPlaying() ? Boolean.TRUE : null);
        return room;
    }

    /** The streamer's card from the top bar, its report icon, and the first reason of the list. */
    private static View firstReason(LivingRoomActivity room) throws InterruptedException {
        FragmentManager fm = room.getSupportFragmentManager();
        click(waitFor(() -> (View) room.findViewById(R.id.ll_follow_panel)));
        UserCardDialog card = (UserCardDialog) waitFor(() -> find(fm, UserCardDialog.class));
        View report = waitFor(() -> card.getView() == null || card.getView().findViewById(R.id.img_report).getVisibility() != View.VISIBLE
                ? null : card.getView().findViewById(R.id.img_report));
        click(report);
        NimoLivingShowAnchorReportDialogFragment reasons =
                (NimoLivingShowAnchorReportDialogFragment) waitFor(() -> find(fm, NimoLivingShowAnchorReportDialogFragment.class));
        RecyclerView list = waitFor(() -> reasons.getView() == null ? null : reasons.getView().findViewById(R.id.rlv_report_reason));
        return waitFor(() -> list.getChildCount() < 4 ? null : list.getChildAt(0));
    }

    @Test
    public void aGuestsReasonOpensTheLoginPage() throws Exception {
        LivingRoomActivity room = openRoom();
        click(firstReason(room));

        Intent next = shadowOf(room).getNextStartedActivity();
        while (next != null && !LoginActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(room).getNextStartedActivity();
        }
        assertNotNull(next);
    }

    @Test
    public void aConfirmedReasonReportsTheStreamer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        login.findViewById(R.id.ln_area_code).performClick();
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("area_code", "1").putExtra("country_code", "US"));
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) login.findViewById(R.id.et_mobile)).setText("5550100");
        ((EditText) login.findViewById(R.id.et_password)).setText("secret2");
        click(login.findViewById(R.id.btn_login));
        waitFor(() -> UserMgr.getInstance().isLogin() ? Boolean.TRUE : null);

        LivingRoomActivity room = openRoom();
        click(firstReason(room));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The app shows one toast per 3 s (ToastUtil's lock, on the clock that each test restarts):
        // a toast of an earlier test on a later clock would hold it, so another tag frees it.
        Lock.tryAcquireWithTagAndInterval(0, 0);
        click(confirm.findViewById(R.id.btn_positive));

        String reported = room.getString(2131757609);
        assertNotNull(waitFor(() -> reported.equals(ShadowToast.getTextOfLatestToast()) ? reported : null));
        assertEquals(reported, ShadowToast.getTextOfLatestToast());
    }
}
