package com.dallevex.nimo.home.ui;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dallevex.nimo.R;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.standin.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab: HomePageFragment's first page asks the server stand-in for the home page and lists
 * the rooms of its data.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class, qualifiers = "w400dp-h4000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeTabTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        AppProvider.init(RuntimeEnvironment.getApplication());
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theHomeTabListsTheRoomsOfTheServer() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new HomePageFragment()).commitNow();

        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 100 && !texts.contains("Picked for you"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
            texts.clear();
            collect(host.getWindow().getDecorView(), texts);
        }

        // The top tabs are the data's categories; the lists hold its live rooms, most viewers first.
        assertEquals(Arrays.asList("Popular", "Mobile Arena", "Free Fire Squad", "Just Chatting"),
                texts.subList(texts.indexOf("Popular"), texts.indexOf("Popular") + 4));
        List<String> shown = new ArrayList<>(texts.subList(texts.indexOf("Popular now"), texts.size()));
        shown.retainAll(Arrays.asList("Popular now", "Mobile Arena", "Picked for you", "Mythic push to the top",
                "Squad night with viewers", "Acoustic requests", "Jungle practice"));
        assertEquals(Arrays.asList("Popular now", "Mythic push to the top", "Squad night with viewers",
                "Acoustic requests", "Jungle practice", "Mobile Arena", "Mythic push to the top",
                "Jungle practice", "Picked for you", "Acoustic requests", "Squad night with viewers"), shown);
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
