/*
 * A Robolectric test that opens ResourceLanguageChooseActivity, with "from" set to "1", against a
 * server started from the default data folder. It waits until the last expected region row is in
 * the picker's RecyclerView, then checks the list's whole order, and tearDown stops the server.
 */
package com.dallevex.nimo.home.ui;

import android.content.Intent;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;

/**
 * The content-region picker lists the regions that the server gives (hot ones first, then each
 * area's).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w400dp-h4000dp")
@LooperMode(LooperMode.Mode.PAUSED)
public class RegionPickerTest {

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
    public void thePickerListsTheServersRegions() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResourceLanguageChooseActivity.class)
                .putExtra("from", "1");
        ResourceLanguageChooseActivity picker = Robolectric.buildActivity(ResourceLanguageChooseActivity.class, intent)
                .setup().get();
        List<String> texts = new ArrayList<>();
        // "Malaysia" is the last row expected, so once it shows, the rows above it have been laid
        // out too.
        idleUntil(() -> {
            texts.clear();
            collect(picker.findViewById(com.dallevex.nimo.R.id.rcv_languages), texts);
            return texts.contains("Malaysia");
        });
        // Cutting at "Hot regions" drops any text in the list before the first section heading.
        List<String> areas = texts.subList(texts.indexOf("Hot regions"), texts.size());
        // Each heading is followed by its regions, so "United States" and "Indonesia" appear
        // twice: once among the hot regions and once under their own area.
        assertEquals(Arrays.asList("Hot regions", "United States", "Indonesia", "Americas", "United States",
                "Brazil", "Asia", "Indonesia", "Thailand", "Malaysia"), areas);
    }

    /**
     * Walks depth-first in child order and skips empty texts, so the list keeps the row order of
     * the RecyclerView.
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
