/*
 * Drives the live room's recharge panel against a StandInServer started from the default data
 * folder, with users.json 30002 logged in. setUp loads the balance and waits for 75 diamonds, so
 * the costs used later (50 and 100) fall on either side of a known balance. The first test reads
 * the panel, its child diamond page, the package grid and the coupon count through two levels of
 * fragment managers. The second test stocks the store with one SKU, leaves the purchase unpaid and
 * follows the failure dialog's feedback link. tearDown closes the room activity if a test built
 * one, stops the server and resets the store.
 */
package com.dallevex.nimo.payments.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PlayStoreStandIn;
import com.dallevex.nimo.R;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.living_room.ui.fragment.RechargePanelFragment;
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
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The live room's recharge panel, as a room page opens it (RechargePanelFragment.checkDiamondAndShow
 * before a paid action): the diamond balance is checked first, and only a short one brings up the
 * panel, whose recharge page lists the diamond packages and counts the user's usable coupons
 * (wallet.json: one usable, one expired). users.json 30002 has 75 diamonds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class RoomRechargePanelTest {

    /**
     * One server per test, started in setUp and stopped in tearDown.
     */
    private StandInServer server;
    /**
     * Host activity for the panel; it stays null until a test builds it, which is why tearDown
     * checks it before closing it.
     */
    private ActivityController<AppCompatActivity> room;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        StartSteps.logIn("1", "US", "5550100", "secret2");
        BalanceManager.getInstance().loadBalance();
        // The balance is waited for rather than assumed, so neither test runs its diamond check
        // before the 75 diamonds are in.
        idleUntil(() -> BalanceManager.getInstance().getDiamond() == 75);
    }

    @After
    public void tearDown() {
        // A test that fails before building the room leaves this null.
        if (room != null) {
            room.pause().stop().destroy();
        }
        server.stop();
        // The second test adds a SKU to the store, so the store is reset here to keep it from
        // reaching the next test.
        PlayStoreStandIn.reset();
    }

    @Test
    public void aShortBalanceOpensThePanelWithThePackagesAndTheUsableCoupons() throws Exception {
        // A bare AppCompatActivity is enough as a host, since the panel is shown through its
        // support FragmentManager.
        room = Robolectric.buildActivity(AppCompatActivity.class).setup();
        FragmentManager fm = room.get().getSupportFragmentManager();
        // Pins the starting balance: with 75 diamonds a cost of 50 is covered and a cost of 100 is
        // not.
        assertEquals(75L, BalanceManager.getInstance().getDiamond());

        // 50 diamonds are covered: no panel.
        assertTrue(RechargePanelFragment.Companion.checkDiamondAndShow(50, fm, "20001", "116"));
        // Running the looper lets any pending fragment transaction finish, so a null from the
        // lookup below means no panel was added.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(fm.findFragmentByTag(RechargePanelFragment.TAG_DIALOG));

        // 100 are not: the panel comes up with the recharge page.
        assertFalse(RechargePanelFragment.Companion.checkDiamondAndShow(100, fm, "20001", "116"));
        shadowOf(Looper.getMainLooper()).idle();
        Fragment panel = fm.findFragmentByTag(RechargePanelFragment.TAG_DIALOG);
        assertNotNull(panel);
        // The recharge page is a child of the panel, so it is looked up in the panel's child
        // FragmentManager rather than in fm.
        Fragment page = panel.getChildFragmentManager().findFragmentByTag(RechargePanelFragment.TAG_DIAMOND_FRAGMENT);
        assertNotNull(page);
        View view = page.getView();
        ChargePkgGridView grid = view.findViewById(R.id.charge_grid);
        TextView coupons = view.findViewById(R.id.tv_coupon_count);
        // The wait holds until both the three packages and the coupon count are shown; "+1" counts
        // only the usable coupon, not the expired one.
        idleUntil(() -> grid.getData() != null && grid.getData().size() == 3
                && "+1".equals(coupons.getText().toString()));

        assertEquals(3, grid.getData().size());
        assertEquals("diamond_60", grid.getData().get(0).getProductId());
        // recharge_count_text shows 60, the diamonds of diamond_60, the grid's first package.
        assertEquals("60", ((TextView) view.findViewById(R.id.recharge_count_text)).getText().toString());
        assertEquals("+1", coupons.getText().toString());
    }

    /** The panel's failure dialog, once shown. */
    private static Dialog failureDialog() {
        // Goes through every dialog shown so far, not only the latest, and returns the first one
        // still showing that holds dialog_feedback; null when there is none yet.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown.isShowing() && shown.findViewById(R.id.dialog_feedback) != null) {
                return shown;
            }
        }
        return null;
    }

    /**
     * The panel's package bought and not paid in the store (the user cancels): the failure dialog
     * comes up, and its feedback link opens the feedback page.
     */
    @Test
    public void anUnpaidPurchaseFromThePanelShowsTheFailureDialogWhoseLinkOpensFeedback() throws Exception {
        // Reset again so the store holds only diamond_60; setPayNextFlow is not called, and the
        // test expects the purchase to end unpaid.
        PlayStoreStandIn.reset();
        PlayStoreStandIn.setAvailable(true);
        PlayStoreStandIn.addSku("diamond_60", BillingClient.SkuType.INAPP, 990_000L, "USD");
        room = Robolectric.buildActivity(AppCompatActivity.class).setup();
        FragmentManager fm = room.get().getSupportFragmentManager();
        assertFalse(RechargePanelFragment.Companion.checkDiamondAndShow(100, fm, "20001", "116"));
        shadowOf(Looper.getMainLooper()).idle();
        // Cast to BasePayFragment to reach getPurchaseController for the token check below.
        BasePayFragment page = (BasePayFragment) fm.findFragmentByTag(RechargePanelFragment.TAG_DIALOG)
                .getChildFragmentManager().findFragmentByTag(RechargePanelFragment.TAG_DIAMOND_FRAGMENT);
        ChargePkgGridView grid = page.getView().findViewById(R.id.charge_grid);
        // The controller's private token field is read by reflection; the wait below holds until
        // it is set, so the purchase is not started before the screen has its pay token.
        Field token = PurchaseControllerImpl.class.getDeclaredField("token");
        token.setAccessible(true);
        idleUntil(() -> {
            try {
                // Field.get throws the checked IllegalAccessException, which a lambda cannot
                // throw, so it is wrapped in an AssertionError.
                return grid.getData() != null && grid.getData().size() == 3 && token.get(page.getPurchaseController()) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });

        // The user picks the first package (60 diamonds), then recharges.
        grid.getChildAt(0).performClick();
        // The tap on the grid picks the package, and the recharge button starts the purchase.
        page.getView().findViewById(R.id.recharge_btn).performClick();
        idleUntil(() -> failureDialog() != null);
        TextView feedback = failureDialog().findViewById(R.id.dialog_feedback);
        // Exactly one ClickableSpan must cover the feedback text; calling its onClick directly
        // acts as a tap on the link.
        ClickableSpan[] link = ((Spanned) feedback.getText()).getSpans(0, feedback.getText().length(), ClickableSpan.class);
        assertEquals(1, link.length);
        link[0].onClick(feedback);

        // The feedback page is looked for among the activities the application started.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("com.dallevex.nimo.mine.ui.CustomerSystemFeedBackActivity", started.getComponent().getClassName());
        // No owned token is left in the store, as nothing was paid.
        assertTrue(PlayStoreStandIn.getOwnedTokens().isEmpty());
    }
}
