package com.dallevex.nimo.account.ui;

import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.StartSteps;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.dallevex.nimo.R;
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
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Signing up with a phone number, as the login page offers it for a number without an account:
 * the sign-up page (show type 1) asks the sign-in gateway of the stand-in to send a code, the code
 * page checks the code the phone got, and the password page signs the number up and logs the new
 * user in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class PhoneSignUpTest {

    private static final String PHONE = "0062899999999";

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
        // The sign-up page notes itself as open for the login page to reopen (after a floating
        // window's tap); the next test starts without that note.
        LivingRoomManager.getInstance().setLoginInfo(null);
        server.stop();
    }

    /** The sign-up page as the login page's no-account dialog opens it. */
    private RegisterOrFindPwdActivity signUpPage(String mobile) {
        Intent intent = new Intent().putExtra("show_type", 1).putExtra("area_code", "62")
                .putExtra("country_code", "ID").putExtra("mobile", mobile);
        RegisterOrFindPwdActivity page = Robolectric.buildActivity(RegisterOrFindPwdActivity.class, intent).setup().get();
        ((EditText) page.findViewById(R.id.et_mobile)).setText(mobile);
        return page;
    }

    /** Asks for a code and opens the code page that the page starts. */
    private VerificationCodeInputActivity sendCode(RegisterOrFindPwdActivity page) throws Exception {
        page.findViewById(R.id.rb_protocol).performClick();
        page.findViewById(R.id.btn_send_code).performClick();
        idleUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(VerificationCodeInputActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(VerificationCodeInputActivity.class, next).setup().get();
    }

    private String lastSms() {
        List<String> sms = server.data().smsTo(PHONE);
        return sms.isEmpty() ? null : sms.get(sms.size() - 1);
    }

    @Test
    public void theCodeThePhoneGotAndAPasswordSignTheNumberUp() throws Exception {
        VerificationCodeInputActivity codePage = sendCode(signUpPage("899999999"));
        ((EditText) codePage.findViewById(R.id.et_verify_code)).setText(lastSms());
        idleUntil(() -> shadowOf(codePage).peekNextStartedActivity() != null);
        Intent next = shadowOf(codePage).getNextStartedActivity();
        assertEquals(SetPasswordActivity.class.getName(), next.getComponent().getClassName());

        SetPasswordActivity passwordPage = Robolectric.buildActivity(SetPasswordActivity.class, next).setup().get();
        ((EditText) passwordPage.findViewById(R.id.et_password)).setText("newpass1");
        passwordPage.findViewById(R.id.btn_register).performClick();
        idleUntil(() -> passwordPage.isFinishing());

        assertEquals(Activity.RESULT_OK, shadowOf(passwordPage).getResultCode());
        assertTrue(UserMgr.getInstance().isLogin());
        long uid = UserMgr.getInstance().getUserInfo().udbUserId;
        assertEquals(PHONE, server.data().user(uid).mobile);
        assertEquals("user9999", UserMgr.getInstance().getUserInfo().nickName);
    }

    @Test
    public void aPastedCodeLongerThanTheBoxesIsCutAndChecked() throws Exception {
        VerificationCodeInputActivity codePage = sendCode(signUpPage("899999999"));
        ((EditText) codePage.findViewById(R.id.et_verify_code)).setText(lastSms() + "99");
        idleUntil(() -> shadowOf(codePage).peekNextStartedActivity() != null);
        assertEquals(SetPasswordActivity.class.getName(),
                shadowOf(codePage).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWrongCodeOrAnAccountNumberIsRefused() throws Exception {
        // A wrong code: the code page stays and marks the input.
        VerificationCodeInputActivity codePage = sendCode(signUpPage("899999999"));
        String code = lastSms();
        String wrong = code.equals("000000") ? "111111" : "000000";
        ((EditText) codePage.findViewById(R.id.et_verify_code)).setText(wrong);
        StartSteps.settle(100);
        assertNull(shadowOf(codePage).peekNextStartedActivity());
        assertFalse(codePage.isFinishing());
        assertFalse(UserMgr.getInstance().isLogin());

        // A number that has an account gets no code: the page offers to log in instead.
        RegisterOrFindPwdActivity page = signUpPage("812345678");
        page.findViewById(R.id.rb_protocol).performClick();
        page.findViewById(R.id.btn_send_code).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertNotNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(page).peekNextStartedActivity());
        assertTrue(server.data().smsTo("0062812345678").isEmpty());
    }
}
