package com.dallevex.nimo.payments.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PlayStoreStandIn;
import com.dallevex.nimo.R;
import com.dallevex.nimo.StartSteps;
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
import static org.junit.Assert.assertTrue;

/**
 * The result dialogs of a paid recharge: the pay server marks a lucky user's recharge (wallet.json
 * "luckyBonus": users.json 30001 gets 30 diamonds more on its next diamond recharge), and the
 * wallet shows the bonus dialog with that amount in place of the plain success dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class PurchaseResultDialogTest {

    private StandInServer server;
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        PlayStoreStandIn.reset();
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        StartSteps.logIn("62", "ID", "812345678", "secret1");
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

    /** The amount of the bonus dialog on screen, or null. */
    private static TextView bonusShown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.findViewById(R.id.tv_amount) : null;
    }

    @Test
    public void aLuckyUsersRechargeShowsTheBonusDialog() throws Exception {
        UserAccountActivity wallet = open(UserAccountActivity.class, new Intent().putExtra("currentPage", 0));
        ChargePkgGridView grid = wallet.findViewById(R.id.charge_grid);
        idleUntil(() -> grid.getData() != null && grid.getData().size() == 3 && hasPayToken(wallet.getPurchaseController()));

        grid.getChildAt(1).performClick();
        idleUntil(() -> bonusShown() != null);

        // The bonus dialog (PaymentBonusDialog) with the lucky amount.
        TextView amount = bonusShown();
        assertTrue(amount != null);
        assertEquals("30", amount.getText().toString());
        // 120 diamonds, 300 and 15 bonus of the package, 30 lucky ones.
        assertEquals(465L, server.data().user(30001).diamonds);
    }
}
