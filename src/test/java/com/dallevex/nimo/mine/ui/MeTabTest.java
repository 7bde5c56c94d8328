package com.dallevex.nimo.mine.ui;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dallevex.nimo.R;
import com.dallevex.nimo.StartSteps;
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
import static org.junit.Assert.assertEquals;

/**
 * The home page's Me tab: its header follows the login (the login's event reaches the tab).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class MeTabTest {

    private StandInServer server;
    private final List<ActivityController<?>> pages = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        StartSteps.startProviders();
        if (UserMgr.getInstance().isLogin()) {
            AccountMgr.getInstance().logout();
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
        idleUntil(() -> header(host, R.id.tv_login_tips).length() > 0);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.login_mine), header(host, R.id.tv_login_tips));

        // users.json: +62 812345678 is "Viewer One".
        pages.add(StartSteps.logIn("62", "ID", "812345678", "secret1"));
        idleUntil(() -> "Viewer One".equals(header(host, R.id.tv_nick_name)));

        assertEquals("Viewer One", header(host, R.id.tv_nick_name));
        assertEquals("", header(host, R.id.tv_login_tips));
    }

    @Test
    public void aPhoneThatKeptItsLoginShowsTheUserInTheHeaderAtTheNextStart() throws Exception {
        pages.add(StartSteps.logIn("62", "ID", "812345678", "secret1"));
        // The next start is a new process: no user in memory, its login not yet run.
        Field held = UserMgr.class.getDeclaredField("userInfo");
        held.setAccessible(true);
        held.set(UserMgr.getInstance(), null);
        Field started = AccountMgr.class.getDeclaredField("autoLoginStarted");
        started.setAccessible(true);
        started.setBoolean(AccountMgr.getInstance(), false);
        // The start's steps: the user of the kept login data, then the login with it.
        UserInfoUtil.INSTANCE.syncUserInfo();
        AccountMgr.getInstance().autoLoginIfNeed();
        idleUntil(() -> UserMgr.getInstance().getUserId() == 30001L);

        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        pages.add(host);
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new MineFragment()).commitNow();
        idleUntil(() -> "Viewer One".equals(header(host, R.id.tv_nick_name)));
        assertEquals("Viewer One", header(host, R.id.tv_nick_name));
        assertEquals("ID:30001", header(host, R.id.tv_nick_id));
    }

    private static String header(ActivityController<AppCompatActivity> host, int id) {
        TextView text = host.get().findViewById(id);
        return text == null ? "" : text.getText().toString();
    }
}
