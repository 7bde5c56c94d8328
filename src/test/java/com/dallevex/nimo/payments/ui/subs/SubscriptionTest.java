package com.dallevex.nimo.payments.ui.subs;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.webview.web.manager.WebViewManager;
import com.dallevex.nimo.common.webview.web.plugin.callback.SubscriptionCallBack;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.standin.server.StandInServer;

import huya.com.libcommon.utils.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;

import static com.dallevex.nimo.StartSteps.idleUntil;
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
        StartSteps.logIn("1", "US", "5550100", "secret2");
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
        StartSteps.settle(10);

        // 100 diamonds are more than the 75 the user has: the top-up prompt, no order.
        subscribe(page.get(), "100");
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertNotNull(prompt);
        assertTrue(prompt.isShowing());
        prompt.dismiss();
        StartSteps.settle(20);
        assertEquals(75L, server.data().user(30002).diamonds);
        // The page's calls are taken at most once in a short while (Lock): the next is let through.
        StartSteps.freeLock();

        // 50 are within it: ordered and paid from the diamonds.
        ShadowDialog.reset();
        subscribe(page.get(), "50");
        idleUntil(() -> server.data().user(30002).diamonds == 25 && BalanceManager.getInstance().getDiamond() == 25);
        assertEquals(25L, server.data().user(30002).diamonds);
        assertEquals(25L, BalanceManager.getInstance().getDiamond());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
