package com.dallevex.nimo.payments.ui.subs;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProviderClient;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.widget.EditText;

import com.dallevex.nimo.R;
import com.dallevex.nimo.account.ui.LoginActivity;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.webview.web.manager.WebViewManager;
import com.dallevex.nimo.common.webview.web.plugin.callback.SubscriptionCallBack;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.login.manager.AccountMgr;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.standin.server.StandInServer;

import huya.com.libcommon.utils.Constant;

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
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The subscriptions page (MySubscribeActivity, as the Me tab opens it): the page's subscription
 * (the bridge's send_bussiness_msg, message 1006, to the page's SubscriptionCallBack) paid with diamonds. The diamond balance is checked first:
 * a plan dearer than the balance offers a top-up and orders nothing; one within it is ordered and
 * paid from the diamonds (wallet.json "sub_month", 50 diamonds; users.json 30002 has 75).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class SubscriptionTest {

    private StandInServer server;
    private ActivityController<MySubscribeActivity> page;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        Application app = RuntimeEnvironment.getApplication();
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        Arrays.sort(providers, (a, b) -> Integer.compare(b.initOrder, a.initOrder));
        for (ProviderInfo provider : providers) {
            ContentProviderClient client = app.getContentResolver()
                    .acquireContentProviderClient(provider.authority.split(";")[0]);
            if (client != null) {
                client.close();
            }
        }
        if (UserMgr.getInstance().isLogin()) {
            AccountMgr.getInstance().logout();
            idleUntil(() -> UserMgr.getInstance().getLoginData() != null);
        }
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
        login.findViewById(R.id.btn_login).performClick();
        idleUntil(() -> UserMgr.getInstance().isLogin());
        BalanceManager.getInstance().loadBalance();
        idleUntil(() -> BalanceManager.getInstance().getDiamond() == 75);
    }

    @After
    public void tearDown() {
        if (page != null) {
            page.pause().stop().destroy();
        }
        server.stop();
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
    }

    /**
     * The page's subscription (a plan paid with diamonds, type 1), handed to the plugin the page
     * registered, as the bridge's send_bussiness_msg 1006 hands it.
     */
    private static void subscribe(MySubscribeActivity activity, String amount) throws Exception {
        Field field = WebBrowserActivity.class.getDeclaredField("webViewManager");
        field.setAccessible(true);
        SubscriptionCallBack plugin = (SubscriptionCallBack) ((WebViewManager) field.get(activity))
                .getPlugin(SubscriptionCallBack.CALLBACK_NAME);
        plugin.onSubscriptionResult("20001", "sub_month", "Fan month", amount, "1", false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPlanIsPaidFromTheDiamondsAndADearerOneOffersATopUpFirst() throws Exception {
        Intent intent = new Intent().putExtra("url", Constant.MINE_SUB_STREAMER + "?_lang=" + LanguageUtil.getLanguage())
                .putExtra("title", "Subscriptions");
        page = Robolectric.buildActivity(MySubscribeActivity.class, intent).setup();
        // The page's first purchase waits for the pay token.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // 100 diamonds are more than the 75 the user has: the top-up prompt, no order.
        subscribe(page.get(), "100");
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertNotNull(prompt);
        assertTrue(prompt.isShowing());
        prompt.dismiss();
        // The page's calls are taken at most once in a short while.
        Thread.sleep(1600);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(75L, server.data().user(30002).diamonds);

        // 50 are within it: ordered and paid from the diamonds.
        ShadowDialog.reset();
        subscribe(page.get(), "50");
        idleUntil(() -> server.data().user(30002).diamonds == 25 && BalanceManager.getInstance().getDiamond() == 25);
        assertEquals(25L, server.data().user(30002).diamonds);
        assertEquals(25L, BalanceManager.getInstance().getDiamond());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
