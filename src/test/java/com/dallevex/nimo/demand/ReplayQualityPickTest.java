/*
 * Opens the player page for video 70001, against a server on the default data, on a 400 by 4000 dp
 * screen, and works the quality list opened from the controller's multiline icon. The list must
 * hold exactly two shown items, 360p then 720p, with 720p's stream marked selected. Clicking 360p
 * must move the mark to it and hide the list. items finds the entries by id in the shown view
 * tree, and stream reads the DemandVideoStreamBean each entry keeps as its tag.
 */
package com.dallevex.nimo.demand;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.repository.demand.response.DemandVideoStreamBean;

import com.dallevex.nimo.R;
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
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The replay player's quality list: the controller's quality icon shows the video's resolutions,
 * the one it plays marked; a pick of another marks that one and closes the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w400dp-h4000dp")
@LooperMode(LooperMode.Mode.PAUSED)
public class ReplayQualityPickTest {

    private StandInServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
        // Lists left in the process-wide manager would otherwise carry over into the next test
        // class.
        DemandPlayerManager.getInstance().clearLists();
    }

    @Test
    public void theQualityListOffersTheResolutionsAndAPickMarksIt() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        Application app = RuntimeEnvironment.getApplication();
        StartSteps.startProviders();
        Intent intent = new Intent(app, DemandPlayerActivity.class).putExtra("resourceId", "70001");
        DemandPlayerActivity player = Robolectric.buildActivity(DemandPlayerActivity.class, intent).setup().get();
        // settle(20) gives the page's startup work time to run before the icon is clicked.
        StartSteps.settle(20);
        player.findViewById(R.id.controller_player_multiline_icon).performClick();
        // The wait ends only when exactly two shown items exist; one item, or three, would keep it
        // waiting.
        idleUntil(() -> items(player.getWindow().getDecorView()).size() == 2);

        List<View> items = items(player.getWindow().getDecorView());
        assertEquals("360p", ((TextView) items.get(0)).getText().toString());
        assertEquals("720p", ((TextView) items.get(1)).getText().toString());
        // Selection is read from each item's tagged stream bean, not from the view's own selected
        // state.
        assertFalse(stream(items.get(0)).isSelected());
        assertTrue("the address it plays is marked", stream(items.get(1)).isSelected());

        items.get(0).performClick();
        // idleFor runs one second of main-looper time, so work posted with a delay of up to a
        // second also runs before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(stream(items.get(0)).isSelected());
        assertFalse(stream(items.get(1)).isSelected());
        // isShown is false once this view or any of its ancestors is hidden, so closing the list's
        // container is enough to pass.
        assertFalse("the list closes", player.findViewById(R.id.definition_item).isShown());
    }

    /**
     * The tag is cast directly. An item tagged with anything other than a stream bean throws
     * ClassCastException here.
     */
    private static DemandVideoStreamBean stream(View item) {
        return (DemandVideoStreamBean) item.getTag();
    }

    /**
     * Depth-first search for shown views with the multiline item id, in tree order. Index 0 is
     * therefore the first matching item in the tree.
     */
    private static List<View> items(View view) {
        List<View> found = new ArrayList<>();
        if (view.getId() == R.id.demand_multiline_item && view.isShown()) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(items(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }
}
