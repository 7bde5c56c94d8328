/*
 * Logs the user 30002 in with the US number before each test, then drives the rebind flow through
 * the app's real pages: the page opened with show type 5, a code page, a second rebind page for
 * the new number, and a second code page. Each code is read from the SMS messages that the server
 * records for a number, so the tests type what the phone would have received. Results are checked
 * against the server's user record; tearDown clears the saved area codes and the login note so
 * that they do not reach later tests.
 */
package com.dallevex.nimo.account.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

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
 * Change the bound phone (the personal info page's phone row opens the page with show type 5): the
 * stand-in's gateway sends a code to the old number (code/unbind), the code page checks it
 * (unbind/verify), the page then takes the new number (show type 6) and its code (code/bindnew),
 * and the code page binds it (bindnew); the password stays.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class RebindPhoneTest {

    /**
     * The user's number as the server stores it: "00", the area code "1" and the number "5550100"
     * that setUp logs in with.
     */
    private static final String PHONE = "0015550100";

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        // page() reads mobileMask from the logged-in user's info, so this login must finish before
        // any test builds a page.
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

    /**
     * Waits until the activity `from` has started an activity of `type`, then builds and sets it
     * up. Started intents for other classes are taken off the queue and dropped.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        Intent[] next = new Intent[1];
        // The one-element array holds the match because the lambda can only capture effectively
        // final locals.
        idleUntil(() -> {
            Intent intent;
            // next[0] is tested before another intent is taken, so a found match is not
            // overwritten and any intents after it stay queued.
            while (next[0] == null && (intent = shadowOf(from).getNextStartedActivity()) != null) {
                next[0] = type.getName().equals(intent.getComponent().getClassName()) ? intent : null;
            }
            return next[0] != null;
        });
        // If the wait ends without a match, the test fails here with the missing page's name.
        assertNotNull(type.getSimpleName() + " was not opened", next[0]);
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }

    /**
     * Opens the rebind page as the phone row does, passing the logged-in user's masked number.
     */
    private RebindPhoneActivity page() {
        Intent intent = new Intent().putExtra("show_type", 5)
                .putExtra("number", UserMgr.getInstance().getUserInfo().mobileMask);
        return Robolectric.buildActivity(RebindPhoneActivity.class, intent).setup().get();
    }

    /**
     * Returns the latest SMS the server recorded for the number, or null if it has sent none.
     */
    private String lastSms(String phone) {
        List<String> sms = server.data().smsTo(phone);
        return sms.isEmpty() ? null : sms.get(sms.size() - 1);
    }

    @Test
    public void theOldNumbersCodeThenTheNewNumbersCodeMoveTheLogin() throws Exception {
        RebindPhoneActivity page = page();
        page.findViewById(R.id.btn_rebind_phone).performClick();
        VerificationCodeInputActivity oldCode = next(page, VerificationCodeInputActivity.class);
        ((EditText) oldCode.findViewById(R.id.et_verify_code)).setText(lastSms(PHONE));

        // Only after the old number's code is accepted does the code page start the rebind page
        // for the new number.
        RebindPhoneActivity newNumber = next(oldCode, RebindPhoneActivity.class);
        ((EditText) newNumber.findViewById(R.id.et_mobile)).setText("5550177");
        newNumber.findViewById(R.id.btn_rebind_phone).performClick();
        VerificationCodeInputActivity newCode = next(newNumber, VerificationCodeInputActivity.class);
        // The page takes the area code of where the phone is (Indonesia here, +62).
        ((EditText) newCode.findViewById(R.id.et_verify_code)).setText(lastSms("00625550177"));
        // The bind is done once the second code page finishes.
        idleUntil(newCode::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(newCode).getResultCode());
        // The new number is stored as "00" + "62" + "5550177", because the page uses Indonesia's
        // area code rather than the US one used for the login.
        assertEquals("00625550177", server.data().user(30002).mobile);
        // The password stays: its SHA-1 now stands for it.
        StringBuilder sha1 = new StringBuilder();
        // Hex-encodes the digest in lowercase; masking with 0xFF turns each byte into an int from
        // 0 to 255, so each byte yields exactly two digits.
        for (byte b : MessageDigest.getInstance("SHA-1").digest("secret2".getBytes(StandardCharsets.UTF_8))) {
            sha1.append(String.format("%02x", b & 0xFF));
        }
        assertEquals(sha1.toString(), server.data().user(30002).passwordSha1);
    }

    @Test
    public void aWrongCodeForTheOldNumberGoesNoFurther() throws Exception {
        RebindPhoneActivity page = page();
        page.findViewById(R.id.btn_rebind_phone).performClick();
        VerificationCodeInputActivity oldCode = next(page, VerificationCodeInputActivity.class);
        ((EditText) oldCode.findViewById(R.id.et_verify_code)).setText("000000".equals(lastSms(PHONE)) ? "111111" : "000000");
        StartSteps.settle(20);
        Intent intent;
        // Drains every activity the code page started. None of them may be the new-number page,
        // although other pages may appear.
        while ((intent = shadowOf(oldCode).getNextStartedActivity()) != null) {
            assertFalse(RebindPhoneActivity.class.getName().equals(intent.getComponent().getClassName()));
        }
        // The server still holds the old number.
        assertEquals(PHONE, server.data().user(30002).mobile);
    }
}
