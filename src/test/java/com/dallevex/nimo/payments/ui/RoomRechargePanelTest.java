package com.dallevex.nimo.payments.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProviderClient;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dallevex.nimo.R;
import com.dallevex.nimo.account.ui.LoginActivity;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.living_room.ui.fragment.RechargePanelFragment;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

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

    private StandInServer server;
    private ActivityController<AppCompatActivity> room;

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
        if (room != null) {
            room.pause().stop().destroy();
        }
        server.stop();
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
    }

    @Test
    public void aShortBalanceOpensThePanelWithThePackagesAndTheUsableCoupons() throws Exception {
        room = Robolectric.buildActivity(AppCompatActivity.class).setup();
        FragmentManager fm = room.get().getSupportFragmentManager();
        assertEquals(75L, BalanceManager.getInstance().getDiamond());

        // 50 diamonds are covered: no panel.
        assertTrue(RechargePanelFragment.Companion.checkDiamondAndShow(50, fm, "20001", "116"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(fm.findFragmentByTag(RechargePanelFragment.TAG_DIALOG));

        // 100 are not: the panel comes up with the recharge page.
        assertFalse(RechargePanelFragment.Companion.checkDiamondAndShow(100, fm, "20001", "116"));
        shadowOf(Looper.getMainLooper()).idle();
        Fragment panel = fm.findFragmentByTag(RechargePanelFragment.TAG_DIALOG);
        assertNotNull(panel);
        Fragment page = panel.getChildFragmentManager().findFragmentByTag(RechargePanelFragment.TAG_DIAMOND_FRAGMENT);
        assertNotNull(page);
        View view = page.getView();
        ChargePkgGridView grid = view.findViewById(R.id.charge_grid);
        TextView coupons = view.findViewById(R.id.tv_coupon_count);
        idleUntil(() -> grid.getData() != null && grid.getData().size() == 3
                && "+1".equals(coupons.getText().toString()));

        assertEquals(3, grid.getData().size());
        assertEquals("diamond_60", grid.getData().get(0).getProductId());
        assertEquals("60", ((TextView) view.findViewById(R.id.recharge_count_text)).getText().toString());
        assertEquals("+1", coupons.getText().toString());
    }
}
