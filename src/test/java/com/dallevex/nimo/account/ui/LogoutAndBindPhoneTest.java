package com.dallevex.nimo.account.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.login.manager.AccountMgr;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.mine.ui.SettingActivity;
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
import java.time.Duration;
import java.util.List;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A logged-in user (users.json 30002, +1 5550100) logs out on the Me tab's settings page, and binds
 * another phone on the bind page (show type 4, as the personal info and change-password pages open
 * it): the stand-in's sign-in gateway sends the code to that phone and binds it with the password.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class LogoutAndBindPhoneTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        if (UserMgr.getInstance().isLogin()) {
            AccountMgr.getInstance().logout();
            // Waits for the anonymous login data that the app gets after logout before the login
            // page is used.
            idleUntil(() -> UserMgr.getInstance().getLoginData() != null);
        }
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Area code 1 (US) is picked before typing the number. The account's phone 0015550100
        // combines the two.
        pickAreaCode(login, "1", "US");
        ((EditText) login.findViewById(R.id.et_mobile)).setText("5550100");
        ((EditText) login.findViewById(R.id.et_password)).setText("secret2");
        login.findViewById(R.id.btn_login).performClick();
        // Every test relies on this wait: each one starts with user 30002 logged in.
        idleUntil(() -> UserMgr.getInstance().isLogin());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void pickAreaCode(Activity page, String areaCode, String country) {
        shadowOf(page.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // The page's own area code lookup answers first; the user's pick comes after it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        page.findViewById(R.id.ln_area_code).performClick();
        // The intent that the tap started gets a RESULT_OK answer carrying the same two extras
        // that the picker returns.
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("area_code", areaCode).putExtra("country_code", country));
        // Idles so that the page handles the result before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theSettingsPageLogsTheUserOut() throws Exception {
        assertTrue(UserMgr.getInstance().isLogin());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.btn_logout).performClick();
        // The logout tap opens a confirm dialog. Its positive button logs the user out and
        // finishes the settings page.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_positive).performClick();
        idleUntil(() -> settings.isFinishing());

        assertTrue(settings.isFinishing());
        assertFalse(UserMgr.getInstance().isLogin());
        // The app goes on as an anonymous user of the gateway.
        idleUntil(() -> UserMgr.getInstance().getLoginData() != null);
        // The new login data belongs to a user other than 30002.
        assertNotEquals(30002L, UserMgr.getInstance().getLoginData().uid);
    }

    @Test
    public void theBindPageShowsItsTitle() throws Exception {
        Intent intent = new Intent().putExtra("show_type", 4).putExtra("from", "me_info");
        BindPhoneActivity page = Robolectric.buildActivity(BindPhoneActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Bind phone number", ((TextView) page.findViewById(R.id.title_text_view)).getText().toString());
    }

    @Test
    public void theBindPageBindsThePhoneTheCodeWasSentTo() throws Exception {
        Intent intent = new Intent().putExtra("show_type", 4).putExtra("from", "me_info");
        BindPhoneActivity page = Robolectric.buildActivity(BindPhoneActivity.class, intent).setup().get();
        pickAreaCode(page, "1", "US");
        ((EditText) page.findViewById(R.id.et_mobile)).setText("5550199");
        page.findViewById(R.id.tv_get_code).performClick();
        idleUntil(() -> !server.data().smsTo("0015550199").isEmpty());
        List<String> sms = server.data().smsTo("0015550199");
        // One tap sends exactly one code.
        assertEquals(1, sms.size());
        shadowOf(Looper.getMainLooper()).idle();

        // A wrong code binds nothing.
        String wrong = sms.get(0).equals("000000") ? "111111" : "000000";
        ((EditText) page.findViewById(R.id.et_verify)).setText(wrong);
        ((EditText) page.findViewById(R.id.et_password)).setText("bound99");
        // The page's toasts keep 3 s apart (ToastUtil's lock): the refusal's is let through.
        StartSteps.freeLock();
        // Clears earlier toasts, so the toast awaited below comes from this click.
        ShadowToast.reset();
        page.findViewById(R.id.btn_finish).performClick();
        idleUntil(() -> "wrong code".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("wrong code", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
        // The stored mobile is still the old one, so the wrong code bound nothing.
        assertEquals("0015550100", server.data().user(30002).mobile);

        ((EditText) page.findViewById(R.id.et_verify)).setText(sms.get(0));
        // Same password as before, now with the code that was sent.
        page.findViewById(R.id.btn_finish).performClick();
        idleUntil(() -> page.isFinishing());

        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals("0015550199", server.data().user(30002).mobile);
    }
}
