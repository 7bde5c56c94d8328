package com.dallevex.nimo;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProviderClient;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.widget.EditText;

import androidx.core.content.FileProvider;

import com.dallevex.nimo.common.service.NiMoMainService;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.account.ui.LoginActivity;
import com.dallevex.nimo.login.manager.AccountMgr;
import com.dallevex.nimo.login.manager.UserMgr;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * The setup that the tests share: the manifest's providers started as the system starts them, a
 * login through the login page, and idling the main looper until a condition holds.
 */
public final class StartSteps {

    private StartSteps() {
    }

    /** Creates the manifest's content providers as the system does, which start the init graph. */
    public static void startProviders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A new process has no FileProvider paths cached; the library's static map would still name
        // the folders of an earlier test, which Robolectric gives folders of their own.
        Field paths = FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        synchronized (paths.get(null)) {
            ((Map<?, ?>) paths.get(null)).clear();
        }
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
        serveBoundService();
    }

    /**
     * The service that the app binds (NiMoMainService, the web pages' binder), created as the
     * system creates it on a bind: Robolectric hands a bind only the binder registered for it.
     */
    public static void serveBoundService() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, NiMoMainService.class);
        NiMoMainService service = Robolectric.buildService(NiMoMainService.class, intent).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, NiMoMainService.class), service.onBind(intent));
    }

    /**
     * Starts the providers, ends a session left by an earlier test (as a user logs out before
     * logging in), picks the number's area on the login page and logs the number in with its
     * password. Returns the login page's controller, for the caller to destroy.
     */
    public static ActivityController<LoginActivity> logIn(String areaCode, String countryCode,
            String mobile, String password) throws Exception {
        startProviders();
        if (UserMgr.getInstance().isLogin()) {
            AccountMgr.getInstance().logout();
            idleUntil(() -> UserMgr.getInstance().getLoginData() != null);
        } else {
            // A session that an earlier test cleared in UserMgr alone is still AccountMgr's state
            // 1; it ends as logout ends it, or this login (state 1 again) is not handed over to
            // AppProvider's user info, which this test's Application started empty.
            AccountMgr.getInstance().notifyLoginState(0);
        }
        // A new login page reopens the sign-up or forgot-password page that the saved login info
        // names (an earlier test's page noted itself there); a new process starts without it.
        LivingRoomManager.getInstance().setLoginInfo(null);
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        shadowOf(login.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        login.findViewById(R.id.ln_area_code).performClick();
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("area_code", areaCode).putExtra("country_code", countryCode));
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) login.findViewById(R.id.et_mobile)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        idleUntil(() -> UserMgr.getInstance().isLogin());
        return controller;
    }

    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (long i = 0, end = System.currentTimeMillis() + 20000; (i < 100 || System.currentTimeMillis() < end) && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(i < 100 ? 30 : 200);
        }
    }

    /** Lets the main looper and the app's threads run for some rounds of 100 ms, whatever comes. */
    public static void settle(int rounds) {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
