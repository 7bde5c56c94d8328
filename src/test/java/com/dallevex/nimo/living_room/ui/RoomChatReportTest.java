/*
 * Robolectric test that reports a chat message in the game room, plus static helpers other room
 * tests reuse to start the manifest's providers, log in through the login page and log out. setUp
 * starts the local server, then the providers, then the network task, and logs out so each test
 * starts as a guest. The test logs in, opens room 10001 and waits for playback and the chat
 * history. It has another viewer's message sent through the barrage service until it arrives,
 * turns the room to landscape and opens the report panel from the settings. It then reports the
 * message, checks the toast and the row's reported label, and turns the panel to the room tab.
 */
package com.dallevex.nimo.living_room.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProviderClient;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calnorel.wup.nimobase.SendMessageReq;
import com.calnorel.wup.nimobase.UserId;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.R;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.account.ui.LoginActivity;
import com.dallevex.nimo.initializer.tasks.NetworkInitialTask;
import com.dallevex.nimo.living_room.ui.fragment.LivingRoomUserReportFragment;
import com.dallevex.nimo.living_room.ui.manager.BarrageDataMgr;
import com.dallevex.nimo.living_room.ui.viewmodel.ChatRoomViewModel;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.login.manager.AccountMgr;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.living_room.api.BarrageServiceNs;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.Supplier;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Reporting a chat message in the game room: in landscape the title bar's settings offer the
 * report, whose chat page lists the messages said in the room since entering; a logged-in viewer
 * picks one and reports it (the stand-in keeps it when that user said it in the room), the room
 * toasts the answer and the row shows it reported; the room tab's title turns the panel to the
 * room's reasons.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class RoomChatReportTest {

    /**
     * Started in setUp and stopped in tearDown.
     */
    private StandInServer server;
    /**
     * Null when a test fails before the room is built, which tearDown checks.
     */
    private ActivityController<LivingRoomActivity> roomController;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        LivingMediaSessionManager.getInstance().stopPlayback();
        // Providers go before the network task, since they start the init graph it belongs to.
        startProviders();
        new NetworkInitialTask.NSInitialTask(RuntimeEnvironment.getApplication(), null).run();
        // Clears any login an earlier test left behind.
        logout();
    }

    /** The manifest's providers, highest initOrder first (they start the init graph, login's too). */
    static void startProviders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        // Descending order: a provider with initOrder 100 starts before one with 10.
        Arrays.sort(providers, (a, b) -> Integer.compare(b.initOrder, a.initOrder));
        for (ProviderInfo provider : providers) {
            ContentProviderClient client = app.getContentResolver()
                    .acquireContentProviderClient(provider.authority.split(";")[0]);
            if (client != null) {
                client.close();
            }
        }
    }

    @After
    public void tearDown() throws Exception {
        if (roomController != null) {
            roomController.pause().stop().destroy();
        }
        logout();
        server.stop();
    }

    static void logout() throws InterruptedException {
        if (UserMgr.getInstance().isLogin()) {
            // After logout, waits until getLoginData returns non-null again before the test goes
            // on.
            AccountMgr.getInstance().logout();
            waitFor(() -> UserMgr.getInstance().getLoginData());
        }
    }

    private static <T> T waitFor(Supplier<T> found) throws InterruptedException {
        idleUntil(() -> found.get() != null);
        return found.get();
    }

    /**
     * Idling the main looper after the click runs whatever the click posted before the caller
     * looks at the result.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in through the login page with a US number. */
    static void login(String mobile, String password) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // setup() drives the login page through create, start and resume.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The location permissions are granted before the page's first second runs, so its
        // permission checks pass.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The area code tap starts a picker; the test answers that activity's result directly with
        // area code "1" and country "US".
        login.findViewById(R.id.ln_area_code).performClick();
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("area_code", "1").putExtra("country_code", "US"));
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) login.findViewById(R.id.et_mobile)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        click(login.findViewById(R.id.btn_login));
        // Returns only once the user manager reports a login.
        waitFor(() -> UserMgr.getInstance().isLogin() ? Boolean.TRUE : null);
    }

    @Test
    public void aChatMessagePickedInTheLandscapeReportIsReported() throws Exception {
        login("5550100", "secret2");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("from", "home_recommend_lives")
                .putExtra("roomId", 10001L)
                .putExtra("anchorId", 20001L)
                .putExtra("room_type_list", 1L)
                .putExtra("templateType", 1)
                .putExtra("businessType", 1);
        roomController = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup();
        LivingRoomActivity room = roomController.get();
        // The test waits for playback before reading the chat.
        waitFor(() -> LivingMediaSessionManager.getInstance().isPlaying() ? Boolean.TRUE : null);
        // The room's chat history comes once the room has joined its push group.
        ChatRoomViewModel chat = ViewModelProviders.of(room).get(ChatRoomViewModel.class);
        // An empty list counts as not yet come, the same as a null one.
        waitFor(() -> chat.getMessages().getValue() == null || chat.getMessages().getValue().isEmpty() ? null : Boolean.TRUE);

        // Another viewer says something in the room; it comes over the long link once the room
        // has joined its push group (said again until then).
        SendMessageReq req = new SendMessageReq();
        req.user = new UserId();
        req.user.lUid = 30001;
        req.lRoomId = 10001;
        req.sContent = "buy cheap diamonds at my shop";
        // The message is sent again, with ten settle steps between sends, until it has reached the
        // barrage list.
        idleUntil(() -> {
            if (BarrageDataMgr.getInstance().getMessages().isEmpty()) {
                NS.get(BarrageServiceNs.class).sendMessage(req).blockingFirst();
                StartSteps.settle(10);
            }
            return !BarrageDataMgr.getInstance().getMessages().isEmpty();
        });
        assertTrue(!BarrageDataMgr.getInstance().getMessages().isEmpty());

        // Copies the current configuration and changes only its orientation, then lets a second
        // pass so the landscape layout is built.
        Configuration land = new Configuration(room.getResources().getConfiguration());
        land.orientation = Configuration.ORIENTATION_LANDSCAPE;
        roomController.configurationChange(land);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The settings button and then its report item are each awaited before the tap, since both
        // appear only after layout.
        click(waitFor(() -> room.findViewById(R.id.living_land_setting)));
        click(waitFor(() -> room.findViewById(R.id.tv_setting_report)));
        LivingRoomUserReportFragment report = waitFor(() -> (LivingRoomUserReportFragment) RoomGuessTest.find(
                room.getSupportFragmentManager(), LivingRoomUserReportFragment.class));
        assertNotNull(report);
        // The list counts as ready once it has at least one row.
        RecyclerView list = waitFor(() -> {
            RecyclerView found = report.getView() == null ? null : report.getView().findViewById(R.id.rcv_barrage_list);
            return found != null && found.getChildCount() > 0 ? found : null;
        });
        // The first row holds the message sent above.
        View row = list.getChildAt(0);
        assertEquals("buy cheap diamonds at my shop",
                ((TextView) row.findViewById(R.id.tv_barrage_content)).getText().toString());
        // Tapping the row shows its report button, which is looked up again from the refreshed
        // row.
        click(row);
        View pick = list.getChildAt(0).findViewById(R.id.tv_barrage_report);
        // The app shows one toast per 3 s (ToastUtil's lock on the clock each test restarts).
        StartSteps.freeLock();
        click(pick);

        // The reply expected from the server is the reports_failure text.
        String answer = room.getString(R.string.reports_failure);
        assertNotNull(waitFor(() -> answer.equals(ShadowToast.getTextOfLatestToast()) ? answer : null));
        TextView reported = list.getChildAt(0).findViewById(R.id.tv_barrage_report);
        // The row's button text turns to the reported label.
        assertEquals(room.getString(R.string.reported), reported.getText().toString());

        // The room tab's title, tapped, turns the panel to the room's reasons.
        TextView roomTab = report.getView().findViewById(R.id.tv_setting_report_room);
        // The tab must be shown, laid out with a width and titled before it is tapped.
        assertTrue(roomTab.isShown() && roomTab.getWidth() > 0 && roomTab.getText().length() > 0);
        click(roomTab);
        // Page 1 of the report pager holds the room's reasons.
        assertEquals(1, ((ViewPager) report.getView().findViewById(R.id.vp_setting_report)).getCurrentItem());
    }
}
