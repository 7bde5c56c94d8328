/*
 * Opens the star wall through PageDispatcher's launchUri, as a link would, and checks that the
 * started intent names StarWallActivity. It then builds that activity from the same intent. From
 * the server's streamers it works out which nick the first tab should show, waits for it, and
 * checks two country tab titles. shows() reports whether a shown TextView holds exactly the given
 * text.
 */
package com.dallevex.nimo.star_wall.ui;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.homepage.PageDispatcher;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.standin.server.DataStore;
import com.dallevex.standin.server.StandInServer;

import org.junit.After;
import org.junit.Before;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The star wall opened by its link (star_wall?from): a tab for each country of the stand-in's
 * streamers, the first country's streamers as cards.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class StarWallTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        StartSteps.startProviders();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static boolean shows(View view, String text) {
        // A matching text view gives its own isShown; a false here does not stop the loop above
        // from searching the remaining siblings.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void theLinkShowsTheCountriesAndTheFirstCountrysStreamers() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // launchUri returns true when it handles the link. The page is not started for real, so
        // the intent is read from the application's shadow and the activity is built with
        // Robolectric.
        assertTrue(new PageDispatcher.Builder().setContext(app).build()
                .launchUri(Uri.parse("nimo://huya.calnorel.com/star_wall?from=banner")));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(StarWallActivity.class.getName(), intent.getComponent().getClassName());
        StarWallActivity page = Robolectric.buildActivity(StarWallActivity.class, intent).setup().get();
        View root = page.getWindow().getDecorView();
        // The first tab is the app's country when it has streamers, else the file's first one.
        String first = server.data().streamers().get(0).nick;
        // equalsIgnoreCase lets the region match a country code in either case; the first matching
        // streamer in file order is taken.
        for (DataStore.Streamer streamer : server.data().streamers()) {
            if (streamer.country.equalsIgnoreCase(RegionProvider.getCountry())) {
                first = streamer.nick;
                break;
            }
        }
        // The value is copied into an effectively final variable so the lambda can use it.
        String expected = first;
        idleUntil(() -> shows(root, expected));

        assertTrue(shows(root, expected));
        // These are country tab titles, shown alongside the first tab's cards.
        assertTrue(shows(root, "United States"));
        assertTrue(shows(root, "Indonesia"));
    }
}
