package com.dallevex.nimo.payments.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProviderClient;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.account.ui.LoginActivity;
import com.dallevex.nimo.login.manager.AccountMgr;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.payments.ui.widget.ChargePkgGridView;
import com.dallevex.standin.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The wallet of a user who logged in on the login page (users.json: uid 30002, a US number, with
 * 75 diamonds and 400 coins): its header shows the balances that the pay server stand-in gives, its diamond
 * tab the diamond packages of packages.json, fewest diamonds first. The charge screen lists the
 * coin packages; a purchase stays unpaid (no store on this host). The app starts
 * as on a phone (its providers start the init graph), so the session reaches the request layer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class WalletTest {

    private StandInServer server;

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
        // A session left by an earlier test ends first, as a user logs out before logging in.
        if (UserMgr.getInstance().isLogin()) {
            AccountMgr.getInstance().logout();
            idleUntil(() -> UserMgr.getInstance().getLoginData() != null);
        }
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The number is a US one: the user picks +1 in the area code picker.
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
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
    }

    @Test
    public void theWalletShowsTheBalancesAndPackagesAndTheChargeScreenSellsNone() throws Exception {
        assertTrue(UserMgr.getInstance().isLogin());
        UserAccountActivity wallet = Robolectric.buildActivity(UserAccountActivity.class).setup().get();
        TextView diamonds = wallet.findViewById(R.id.balance_diamond);
        idleUntil(() -> "75".equals(diamonds.getText().toString()));

        assertEquals("75", diamonds.getText().toString());
        assertEquals("400", ((TextView) wallet.findViewById(R.id.balance_coin)).getText().toString());
        ChargePkgGridView grid = wallet.findViewById(R.id.charge_grid);
        idleUntil(() -> grid.getData() != null && !grid.getData().isEmpty());
        assertEquals(3, grid.getData().size());
        assertEquals(60L, grid.getData().get(0).getDiamond());
        assertEquals("1200 diamonds", grid.getData().get(2).getProductName());

        // The charge screen: coin packages; a purchase stays unpaid.
        Intent intent = new Intent().putExtra("businessId", "1003").putExtra("from", "mine");
        ChargeActivity charge = Robolectric.buildActivity(ChargeActivity.class, intent).setup().get();
        ChargePkgGridView coins = charge.findViewById(R.id.charge_grid);
        idleUntil(() -> coins.getData() != null && !coins.getData().isEmpty());
        assertEquals(3, coins.getData().size());
        assertEquals("coin_100", coins.getData().get(0).getProductId());

        // Toasts keep 3 s apart (ToastUtil's lock): the failure's waits for its turn.
        ShadowToast.reset();
        Thread.sleep(3100);
        charge.findViewById(R.id.pay_btn).performClick();
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()),
                ShadowToast.getTextOfLatestToast().startsWith("[response code]:"));
        assertEquals(400L, server.data().user(30002).coins);
    }
}
