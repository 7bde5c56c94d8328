package com.dallevex.nimo.payments.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PlayStoreStandIn;
import com.dallevex.nimo.R;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.webview.web.manager.WebViewManager;
import com.dallevex.nimo.common.webview.web.plugin.callback.CouponCallBack;
import com.dallevex.nimo.common.SwitchConfig.SwitchManager;
import com.dallevex.nimo.common.SwitchConfig.bean.PaymentWhiteListBean;
import com.dallevex.nimo.payments.ui.base.PurchaseController;
import com.dallevex.nimo.payments.ui.base.impl.PurchaseControllerImpl;
import com.dallevex.nimo.payments.ui.widget.ChargePkgGridView;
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
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import huya.com.libcommon.utils.Constant;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A package bought and paid for in the store (the test lets the user pay): the wallet's diamond
 * tab and the standalone charge screen in coin mode. The pay server accepts the store purchase,
 * which pays the order and credits the package (with its bonus); only then is the purchase
 * consumed, and the screen shows the new balance. users.json 30002 has 75 diamonds, 400 coins.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class BuyPackageTest {

    private StandInServer server;
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        PlayStoreStandIn.reset();
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        StartSteps.logIn("1", "US", "5550100", "secret2");
        // The store sells the packages, and the user pays in the next payment sheet.
        PlayStoreStandIn.setAvailable(true);
        PlayStoreStandIn.addSku("diamond_300", BillingClient.SkuType.INAPP, 4_990_000L, "USD");
        PlayStoreStandIn.addSku("coin_1200", BillingClient.SkuType.INAPP, 9_990_000L, "USD");
        PlayStoreStandIn.setPayNextFlow(true);
    }

    @After
    public void tearDown() {
        for (ActivityController<? extends Activity> controller : opened) {
            controller.pause().stop().destroy();
        }
        server.stop();
        PlayStoreStandIn.reset();
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** The screen asks its pay token on resume; a purchase started before it comes back is refused. */
    private static boolean hasPayToken(PurchaseController controller) {
        try {
            Field token = PurchaseControllerImpl.class.getDeclaredField("token");
            token.setAccessible(true);
            return token.get(controller) != null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aPaidPackageIsCreditedAndConsumedOnceTheServerAcceptsIt() throws Exception {
        UserAccountActivity wallet = open(UserAccountActivity.class, new Intent().putExtra("currentPage", 0));
        ChargePkgGridView grid = wallet.findViewById(R.id.charge_grid);
        idleUntil(() -> grid.getData() != null && grid.getData().size() == 3 && hasPayToken(wallet.getPurchaseController()));
        assertEquals("diamond_300", grid.getData().get(1).getProductId());

        // The purchase is guarded by Lock, whose one slot an earlier test's tap may still hold.
        StartSteps.freeLock();
        grid.getChildAt(1).performClick();
        TextView diamonds = wallet.findViewById(R.id.balance_diamond);
        idleUntil(() -> "390".equals(diamonds.getText().toString())
                && !PlayStoreStandIn.getConsumedTokens().isEmpty());

        // 300 diamonds and 15 bonus: on the server, in the header, and the store's purchase is spent.
        assertEquals(390L, server.data().user(30002).diamonds);
        assertEquals("390", diamonds.getText().toString());
        String token = PlayStoreStandIn.getConsumedTokens().get(0);
        assertTrue(server.acceptedPurchaseTokens().contains(token));
        assertTrue(PlayStoreStandIn.getOwnedTokens().isEmpty());
    }

    @Test
    public void theChargeScreenInCoinModeBuysCoins() throws Exception {
        Intent intent = new Intent().putExtra("businessId", "1003").putExtra("from", "mine");
        ChargeActivity charge = open(ChargeActivity.class, intent);
        ChargePkgGridView coins = charge.findViewById(R.id.charge_grid);
        idleUntil(() -> coins.getData() != null && !coins.getData().isEmpty() && hasPayToken(charge.getPurchaseController()));
        // The screen picks its third package.
        assertEquals("coin_1200", coins.getData().get(coins.getCurrentSelected()).getProductId());

        charge.findViewById(R.id.pay_btn).performClick();
        TextView balance = charge.findViewById(R.id.amount);
        idleUntil(() -> balance.getText().toString().endsWith(" 1750") && !PlayStoreStandIn.getConsumedTokens().isEmpty());

        // 1200 coins and 150 bonus.
        assertEquals(1750L, server.data().user(30002).coins);
        assertEquals(75L, server.data().user(30002).diamonds);
        assertTrue(balance.getText().toString(), balance.getText().toString().endsWith(" 1750"));
        assertEquals(1, PlayStoreStandIn.getConsumedTokens().size());
    }

    /**
     * A page of the in-app browser sends a first-charge package (the bridge's 1028); the browser's
     * first-recharge host buys it: paid, credited, then consumed.
     */
    @Test
    public void aWebPagesFirstChargePackageIsBoughtThroughTheBrowsersPurchaseHost() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebBrowserActivity.class)
                .putExtra("url", "https://act.streamsite.example/events/bridge.html").putExtra("title", "Events");
        WebBrowserActivity browser = open(WebBrowserActivity.class, intent);
        Field manager = WebBrowserActivity.class.getDeclaredField("webViewManager");
        manager.setAccessible(true);
        CouponCallBack page = (CouponCallBack) ((WebViewManager) manager.get(browser)).getPlugin(CouponCallBack.TAB_FIRST_CHARGE);
        page.onCouponTabSelected("{\"produceId\":\"diamond_300\",\"name\":\"300 diamonds\",\"money\":4.99,"
                + "\"businessId\":\"1002\",\"orderType\":\"\",\"giftType\":1}");
        Fragment host = browser.getSupportFragmentManager().findFragmentByTag(FirstRechargePayFragment.class.getName());
        assertTrue(host instanceof FirstRechargePayFragment);
        // The host asks its pay token at once and gets the package 1 s later: the clock stays until the token is there.
        idleUntil(() -> hasPayToken(((FirstRechargePayFragment) host).getPurchaseController()), Duration.ZERO);
        idleUntil(() -> server.data().user(30002).diamonds == 390 && !PlayStoreStandIn.getConsumedTokens().isEmpty());

        assertEquals(390L, server.data().user(30002).diamonds);
        assertTrue(server.acceptedPurchaseTokens().contains(PlayStoreStandIn.getConsumedTokens().get(0)));
    }

    /** A page sends its first-charge package URL-encoded, as pages do; the browser decodes it and buys it. */
    @Test
    public void aWebPagesEncodedFirstChargePackageIsBoughtThroughTheBrowser() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebBrowserActivity.class)
                .putExtra("url", "https://act.streamsite.example/events/bridge.html").putExtra("title", "Events");
        WebBrowserActivity browser = open(WebBrowserActivity.class, intent);
        Field manager = WebBrowserActivity.class.getDeclaredField("webViewManager");
        manager.setAccessible(true);
        CouponCallBack page = (CouponCallBack) ((WebViewManager) manager.get(browser)).getPlugin(CouponCallBack.TAB_FIRST_CHARGE);
        page.onCouponTabSelected(Uri.encode("{\"produceId\":\"diamond_300\",\"name\":\"300 diamonds\",\"money\":4.99,"
                + "\"businessId\":\"1002\",\"orderType\":\"\",\"giftType\":1}"));
        Fragment host = browser.getSupportFragmentManager().findFragmentByTag(FirstRechargePayFragment.class.getName());
        idleUntil(() -> hasPayToken(((FirstRechargePayFragment) host).getPurchaseController()), Duration.ZERO);
        idleUntil(() -> server.data().user(30002).diamonds == 390 && !PlayStoreStandIn.getConsumedTokens().isEmpty());

        assertEquals(390L, server.data().user(30002).diamonds);
    }

    /** The wallet's diamond tab (charge type 1). */
    private static Fragment diamondTab(UserAccountActivity wallet) {
        for (Fragment tab : wallet.getSupportFragmentManager().getFragments()) {
            if (tab.getClass() == DiamondAccountFragment.class && tab.getView() != null) {
                return tab;
            }
        }
        return null;
    }

    /** The web charge page the tab adds into its bottom layout. */
    private static WebView webPage(Fragment tab) {
        Fragment web = tab == null ? null : tab.getChildFragmentManager().findFragmentByTag("web_fragment");
        return web instanceof WebChargeFragment && web.getView() != null ? web.getView().findViewById(R.id.web_view) : null;
    }

    /** Switch "payment_whitelist" turns the pay white list (function 10003) on; this user is put on it. */
    @Test
    public void aPayWhiteListedUserGetsTheWebChargePageInsteadOfTheGrid() throws Exception {
        server.data().user(30002).whiteLists.add(10003L);
        SwitchManager.getInstance().checkConfig();
        idleUntil(() -> SwitchManager.getInstance().getConfig(PaymentWhiteListBean.class).getStatus() == 1);

        UserAccountActivity wallet = open(UserAccountActivity.class, new Intent().putExtra("currentPage", 0));
        idleUntil(() -> webPage(diamondTab(wallet)) != null && shadowOf(webPage(diamondTab(wallet))).getLastLoadedUrl() != null);

        Fragment tab = diamondTab(wallet);
        String url = shadowOf(webPage(tab)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(Constant.WEB_CHARGE_URL + "?_lang=") && url.endsWith("&type=1"));
        assertFalse(tab.getView().findViewById(R.id.charge_grid).isShown());
    }
}
