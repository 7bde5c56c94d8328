package com.dallevex.nimo.living_room.ui;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PlayStoreStandIn;
import com.calnorel.wup.nimotransdown.TDFirstPayGuideSGiftRsp;
import com.dallevex.nimo.R;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.account.ui.LoginActivity;
import com.dallevex.nimo.common.SwitchConfig.SwitchManager;
import com.dallevex.nimo.common.SwitchConfig.bean.OneDiamondEntranceSwitch;
import com.dallevex.nimo.initializer.tasks.DynamicConfigInitialTask;
import com.dallevex.nimo.initializer.tasks.NetworkInitialTask;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.common.webview.web.manager.WebViewManager;
import com.dallevex.nimo.common.webview.web.plugin.callback.FirstChargeCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.SubscriptionCallBack;
import com.dallevex.nimo.living_room.ui.fragment.LivingShowFirstPayDialog;
import com.dallevex.nimo.living_room.ui.fragment.OneDiamondRechargeFragment;
import com.dallevex.nimo.living_room.ui.fragment.OneDiamondRechargePackageFragment;
import com.dallevex.nimo.living_room.ui.fragment.RechargeIncentiveGiftBagFragment;
import com.dallevex.nimo.livingroom.activity.fragment.RechargeIncentiveFragment;
import com.dallevex.nimo.livingroom.activity.fragment.LivingRoomSubscriptionFragment;
import com.dallevex.nimo.livingroom.activity.fragment.WebViewDialogFragment;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.login.manager.AccountMgr;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.payments.ui.IncentiveRechargeFragment;
import com.dallevex.nimo.payments.ui.OneDiamondPurchaseFragment;
import com.dallevex.nimo.payments.ui.base.impl.PurchaseControllerImpl;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.standin.server.BackpackRequests;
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
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The room's offers, logged in as users.json's 30002 (400 coins): the first-recharge gift the
 * server recommends over the long link (uri 20001) opens the first-pay dialog in the game room
 * (for the A/B group switches.json gives, kNMGuideUserFirstPayUIKey), and its send pays the gift; a
 * show room opened on its subscription panel (as a link asks) pays the plan its page chooses with
 * diamonds (users.json 30002 has 75). A game room whose anchor has no fan club (20002) shows the
 * recharge-incentive bag of the user's A/B group (incentives.json, kNMRechagreRewardPackage), whose
 * tap opens the bag's page, where a paid package opens the gift bag; with the switches fetched (as the
 * start does, before any room), the one-diamond offer (onediamond.json) shows its entry by the chat bar
 * to a user without diamonds (any diamond balance ends the offer), and a package of the offer it opens
 * is bought in the store; the server's charge-success notice then has the room send the offer's gift
 * (onediamond.json giftId 1002, put in the backpack) to the anchor.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class RoomOffersTest {

    private StandInServer server;
    private ActivityController<LivingRoomActivity> controller;
    private ActivityController<LoginActivity> login;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        LivingMediaSessionManager.getInstance().stopPlayback();
        // The app's network start, as its init graph runs it: NS and the long link.
        new NetworkInitialTask.NSInitialTask(RuntimeEnvironment.getApplication(), null).run();
        StartSteps.logIn("1", "US", "5550100", "secret2");
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        if (login != null) {
            login.pause().stop().destroy();
        }
        // The session ends as it began (a guest's), for the tests that run after this one.
        if (UserMgr.getInstance().isLogin()) {
            AccountMgr.getInstance().logout();
            idleUntil(() -> UserMgr.getInstance().getLoginData() != null);
        }
        server.stop();
        PlayStoreStandIn.reset();
        // A paid offer is remembered per user in preferences that outlive the test: the next tests see them unpaid.
        SharedPreferenceManager.putBoolean("living_preference", "incentive_has_charge30002", false);
        SharedPreferenceManager.putBoolean("living_preference", "one_diamond_has_recharge20001", false);
        SharedPreferenceManager.putBoolean("living_preference", "new_package_gift", false);
    }

    private LivingRoomActivity enterGameRoom(long roomId, long anchorId) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("from", "home_recommend_lives")
                .putExtra("roomId", roomId)
                .putExtra("anchorId", anchorId)
                .putExtra("room_type_list", 1L)
                .putExtra("templateType", 1)
                .putExtra("businessType", 1);
        controller = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup();
        StartSteps.settle(20);
        return controller.get();
    }

    /** The fragment of the tag in the manager or in one of its fragments' (the room's pages add theirs). */
    private static Fragment find(FragmentManager manager, String tag) {
        Fragment found = manager.findFragmentByTag(tag);
        for (int i = 0; found == null && i < manager.getFragments().size(); i++) {
            Fragment fragment = manager.getFragments().get(i);
            if (fragment.isAdded()) {
                found = find(fragment.getChildFragmentManager(), tag);
            }
        }
        return found;
    }

    @Test
    public void theRecommendedFirstRechargeGiftOpensTheFirstPayDialogWhoseSendPaysIt() throws Exception {
        // The config the init graph loads (A/B group 1).
        new DynamicConfigInitialTask(RuntimeEnvironment.getApplication()).run();
        idleUntil(() -> ABTestManager.getInstance().getRawIntConfig("kNMGuideUserFirstPayUIKey") == 1);
        BalanceManager.getInstance().loadBalance();
        idleUntil(() -> BalanceManager.getInstance().getCoin() == 400);
        LivingRoomActivity room = enterGameRoom(10001L, 20001L);

        // The server recommends the Rose (gifts.json 1001, 10 coins) for this room, once the app is in its push group.
        idleUntil(() -> server.link().groupMembers("nimo:1_10001") > 0);
        server.link().push(20001, new TDFirstPayGuideSGiftRsp(1001, 10001L, 1001), "nimo:1_10001");
        idleUntil(() -> find(room.getSupportFragmentManager(), "LivingShowFirstPayDialog") != null);
        LivingShowFirstPayDialog dialog = (LivingShowFirstPayDialog) find(room.getSupportFragmentManager(), "LivingShowFirstPayDialog");
        assertNotNull(dialog);
        idleUntil(() -> dialog.getView() != null && dialog.getView().findViewById(R.id.pay_send_text) != null);
        dialog.getView().findViewById(R.id.pay_send_text).performClick();
        idleUntil(() -> server.data().user(30002).coins == 390);
        assertEquals(390L, server.data().user(30002).coins);
    }

    @Test
    public void aShowRoomOpenedOnItsSubscriptionPaysThePlanChosenThereWithDiamonds() throws Exception {
        BalanceManager.getInstance().loadBalance();
        idleUntil(() -> BalanceManager.getInstance().getDiamond() == 75);
        // A show room opened as a link asks it, on its subscription panel.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("from", "h5")
                .putExtra("roomId", 10003L)
                .putExtra("anchorId", 20003L)
                .putExtra("templateType", 2)
                .putExtra("businessType", 2)
                .putExtra("living_show_subscribe", true);
        controller = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup();
        LivingRoomActivity room = controller.get();
        StartSteps.settle(20);
        idleUntil(() -> find(room.getSupportFragmentManager(), "subscription_fragment") != null);
        LivingRoomSubscriptionFragment panel = (LivingRoomSubscriptionFragment)
                find(room.getSupportFragmentManager(), "subscription_fragment");
        assertNotNull(panel);
        // The panel's page subscribes (the bridge's SubscriptionCallBack): a month paid with diamonds
        // (wallet.json sub_month, 50 of the user's 75).
        Method manager = WebViewDialogFragment.class.getDeclaredMethod("getWebViewManager");
        manager.setAccessible(true);
        idleUntil(() -> {
            try {
                return manager.invoke(panel) != null
                        && ((WebViewManager) manager.invoke(panel)).getPlugin(SubscriptionCallBack.CALLBACK_NAME) != null;
            } catch (ReflectiveOperationException e) {
                return false;
            }
        });
        // The panel's first purchase waits for the pay token.
        StartSteps.settle(10);
        ((SubscriptionCallBack) ((WebViewManager) manager.invoke(panel)).getPlugin(SubscriptionCallBack.CALLBACK_NAME))
                .onSubscriptionResult("20003", "sub_month", "Fan month", "50", "1", false);
        idleUntil(() -> server.data().user(30002).diamonds == 25);
        assertEquals(25L, server.data().user(30002).diamonds);
    }

    @Test
    public void aRoomWhoseAnchorHasNoFanClubShowsTheIncentiveBagWhoseTapOpensItsPage() throws Exception {
        // The config the init graph loads (the incentive's A/B group A).
        new DynamicConfigInitialTask(RuntimeEnvironment.getApplication()).run();
        idleUntil(() -> "A".equals(ABTestManager.getInstance().getRechargeRewardPackage()));
        LivingRoomActivity room = enterGameRoom(10002L, 20002L);
        View banner = room.findViewById(R.id.rl_charge_incentive);
        idleUntil(banner::isShown);
        assertTrue(banner.isShown());
        assertEquals("Recharge now for a gift bag worth $5",
                ((TextView) room.findViewById(R.id.tv_charge_incentive)).getText().toString());
        banner.performClick();
        idleUntil(() -> find(room.getSupportFragmentManager(), "charge_incentive_fragment") != null);
        assertTrue(find(room.getSupportFragmentManager(), "charge_incentive_fragment") instanceof RechargeIncentiveFragment);
    }

    @Test
    public void theOneDiamondOffersEntryOpensItAndItsPackagePaidInTheStoreIsCredited() throws Exception {
        // The offer's first package (onediamond.json od_small, the store's diamond_60); the user pays.
        PlayStoreStandIn.reset();
        PlayStoreStandIn.setAvailable(true);
        PlayStoreStandIn.addSku("diamond_60", BillingClient.SkuType.INAPP, 990_000L, "USD");
        PlayStoreStandIn.setPayNextFlow(true);
        // The switches as the start fetches them, before any room opens.
        SwitchManager.getInstance().checkConfig();
        idleUntil(() -> SwitchManager.getInstance().getConfig(OneDiamondEntranceSwitch.class).getState() == 1);
        // The offer is for users who never bought diamonds: a diamond balance ends it (users.json 20001 has none).
        login = StartSteps.logIn("1", "US", "5550177", "secret3");
        List<String> served = new CopyOnWriteArrayList<>();
        server.servants().setLog(served::add);
        LivingRoomActivity room = enterGameRoom(10002L, 20002L);
        View entry = room.findViewById(R.id.iv_first_charge);
        idleUntil(entry::isShown);
        assertTrue(entry.isShown());
        // The notice of the charge goes over the long link: the app is on it (in the room's group).
        idleUntil(() -> server.link().groupMembers("nimo:1_10002") > 0);
        entry.performClick();
        FragmentManager manager = room.getSupportFragmentManager();
        idleUntil(() -> manager.findFragmentByTag(OneDiamondRechargeFragment.class.getName()) != null);
        OneDiamondRechargeFragment offer = (OneDiamondRechargeFragment) manager.findFragmentByTag(OneDiamondRechargeFragment.class.getName());
        idleUntil(() -> offer.getDialog() != null && offer.getDialog().findViewById(R.id.btn_recharge) != null);
        offer.getDialog().findViewById(R.id.btn_recharge).performClick();
        String tag = OneDiamondRechargePackageFragment.class.getName();
        idleUntil(() -> manager.findFragmentByTag(tag) != null);
        OneDiamondRechargePackageFragment packages = (OneDiamondRechargePackageFragment) manager.findFragmentByTag(tag);
        Fragment host = packages.getChildFragmentManager().findFragmentByTag(OneDiamondPurchaseFragment.class.getName());
        idleUntil(() -> packages.getDialog() != null && hasPayToken(host)
                && "60".equals(((TextView) packages.getDialog().findViewById(R.id.tv_left_diamond)).getText().toString()));
        packages.getDialog().findViewById(R.id.left_package).performClick();
        // The success answer closes the packages (its toast may be held back by ToastUtil's 3 s lock).
        idleUntil(() -> server.data().user(20001).diamonds == 60 && manager.findFragmentByTag(tag) == null);
        assertEquals(60L, server.data().user(20001).diamonds);
        assertNull(manager.findFragmentByTag(tag));
        // The offer's gift, put in the backpack with the credit, is sent from there to the anchor.
        idleUntil(() -> served.contains("WUP nimoui.giftConsume -> 0") && BackpackRequests.amount(server.data(), 20001, 1002) == 0);
        assertTrue(served.toString(), served.contains("WUP nimoui.giftConsume -> 0"));
        assertEquals(0, BackpackRequests.amount(server.data(), 20001, 1002));
    }

    /** A purchase host's pay token (asked when it starts); a purchase started before it is refused. */
    private static boolean hasPayToken(Fragment host) {
        try {
            Field controller = host.getClass().getDeclaredField("purchaseController");
            controller.setAccessible(true);
            Field token = PurchaseControllerImpl.class.getDeclaredField("token");
            token.setAccessible(true);
            return controller.get(host) != null && token.get(controller.get(host)) != null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Opens the incentive bag's page in room 10002 and has the page charge its package (the bridge's 1014:
     * product, name, diamonds, money, callback, anchor, order type); the store sells it (incentives.json
     * diamond_60). Returns the page's web view.
     */
    private WebView chargeTheIncentivePackage() throws Exception {
        PlayStoreStandIn.setAvailable(true);
        PlayStoreStandIn.addSku("diamond_60", BillingClient.SkuType.INAPP, 990_000L, "USD");
        new DynamicConfigInitialTask(RuntimeEnvironment.getApplication()).run();
        idleUntil(() -> "A".equals(ABTestManager.getInstance().getRechargeRewardPackage()));
        LivingRoomActivity room = enterGameRoom(10002L, 20002L);
        View banner = room.findViewById(R.id.rl_charge_incentive);
        idleUntil(banner::isShown);
        banner.performClick();
        idleUntil(() -> find(room.getSupportFragmentManager(), "charge_incentive_fragment") != null);
        RechargeIncentiveFragment bag = (RechargeIncentiveFragment) find(room.getSupportFragmentManager(), "charge_incentive_fragment");
        Method manager = WebViewDialogFragment.class.getDeclaredMethod("getWebViewManager");
        manager.setAccessible(true);
        Fragment host = bag.getChildFragmentManager().findFragmentByTag(IncentiveRechargeFragment.class.getName());
        idleUntil(() -> bag.getView() != null && hasPayToken(host));
        WebViewManager web = (WebViewManager) manager.invoke(bag);
        ((FirstChargeCallBack) web.getPlugin(FirstChargeCallBack.CALLBACK_NAME))
                .onFirstChargeResult("diamond_60", "60 diamonds", "60", "0.99", "javascript:onCharged", "20002", "106");
        Field pageRef = WebViewManager.class.getDeclaredField("webViewRef");
        pageRef.setAccessible(true);
        return ((java.lang.ref.Reference<WebView>) pageRef.get(web)).get();
    }

    @Test
    public void theIncentiveBagsPageBuysItsPackageThroughItsHostAndHearsTheCancel() throws Exception {
        // The user cancels (billing code 1, the app's 112), which the page hears as a failure (status 2).
        PlayStoreStandIn.reset();
        WebView page = chargeTheIncentivePackage();
        idleUntil(() -> String.valueOf(shadowOf(page).getLastLoadedUrl()).startsWith("javascript:onCharged("));
        assertEquals("javascript:onCharged(\"{\\\"status\\\":2}\")", shadowOf(page).getLastLoadedUrl());
        assertTrue(PlayStoreStandIn.getOwnedTokens().isEmpty());
    }

    @Test
    public void aPaidIncentivePackageOpensTheGiftBagWhoseButtonShowsItsFirstReward() throws Exception {
        // The user pays: the server credits the package, the page hears success and the gift bag opens
        // on incentives.json's four gifts; its button opens the box on the coupon.
        PlayStoreStandIn.reset();
        PlayStoreStandIn.setPayNextFlow(true);
        chargeTheIncentivePackage();
        idleUntil(() -> server.data().user(30002).diamonds == 135
                && find(controller.get().getSupportFragmentManager(), RechargeIncentiveGiftBagFragment.class.getName()) != null);
        assertEquals(135L, server.data().user(30002).diamonds);
        RechargeIncentiveGiftBagFragment giftBag = (RechargeIncentiveGiftBagFragment)
                find(controller.get().getSupportFragmentManager(), RechargeIncentiveGiftBagFragment.class.getName());
        idleUntil(() -> giftBag.getView() != null && giftBag.getView().findViewById(R.id.btn_open_box) != null);
        TextView tips = giftBag.getView().findViewById(R.id.tv_goods_tips);
        giftBag.getView().findViewById(R.id.btn_open_box).performClick();
        idleUntil(() -> tips.getText().toString().startsWith("You got a coupon"));
        assertEquals("Top-up coupon", ((TextView) giftBag.getView().findViewById(R.id.tv_goods_info)).getText().toString());
    }

    /**
     * The one-diamond offer's recharge button opens its packages (onediamond.json), whose purchase
     * host orders the package the user taps (produce diamond_60); the store's user does not pay, and
     * the packages stay open with the charge error.
     */
    @Test
    public void theOneDiamondPackagesBuyThroughTheirPurchaseHostAndAnUnpaidPurchaseShowsTheChargeError() throws Exception {
        PlayStoreStandIn.reset();
        PlayStoreStandIn.setAvailable(true);
        PlayStoreStandIn.addSku("diamond_60", BillingClient.SkuType.INAPP, 990_000L, "USD");
        SwitchManager.getInstance().checkConfig();
        idleUntil(() -> SwitchManager.getInstance().getConfig(OneDiamondEntranceSwitch.class).getState() == 1);
        login = StartSteps.logIn("1", "US", "5550177", "secret3");
        List<String> served = new CopyOnWriteArrayList<>();
        server.apis().setLog(served::add);
        LivingRoomActivity room = enterGameRoom(10002L, 20002L);
        View entry = room.findViewById(R.id.iv_first_charge);
        idleUntil(entry::isShown);
        entry.performClick();
        FragmentManager screens = room.getSupportFragmentManager();
        idleUntil(() -> screens.findFragmentByTag(OneDiamondRechargeFragment.class.getName()) instanceof OneDiamondRechargeFragment
                && ((OneDiamondRechargeFragment) screens.findFragmentByTag(OneDiamondRechargeFragment.class.getName())).getDialog() != null);
        ((OneDiamondRechargeFragment) screens.findFragmentByTag(OneDiamondRechargeFragment.class.getName()))
                .getDialog().findViewById(R.id.btn_recharge).performClick();
        idleUntil(() -> screens.findFragmentByTag(OneDiamondRechargePackageFragment.class.getName()) != null);
        OneDiamondRechargePackageFragment packages =
                (OneDiamondRechargePackageFragment) screens.findFragmentByTag(OneDiamondRechargePackageFragment.class.getName());
        Fragment host = packages.getChildFragmentManager().findFragmentByTag(OneDiamondPurchaseFragment.class.getName());
        assertTrue(host instanceof OneDiamondPurchaseFragment);
        TextView left = packages.getDialog().findViewById(R.id.tv_left_diamond);
        idleUntil(() -> "60".equals(left.getText().toString()) && hasPayToken(host));

        // Toasts keep 3 s apart (ToastUtil's lock): the login's toast must not hold the answer's back.
        StartSteps.freeLock();
        packages.getDialog().findViewById(R.id.left_package).performClick();
        String error = room.getString(R.string.charge_google_default_error);
        idleUntil(() -> error.equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(error, ShadowToast.getTextOfLatestToast());
        assertTrue(packages.getDialog().isShowing());
        assertTrue(served.toString(), served.stream().anyMatch(line -> line.contains("/v3/charge/order/") && line.endsWith("-> 200/200")));
        assertTrue(PlayStoreStandIn.getOwnedTokens().isEmpty());
    }
}
