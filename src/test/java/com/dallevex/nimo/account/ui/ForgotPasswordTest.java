package com.dallevex.nimo.account.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.dallevex.nimo.R;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.login.manager.AccountMgr;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.standin.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Forgot password, from the login page's link: the page (show type 2) has the sign-in gateway of
 * the stand-in send a code to the number, the code page checks the code, and the password page
 * sets the account's new password.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class ForgotPasswordTest {

    private static final String PHONE = "0062812345678";

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        // The phone's country is the app's default (Indonesia, +62, the numbers' area code): a
        // system country that an earlier test's app start saved would make the page use its own.
        SharedPreferenceManager.remove("language_file_preference", "language_key_system_country");
        if (UserMgr.getInstance().isLogin()) {
            AccountMgr.getInstance().logout();
            idleUntil(() -> UserMgr.getInstance().getLoginData() != null);
        }
    }

    @After
    public void tearDown() {
        // The pages note themselves as open for the login page to reopen (after a floating
        // window's tap); the next test starts without that note.
        LivingRoomManager.getInstance().setLoginInfo(null);
        server.stop();
    }

    /** The next screen of the type that the page opens (the login page under it may reopen its page). */
    private static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        Intent[] next = new Intent[1];
        idleUntil(() -> {
            Intent intent;
            while (next[0] == null && (intent = shadowOf(from).getNextStartedActivity()) != null) {
                next[0] = type.getName().equals(intent.getComponent().getClassName()) ? intent : null;
            }
            return next[0] != null;
        });
        assertNotNull(type.getSimpleName() + " was not opened", next[0]);
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }

    /** Whether the page opened a screen of the type. */
    private static boolean opened(Activity from, Class<?> type) {
        Intent intent;
        while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
            if (type.getName().equals(intent.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }

    /** The login page's "forgot password" link and the number typed on the page it opens. */
    private RegisterOrFindPwdActivity forgotPasswordPage(String mobile) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btn_forget_password).performClick();
        RegisterOrFindPwdActivity page = next(login, RegisterOrFindPwdActivity.class);
        ((EditText) page.findViewById(R.id.et_mobile)).setText(mobile);
        return page;
    }

    private String lastSms(String phone) {
        List<String> sms = server.data().smsTo(phone);
        return sms.isEmpty() ? null : sms.get(sms.size() - 1);
    }

    private static String sha1(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b & 0xFF));
        }
        return hex.toString();
    }

    @Test
    public void theCodeThePhoneGotAndANewPasswordResetTheAccountsPassword() throws Exception {
        RegisterOrFindPwdActivity page = forgotPasswordPage("812345678");
        page.findViewById(R.id.btn_send_code).performClick();
        VerificationCodeInputActivity codePage = next(page, VerificationCodeInputActivity.class);

        ((EditText) codePage.findViewById(R.id.et_verify_code)).setText(lastSms(PHONE));
        SetPasswordActivity passwordPage = next(codePage, SetPasswordActivity.class);
        ((EditText) passwordPage.findViewById(R.id.et_password)).setText("newpass9");
        passwordPage.findViewById(R.id.btn_register).performClick();
        idleUntil(passwordPage::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(passwordPage).getResultCode());
        assertEquals(sha1("newpass9"), server.data().userByMobile(PHONE).passwordSha1);
    }

    @Test
    public void aWrongCodeOrANumberWithoutAccountIsRefused() throws Exception {
        // A wrong code: the code page stays, and the password is not changed.
        RegisterOrFindPwdActivity page = forgotPasswordPage("812345678");
        page.findViewById(R.id.btn_send_code).performClick();
        VerificationCodeInputActivity codePage = next(page, VerificationCodeInputActivity.class);
        String wrong = "000000".equals(lastSms(PHONE)) ? "111111" : "000000";
        ((EditText) codePage.findViewById(R.id.et_verify_code)).setText(wrong);
        StartSteps.settle(20);
        assertFalse(opened(codePage, SetPasswordActivity.class));
        assertFalse(codePage.isFinishing());
        assertNull(server.data().userByMobile(PHONE).passwordSha1);

        // A number without an account gets no code and no code page.
        RegisterOrFindPwdActivity other = forgotPasswordPage("899999999");
        other.findViewById(R.id.btn_send_code).performClick();
        StartSteps.settle(20);
        assertFalse(opened(other, VerificationCodeInputActivity.class));
        assertTrue(server.data().smsTo("0062899999999").isEmpty());
    }
}
