package com.dallevex.nimo.account.ui;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.entity.OpenType;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.login.manager.AccountMgr;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.exception.BirthDayNotSetException;
import com.dallevex.nimo.login.server.model.UdbModelImpl;
import com.dallevex.nimo.login.thirdlogin.bean.ThirdLoginResult;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.standin.server.StandInServer;
import com.google.gson.Gson;

import huya.com.network.manager.RetrofitConfig;
import huya.com.network.manager.RetrofitManager;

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
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account server's settings by country (logins.json of the stand-in): the login page shows the
 * third-party sign-ins that thirdPartyLoginList offers in the user's country, and a phone sign-up
 * in a country whose age check is on asks for the birthday after the code; so does a first
 * third-party sign-in there, whose birthday page then signs the account in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class LoginPlatformListTest {

    private StandInServer server;
    private String country;
    private boolean networkStartedHere;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        country = RegionProvider.getCountry();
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
        RegionProvider.setCountry(country);
        if (networkStartedHere) {
            startNetwork();
        }
        server.stop();
    }

    @Test
    public void theLoginPageShowsTheSignInsOfTheUsersCountry() throws Exception {
        // Thailand offers LINE and Google; the page keeps the platforms it supports (Google).
        RegionProvider.setCountry("TH");
        LoginActivity page = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View facebook = page.findViewById(R.id.btn_two);
        idleUntil(() -> facebook.getVisibility() == View.GONE);

        assertEquals(View.VISIBLE, page.findViewById(R.id.btn_one).getVisibility());
        assertEquals("google", page.findViewById(R.id.btn_one).getTag());
        assertEquals(View.GONE, facebook.getVisibility());
    }

    @Test
    public void aSignUpInACountryWithTheAgeCheckAsksAnAdultBirthdayBeforeThePassword() throws Exception {
        RegionProvider.setCountry("TH");
        Intent intent = new Intent().putExtra("show_type", 1).putExtra("area_code", "62")
                .putExtra("country_code", "ID").putExtra("mobile", "812000111");
        RegisterOrFindPwdActivity page = Robolectric.buildActivity(RegisterOrFindPwdActivity.class, intent).setup().get();
        ((EditText) page.findViewById(R.id.et_mobile)).setText("812000111");
        page.findViewById(R.id.rb_protocol).performClick();
        page.findViewById(R.id.btn_send_code).performClick();
        idleUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        VerificationCodeInputActivity codePage = Robolectric.buildActivity(VerificationCodeInputActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();

        // The page sends the area code that it shows: the intent's, unless the device's country
        // (the system country that the app's start saves) replaces it.
        String areaCode = ((TextView) page.findViewById(R.id.tv_area_code)).getText().toString();
        List<String> sms = server.data().smsTo("00" + areaCode + "812000111");
        ((EditText) codePage.findViewById(R.id.et_verify_code)).setText(sms.get(sms.size() - 1));
        idleUntil(() -> shadowOf(codePage).peekNextStartedActivity() != null);

        Intent next = shadowOf(codePage).getNextStartedActivity();
        assertEquals(SetBirthdayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(8, next.getIntExtra("show_type", 0));
        SetBirthdayActivity birthdayPage = Robolectric.buildActivity(SetBirthdayActivity.class, next).setup().get();

        // A child's birthday keeps the page; an adult's goes on to the password, which signs up.
        pickBirthday(birthdayPage, Calendar.getInstance().get(Calendar.YEAR) - 10, 6, 15);
        assertNull(shadowOf(birthdayPage).peekNextStartedActivity());
        pickBirthday(birthdayPage, 1990, 6, 15);
        next = shadowOf(birthdayPage).getNextStartedActivity();
        assertEquals(SetPasswordActivity.class.getName(), next.getComponent().getClassName());
        Calendar picked = Calendar.getInstance();
        picked.setTimeInMillis(next.getLongExtra("birthday", 0));
        assertEquals(Arrays.asList(1990, Calendar.JUNE, 15), Arrays.asList(picked.get(Calendar.YEAR),
                picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH)));
        SetPasswordActivity passwordPage = Robolectric.buildActivity(SetPasswordActivity.class, next).setup().get();
        ((EditText) passwordPage.findViewById(R.id.et_password)).setText("newpass1");
        passwordPage.findViewById(R.id.btn_register).performClick();
        idleUntil(() -> UserMgr.getInstance().isLogin());
        assertTrue(UserMgr.getInstance().isLogin());
    }

    /** The app's network start (NetworkInitialTask): its requests carry the country of that time. */
    private static void startNetwork() {
        RetrofitManager.initRetrofit(new RetrofitConfig.Builder().baseUrl(AppProvider.getBaseUrl()).build());
    }

    @Test
    public void aFirstGoogleSignInInACountryWithTheAgeCheckAsksTheBirthdayFirst() throws Exception {
        RegionProvider.setCountry("TH");
        networkStartedHere = true;
        startNetwork();
        // The sign-in of a Google account (its ID token's claims: the account, the app's client, an
        // unexpired time), as Google's sign-in hands it to the login page.
        int flags = Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP;
        String claims = "{\"sub\":\"g-2001\",\"aud\":\"udb-oauth-client.apps.googleusercontent.com\",\"exp\":"
                + (System.currentTimeMillis() / 1000 + 3600) + ",\"name\":\"Green Leaf\"}";
        ThirdLoginResult google = new ThirdLoginResult();
        google.setOpenType(OpenType.GG);
        google.id = "g-2001";
        google.username = "Green Leaf";
        google.token = Base64.encodeToString("{\"alg\":\"RS256\"}".getBytes(StandardCharsets.UTF_8), flags) + "."
                + Base64.encodeToString(claims.getBytes(StandardCharsets.UTF_8), flags) + ".c2ln";
        Throwable[] refused = new Throwable[1];
        new UdbModelImpl().loginWithThirdResult(google).subscribe(user -> { }, error -> refused[0] = error);
        idleUntil(() -> refused[0] != null);
        assertTrue(String.valueOf(refused[0]), refused[0] instanceof BirthDayNotSetException);
        assertFalse(UserMgr.getInstance().isLogin());

        // The login page's presenter opens the birthday page (type 9) with the sign-in's result.
        Intent intent = new Intent().putExtra("show_type", 9).putExtra("birthDayValue",
                new Gson().toJson(((BirthDayNotSetException) refused[0]).getThirdLoginResult()));
        org.robolectric.android.controller.ActivityController<SetBirthdayActivity> controller =
                Robolectric.buildActivity(SetBirthdayActivity.class, intent).setup();
        try {
            SetBirthdayActivity page = controller.get();
            pickBirthday(page, 1990, 6, 15);
            idleUntil(() -> UserMgr.getInstance().isLogin());
            assertTrue(UserMgr.getInstance().isLogin());
            assertEquals("Green Leaf", server.data().user(UserMgr.getInstance().getUserUdbId()).nick);
            assertTrue(page.isFinishing());
        } finally {
            controller.pause().stop().destroy();
        }
    }

    /** Taps the birthday field and sets the date on the picker that it opens. */
    private static void pickBirthday(SetBirthdayActivity page, int year, int month, int day) throws Exception {
        page.findViewById(R.id.et_birthday).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog
                && ShadowDialog.getLatestDialog().isShowing());
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> !picker.isShowing());
    }
}
