/*
 * Starts the server, creates each of the app's content providers, and ends any earlier session.
 * The test then logs in through the login page, opens the sensitive-word page through the app's
 * router, adds two words, and reopens the page to check that the server kept them. Finally it
 * deletes one word through its row's delete icon and the confirm dialog. Every activity controller
 * the test builds is collected in pages, so tearDown can destroy them all before it logs out and
 * stops the server. Word lists are read by walking the view tree.
 */
package com.dallevex.nimo.account.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProviderClient;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.login.manager.AccountMgr;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.router.PageFly;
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
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The streamer's room sensitive words (as the streamer centre's row opens the page): the words
 * added are kept by the server (getRoomSensitiveWordList / addRoomSensitiveWord) and a word is
 * removed after the confirm (removeRoomSensitiveWord).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class SensitiveWordTest {

    private StandInServer server;
    /**
     * Controllers of every page this test built; tearDown destroys each one.
     */
    private final List<ActivityController<?>> pages = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        Application app = RuntimeEnvironment.getApplication();
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        // Sorts the providers in descending initOrder, because Android initializes providers with
        // a higher initOrder first.
        Arrays.sort(providers, (a, b) -> Integer.compare(b.initOrder, a.initOrder));
        for (ProviderInfo provider : providers) {
            ContentProviderClient client = app.getContentResolver()
                    .acquireContentProviderClient(provider.authority.split(";")[0]);
            // The call returns null when no provider answers the authority.
            if (client != null) {
                client.close();
            }
        }
        // The wait ends once UserMgr has login data again after the logout.
        if (UserMgr.getInstance().isLogin()) {
            AccountMgr.getInstance().logout();
            idleUntil(() -> UserMgr.getInstance().getLoginData() != null);
        }
    }

    @After
    public void tearDown() throws Exception {
        for (ActivityController<?> page : pages) {
            // Takes each page through pause, stop and destroy, so none outlives the test.
            page.pause().stop().destroy();
        }
        // Ends the session this test logged in, so the next test starts logged out.
        if (UserMgr.getInstance().isLogin()) {
            AccountMgr.getInstance().logout();
            idleUntil(() -> UserMgr.getInstance().getLoginData() != null);
        }
        server.stop();
    }

    @Test
    public void wordsAreAddedAndRemovedAfterTheConfirm() throws Exception {
        logIn();
        SensitiveWordActivity page = open();
        // Each add waits until its word is shown before the next word is typed, so the list order
        // is fixed: "spoiler", then "scam".
        for (String word : Arrays.asList("spoiler", "scam")) {
            ((EditText) page.findViewById(R.id.et_input)).setText(word);
            page.findViewById(R.id.tv_add).performClick();
            idleUntil(() -> words(page).contains(word));
        }
        assertEquals(Arrays.asList("spoiler", "scam"), words(page));

        // The server keeps them: the page opened again lists them.
        SensitiveWordActivity again = open();
        idleUntil(() -> words(again).size() == 2);
        assertEquals(Arrays.asList("spoiler", "scam"), words(again));

        // Finds the "spoiler" row's word view and clicks the delete icon in the same parent.
        for (View row : all(again.getWindow().getDecorView())) {
            if (row.getId() == R.id.tv_word && "spoiler".contentEquals(((TextView) row).getText())) {
                ((View) row.getParent()).findViewById(R.id.iv_del).performClick();
            }
        }
        // Runs the click's posted work so that the confirm dialog is shown.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        // Only "scam" remains after the confirmed removal.
        idleUntil(() -> words(again).equals(Collections.singletonList("scam")));
        assertEquals(Collections.singletonList("scam"), words(again));
    }

    /** Opens the page as the streamer centre's "sensitive words" row does. */
    private SensitiveWordActivity open() {
        Application app = RuntimeEnvironment.getApplication();
        // Starts the page by its class name through the router. The resulting intent is taken from
        // the application's started activities.
        PageFly.startPage(app, "com.dallevex.nimo.account.ui.SensitiveWordActivity");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(SensitiveWordActivity.class.getName(), intent.getComponent().getClassName());
        // The controller is kept so that tearDown can destroy it.
        ActivityController<SensitiveWordActivity> page = Robolectric.buildActivity(SensitiveWordActivity.class, intent).setup();
        pages.add(page);
        shadowOf(Looper.getMainLooper()).idle();
        return page.get();
    }

    /** Logs users.json's user 30002 in on the login page, its area code (US) picked as a person picks it. */
    private void logIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        pages.add(controller);
        LoginActivity login = controller.get();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // Runs the main looper's work posted within the next second before the area code is
        // picked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        login.findViewById(R.id.ln_area_code).performClick();
        // Feeds the area code picker's result as if the user chose US (+1).
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("area_code", "1").putExtra("country_code", "US"));
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) login.findViewById(R.id.et_mobile)).setText("5550100");
        ((EditText) login.findViewById(R.id.et_password)).setText("secret2");
        login.findViewById(R.id.btn_login).performClick();
        // The login request completes off the test thread, so this waits for UserMgr to report the
        // login.
        idleUntil(() -> UserMgr.getInstance().isLogin());
        assertTrue(UserMgr.getInstance().isLogin());
    }

    /**
     * Collects the text of every shown tv_word view in tree order. Views that are not shown are
     * left out.
     */
    private static List<String> words(Activity page) {
        List<String> words = new ArrayList<>();
        for (View view : all(page.getWindow().getDecorView())) {
            if (view.getId() == R.id.tv_word && view.isShown()) {
                words.add(((TextView) view).getText().toString());
            }
        }
        return words;
    }

    /**
     * Lists the view and all of its descendants depth-first, each parent before its children: a
     * root with children A and B gives root, then A's subtree, then B's.
     */
    private static List<View> all(View view) {
        List<View> views = new ArrayList<>();
        views.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views.addAll(all(((ViewGroup) view).getChildAt(i)));
            }
        }
        return views;
    }
}
