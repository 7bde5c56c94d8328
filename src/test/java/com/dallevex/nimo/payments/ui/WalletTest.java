package com.dallevex.nimo.payments.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dallevex.nimo.R;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.payments.ui.widget.ChargePkgGridView;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        StartSteps.startProviders();
        // A session left by an earlier test ends first, as a user logs out before logging in.
        StartSteps.logIn("1", "US", "5550100", "secret2");
    }

    @After
    public void tearDown() {
        // The screens' purchase listeners stay with the store until the screens are destroyed.
        for (ActivityController<? extends Activity> controller : opened) {
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    @Test
    public void theWalletShowsTheBalancesAndPackagesAndTheChargeScreenSellsNone() throws Exception {
        assertTrue(UserMgr.getInstance().isLogin());
        ActivityController<UserAccountActivity> walletController = Robolectric.buildActivity(UserAccountActivity.class).setup();
        opened.add(walletController);
        UserAccountActivity wallet = walletController.get();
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
        ActivityController<ChargeActivity> chargeController = Robolectric.buildActivity(ChargeActivity.class, intent).setup();
        opened.add(chargeController);
        ChargeActivity charge = chargeController.get();
        ChargePkgGridView coins = charge.findViewById(R.id.charge_grid);
        idleUntil(() -> coins.getData() != null && !coins.getData().isEmpty());
        assertEquals(3, coins.getData().size());
        assertEquals("coin_100", coins.getData().get(0).getProductId());

        // Toasts keep 3 s apart (ToastUtil's lock): the failure's is let through.
        StartSteps.freeLock();
        ShadowToast.reset();
        charge.findViewById(R.id.pay_btn).performClick();
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()),
                ShadowToast.getTextOfLatestToast().startsWith("[response code]:"));
        assertEquals(400L, server.data().user(30002).coins);
    }

    @Test
    public void aChargeScreenOpenedWithoutAnOriginStaysAfterAnUnpaidPurchase() throws Exception {
        Intent intent = new Intent().putExtra("businessId", "1003");
        ActivityController<ChargeActivity> chargeController = Robolectric.buildActivity(ChargeActivity.class, intent).setup();
        opened.add(chargeController);
        ChargeActivity charge = chargeController.get();
        ChargePkgGridView coins = charge.findViewById(R.id.charge_grid);
        idleUntil(() -> coins.getData() != null && !coins.getData().isEmpty());

        StartSteps.freeLock();
        ShadowToast.reset();
        charge.findViewById(R.id.pay_btn).performClick();
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // The payment dialog tells its state as it closes.
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(charge.isFinishing());
    }

    @Test
    public void theWebChargePageShownAgainOnTheWalletDoesNotCrashIt() throws Exception {
        ActivityController<UserAccountActivity> walletController = Robolectric.buildActivity(UserAccountActivity.class).setup();
        opened.add(walletController);
        UserAccountActivity wallet = walletController.get();
        ChargePkgGridView grid = wallet.findViewById(R.id.charge_grid);
        idleUntil(() -> grid.getData() != null && !grid.getData().isEmpty());
        AbsUserAccountFragment diamonds = null;
        for (Fragment fragment : wallet.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DiamondAccountFragment) {
                diamonds = (AbsUserAccountFragment) fragment;
            }
        }

        // A white-listed user's wallet shows the web charge page, and again on a reload.
        diamonds.setLoading(true);
        shadowOf(Looper.getMainLooper()).idle();
        diamonds.setLoading(true);
        shadowOf(Looper.getMainLooper()).idle();
        int pages = 0;
        for (Fragment fragment : diamonds.getChildFragmentManager().getFragments()) {
            pages += fragment instanceof WebChargeFragment ? 1 : 0;
        }
        assertEquals(1, pages);
    }
}
