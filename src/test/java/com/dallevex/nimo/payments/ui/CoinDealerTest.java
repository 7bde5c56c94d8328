package com.dallevex.nimo.payments.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.webview.web.manager.WebViewManager;
import com.dallevex.nimo.common.webview.web.plugin.callback.BindPhoneCallBack;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.standin.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The coin dealer page: the wallet's diamond tab shows the coin dealer entry to a user on the
 * coin dealer white list (function 10028, users.json 30001's "whiteLists"), and its tap opens the
 * dealer's web page; the page asking for a bound phone (its BindPhoneCallBack) is told that the
 * user has one (its callback gets 1).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class CoinDealerTest {

    private StandInServer server;
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // The server starts before logIn, so it is already up when the login runs.
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        StartSteps.logIn("62", "ID", "812345678", "secret1");
    }

    @After
    public void tearDown() {
        // Closes screens in the order they were opened, walking each one down the lifecycle:
        // pause, then stop, then destroy.
        for (ActivityController<? extends Activity> controller : opened) {
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    /**
     * setup() takes the screen through create, start and resume. Recording the controller lets
     * tearDown close the screen even when the test fails part way.
     */
    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /**
     * Depth-first search in child order. It returns the first WebView found, or null when the tree
     * holds none.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aWhiteListedUserOpensTheDealerPageWhichLearnsThePhoneIsBound() throws Exception {
        UserAccountActivity wallet = open(UserAccountActivity.class, new Intent().putExtra("currentPage", 0));
        View entry = wallet.findViewById(R.id.ln_coin_dealer);
        // The looper is paused, so the entry only turns visible while idleUntil runs the queued
        // work.
        idleUntil(() -> entry.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, entry.getVisibility());

        // Screens started before the tap (the login's) are not the dealer page.
        while (shadowOf(wallet).getNextStartedActivity() != null) {
            continue;
        }
        entry.performClick();
        // Runs the work posted by the click, which the paused looper would otherwise hold back
        // before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The queue was drained before the tap, so this is the tap's intent. A null here would
        // fail on getComponent.
        Intent intent = shadowOf(wallet).getNextStartedActivity();
        assertEquals(CoinDealerActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getStringExtra("url"), intent.getStringExtra("url").startsWith("https://m.streamhost.example/c-o-i-n-d-e-a-l-e-r"));

        // The wallet's intent is reused, so the dealer screen gets the url extra just checked.
        CoinDealerActivity dealer = open(CoinDealerActivity.class, intent);
        Field field = WebBrowserActivity.class.getDeclaredField("webViewManager");
        field.setAccessible(true);
        BindPhoneCallBack plugin = (BindPhoneCallBack) ((WebViewManager) field.get(dealer)).getPlugin("BindPhoneCallBack");
        // The page passes its callback name. With the logged-in user's phone bound, the plugin
        // answers onBound(1).
        plugin.onBindPhoneResult("onBound");
        shadowOf(Looper.getMainLooper()).idle();

        WebView page = webView(dealer.getWindow().getDecorView());
        assertEquals("javascript:onBound(1)", shadowOf(page).getLastEvaluatedJavascript());
    }

    @Test
    public void aUserWhoBindsAPhoneFromTheDealerPageStaysLoggedInAndThePageLearnsIt() throws Exception {
        // An empty mask makes the plugin treat the phone as unbound and start the bind screen.
        UserMgr.getInstance().getUserInfo().mobileMask = "";
        CoinDealerActivity dealer = open(CoinDealerActivity.class, new Intent()
                .putExtra("url", "https://m.streamhost.example/c-o-i-n-d-e-a-l-e-r").putExtra("title", ""));
        Field field = WebBrowserActivity.class.getDeclaredField("webViewManager");
        field.setAccessible(true);
        BindPhoneCallBack plugin = (BindPhoneCallBack) ((WebViewManager) field.get(dealer)).getPlugin("BindPhoneCallBack");
        plugin.onBindPhoneResult("onBound");
        shadowOf(Looper.getMainLooper()).idle();
        Intent bind = shadowOf(dealer).getNextStartedActivity();
        assertEquals("com.dallevex.nimo.account.ui.BindPhoneActivity", bind.getComponent().getClassName());

        // The bind page binds the phone and comes back with OK.
        UserMgr.getInstance().getUserInfo().mobileMask = "555****00";
        // The mask is set first, so the result handler finds a bound phone when the OK result
        // arrives.
        shadowOf(dealer).receiveResult(bind, Activity.RESULT_OK, new Intent());
        shadowOf(Looper.getMainLooper()).idle();

        // The login must survive the round trip through the bind screen.
        assertTrue(UserMgr.getInstance().isLogin());
        WebView page = webView(dealer.getWindow().getDecorView());
        assertEquals("javascript:onBound(1)", shadowOf(page).getLastEvaluatedJavascript());
    }
}
