/*
 * Robolectric tests that open LivingRoomActivity against a local server loaded from a data folder,
 * let the paused main looper run until the float area shows an entry, tap it, and check what
 * follows: panels, dialogs, toasts, the coin balance, server call logs and JavaScript sent to the
 * page. The tests build the room with the same intent extras, changing only the room and anchor
 * ids, and keep its controller in a field so tearDown can destroy it. tearDown then logs out,
 * stops the server and resets the billing double. Several tests reuse RoomChatReportTest's static
 * provider start, login and logout, and RoomGuessTest's view and fragment finders. The private
 * helpers poll a supplier until it returns non-null, search the view tree for an attached, visible
 * view of a type, wait for a days-to-seconds countdown text, and read private fields by
 * reflection.
 */
package com.dallevex.nimo.living_room.ui;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import androidx.lifecycle.ViewModelProviders;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PlayStoreStandIn;
import com.calnorel.wup.nimotransdown.EmperorSceptreRsp;
import com.dallevex.nimo.R;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.account.ui.LoginActivity;
import com.dallevex.nimo.common.webview.web.manager.WebViewManager;
import com.dallevex.nimo.common.webview.web.plugin.callback.WebPayCallBack;
import com.dallevex.nimo.payments.ui.WebRechargeFragment;
import com.dallevex.nimo.payments.ui.base.impl.PurchaseControllerImpl;
import com.dallevex.nimo.initializer.tasks.NetworkInitialTask;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.livingroom.viewmodel.DailyRewardViewModel;
import com.dallevex.nimo.living_room.ui.widget.dialog.DailyRewardFragmentDialog;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.TreasureChestLayout;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.GroupUpLayout;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.living_room.ui.fragment.LivingOperationActivityFragment;
import com.dallevex.nimo.living_room.ui.widget.dialog.ResourcePositionH5WebViewFragment;
import com.dallevex.nimo.living_room.ui.viewmodel.OperationActivitiesViewModel;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.ActivityLayout;
import com.dallevex.nimo.repository.living_room.bean.OperationActivitiesBean;
import com.dallevex.standin.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The operation activities of the game room: the room asks its activities (roomevents.json: one
 * exclusive, one normal, for every game type), and the float area shows their entries; an entry's
 * tap (jump 0) opens the room's activity panel on that activity's web page, with a tab for each.
 * The daily reward chest opens the panel on its boxes: once the first box's watch time is over
 * (the stand-in finishes it), a logged-in viewer's tap opens it and its coins join the balance.
 * A group-up that is over short of its target shows its entry, whose tap shows the failed draw.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class RoomActivityEntryTest {

    /**
     * Started fresh in setUp and stopped in tearDown; tests also read its call logs and its long
     * link's push groups from here.
     */
    private StandInServer server;
    /**
     * Every test assigns this, but a test that fails before building the room leaves it null,
     * which tearDown checks for.
     */
    private ActivityController<LivingRoomActivity> controller;
    /**
     * Set only by the pay test, which logs in through StartSteps.logIn; tearDown destroys it when
     * set.
     */
    private ActivityController<LoginActivity> login;

    @Before
    public void setUp() throws Exception {
        // The server starts before the network task below, so that task runs while the app is
        // pointed at it.
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        // The media session manager is a shared singleton, so playback started by an earlier room
        // is stopped before this test opens its own.
        LivingMediaSessionManager.getInstance().stopPlayback();
        // The app's network start, as its init graph runs it: NS and the long link.
        new NetworkInitialTask.NSInitialTask(RuntimeEnvironment.getApplication(), null).run();
    }

    @After
    public void tearDown() throws Exception {
        // Destroying the room first, in lifecycle order, lets it drop its work before the login
        // state and server go away.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        if (login != null) {
            login.pause().stop().destroy();
        }
        // Only acts when someone is logged in, so guest tests pass through it unchanged.
        RoomChatReportTest.logout();
        server.stop();
        // Clears the SKUs and availability set by the pay test so they do not reach later tests.
        PlayStoreStandIn.reset();
    }

    /**
     * Lets the looper run until the supplier returns non-null, then calls the supplier a second
     * time for the value it returns, so callers pass lookups that give the same answer twice.
     */
    private static <T> T waitFor(Supplier<T> found) throws InterruptedException {
        idleUntil(() -> found.get() != null);
        return found.get();
    }

    @Test
    public void theRoomsActivitiesShowTheirEntriesInTheFloatArea() throws Exception {
        // Room 10001 with anchor 20001 is the room the server's data describes for these tests;
        // the other extras pick the room type and template.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("from", "home_recommend_lives")
                .putExtra("roomId", 10001L)
                .putExtra("anchorId", 20001L)
                .putExtra("room_type_list", 1L)
                .putExtra("templateType", 1)
                .putExtra("businessType", 1);
        controller = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup();
        LivingRoomActivity room = controller.get();
        View root = room.getWindow().getDecorView();

        // Polls until RoomGuessTest's finder returns an ActivityLayout, since the entry appears
        // only after the room's activity request has been answered.
        ActivityLayout entry = waitFor(() -> RoomGuessTest.shown(root, ActivityLayout.class));
        assertNotNull(entry);
        // ViewModelProviders.of(room) returns the activity-scoped instance, so this reads the same
        // list the room itself received.
        OperationActivitiesBean activities = ViewModelProviders.of(room).get(OperationActivitiesViewModel.class)
                .operationActivities.getValue();
        assertEquals("Star Night", activities.getExclusiveActivity().getTitle());
        assertEquals("Summer Cup", activities.getNormalActivityList().get(0).getTitle());
    }

    @Test
    public void anActivityEntryOpensItsWebPageInTheRoomsPanel() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("from", "home_recommend_lives")
                .putExtra("roomId", 10001L)
                .putExtra("anchorId", 20001L)
                .putExtra("room_type_list", 1L)
                .putExtra("templateType", 1)
                .putExtra("businessType", 1);
        controller = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup();
        LivingRoomActivity room = controller.get();
        View root = room.getWindow().getDecorView();
        ActivityLayout entry = waitFor(() -> RoomGuessTest.shown(root, ActivityLayout.class));
        assertNotNull(entry);

        // The click's work runs as the waitFor below advances the looper.
        entry.performClick();
        // The panel is found by the tag the room gives it, its class's simple name.
        LivingOperationActivityFragment panel = waitFor(() -> (LivingOperationActivityFragment) room
                .getSupportFragmentManager().findFragmentByTag(LivingOperationActivityFragment.class.getSimpleName()));
        assertNotNull(panel);
        ViewPager pager = panel.getView().findViewById(R.id.pager);
        LivingOperationActivityFragment.OperationPagerAdapter pages =
                (LivingOperationActivityFragment.OperationPagerAdapter) pager.getAdapter();
        assertNotNull(pages);
        List<String> titles = new ArrayList<>();
        // All tab titles are collected so the check holds whichever order the adapter gives the
        // two activities.
        for (int i = 0; i < pages.getCount(); i++) {
            titles.add(String.valueOf(pages.getPageTitle(i)));
        }
        assertTrue(titles.toString(), titles.contains("Star Night") && titles.contains("Summer Cup"));
        // getItem at the current position gives the page the panel opened on, whose arguments
        // carry the web address it loads.
        Fragment shown = pages.getItem(pager.getCurrentItem());
        assertTrue(shown instanceof ResourcePositionH5WebViewFragment);
        assertEquals("https://act.streamsite.example/events/bridge.html", shown.getArguments().getString("url"));
        int floatId = pages.getFloatIdAt(pager.getCurrentItem());
        // Either of the two ids is accepted, so the check does not depend on which activity's page
        // is current.
        assertTrue(String.valueOf(floatId), floatId == 8 || floatId == 30);
    }

    @Test
    public void theDailyChestsFirstBoxOpensAfterItsWatchTimeAndPaysItsCoins() throws Exception {
        // Providers must start before login, because they start the app's init graph, login's part
        // included.
        RoomChatReportTest.startProviders();
        RoomChatReportTest.login("5550100", "secret2");
        // Zeroes the remembered countdown time, a static value, so time left over from an earlier
        // test does not carry into this room.
        DailyRewardViewModel.setLastCountDownTime(0);
        List<String> calls = new CopyOnWriteArrayList<>();
        // Each servant call is logged as a line such as "WUP nimoui.finishBoxTask -> 0", which the
        // asserts below search.
        server.servants().setLog(calls::add);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("from", "home_recommend_lives")
                .putExtra("roomId", 10001L)
                .putExtra("anchorId", 20001L)
                .putExtra("room_type_list", 1L)
                .putExtra("templateType", 1)
                .putExtra("businessType", 1);
        controller = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup();
        LivingRoomActivity room = controller.get();
        View root = room.getWindow().getDecorView();
        TreasureChestLayout chest = waitFor(() -> RoomGuessTest.shown(root, TreasureChestLayout.class));
        assertNotNull(chest);
        // users.json's 30002 holds 400 coins.
        assertNotNull(waitFor(() -> BalanceManager.getInstance().getCoin() == 400 ? Boolean.TRUE : null));
        // The tap opens DailyRewardFragmentDialog; its daily_reward view, once inflated, holds the
        // boxes.
        chest.performClick();
        View boxes = waitFor(() -> {
            Fragment daily = RoomGuessTest.find(room.getSupportFragmentManager(), DailyRewardFragmentDialog.class);
            return daily == null || daily.getView() == null ? null : daily.getView().findViewById(R.id.daily_reward);
        });
        assertNotNull(boxes);

        // The first box's 60 s of watching pass (its countdown may start again on a refresh): the
        // room asks the stand-in to finish the box, whose answer makes it a chest to open.
        DailyRewardViewModel daily = ViewModelProviders.of(room).get(DailyRewardViewModel.class);
        // (A countdown resumed from the time left may finish the next box in the same second.)
        idleUntil(() -> daily.getTreasureLiveData().getValue().chestCount > 0, Duration.ofSeconds(1));
        // The log must show the finish call answered with code 0.
        assertTrue(calls.toString(), calls.contains("WUP nimoui.finishBoxTask -> 0"));
        assertTrue(daily.getTreasureLiveData().getValue().chestCount >= 1);

        // Releases the app's toast lock so the prize toast below can show.
        StartSteps.freeLock();
        // The first box item, now a chest, is opened by this tap.
        boxes.findViewById(R.id.reward_treasure_item_1).performClick();
        // The expected toast is the prize string filled with "5", the same 5 coins that take the
        // balance from 400 to 405.
        String paid = room.getString(R.string.daily_reward_box_prize, "5");
        waitFor(() -> paid.equals(ShadowToast.getTextOfLatestToast()) ? paid : null);
        assertEquals(paid, ShadowToast.getTextOfLatestToast());
        assertEquals(405, BalanceManager.getInstance().getCoin());
    }

    @Test
    public void theLongLinksGiftRedPointShowsOnTheDailyChestsGift() throws Exception {
        RoomChatReportTest.startProviders();
        RoomChatReportTest.login("5550100", "secret2");
        DailyRewardViewModel.setLastCountDownTime(0);
        // Clearing the stored flag makes the red point start hidden, so the GONE check below comes
        // before any push.
        SharedPreferenceManager.writeValue("living_preference", "transdown_gift_red_point", false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("from", "home_recommend_lives")
                .putExtra("roomId", 10001L)
                .putExtra("anchorId", 20001L)
                .putExtra("room_type_list", 1L)
                .putExtra("templateType", 1)
                .putExtra("businessType", 1);
        controller = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup();
        LivingRoomActivity room = controller.get();
        View root = room.getWindow().getDecorView();
        TreasureChestLayout chest = waitFor(() -> RoomGuessTest.shown(root, TreasureChestLayout.class));
        assertNotNull(chest);
        chest.performClick();
        View boxes = waitFor(() -> {
            Fragment daily = RoomGuessTest.find(room.getSupportFragmentManager(), DailyRewardFragmentDialog.class);
            return daily == null || daily.getView() == null ? null : daily.getView().findViewById(R.id.daily_reward);
        });
        assertNotNull(boxes);
        View redPoint = boxes.findViewById(R.id.red_point);
        assertEquals(View.GONE, redPoint.getVisibility());

        // The gift red point (uri 40012) reaches the app's bus as event 45.
        idleUntil(() -> server.link().groupMembers("nimo:1_10001") > 0);
        // push returns how many receivers got the message; above zero means the room is among
        // them.
        assertTrue(server.link().push(40012, new EmperorSceptreRsp(), null) > 0);
        idleUntil(() -> redPoint.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aReloadOfTheDailyChestsLeavesTheBoxThatCountsDownUnfinished() throws Exception {
        RoomChatReportTest.startProviders();
        RoomChatReportTest.login("5550100", "secret2");
        DailyRewardViewModel.setLastCountDownTime(0);
        // Also zeroes the shared time left, so no countdown resumes from an earlier test and
        // finishes a box early.
        LivingConstant.sLastCountDownLeftTime = 0;
        List<String> calls = new CopyOnWriteArrayList<>();
        server.servants().setLog(calls::add);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("from", "home_recommend_lives")
                .putExtra("roomId", 10001L)
                .putExtra("anchorId", 20001L)
                .putExtra("room_type_list", 1L)
                .putExtra("templateType", 1)
                .putExtra("businessType", 1);
        controller = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup();
        DailyRewardViewModel daily = ViewModelProviders.of(controller.get()).get(DailyRewardViewModel.class);
        // The first load is over once the treasure state exists and counts an unfinished box.
        idleUntil(() -> daily.getTreasureLiveData().getValue() != null
                && daily.getTreasureLiveData().getValue().unFinishedCount > 0);

        // The float area loads the boxes again (as on a room switch), asking no box to finish.
        long loads = calls.stream().filter(line -> line.startsWith("WUP nimoui.getUserBoxInfo")).count();
        // Reloads for the same room and anchor as the intent, as the float area does.
        daily.loadBoxTaskInfo(10001L, 20001L, false);
        idleUntil(() -> calls.stream().filter(line -> line.startsWith("WUP nimoui.getUserBoxInfo")).count() > loads);
        // Lets the reload's follow-up work run before checking that nothing happened.
        StartSteps.settle(5);

        // The first box's 60 s of watching are not over: it is not finished, and no chest shows.
        assertFalse(calls.toString(), calls.stream().anyMatch(line -> line.startsWith("WUP nimoui.finishBoxTask")));
        // Zero chests: the reload left the counting box unfinished.
        assertEquals(0, daily.getTreasureLiveData().getValue().chestCount);
    }

    @Test
    public void aGroupUpThatEndedShortOfItsTargetShowsItsFailedDrawWhenItsEntryIsTapped() throws Exception {
        // roomevents.json: 20004's group-up is over with 2 of its 8 new users.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("from", "home_recommend_lives")
                .putExtra("roomId", 10004L)
                .putExtra("anchorId", 20004L)
                .putExtra("room_type_list", 1L)
                .putExtra("templateType", 1)
                .putExtra("businessType", 1);
        // Room 10004 with anchor 20004 is the group-up room in the server's data.
        controller = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup();
        View root = controller.get().getWindow().getDecorView();
        // Past three entries the float area turns the rest in a carousel: the entry is there, in turn.
        GroupUpLayout entry = waitFor(() -> inFloatArea(root, GroupUpLayout.class));
        assertNotNull(entry);

        entry.performClick();
        // The failed draw's dialog (nm_room_group_up_task_failed_dialog), not the winners' list.
        assertNotNull(waitFor(() -> {
            // The failed draw's dialog is told from the winners' list by having a confirm button
            // and no recycler view.
            for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
                if (shown.isShowing() && shown.findViewById(R.id.tv_confirm) != null
                        && shown.findViewById(R.id.recycle_view) == null) {
                    return shown;
                }
            }
            return null;
        }));
    }

    @Test
    public void aGuestSeesTheChestsAndTheGroupUpsTimeLeft() throws Exception {
        // dailyboxes.json: the first box is 60 s of watching away; roomevents.json: 20001's
        // group-up runs 24 hours.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("from", "home_recommend_lives")
                .putExtra("roomId", 10001L)
                .putExtra("anchorId", 20001L)
                .putExtra("room_type_list", 1L)
                .putExtra("templateType", 1)
                .putExtra("businessType", 1);
        controller = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup();
        View root = controller.get().getWindow().getDecorView();
        // The chest's 60 s left means zero days, hours and minutes; the seconds vary with how long
        // the room took to load.
        String chest = countdown(root, TreasureChestLayout.class, R.id.tv_chest_cd_time);
        assertTrue(chest, chest.startsWith("0d 00h 00min "));
        String groupUp = countdown(root, GroupUpLayout.class, R.id.tv_group_up_count_down);
        // A group-up of 24 hours that has just started shows 23 hours and some minutes left.
        assertTrue(groupUp, groupUp.startsWith("0d 23h "));
    }

    /** The countdown (days to seconds) that the entry of that type shows, once it shows one. */
    private static String countdown(View root, Class<? extends View> entry, int id) throws InterruptedException {
        // A missing entry counts as empty text, which fails the pattern, so the wait goes on; a
        // match is text such as "0d 23h 59min 58s".
        return waitFor(() -> {
            View shown = inFloatArea(root, entry);
            CharSequence text = shown == null ? "" : ((android.widget.TextView) shown.findViewById(id)).getText();
            return text.toString().matches("\\d+d \\d\\dh \\d\\dmin \\d\\ds") ? text.toString() : null;
        });
    }

    /** A private field of the object (of its class or one above it). */
    private static Object field(Object of, Class<?> in, String name) throws ReflectiveOperationException {
        // The lookup uses only the class passed in and happens before the null check, so a wrong
        // name throws even when the object is null.
        Field field = in.getDeclaredField(name);
        field.setAccessible(true);
        // A null object gives null, so a waitFor built on this keeps polling until the object and
        // then its field exist.
        return of == null ? null : field.get(of);
    }

    /**
     * The activity page's pay call (the bridge's 1017) adds the web purchase host under the page and
     * hands it the order; the store's user does not pay, and the page's callback hears status 2.
     */
    @Test
    public void anActivityPagesPayCallBuysThroughTheWebPurchaseHostAndHearsTheUnpaidAnswer() throws Exception {
        // Prices are in micros: 4,990,000 micros is 4.99 USD, the same money the page's pay call
        // sends below.
        PlayStoreStandIn.reset();
        PlayStoreStandIn.setAvailable(true);
        PlayStoreStandIn.addSku("diamond_300", BillingClient.SkuType.INAPP, 4_990_000L, "USD");
        // Logs in with area code "1" in the US, and keeps the login activity for tearDown to
        // destroy.
        login = StartSteps.logIn("1", "US", "5550100", "secret2");
        List<String> served = new CopyOnWriteArrayList<>();
        // The API log lines end in the status codes they were served with, as the charge-order
        // check below expects.
        server.apis().setLog(served::add);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("from", "home_recommend_lives")
                .putExtra("roomId", 10001L)
                .putExtra("anchorId", 20001L)
                .putExtra("room_type_list", 1L)
                .putExtra("templateType", 1)
                .putExtra("businessType", 1);
        controller = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup();
        LivingRoomActivity room = controller.get();
        View root = room.getWindow().getDecorView();
        ActivityLayout entry = waitFor(() -> RoomGuessTest.shown(root, ActivityLayout.class));
        assertNotNull(entry);
        entry.performClick();
        LivingOperationActivityFragment panel = waitFor(() -> (LivingOperationActivityFragment) room
                .getSupportFragmentManager().findFragmentByTag(LivingOperationActivityFragment.class.getSimpleName()));
        ViewPager pager = panel.getView().findViewById(R.id.pager);
        Fragment page = ((LivingOperationActivityFragment.OperationPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        assertTrue(page instanceof ResourcePositionH5WebViewFragment);
        // The page sets its web view manager only once its view is built, so the test polls the
        // private field until it is there.
        WebViewManager web = waitFor(() -> {
            try {
                return (WebViewManager) field(page, ResourcePositionH5WebViewFragment.class, "webViewManager");
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });

        // The page's pay call: callback, anchor, emote group, product type 0, product, name, desc,
        // diamonds, money, order type, business, channel, activity. The host asks its pay token at
        // once and the order goes 1 s later: the clock stays until the token is there.
        ((WebPayCallBack) web.getPlugin(WebPayCallBack.CALLBACK_NAME)).onPay("onPaid", "20001", "", "0",
                "diamond_300", "300 diamonds", "", "300", "4.99", "", "1002", "200", "");
        // The purchase host is a child of the page, found by the tag of its full class name.
        Fragment host = page.getChildFragmentManager().findFragmentByTag(WebRechargeFragment.class.getName());
        assertTrue(host instanceof WebRechargeFragment);
        // The token is reached through two private fields: the host's purchase controller, then
        // its token.
        idleUntil(() -> {
            try {
                return field(field(host, WebRechargeFragment.class, "mPurchaseController"), PurchaseControllerImpl.class, "token") != null;
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }, Duration.ZERO);
        WebView view = page.getView().findViewById(R.id.webView);
        // Waits until the page has been sent a call to "onPaid", the callback name passed first to
        // onPay.
        waitFor(() -> String.valueOf(shadowOf(view).getLastEvaluatedJavascript()).startsWith("javascript:onPaid(") ? view : null);

        // The callback gets a JSON string whose status is 2, the unpaid answer.
        assertEquals("javascript:onPaid(\"{\\\"status\\\":2}\")", shadowOf(view).getLastEvaluatedJavascript());
        // The charge order request must have been served with status 200.
        assertTrue(served.toString(), served.stream().anyMatch(line -> line.contains("/v3/charge/order/") && line.endsWith("-> 200/200")));
        // No purchase tokens are owned, so nothing was bought.
        assertTrue(PlayStoreStandIn.getOwnedTokens().isEmpty());
    }

    /**
     * Searches depth first, the view before its children, and returns the first match; only the
     * match's own visibility is checked, not its parents'.
     */
    private static <T extends View> T inFloatArea(View view, Class<T> type) {
        if (type.isInstance(view) && view.isAttachedToWindow() && view.getVisibility() == View.VISIBLE) {
            return type.cast(view);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                T found = inFloatArea(((android.view.ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
