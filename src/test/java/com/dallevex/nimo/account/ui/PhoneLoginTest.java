package com.dallevex.nimo.account.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.dallevex.nimo.R;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.login.manager.AccountMgr;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.standin.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Logging in on the login page with a phone number and password: the sign-in gateway of the
 * server stand-in checks them against its users (users.json: +62 812345678, "secret1", uid
 * 30001), then the account server logs the session in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class PhoneLoginTest {

    private StandInServer server;
    private LoginActivity page;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        // A session left by an earlier test ends first, as a user logs out before logging in.
        if (UserMgr.getInstance().isLogin()) {
            AccountMgr.getInstance().logout();
            idleUntil(() -> UserMgr.getInstance().getLoginData() != null);
        }
        page = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The user picks +62 in the area code picker.
        shadowOf(page.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        page.findViewById(R.id.ln_area_code).performClick();
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("area_code", "62").putExtra("country_code", "ID"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void login(String number, String password) {
        ((EditText) page.findViewById(R.id.et_mobile)).setText(number);
        ((EditText) page.findViewById(R.id.et_password)).setText(password);
        page.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void theRightNumberAndPasswordLogTheUserIn() throws Exception {
        login("812345678", "secret1");
        idleUntil(() -> page.isFinishing());

        assertTrue(UserMgr.getInstance().isLogin());
        assertEquals(Long.valueOf(30001L), UserMgr.getInstance().getUserInfo().udbUserId);
        assertEquals("Viewer One", UserMgr.getInstance().getUserInfo().nickName);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }

    @Test
    public void refusedInputIsToldAndLogsNobodyIn() throws Exception {
        // The page's toasts keep 3 s apart (ToastUtil's lock): each refusal's is let through.
        StartSteps.freeLock();
        // An empty password is refused on the page, before any request.
        login("812345678", "");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(page.getString(2131756429), ShadowToast.getTextOfLatestToast());

        // A wrong password: the gateway's text is shown.
        StartSteps.freeLock();
        login("812345678", "guess");
        idleUntil(() -> "wrong password".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("wrong password", ShadowToast.getTextOfLatestToast());

        // A number that has no account: the page offers to sign up.
        assertNull(ShadowDialog.getLatestDialog());
        login("899999999", "secret1");
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertNotNull(ShadowDialog.getLatestDialog());

        // The page stays open: it closes only on a login.
        assertFalse(page.isFinishing());
    }
}
