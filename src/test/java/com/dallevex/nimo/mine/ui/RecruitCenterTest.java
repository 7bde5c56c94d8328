package com.dallevex.nimo.mine.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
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
import org.robolectric.annotation.LooperMode;

import com.dallevex.nimo.StartSteps;

import java.io.File;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static com.dallevex.nimo.mine.ui.MyFansTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The recruit centre, opened as the Me tab's recruit row opens it: it lists the recruit activities
 * the stand-in gives (mine.json's recruitActivities), and a tap opens the activity's web page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class RecruitCenterTest {

    private StandInServer server;
    /**
     * Null until a test builds the page; tearDown reads it to decide whether there is a page to
     * destroy.
     */
    private ActivityController<RecruitCenterActivity> page;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        StartSteps.logIn("1", "US", "5550100", "secret2");
    }

    @After
    public void tearDown() {
        // A test that fails before building the page leaves this null; without the check tearDown
        // would throw, and the server would not stop.
        if (page != null) {
            // Runs the rest of the lifecycle so the page does not stay resumed into the next test.
            page.pause().stop().destroy();
        }
        server.stop();
    }

    @Test
    public void theRecruitActivitiesAreListedAndOpenTheirPages() throws Exception {
        // setup() takes the page through create, start and resume before any view is read.
        page = Robolectric.buildActivity(RecruitCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RecruitCenterActivity.class)).setup();
        View screen = page.get().getWindow().getDecorView();
        // With the looper paused, the list's data arrives only while idleUntil runs queued tasks,
        // so the wait must come before the check.
        idleUntil(() -> shown(screen, "New streamer bootcamp") != null);
        assertNotNull(shown(screen, "New streamer bootcamp"));
        RecyclerView list = page.get().findViewById(R.id.rcv_recruit);
        // Only rows near the top are bound at first; scrolling to the last position (item count
        // minus one, e.g. 4 for five activities) binds the last activity's row so shown can find
        // its text.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idleUntil(() -> shown(screen, "Mobile games talent hunt") != null);
        assertNotNull(shown(screen, "Mobile games talent hunt"));

        // The click goes to the row that holds the title, as MyFansTest.item returns it.
        MyFansTest.item(shown(screen, "Mobile games talent hunt")).performClick();
        // getNextStartedActivity gives back the intent the page started instead of launching it,
        // or null when none was started.
        Intent next = shadowOf(page.get()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(WebBrowserActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://m.live.example/recruit/talent", next.getStringExtra("url"));
    }

    @Test
    public void theTitleBarShowsTheTitleAndItsBackLeaves() throws Exception {
        page = Robolectric.buildActivity(RecruitCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RecruitCenterActivity.class)).setup();
        TextView title = page.get().findViewById(R.id.title_text_view);
        assertEquals("Recruit center", title.getText().toString());
        // Pressing back starts finishing at once, so isFinishing holds without idling the looper.
        page.get().findViewById(R.id.back_btn).performClick();
        assertTrue(page.get().isFinishing());
    }
}
