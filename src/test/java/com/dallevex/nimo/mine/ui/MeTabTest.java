/*
 * Drives MineFragment, hosted in a bare AppCompatActivity, against a StandInServer. One test has
 * the header change from the login prompt to the user's nickname when a login happens while the
 * tab is showing. Another checks the same after a simulated restart with the login data kept. A
 * third follows the Messages row through the message centre and a group chat to the group's info
 * page. setUp and tearDown both log out any user left logged in and wait for guest login data, so
 * each test starts and ends as a guest. Each controller a test starts goes into pages for
 * tearDown.
 */
package com.dallevex.nimo.mine.ui;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dallevex.nimo.R;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.imessage.ui.ImMessageCenterActivity;
import com.dallevex.nimo.imessage.ui.MessageGroupInfoActivity;
import com.dallevex.nimo.imessage.ui.MessageSessionActivity;
import com.dallevex.nimo.login.manager.AccountMgr;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.usersystem.util.UserInfoUtil;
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

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static com.dallevex.nimo.mine.ui.MyFansTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home page's Me tab: its header follows the login (the login's event reaches the tab); its
 * Messages row opens the message centre of imessage.ui, whose group row opens the group's chat
 * with its title and settings icon, which opens the group's info.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class MeTabTest {

    private StandInServer server;
    /**
     * Holds, in start order, the controllers built through open, the hosts, and the login pages
     * returned by logIn; tearDown finishes and destroys each one.
     */
    private final List<ActivityController<?>> pages = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        StartSteps.startProviders();
        // A user left logged in by an earlier test in the same process would show their nickname
        // at once and break the guest's prompt check.
        if (UserMgr.getInstance().isLogin()) {
            AccountMgr.getInstance().logout();
            // The logout completes later on the looper, so this polls until getLoginData is
            // non-null again before a test begins.
            idleUntil(() -> UserMgr.getInstance().getLoginData() != null);
        }
    }

    @After
    public void tearDown() throws Exception {
        for (ActivityController<?> page : pages) {
            page.get().finish();
            page.pause().stop().destroy();
        }
        // The session ends as it began (a guest's), for the tests that run after this one.
        if (UserMgr.getInstance().isLogin()) {
            AccountMgr.getInstance().logout();
            idleUntil(() -> UserMgr.getInstance().getLoginData() != null);
        }
        server.stop();
    }

    @Test
    public void aGuestWhoLogsInSeesTheirNameInTheMeTabsHeader() throws Exception {
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        pages.add(host);
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new MineFragment()).commitNow();
        // header returns "" while the view is missing or unbound, so the wait ends only once the
        // fragment has filled in the tips text.
        idleUntil(() -> header(host, R.id.tv_login_tips).length() > 0);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.login_mine), header(host, R.id.tv_login_tips));

        // users.json: +62 812345678 is "Viewer One".
        pages.add(StartSteps.logIn("62", "ID", "812345678", "secret1"));
        // No new fragment is added here: the fragment that is already showing must pick up the
        // login by itself.
        idleUntil(() -> "Viewer One".equals(header(host, R.id.tv_nick_name)));

        assertEquals("Viewer One", header(host, R.id.tv_nick_name));
        // header also gives "" for a missing view, so this holds whether the tips view was emptied
        // or taken out of the layout.
        assertEquals("", header(host, R.id.tv_login_tips));
    }

    @Test
    public void aPhoneThatKeptItsLoginShowsTheUserInTheHeaderAtTheNextStart() throws Exception {
        pages.add(StartSteps.logIn("62", "ID", "812345678", "secret1"));
        // The next start is a new process: no user in memory, its login not yet run.
        Field held = UserMgr.class.getDeclaredField("userInfo");
        held.setAccessible(true);
        held.set(UserMgr.getInstance(), null);
        // With autoLoginStarted back at false, the following autoLoginIfNeed call treats the
        // auto-login as not yet run, as a new process would.
        Field started = AccountMgr.class.getDeclaredField("autoLoginStarted");
        started.setAccessible(true);
        started.setBoolean(AccountMgr.getInstance(), false);
        // The start's steps: the user of the kept login data, then the login with it.
        UserInfoUtil.INSTANCE.syncUserInfo();
        AccountMgr.getInstance().autoLoginIfNeed();
        // 30001 is the id this login's account gets, and the header later shows it as "ID:30001".
        idleUntil(() -> UserMgr.getInstance().getUserId() == 30001L);

        // The fragment is built only after the user has been restored, so its header binds from
        // the restored user and not from a login event.
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        pages.add(host);
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new MineFragment()).commitNow();
        idleUntil(() -> "Viewer One".equals(header(host, R.id.tv_nick_name)));
        assertEquals("Viewer One", header(host, R.id.tv_nick_name));
        assertEquals("ID:30001", header(host, R.id.tv_nick_id));
    }

    @Test
    public void theMessagesRowReachesTheGroupsChatAndItsInfo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // users.json: +62 812345678 is "Viewer One", owner of groups.json's "Squad chat".
        pages.add(StartSteps.logIn("62", "ID", "812345678", "secret1"));
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        pages.add(host);
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new MineFragment()).commitNow();
        // A one-element array lets the wait's lambda store the view it found, since a lambda can
        // only capture effectively final locals.
        View[] row = new View[1];
        idleUntil(() -> (row[0] = shown(host.get().getWindow().getDecorView(), "Messages")) != null);
        // Clears intents started earlier in the test, so the next read returns only the one the
        // tap starts.
        shadowOf(app).clearNextStartedActivities();
        tap(row[0]);
        Intent centre = shadowOf(app).getNextStartedActivity();
        assertEquals(ImMessageCenterActivity.class.getName(), centre.getComponent().getClassName());

        // open records the centre's controller in pages, like every page in this test.
        ViewGroup sessions = open(ImMessageCenterActivity.class, centre).findViewById(R.id.rcv_activity_nimo_message_list);
        idleUntil(() -> (row[0] = shown(sessions, "Squad chat")) != null);
        tap(row[0]);
        Intent chatIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(MessageSessionActivity.class.getName(), chatIntent.getComponent().getClassName());
        MessageSessionActivity chat = open(MessageSessionActivity.class, chatIntent);
        TextView title = chat.findViewById(R.id.txt_title);
        View more = chat.findViewById(R.id.imv_more);
        // isShown is true only when the icon and all its ancestors are visible. The wait holds
        // until the title has the group's name and the settings icon can be seen.
        idleUntil(() -> "Squad chat".contentEquals(title.getText()) && more.isShown());
        assertEquals("Squad chat", title.getText().toString());

        more.performClick();
        Intent info = shadowOf(app).getNextStartedActivity();
        assertNotNull(info);
        assertEquals(MessageGroupInfoActivity.class.getName(), info.getComponent().getClassName());
    }

    private <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        // setup() runs create, start and resume with the given intent, so the returned activity is
        // ready to be searched.
        ActivityController<T> page = Robolectric.buildActivity(type, intent).setup();
        pages.add(page);
        return page.get();
    }

    /** A touch on the view lands on the nearest view around it that takes taps. */
    private static void tap(View view) {
        // The matched view is often a plain TextView inside the row. This climbs to the nearest
        // ancestor with a click listener, or stops at the top view, whose parent is not a View,
        // and clicks whatever it stops on.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static String header(ActivityController<AppCompatActivity> host, int id) {
        TextView text = host.get().findViewById(id);
        // Returns "" for a missing view, so idleUntil can poll before the fragment has inflated
        // without throwing.
        return text == null ? "" : text.getText().toString();
    }
}
