package com.dallevex.nimo.login.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.login.LoginStateObserver;
import com.calnorel.wup.udbgateway.UpdateCountryCodeReq;
import com.calnorel.wup.udbgateway.UpdateCountryCodeRsp;
import com.dallevex.nimo.login.server.bean.AppLoginData;
import com.dallevex.nimo.repository.common.model.RegionServerModel;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.standin.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import huya.com.network.manager.RetrofitConfig;
import huya.com.network.manager.RetrofitManager;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * The session at start: with no stored credential AccountMgr.autoLoginIfNeed signs in
 * anonymously (the UDB service's anonymous login, the server stand-in's gateway here) and the login-state
 * observers see the anonymous state; log out clears the user and signs in anonymously again. A kept
 * login's credential signs in again to its session, and the user's country is bound on the gateway.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountSessionTest {

    private StandInServer server;
    private final List<Integer> states = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        AppProvider.init(RuntimeEnvironment.getApplication());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        RetrofitManager.initRetrofit(new RetrofitConfig.Builder().baseUrl("https://api.live.example").build());
    }

    @After
    public void tearDown() {
        server.stop();
        RxAndroidPlugins.reset();
    }

    @Test
    public void noStoredCredentialGivesAnAnonymousSessionAndLogoutStartsANewOne() throws Exception {
        UserMgr.getInstance().clear();
        // As in a new process: a test before this one in the JVM may have run the start's
        // auto-login already (it runs once a process).
        Field started = AccountMgr.class.getDeclaredField("autoLoginStarted");
        started.setAccessible(true);
        started.setBoolean(AccountMgr.getInstance(), false);
        AccountMgr.getInstance().addLoginStateObserver(new LoginStateObserver() {
            @Override
            public void onLoginStateChanged(int loginState) {
                states.add(loginState);
            }
        });

        AccountMgr.getInstance().autoLoginIfNeed();
        waitFor(0L);

        AppLoginData data = UserMgr.getInstance().getAnonymityLoginData();
        assertNotNull(data);
        long first = data.uid;
        assertTrue(first != 0);
        assertNotNull(data.cookie.biztoken);
        assertEquals(Integer.valueOf(2), states.get(states.size() - 1));
        assertEquals(first, UserMgr.getInstance().getCurrentUdbUserId());

        AccountMgr.getInstance().logout();
        waitFor(first);

        // Logged out at once (0), then the new anonymous session (2) with the new id.
        assertTrue(states.toString(), states.contains(0));
        assertEquals(Integer.valueOf(2), states.get(states.size() - 1));
        assertEquals(first + 1, UserMgr.getInstance().getAnonymityLoginData().uid);
    }

    @Test
    public void aKeptLoginIsSignedInAgainWithItsTokenAndItsCountryIsBound() {
        AppLoginData kept = UdbMgr.accountLogin("1", "5550100", "secret2").blockingFirst().loginData;
        AppLoginData again = UdbMgr.refreshToken(kept.uid, kept.cred).blockingFirst().loginData;
        assertEquals(kept.uid, again.uid);
        assertEquals(kept.cookie.biztoken, again.cookie.biztoken);

        UpdateCountryCodeReq req = new UpdateCountryCodeReq();
        req.countryCode = "PH";
        req.cookie = again.cookie;
        UpdateCountryCodeRsp bound = new RegionServerModel().bindCountryToUDB(req).blockingFirst();
        assertEquals(0, bound.header.returnCode);
        assertEquals("PH", server.data().user(kept.uid).country);
    }

    /** Waits until the session is anonymous with an id other than the one given, and the sign-in's threads are done. */
    private void waitFor(long previousUid) throws InterruptedException {
        StartSteps.idleUntil(() -> UserMgr.getInstance().getAnonymityLoginData() != null
                && UserMgr.getInstance().getAnonymityLoginData().uid != previousUid
                && !states.isEmpty() && states.get(states.size() - 1) == 2, Duration.ZERO);
        StartSteps.settle(0);
    }
}
