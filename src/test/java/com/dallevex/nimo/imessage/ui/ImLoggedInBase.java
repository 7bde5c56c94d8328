package com.dallevex.nimo.imessage.ui;

import android.app.Activity;
import android.content.Intent;

import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.standin.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;

/**
 * The start of the message tests: the server stand-in with the default data, the manifest's
 * providers (the init graph), and users.json's user 30001 logged in on the login page (+62
 * 812345678). Each page that a test opens through {@link #open} is finished and destroyed after
 * it, and the server is stopped.
 */
public abstract class ImLoggedInBase {

    protected static final long UID = 30001L;

    protected StandInServer server;
    protected final List<ActivityController<?>> pages = new ArrayList<>();

    @Before
    public void logIn() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        pages.add(StartSteps.logIn("62", "ID", "812345678", "secret1"));
        assertTrue(UserMgr.getInstance().isLogin());
    }

    @After
    public void closePagesAndServer() {
        for (ActivityController<?> page : pages) {
            // A page is finished as back does (the chat and notice pages clear the message
            // centre's "session page shown" on finish), then destroyed.
            page.get().finish();
            page.pause().stop().destroy();
        }
        server.stop();
    }

    /** Builds the page of the intent up to resumed; it is destroyed after the test. */
    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> page = Robolectric.buildActivity(type, intent).setup();
        pages.add(page);
        return page.get();
    }
}
