package com.dallevex.nimo.payments.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PlayStoreStandIn;
import com.dallevex.nimo.R;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.login.manager.UserMgr;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * A user without a bound phone (as a Google or Facebook sign-in leaves the account; here users.json
 * 30002 logs in with its phone and the session's user info is then taken without one): a purchase of
 * a package of at least wallet.json's richerMoney is marked "richer" by the pay server and the wallet
 * asks to bind a phone, whose button opens the bind page; the commission withdraw goes to the bind
 * page first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class RicherBindPhoneTest {

    private StandInServer server;
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        PlayStoreStandIn.reset();
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        opened.add(StartSteps.logIn("1", "US", "5550100", "secret2"));
        UserMgr.getInstance().getUserInfo().mobileMask = "";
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
    public void aBigRechargeOfAUserWithoutAPhoneAsksToBindOne() throws Exception {
        PlayStoreStandIn.setAvailable(true);
        PlayStoreStandIn.addSku("diamond_1200", BillingClient.SkuType.INAPP, 19_990_000L, "USD");
        PlayStoreStandIn.setPayNextFlow(true);

        UserAccountActivity wallet = open(UserAccountActivity.class, new Intent().putExtra("currentPage", 0));
        ChargePkgGridView grid = wallet.findViewById(R.id.charge_grid);
        idleUntil(() -> grid.getData() != null && grid.getData().size() == 3 && grid.getChildCount() == 3
                && hasPayToken(wallet.getPurchaseController()));
        // The purchase starts from a tap that Lock lets through.
        StartSteps.freeLock();
        // The third diamond package (1200 diamonds, 19.99) is a big one.
        grid.getChildAt(2).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.list_vip) != null);

        Dialog prompt = ShadowDialog.getLatestDialog();
        assertNotNull(prompt);
        assertNotNull(prompt.findViewById(R.id.list_vip));
        prompt.findViewById(R.id.btn_positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(wallet).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("com.dallevex.nimo.account.ui.BindPhoneActivity", next.getComponent().getClassName());
    }

    @Test
    public void withdrawingTheCommissionWithoutAPhoneOpensTheBindPageFirst() throws Exception {
        CommissionAccountActivity commission = open(CommissionAccountActivity.class, new Intent());
        commission.findViewById(R.id.py_commission_btn).performClick();

        Intent next = shadowOf(commission).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("com.dallevex.nimo.account.ui.BindPhoneActivity", next.getComponent().getClassName());
    }
}
