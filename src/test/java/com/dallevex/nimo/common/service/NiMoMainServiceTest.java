package com.dallevex.nimo.common.service;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;

import com.dallevex.nimo.IBinderManager;
import com.dallevex.nimo.IRemoteServiceCallBack;
import com.dallevex.nimo.IWebBinder;
import com.dallevex.nimo.IWebBinderResultCallBack;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.common.webview.main.manager.BinderManager;
import com.dallevex.nimo.common.webview.web.manager.WebBinderManager;
import com.dallevex.standin.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main process's binder service for web pages: a page bound to it through its web binder
 * hears of a login (event 1) that the account manager posts, and its calls of the bridge's
 * functions are answered through the web binder.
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
        WebBinderManager.getInstance().unbindMainService(RuntimeEnvironment.getApplication());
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

    @Test
    public void aPagesCallOverTheWebBinderIsAnsweredByTheBridgeFunctionOfItsName() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        service = Robolectric.buildService(NiMoMainService.class).create();
        Intent intent = new Intent(app, NiMoMainService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, NiMoMainService.class), service.get().onBind(intent));
        // The web side binds as WebBinderManager does: it waits for the connection, which the
        // main looper hands over.
        Thread binding = new Thread(() -> WebBinderManager.getInstance().bindMainService(app));
        binding.start();
        StartSteps.idleUntil(() -> !binding.isAlive());
        IWebBinder web = IWebBinder.Stub.asInterface(WebBinderManager.getInstance().fetchBinder());
        StartSteps.logIn("1", "US", "5550100", "secret2");

        // A function that returns its answer, one that answers through the callback, and an
        // unknown one, which the bridge refuses with an empty answer.
        assertEquals("true", web.runWithCallback("isAppLogin", "cb1", "", null));
        final String[] answer = new String[1];
        web.runWithCallback("getH5UserInfo", "cb2", "", new IWebBinderResultCallBack.Stub() {
            @Override
            public void onResult(int status, String result) {
                answer[0] = status + " " + result;
            }
        });
        assertTrue(answer[0], answer[0] != null && answer[0].startsWith("4097 ") && answer[0].contains("Viewer Two"));
        assertEquals("", web.runWithCallback("noSuchFunction", "cb3", "", null));
    }
}
