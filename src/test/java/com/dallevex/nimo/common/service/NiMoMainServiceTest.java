package com.dallevex.nimo.common.service;

import android.content.Intent;
import android.os.IBinder;

import com.dallevex.nimo.IBinderManager;
import com.dallevex.nimo.IRemoteServiceCallBack;
import com.dallevex.nimo.IWebBinder;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.common.webview.main.manager.BinderManager;
import com.dallevex.standin.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;

/**
 * The main process's binder service for web pages: a page bound to it through its web binder
 * hears of a login (event 1) that the account manager posts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class NiMoMainServiceTest {

    private StandInServer server;
    private ServiceController<NiMoMainService> service;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        StartSteps.startProviders();
    }

    @After
    public void tearDown() throws Exception {
        if (service != null) {
            service.destroy();
        }
        // The login of this test is ended, as the next test's start expects no user.
        com.dallevex.nimo.login.manager.AccountMgr.getInstance().logout();
        StartSteps.idleUntil(() -> !com.dallevex.nimo.login.manager.UserMgr.getInstance().isLogin());
        server.stop();
    }

    @Test
    public void aBoundWebPageHearsOfALogin() throws Exception {
        service = Robolectric.buildService(NiMoMainService.class).create();
        IBinder bound = service.get().onBind(new Intent());
        IWebBinder web = IWebBinder.Stub.asInterface(
                IBinderManager.Stub.asInterface(bound).getBinder(BinderManager.webBinderId));
        final List<Integer> events = new ArrayList<>();
        web.registerCallback(new IRemoteServiceCallBack.Stub() {
            @Override
            public void notify(int msg) {
                events.add(msg);
            }
        });

        StartSteps.logIn("1", "US", "5550100", "secret2");

        assertTrue(String.valueOf(events), events.contains(1));
    }
}
