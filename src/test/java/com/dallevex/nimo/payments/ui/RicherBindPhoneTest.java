package com.dallevex.nimo.payments.ui;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProviderClient;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.util.Base64;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PlayStoreStandIn;
import com.dallevex.nimo.R;
import com.dallevex.nimo.account.ui.LoginActivity;
import com.dallevex.nimo.login.manager.AccountMgr;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.payments.ui.base.PurchaseController;
import com.dallevex.nimo.payments.ui.base.impl.PurchaseControllerImpl;
import com.dallevex.nimo.payments.ui.widget.ChargePkgGridView;
import com.dallevex.nimo.push.firebase.PlayServicesPresentShadow;
import com.dallevex.standin.server.StandInServer;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The bind-phone prompt after a big recharge: a user who signed in with Google has no bound phone
 * (the sign-in gateway opens a new account for a Google account whose ID token it accepts); its
 * purchase of a package of at least wallet.json's richerMoney is marked "richer" by the pay server,
 * and the wallet asks it to bind a phone, whose button opens the bind page. The phone has Google Play
 * services (its sign-in client would fail at once without them), and the test plays Google's sign-in
 * page, which hands back the account and its ID token. The same user's commission withdraw goes to the
 * bind page first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = PlayServicesPresentShadow.class, instrumentedPackages = "com.google.android.gms.common.GooglePlayServicesUtilLight")
@LooperMode(LooperMode.Mode.PAUSED)
public class RicherBindPhoneTest {

    private StandInServer server;
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        PlayStoreStandIn.reset();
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
        logout();
    }

    @After
    public void tearDown() throws Exception {
        for (ActivityController<? extends Activity> controller : opened) {
            controller.pause().stop().destroy();
        }
        logout();
        server.stop();
        PlayStoreStandIn.reset();
    }

    private static void logout() throws InterruptedException {
        if (UserMgr.getInstance().isLogin()) {
            AccountMgr.getInstance().logout();
            idleUntil(() -> UserMgr.getInstance().getLoginData() != null);
        }
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
    }

    private static void idleWithoutTime(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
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

    /** An ID token of a Google account for the app's client (its claims; Google signs it). */
    private static String idToken(String accountId, String name) {
        String claims = "{\"sub\":\"" + accountId + "\",\"aud\":\"udb-oauth-client.apps.googleusercontent.com\","
                + "\"exp\":" + (System.currentTimeMillis() / 1000 + 3600) + ",\"name\":\"" + name + "\"}";
        int flags = Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP;
        return Base64.encodeToString("{\"alg\":\"RS256\"}".getBytes(StandardCharsets.UTF_8), flags) + "."
                + Base64.encodeToString(claims.getBytes(StandardCharsets.UTF_8), flags) + ".c2ln";
    }

    /** The login page's Google button: Google's sign-in page answers with the account it signed in. */
    private void signInWithGoogle() throws Exception {
        LoginActivity login = open(LoginActivity.class, new Intent());
        View[] google = new View[1];
        idleUntil(() -> {
            for (int id : new int[] {R.id.btn_one, R.id.btn_two, R.id.btn_three, R.id.btn_four, R.id.btn_five}) {
                View button = login.findViewById(id);
                if (button != null && button.getVisibility() == View.VISIBLE && "google".equals(button.getTag())) {
                    google[0] = button;
                }
            }
            return google[0] != null;
        });
        assertNotNull(google[0]);
        google[0].performClick();
        // The sign-in starts on a worker thread. The sign-in client's connection to Play services,
        // which no service here answers, fails after a while on the main clock, so these waits run
        // the due tasks without moving that clock on.
        idleWithoutTime(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent signIn = shadowOf(login).getNextStartedActivity();
        assertNotNull(signIn);
        GoogleSignInAccount account = GoogleSignInAccount.zab("{\"id\":\"g-1001\",\"tokenId\":\""
                + idToken("g-1001", "Green Leaf") + "\",\"displayName\":\"Green Leaf\",\"expirationTime\":\""
                + (System.currentTimeMillis() / 1000 + 3600) + "\",\"obfuscatedIdentifier\":\"g-1001\",\"grantedScopes\":[]}");
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, new Intent()
                .putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS));
        idleWithoutTime(() -> UserMgr.getInstance().isLogin());
        assertTrue("not signed in; last toast: " + ShadowToast.getTextOfLatestToast(), UserMgr.getInstance().isLogin());
    }

    @Test
    public void aBigRechargeOfAUserWithoutAPhoneAsksToBindOne() throws Exception {
        signInWithGoogle();
        assertEquals("Green Leaf", server.data().user(UserMgr.getInstance().getUserUdbId()).nick);
        PlayStoreStandIn.setAvailable(true);
        PlayStoreStandIn.addSku("diamond_1200", BillingClient.SkuType.INAPP, 19_990_000L, "USD");
        PlayStoreStandIn.setPayNextFlow(true);

        UserAccountActivity wallet = open(UserAccountActivity.class, new Intent().putExtra("currentPage", 0));
        ChargePkgGridView grid = wallet.findViewById(R.id.charge_grid);
        idleUntil(() -> grid.getData() != null && grid.getData().size() == 3 && hasPayToken(wallet.getPurchaseController()));
        // The third diamond package (1200 diamonds, 19.99) is a big one.
        grid.getChildAt(2).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.list_vip) != null);

        Dialog prompt = ShadowDialog.getLatestDialog();
        assertNotNull(prompt.findViewById(R.id.list_vip));
        prompt.findViewById(R.id.btn_positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(wallet).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("com.dallevex.nimo.account.ui.BindPhoneActivity", next.getComponent().getClassName());
    }

    @Test
    public void withdrawingTheCommissionWithoutAPhoneOpensTheBindPageFirst() throws Exception {
        signInWithGoogle();
        assertEquals("", UserMgr.getInstance().getUserInfo().mobileMask == null ? "" : UserMgr.getInstance().getUserInfo().mobileMask);
        CommissionAccountActivity commission = open(CommissionAccountActivity.class, new Intent());
        commission.findViewById(R.id.py_commission_btn).performClick();

        Intent next = shadowOf(commission).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("com.dallevex.nimo.account.ui.BindPhoneActivity", next.getComponent().getClassName());
    }
}
