package com.dallevex.nimo.features.push.ui;

import android.widget.ToggleButton;

import com.dallevex.nimo.R;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.login.manager.UserMgr;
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

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Push settings of a user who logged in on the login page (users.json: uid 30001): the switches
 * show the server's states (on while never set), and turning one off is kept by the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class PushSettingTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        // The app starts as on a phone: its providers start the init graph.
        StartSteps.logIn("62", "ID", "812345678", "secret1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theSwitchesShowTheServersStatesAndATurnedOffOneIsKept() throws Exception {
        assertTrue(UserMgr.getInstance().isLogin());
        PushSettingActivity page = Robolectric.buildActivity(PushSettingActivity.class).setup().get();
        ToggleButton interactions = page.findViewById(R.id.item_interaction_push).findViewById(R.id.switch_right);
        idleUntil(interactions::isChecked);
        assertTrue(interactions.isChecked());

        interactions.setPressed(true);
        interactions.performClick();
        idleUntil(() -> server.data().profile(30001).containsKey("pushSwitch.1002"));

        assertEquals("-1", server.data().profile(30001).get("pushSwitch.1002"));
        assertFalse(interactions.isChecked());
    }
}
