/*
 * Checks the replay page's two error screens in a single test, each on its own server. A video id
 * missing from the default data must show the does-not-exist text with a back-home button. A video
 * in the evening data whose playback fails must show a refresh, and clicking it hides the error.
 * The field always holds the latest server, which tearDown stops before it clears the manager's
 * lists.
 */
package com.dallevex.nimo.demand;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.demand.activity.DemandPlayerActivity;
import com.dallevex.nimo.demand.manager.DemandPlayerManager;
import com.dallevex.standin.server.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.io.File;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The replay player's error screen: a video the server does not have (11086) says so and offers
 * only the way home; a video whose address the engine cannot play offers a refresh, which hides
 * the error and asks the player again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class ReplayErrorTest {

    private StandInServer server;

    /**
     * Starts a server on the given data folder, starts the providers, then builds the player page
     * straight from an intent carrying resourceId, skipping the deep link. setup runs the activity
     * through to resume. Each call overwrites the server field, so a caller that opens twice must
     * stop the first server itself.
     */
    private DemandPlayerActivity open(String folder, String resourceId) throws Exception {
        server = StandInServer.start(new File(folder)).pointAppHere();
        Application app = RuntimeEnvironment.getApplication();
        StartSteps.startProviders();
        Intent intent = new Intent(app, DemandPlayerActivity.class).putExtra("resourceId", resourceId);
        return Robolectric.buildActivity(DemandPlayerActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() {
        // server is still null if the test failed before its first open.
        if (server != null) {
            server.stop();
        }
        // The player manager is one for the process: the next test starts without this one's lists.
        DemandPlayerManager.getInstance().clearLists();
    }

    @Test
    public void anUnknownVideoSaysSoAndAFailedPlayOffersARefresh() throws Exception {
        DemandPlayerActivity missing = open("stubs/server/data/default", "79999");
        TextView reason = missing.findViewById(R.id.error_reason);
        // The wait ends only on the exact text, so a reason shown with some other wording does not
        // end it early.
        idleUntil(() -> reason.isShown() && "This video does not exist".contentEquals(reason.getText()));
        assertEquals("This video does not exist", reason.getText().toString());
        assertEquals("Back to home", ((TextView) missing.findViewById(R.id.error_retry)).getText().toString());
        // This stop happens before the second open replaces the field; without it, this server
        // would be left running.
        server.stop();

        DemandPlayerActivity broken = open("stubs/server/data/evening", "71001");
        TextView failed = broken.findViewById(R.id.error_reason);
        idleUntil(() -> failed.isShown() && "Playback failed, please try again".contentEquals(failed.getText()));
        View refresh = broken.findViewById(R.id.error_retry);
        assertTrue(refresh.isShown());
        assertEquals("Refresh", ((TextView) refresh).getText().toString());
        refresh.performClick();
        // One idle of the main looper runs the work the click posted before the visibility check.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("the refresh hides the error and plays again", refresh.isShown());
    }
}
