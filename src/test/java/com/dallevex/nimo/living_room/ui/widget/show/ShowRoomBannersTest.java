/*
 * Opens show room 10003 (template and business type 2) against StandInServer and checks that a
 * marquee notice pushed over the server's long link ends up as text inside the room's marquee
 * view. setUp starts the server, stops leftover playback, starts the providers and runs the
 * network start task. The test loads the dynamic config and waits for living_world_marquee_switch
 * to read 1 before entering the room. It then pauses frames, waits until the room has joined its
 * group on the link and only then pushes uri 1412. holds searches the view tree for the text.
 */
package com.dallevex.nimo.living_room.ui.widget.show;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnorel.wup.nimobase.MarqueeNotice;
import com.calnorel.wup.nimobase.RichText;
import com.dallevex.nimo.R;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.initializer.tasks.DynamicConfigInitialTask;
import com.dallevex.nimo.initializer.tasks.NetworkInitialTask;
import com.dallevex.nimo.living_room.ui.LivingRoomActivity;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.util.HashMap;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertTrue;

/**
 * The banners a show room shows for messages the server pushes over the long link: the world
 * marquee (uri 1412, shown while switches.json's living_world_marquee_switch is 1).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class ShowRoomBannersTest {

    private StandInServer server;
    /**
     * Set by enterShowRoom; tearDown destroys it only when a test got that far.
     */
    private ActivityController<LivingRoomActivity> roomController;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        LivingMediaSessionManager.getInstance().stopPlayback();
        Application app = RuntimeEnvironment.getApplication();
        StartSteps.startProviders();
        new NetworkInitialTask.NSInitialTask(app, null).run();
    }

    @After
    public void tearDown() {
        if (roomController != null) {
            roomController.pause().stop().destroy();
        }
        server.stop();
    }

    /**
     * Builds and sets up the room, then runs the looper until the marquee view exists and is
     * shown, and returns the activity.
     */
    private LivingRoomActivity enterShowRoom() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("from", "home_recommend_lives")
                .putExtra("roomId", 10003L)
                .putExtra("anchorId", 20003L)
                .putExtra("room_type_list", 1L)
                .putExtra("templateType", 2)
                .putExtra("businessType", 2);
        roomController = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup();
        LivingRoomActivity room = roomController.get();
        // The view is looked up on each check because it may not be inflated yet on the first
        // ones.
        idleUntil(() -> room.findViewById(R.id.hsv_wmv) != null && room.findViewById(R.id.hsv_wmv).isShown());
        return room;
    }

    /** Whether a TextView under the view holds the text. */
    private static boolean holds(View view, String text) {
        // contains, not equals: "Viewer One sent a Rocket" matches the pushed line "Viewer One
        // sent a Rocket to MapleRush", and any text around it.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        // Depth first over the children, returning on the first match.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (holds(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        // A leaf that is not a matching TextView, or a group where no child matched.
        return false;
    }

    @Test
    public void aPushedWorldMarqueeRunsAcrossTheRoom() throws Exception {
        // The config the init graph loads.
        new DynamicConfigInitialTask(RuntimeEnvironment.getApplication()).run();
        // The config task loads in the background, so the looper runs until the switch reads 1.
        idleUntil(() -> ABTestManager.getInstance().getIntConfig("living_world_marquee_switch", 0) == 1);
        LivingRoomActivity room = enterShowRoom();

        // The rich text the notice carries, with one entry in its content map.
        RichText text = new RichText();
        text.mContent = new HashMap<>();
        text.mContent.put("1033", "Viewer One sent a Rocket to MapleRush");
        // Frames come as the clock goes (not all at once), so the marquee takes its time across.
        ShadowChoreographer.setPaused(true);
        // Pushing before the room is in its group "nimo:1_10003" would reach no one, so the test
        // waits for at least one member.
        idleUntil(() -> server.link().groupMembers("nimo:1_10003") > 0);
        server.link().push(1412, new MarqueeNotice("", text), null);
        // The marquee view is the one enterShowRoom waited for.
        View marquee = room.findViewById(R.id.hsv_wmv);
        // The looper runs until the text turns up somewhere under the marquee view.
        idleUntil(() -> holds(marquee, "Viewer One sent a Rocket"));
        assertTrue(holds(marquee, "Viewer One sent a Rocket"));
    }
}
