package com.dallevex.nimo.account.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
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
import static org.robolectric.Shadows.shadowOf;

/**
 * Change password (the personal info page's row opens the page with show type 3): a logged-in user
 * (users.json 30002, +1 5550100) sees the masked phone, the stand-in's gateway sends the code to it
 * (sendByUid), the code page checks it (verifyByUid) and the password page sets the new password
 * (smsChangePsw), with which the phone logs in next.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChangePasswordTest {

    private static final String PHONE = "0015550100";

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        // The login must come first, because page reads the mask from the logged-in user's info.
        StartSteps.logIn("1", "US", "5550100", "secret2");
    }

    @After
    public void tearDown() {
        // An area code the pages found is kept as the next pages' one: later tests start without it.
        SharedPreferenceManager.remove("preference_setting", "choose_area_code");
        SharedPreferenceManager.remove("preference_setting", "choose_country_code");
        LivingRoomManager.getInstance().setLoginInfo(null);
        server.stop();
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        Intent[] next = new Intent[1];
        // The one-slot array carries the found intent out of the lambda. idleUntil keeps calling
        // the lambda until it returns true.
        idleUntil(() -> {
            Intent intent;
            // Drains started intents until one is of the wanted class. Any others are consumed and
            // dropped, so a later call does not see them again.
            while (next[0] == null && (intent = shadowOf(from).getNextStartedActivity()) != null) {
                next[0] = type.getName().equals(intent.getComponent().getClassName()) ? intent : null;
            }
            return next[0] != null;
        });
        assertNotNull(type.getSimpleName() + " was not opened", next[0]);
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }

    private String lastSms() {
        List<String> sms = server.data().smsTo(PHONE);
        // The latest text is the code to type, or null if nothing was sent yet.
        return sms.isEmpty() ? null : sms.get(sms.size() - 1);
    }

    private static String sha1(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
            // Masking gives 0 to 255, printed as two lowercase hex digits: byte -1 gives "ff" and
            // 10 gives "0a", so SHA-1's 20 bytes make 40 characters.
            hex.append(String.format("%02x", b & 0xFF));
        }
        return hex.toString();
    }

    private ModifyPasswordActivity page() {
        Intent intent = new Intent().putExtra("show_type", 3)
                .putExtra("number", UserMgr.getInstance().getUserInfo().mobileMask);
        return Robolectric.buildActivity(ModifyPasswordActivity.class, intent).setup().get();
    }

    @Test
    public void theCodeSentToTheBoundPhoneSetsANewPassword() throws Exception {
        ModifyPasswordActivity page = page();
        // User 30002 (area code 1, number 5550100) shows as 1555*100.
        assertEquals("1555*100", ((TextView) page.findViewById(R.id.tv_phone_number)).getText().toString());
        page.findViewById(R.id.btn_modify_send).performClick();
        VerificationCodeInputActivity codePage = next(page, VerificationCodeInputActivity.class);

        ((EditText) codePage.findViewById(R.id.et_verify_code)).setText(lastSms());
        // Typing the code is enough: no button is pressed before the password page is expected.
        SetPasswordActivity passwordPage = next(codePage, SetPasswordActivity.class);
        ((EditText) passwordPage.findViewById(R.id.et_password)).setText("changed7");
        passwordPage.findViewById(R.id.btn_register).performClick();
        idleUntil(passwordPage::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(passwordPage).getResultCode());
        assertEquals(sha1("changed7"), server.data().user(30002).passwordSha1);
    }

    @Test
    public void aWrongCodeChangesNothing() throws Exception {
        ModifyPasswordActivity page = page();
        page.findViewById(R.id.btn_modify_send).performClick();
        VerificationCodeInputActivity codePage = next(page, VerificationCodeInputActivity.class);
        ((EditText) codePage.findViewById(R.id.et_verify_code)).setText("000000".equals(lastSms()) ? "111111" : "000000");
        StartSteps.settle(20);
        Intent intent;
        // Every intent that the code page started is drained, and none may be the password page.
        while ((intent = shadowOf(codePage).getNextStartedActivity()) != null) {
            assertFalse(SetPasswordActivity.class.getName().equals(intent.getComponent().getClassName()));
        }
        assertFalse(codePage.isFinishing());
        // The plain password still holds setUp's login password, so nothing was changed.
        assertEquals("secret2", server.data().user(30002).password);
    }
}
