/*
 * A Robolectric test that starts a server from the default data folder, sets PopularityActivity's
 * companion values and then builds the activity. It waits until the rooms of category 1 appear in
 * the view pager, and tearDown stops the server.
 */
package com.dallevex.nimo.home.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import java.util.ArrayList;
import java.util.List;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The popularity page (popular and newcomer rooms) lists the live rooms of the category that its
 * opener names, from the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w400dp-h4000dp")
@LooperMode(LooperMode.Mode.PAUSED)
public class PopularityTest {

    /**
     * Started anew for each test and stopped in tearDown.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theHotPageListsTheCategorysLiveRooms() throws Exception {
        // As the home tab's popular area sets it before opening the screen: its category.
        PopularityActivity.Companion.setSourceId(1L);
        // Both values are set before the activity is built, since setup() runs its creation, which
        // is where the screen can read them.
        PopularityActivity.Companion.setPageIndex(0);
        PopularityActivity page = Robolectric.buildActivity(PopularityActivity.class).setup().get();
        List<String> texts = new ArrayList<>();
        idleUntil(() -> {
            texts.clear();
            // Only the view pager's subtree is walked, so texts elsewhere on the screen are left
            // out.
            collect(page.findViewById(com.dallevex.nimo.R.id.view_pager), texts);
            return texts.contains("Jungle practice");
        });
        assertTrue(texts.contains("Mythic push to the top"));
        assertTrue(texts.contains("Jungle practice"));
        // This room is in the home lists but not in category 1, so its absence shows the page is
        // filtered by the source id.
        assertFalse(texts.contains("Squad night with viewers"));
    }

    /**
     * Keeps every non-empty text without checking visibility, so pages the pager holds off screen
     * count too, and the assertFalse above covers them.
     */
    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
