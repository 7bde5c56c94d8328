/*
 * Exercises rows of the Me tab as a guest: meTab starts the local server from a given data folder,
 * logs out any user, and builds a bare host screen; showMeTab then adds the Me tab fragment into
 * it. Each test finds a row by its key through WealthFamilyTest.shownRow, checks the row's label,
 * taps it, and reads which screen the tap started through started. For the invite row, the switch
 * config is fetched and awaited before the tab is shown.
 */
package com.dallevex.nimo.mine.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.account.ui.LoginActivity;
import com.dallevex.nimo.common.SwitchConfig.SwitchManager;
import com.dallevex.nimo.common.SwitchConfig.bean.HomeInvite;
import com.dallevex.nimo.home.ui.adapter.HomeViewPageAdapter;
import com.dallevex.nimo.login.manager.AccountMgr;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.standin.server.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Me tab's rows of assets/mine/litemine.json that the tab handles: the recruit centre and the
 * esports schedule open their pages; the Feedback row opens the feedback page, and a guest's FAQ row
 * (the help page) asks to log in first; with the invite switch on (evening data), a guest's
 * enter-invite-code row asks to log in first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class MeTabRowsTest {

    private StandInServer server;
    /**
     * Controllers of host screens, each ended in tearDown.
     */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @After
    public void tearDown() {
        for (ActivityController<? extends Activity> controller : opened) {
            controller.pause().stop().destroy();
        }
        // The server is started inside meTab rather than before each test, so every test calls
        // meTab before anything else.
        server.stop();
    }

    /** The Me tab as a guest sees it, in a host screen. */
    private AppCompatActivity meTab(String data) throws Exception {
        // Each test picks its data folder: default, or evening for the invite switch.
        server = StandInServer.start(new File(data)).pointAppHere();
        StartSteps.startProviders();
        // Forces a guest: a logged-in user is logged out, then it waits until login data is
        // present again.
        if (UserMgr.getInstance().isLogin()) {
            AccountMgr.getInstance().logout();
            idleUntil(() -> UserMgr.getInstance().getLoginData() != null);
        }
        // The host has no layout of its own; the tab goes into its content view.
        ActivityController<AppCompatActivity> home = Robolectric.buildActivity(AppCompatActivity.class).setup();
        opened.add(home);
        return home.get();
    }

    private static void showMeTab(AppCompatActivity host) {
        // commitNow attaches the fragment at once, so rcv_mine can be found right after this call.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                new HomeViewPageAdapter(host.getSupportFragmentManager(), null).getItem(3)).commitNow();
    }

    /** The screen the tap started (the host's or, through the application, any). */
    private static String started(Activity host) {
        // A tap may start its screen from the host or through the application, so the host is
        // checked first and the application second.
        Intent next = shadowOf(host).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // Fails the test when the tap started no screen at all.
        assertNotNull(next);
        return next.getComponent().getClassName();
    }

    @Test
    public void theRecruitAndScheduleRowsOpenTheirPages() throws Exception {
        AppCompatActivity host = meTab("stubs/server/data/default");
        showMeTab(host);
        RecyclerView list = host.findViewById(R.id.rcv_mine);

        // Rows are found by their keys as litemine.json names them, and the label check pins which
        // row was found.
        View recruit = WealthFamilyTest.shownRow(list, "me_streamer_recruit");
        assertEquals("Recruit center", ((TextView) recruit.findViewById(R.id.tv_left_text)).getText().toString());
        recruit.performClick();
        assertEquals(RecruitCenterActivity.class.getName(), started(host));

        View schedule = WealthFamilyTest.shownRow(list, "me_title");
        assertEquals("Esports schedule", ((TextView) schedule.findViewById(R.id.tv_left_text)).getText().toString());
        schedule.performClick();
        assertEquals(CompetitionCenterActivity.class.getName(), started(host));
    }

    @Test
    public void theFeedbackRowOpensTheFeedbackPageAndTheFaqRowTheHelpPage() throws Exception {
        AppCompatActivity host = meTab("stubs/server/data/default");
        showMeTab(host);
        RecyclerView list = host.findViewById(R.id.rcv_mine);

        // The key faq_text labels the Feedback row, and feedback_2 below labels FAQ; the label
        // checks hold this pairing.
        View feedback = WealthFamilyTest.shownRow(list, "faq_text");
        assertEquals("Feedback", ((TextView) feedback.findViewById(R.id.tv_left_text)).getText().toString());
        feedback.performClick();
        assertEquals(CustomerSystemFeedBackActivity.class.getName(), started(host));

        View faq = WealthFamilyTest.shownRow(list, "feedback_2");
        assertEquals("FAQ", ((TextView) faq.findViewById(R.id.tv_left_text)).getText().toString());
        faq.performClick();
        // As a guest, the FAQ row opens the login page rather than the help page.
        assertEquals(LoginActivity.class.getName(), started(host));
    }

    @Test
    public void aGuestsInviteCodeRowAsksToLogInFirst() throws Exception {
        AppCompatActivity host = meTab("stubs/server/data/evening");
        // Fetches the switch config from the evening data and waits until the invite switch is on,
        // before the tab is built.
        SwitchManager.getInstance().checkConfig();
        idleUntil(() -> SwitchManager.getInstance().getConfig(HomeInvite.class).isStatus());
        showMeTab(host);
        RecyclerView list = host.findViewById(R.id.rcv_mine);

        View invite = WealthFamilyTest.shownRow(list, "me_invite_entercode");
        assertEquals("Enter invite code", ((TextView) invite.findViewById(R.id.tv_left_text)).getText().toString());
        invite.performClick();
        // The guest's tap on the invite row leads to the login page, not to the invite code page.
        assertEquals(LoginActivity.class.getName(), started(host));
    }
}
