package com.dallevex.nimo.home.ui;

import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.appsflyer.AppsFlyerConversionListener;
import com.calnorel.wup.nimobase.WS_JServerPacket;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.R;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.common.Feature;
import com.dallevex.nimo.common.SwitchConfig.SwitchManager;
import com.dallevex.nimo.common.SwitchConfig.bean.HomeInvite;
import com.dallevex.nimo.common.SwitchConfig.business.AnchorInviteSwitchManager;
import com.dallevex.nimo.common.push.Activity.PermissionGuideFloatingActivity;
import com.dallevex.nimo.common.utils.DialogEjectManager;
import com.dallevex.nimo.common.websocket.MessageDispatchManager;
import com.dallevex.nimo.common.widget.dialog.EventDialog;
import com.dallevex.nimo.common.widget.dialog.FiveStarDialog;
import com.dallevex.nimo.homepage.data.FiveStarStateManager;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.event.AppFlyerInitFinishedEvent;
import com.dallevex.nimo.event.UpdateAppEvent;
import com.dallevex.nimo.repository.home.bean.UpdateBean;
import com.dallevex.nimo.repository.home.model.UpdateModelImpl;
import com.dallevex.nimo.repository.home.request.UpdateAppRequest;
import com.dallevex.nimo.libpayment.utils.AppFlyerSdk;
import com.dallevex.nimo.account.ui.LoginActivity;
import com.dallevex.nimo.login.manager.AccountMgr;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.living_room.ui.LivingRoomActivity;
import com.dallevex.nimo.initializer.InitializerContainer;
import com.dallevex.nimo.initializer.tasks.NetworkInitialTask;
import com.dallevex.standin.server.StandInServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The update prompt of the home page: once set up, and on an update event (as a tapped upgrade push
 * or a home reload after a failed load posts it), the home page asks the upgrade server (the
 * stand-in's upgrade.json) and, for a version the app must have, shows the forced update dialog
 * with the version's notes. The rating prompt of the home page: asked on its return once the user has had
 * the app three days and watched a room long enough, and not again after a rating. On a phone with
 * notifications off, the first start asks for them, and the agree shows the permission guide. A
 * penalty order pushed over the long link shows the order dialog with its reason. With the invite
 * switch on, an install through an invite is shown the newcomer's reward once. A coming activity
 * booked from the home list, on a phone with notifications off, asks for them, and the ask is back
 * after the home page is recreated.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class UpdatePromptTest {

    private StandInServer server;
    private ActivityController<HomeActivity> home;
    private ActivityController<LoginActivity> login;
    private ActivityController<LivingRoomActivity> room;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() throws Exception {
        RxJavaPlugins.setComputationSchedulerHandler(null);
        if (room != null) {
            room.get().finish();
            room.pause().stop().destroy();
        }
        // The home page leaves with the test, so the next test's app starts without it.
        if (home != null) {
            home.pause().stop().destroy();
        }
        if (login != null) {
            login.get().finish();
            login.pause().stop().destroy();
            // The session ends as it began (a guest's), for the tests that run after this one.
            AccountMgr.getInstance().logout();
            idleUntil(() -> UserMgr.getInstance().getLoginData() != null);
        }
        // The install data is posted sticky: it leaves with the test, as the next start has its own.
        EventBusManager.removeStickyEventByType(AppFlyerInitFinishedEvent.class);
        AppFlyerSdk.getInstance().reset();
        server.stop();
    }

    /** The app as on a phone (its providers start the init graph) and its home page. */
    private void openHome(String data) throws Exception {
        server = StandInServer.start(new File(data)).pointAppHere();
        StartSteps.startProviders();
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        StartSteps.settle(30);
    }

    private static Dialog updateDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.list_content) != null ? dialog : null;
    }

    @Test
    public void aVersionTheAppMustHaveIsPromptedAsAForcedUpdate() throws Exception {
        openHome("stubs/server/data/evening");
        EventBusManager.post(new UpdateAppEvent(7, true));
        idleUntil(() -> updateDialog() != null);

        Dialog dialog = updateDialog();
        // upgrade.json's versionName is the title.
        assertEquals("9.0.0", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        ListView notes = dialog.findViewById(R.id.list_content);
        assertEquals(2, notes.getAdapter().getCount());
        assertEquals("Faster rooms", notes.getAdapter().getItem(0));
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_negative).getVisibility());
    }

    @Test
    public void theHomePageAsksForTheUpdateWhenItIsReady() throws Exception {
        openHome("stubs/server/data/evening");
        idleUntil(() -> updateDialog() != null);

        Dialog dialog = updateDialog();
        assertNotNull(dialog);
        assertEquals("Faster rooms", ((ListView) dialog.findViewById(R.id.list_content)).getAdapter().getItem(0));
    }

    @Test
    public void anAppThatHasTheLatestVersionIsNotPrompted() throws Exception {
        openHome("stubs/server/data/default");
        EventBusManager.post(new UpdateAppEvent(7, true));
        StartSteps.settle(30);
        assertNull(updateDialog());
    }

    @Test
    public void aFailedUpdateCheckGivesTheHomePageOfTheLastAnswer() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/evening")).pointAppHere();
        StartSteps.startProviders();
        UpdateBean[] answer = new UpdateBean[1];
        new UpdateModelImpl().checkUpdate(new UpdateAppRequest()).subscribe(bean -> answer[0] = bean);
        idleUntil(() -> answer[0] != null);
        // The server is gone: the check answers with the update that the last answer named.
        server.stop();
        server = StandInServer.start(new File("stubs/server/data/default"));
        answer[0] = null;
        new UpdateModelImpl().checkUpdate(new UpdateAppRequest()).subscribe(bean -> answer[0] = bean);
        idleUntil(() -> answer[0] != null);
        assertEquals("https://www.live.example/app.apk", answer[0].getData().getHomePageUrl());
    }

    private static FiveStarDialog fiveStarDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof FiveStarDialog && dialog.isShowing()) {
                return (FiveStarDialog) dialog;
            }
        }
        return null;
    }

    @Test
    public void aUserOfThreeDaysWhoWatchedLongIsAskedToRateOnce() throws Exception {
        // The prompt's state as a user who first opened the app long ago left it.
        Field instance = FiveStarStateManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        SharedPreferenceManager.putString(FiveStarStateManager.spKey, FiveStarStateManager.spName,
                "{\"dateRecords\":{\"3\":20000101}}");
        // A room watched past the prompt's threshold tells it so, as the room does on leaving.
        DialogEjectManager.showFiveStarDialog(null, 50);

        openHome("stubs/server/data/default");
        FiveStarDialog dialog = fiveStarDialog();
        assertNotNull(dialog);

        // Five stars and submit: the rating is kept, and the home page's return asks no more.
        ((android.view.ViewGroup) dialog.findViewById(R.id.ll_star)).getChildAt(4).performClick();
        dialog.findViewById(R.id.btn_ok).performClick();
        assertFalse(dialog.isShowing());
        home.pause().resume();
        StartSteps.settle(30);
        assertNull(fiveStarDialog());
    }

    @Test
    public void aFirstStartWithNotificationsOffAsksForThemAndTheAgreeShowsTheGuide() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .setNotificationsEnabled(false);
        openHome("stubs/server/data/default");
        Dialog ask = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.btn_dcp_positive) != null) {
                ask = dialog;
            }
        }
        assertNotNull(ask);

        ask.findViewById(R.id.btn_dcp_positive).performClick();
        assertFalse(ask.isShowing());
        Intent guide;
        do {
            guide = shadowOf(app).getNextStartedActivity();
        } while (guide != null && !PermissionGuideFloatingActivity.class.getName().equals(guide.getComponent().getClassName()));
        assertNotNull(guide);
        ActivityController<PermissionGuideFloatingActivity> page =
                Robolectric.buildActivity(PermissionGuideFloatingActivity.class, guide).setup();
        assertEquals(app.getString(R.string.push_permission_floating_layer),
                ((TextView) page.get().findViewById(R.id.tv_title)).getText().toString());
        // A tap anywhere on the guide closes it.
        page.get().findViewById(R.id.flt_root).performClick();
        assertTrue(page.get().isFinishing());
        page.destroy();
    }

    @Test
    public void aPenaltyOrderPushedOverTheLongLinkShowsTheOrderWithItsReason() throws Exception {
        openHome("stubs/server/data/default");
        // Two orders: the one of the first priority is shown, here a detailed penalty (18). The
        // packet is handed to the dispatcher as the long link hands it a pushed message.
        WS_JServerPacket packet = new WS_JServerPacket();
        packet.setSProtocolName("TransDownPacketRsp");
        packet.setSData("{\"transDownPacketRspContent\":["
                + "{\"priority\":2,\"penaltyInformationId\":5,\"penaltyInformationIdV2\":5},"
                + "{\"priority\":1,\"penaltyInformationId\":18,\"penaltyInformationIdV2\":18,"
                + "\"penaltiesReason\":\"A8001\",\"penaltiesType\":1,\"penaltiesLevel\":1}]}");
        MessageDispatchManager.getInstance().onSignalMessage(
                new NSLongLinkApi.HySignalMessage(40010, "", packet.toByteArray()));
        idleUntil(() -> orderDialog() != null);

        Dialog order = orderDialog();
        assertNotNull(order);
        String text = ((TextView) order.findViewById(R.id.order_title)).getText().toString();
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(text, text.contains(app.getString(R.string.convention_violation_type1)));
        order.dismiss();
    }

    /** The shown order dialog (OrderDialog's window, which holds its title). */
    private static Dialog orderDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.order_title) != null) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void anInviteInstallIsShownTheNewcomersRewardOnce() throws Exception {
        // The evening folder's switches turn the home page's invite on; the switches are read anew
        // from this test's server, as the start's global config task reads them.
        openHome("stubs/server/data/evening");
        SwitchManager.getInstance().checkConfig();
        idleUntil(() -> SwitchManager.getInstance().getConfig(HomeInvite.class).isStatus());
        // The init graph starts the attribution SDK off the main thread (unless the graph is done
        // already); its servers can't be had, so the install data is handed to the listener the app
        // gave it.
        idleUntil(() -> AppFlyerSdk.getInstance().getShareData() != null
                || InitializerContainer.getInstance().getInitializer(Feature.app_main).isCompleted());
        if (AppFlyerSdk.getInstance().getShareData() == null) {
            AppFlyerSdk.getInstance().init(RuntimeEnvironment.getApplication());
        }
        Map<String, Object> conversion = new HashMap<>();
        conversion.put("is_first_launch", true);
        conversion.put("af_status", "Non-organic");
        conversion.put("media_source", "invite");
        // The invite link's share data: where it was shared, the room, the sharing user.
        conversion.put("af_sub1", "invite");
        conversion.put("af_sub2", "11001");
        conversion.put("af_sub3", "31001");
        Constructor<?> listener = Class.forName(AppFlyerSdk.class.getName() + "$AppsFlyerListener")
                .getDeclaredConstructor(AppFlyerSdk.class);
        listener.setAccessible(true);
        ((AppsFlyerConversionListener) listener.newInstance(AppFlyerSdk.getInstance())).onConversionDataSuccess(conversion);
        idleUntil(() -> rewardDialog() != null);

        // A new installer's reward (type 100), kept so that it shows once.
        Dialog reward = rewardDialog();
        assertNotNull(reward);
        assertTrue(((TextView) reward.findViewById(R.id.txt_congratulations_reward)).getText().toString().contains("200"));
        assertEquals(100, SharedPreferenceManager.getInt("home_preference", "activity_reward_dialog_type", 0));
        reward.findViewById(R.id.imv_close).performClick();
        StartSteps.settle(30);
        assertNull(rewardDialog());
        home.pause().resume();
        StartSteps.settle(30);
        assertNull(rewardDialog());
    }

    @Test
    @Config(qualifiers = "w400dp-h4000dp")
    public void aComingActivityBookedFromTheHomeListAsksForNotifications() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        login = StartSteps.logIn("62", "ID", "812345678", "secret1");
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .setNotificationsEnabled(false);
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        // The home list's activity row: activities.json's 502 is coming, so it can be booked.
        idleUntil(() -> reserveOf("Squad league kickoff") != null);
        TextView reserve = reserveOf("Squad league kickoff");
        assertEquals(app.getString(R.string.activity_center6), reserve.getText().toString());

        reserve.performClick();
        idleUntil(() -> eventDialog(home.get().getSupportFragmentManager()) != null);

        // The stand-in booked it for the user; the row shows it booked and the notification ask shows.
        assertNotNull(eventDialog(home.get().getSupportFragmentManager()));
        assertEquals(app.getString(R.string.activity_center9), reserveOf("Squad league kickoff").getText().toString());

        // A rotation: the system makes the ask again from its saved state.
        home.recreate();
        StartSteps.settle(30);
        assertNotNull(eventDialog(home.get().getSupportFragmentManager()));
    }

    /** The booking button of the home list's activity of that title. */
    private TextView reserveOf(String title) {
        TextView found = findText(home.get().getWindow().getDecorView(), title);
        for (View view = found; view != null; view = view.getParent() instanceof View ? (View) view.getParent() : null) {
            if (view.findViewById(R.id.tv_reserve) != null) {
                return view.findViewById(R.id.tv_reserve);
            }
        }
        return null;
    }

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static EventDialog eventDialog(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof EventDialog && fragment.isAdded()) {
                return (EventDialog) fragment;
            }
            EventDialog child = fragment.isAdded() ? eventDialog(fragment.getChildFragmentManager()) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    @Test
    public void ninetyMinutesWatchedInARoomShowTheWatchTimeRewardOnTheHomePage() throws Exception {
        // The long link's services, which the room's destroy unsubscribes from.
        new NetworkInitialTask.NSInitialTask(RuntimeEnvironment.getApplication(), null).run();
        // The default data with the streamer invite switched on.
        Path data = tmp.newFolder("invite").toPath();
        Path from = new File("stubs/server/data/default").toPath();
        try (Stream<Path> files = Files.walk(from)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Path to = data.resolve(from.relativize(file).toString());
                if (Files.isDirectory(file)) {
                    Files.createDirectories(to);
                } else {
                    Files.copy(file, to);
                }
            }
        }
        Path switches = data.resolve("switches.json");
        String json = new String(Files.readAllBytes(switches), StandardCharsets.UTF_8).trim();
        Files.write(switches, (json.substring(0, json.length() - 1).trim()
                + ",\n  \"streamer_invite\": {\"status\": true}\n}\n").getBytes(StandardCharsets.UTF_8));
        server = StandInServer.start(data.toFile()).pointAppHere();
        login = StartSteps.logIn("62", "ID", "812345678", "secret1");
        SwitchManager.getInstance().checkConfig();
        idleUntil(AnchorInviteSwitchManager::isStreamerInviteEnabled);
        // The room reports the watch time a minute after it shows, on the computation scheduler.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("from", "home_recommend_lives")
                .putExtra("roomId", 10001L)
                .putExtra("anchorId", 20001L)
                .putExtra("room_type_list", 1L)
                .putExtra("templateType", 1)
                .putExtra("businessType", 1);
        room = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup();
        StartSteps.settle(30);
        assertEquals(0, UserMgr.getInstance().getUserInfo().anchorAwardStage);

        // watchtime.json counts 89 minutes for the user: the first report makes them 90.
        clock.advanceTimeBy(60, TimeUnit.SECONDS);
        idleUntil(() -> UserMgr.getInstance().getUserInfo().anchorAwardStage == 3);
        assertEquals(3, UserMgr.getInstance().getUserInfo().anchorAwardStage);
        RxJavaPlugins.setComputationSchedulerHandler(null);

        home = Robolectric.buildActivity(HomeActivity.class).setup();
        idleUntil(() -> inviteRewardDialog() != null);
        Dialog reward = inviteRewardDialog();
        assertNotNull(reward);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.streamer_invite_header1_title),
                ((TextView) reward.findViewById(R.id.tv_title)).getText().toString());
    }

    private static Dialog inviteRewardDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.tv_title) != null
                    && dialog.findViewById(R.id.txt_action) != null && dialog.findViewById(R.id.imv_close) != null) {
                return dialog;
            }
        }
        return null;
    }

    private static Dialog rewardDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.txt_congratulations_reward) != null) {
                return dialog;
            }
        }
        return null;
    }
}
