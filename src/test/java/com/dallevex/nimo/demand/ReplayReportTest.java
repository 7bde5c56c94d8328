/*
 * Covers reporting from the player page. openReport builds the player for video 70001, taps the
 * more icon and then the report entry, and checks that the started intent carries the video id. It
 * then builds the report page from that intent and waits for its three reasons. A logged-in pick
 * must go through the confirm dialog to a Report sent toast. A guest's pick must start
 * LoginActivity, and after logIn and a RESULT_OK fed back by hand, the confirm must report as
 * well. setUp logs out any user an earlier test left logged in. collect is the single tree walk
 * behind both reasons and row.
 */
package com.dallevex.nimo.demand;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.account.ui.LoginActivity;
import com.dallevex.nimo.demand.activity.DemandPlayerActivity;
import com.dallevex.nimo.demand.activity.DemandTopReportActivity;
import com.dallevex.nimo.demand.manager.DemandPlayerManager;
import com.dallevex.nimo.login.manager.AccountMgr;
import com.dallevex.nimo.login.manager.UserMgr;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Reporting a replay: the player's more panel opens the report page, which lists the stand-in's
 * video report reasons; a logged-in viewer's pick, confirmed, is reported, and the reasons stay
 * listed for another pick; a guest's pick goes to the login page first, and once logged in, the
 * pick's confirm reports it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w400dp-h4000dp")
@LooperMode(LooperMode.Mode.PAUSED)
public class ReplayReportTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        StartSteps.startProviders();
        // The login state persists in UserMgr between tests. A logged-in user is logged out, and
        // setUp waits until getLoginData returns non-null again before the test runs.
        if (UserMgr.getInstance().isLogin()) {
            AccountMgr.getInstance().logout();
            idleUntil(() -> UserMgr.getInstance().getLoginData() != null);
        }
    }

    @After
    public void tearDown() {
        server.stop();
        DemandPlayerManager.getInstance().clearLists();
    }

    @Test
    public void aLoggedInViewerReportsTheReplayForAReasonOfTheList() throws Exception {
        // The login comes first, so the pick below goes the logged-in way and opens a confirm
        // dialog rather than the login page.
        logIn();
        DemandTopReportActivity report = openReport();

        row(report, "Violence").performClick();
        // The idle lets the row's click open its dialog.
        shadowOf(Looper.getMainLooper()).idle();
        // The app shows one toast in 3 s (ToastUtil's lock, on the wall clock): the login's came
        // just before, this one is let through.
        StartSteps.freeLock();
        // The latest dialog is the one the pick just opened. Its positive button is the confirm
        // that sends the report.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        idleUntil(() -> "Report sent".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("Report sent", ShadowToast.getTextOfLatestToast());
        // The reasons stay listed, so another one can be picked.
        assertEquals(Arrays.asList("Sexual content", "Violence", "Copyright infringement"), reasons(report));
    }

    @Test
    public void aGuestsPickOpensTheLoginPage() throws Exception {
        DemandTopReportActivity report = openReport();

        // With no user logged in, the pick starts an activity instead of opening a dialog.
        row(report, "Sexual content").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The started intent is read from the report page's shadow, because the report page is
        // what starts the login.
        Intent login = shadowOf(report).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void aGuestsPickIsReportedAfterTheLoginAndTheConfirm() throws Exception {
        DemandTopReportActivity report = openReport();
        row(report, "Violence").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent login = shadowOf(report).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        // Robolectric does not run the started LoginActivity. The test logs in itself and then
        // hands the login's RESULT_OK back to the report page.
        logIn();
        shadowOf(report).receiveResult(login, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        // The login's toast came just before (ToastUtil's lock): the report's is let through.
        StartSteps.freeLock();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        idleUntil(() -> "Report sent".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("Report sent", ShadowToast.getTextOfLatestToast());
    }

    /** The player's more icon, then the panel's report entry; the reasons are listed. */
    private DemandTopReportActivity openReport() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, DemandPlayerActivity.class).putExtra("resourceId", "70001");
        DemandPlayerActivity player = Robolectric.buildActivity(DemandPlayerActivity.class, intent).setup().get();
        StartSteps.settle(20);
        // Each tap is followed by an idle, so the more panel exists before its report entry is
        // looked up.
        player.findViewById(R.id.controller_player_image_view_more_icon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        player.findViewById(R.id.definition_report).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(player).getNextStartedActivity();
        assertEquals(DemandTopReportActivity.class.getName(), next.getComponent().getClassName());
        // The video id travels as a string extra and must equal the resourceId the player was
        // opened with.
        assertEquals("70001", next.getStringExtra("video_id"));
        DemandTopReportActivity report = Robolectric.buildActivity(DemandTopReportActivity.class, next).setup().get();
        // Waits for exactly three visible reasons; the next line then pins their order.
        idleUntil(() -> reasons(report).size() == 3);
        assertEquals(Arrays.asList("Sexual content", "Violence", "Copyright infringement"), reasons(report));
        return report;
    }

    /**
     * Logs in a fixed account through StartSteps and fails at once if UserMgr does not then report
     * a login.
     */
    private static void logIn() throws Exception {
        StartSteps.logIn("1", "US", "5550100", "secret2");
        assertTrue(UserMgr.getInstance().isLogin());
    }

    /**
     * Passing null as find makes collect only gather the visible reason texts, in tree order.
     */
    private static List<String> reasons(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts, null);
        return texts;
    }

    /** The row (the clickable item) that shows the reason. */
    private static View row(Activity activity, String reason) {
        List<View> rows = new ArrayList<>();
        // find is an Object pair: the wanted text, then the list that receives the rows.
        // rows.get(0) throws if no visible row shows the reason, and takes the first row if
        // several do. A null reason passes no find, so rows stays empty.
        collect(activity.getWindow().getDecorView(), new ArrayList<>(), reason == null ? null : new Object[]{reason, rows});
        return rows.get(0);
    }

    @SuppressWarnings("unchecked")
    private static void collect(View view, List<String> texts, Object[] find) {
        // Any view that is not VISIBLE, INVISIBLE included, ends the walk for its whole subtree.
        // Reasons under a hidden parent are neither listed nor found.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.getId() == R.id.tv_vertical_report_reason && view instanceof TextView) {
            String text = ((TextView) view).getText().toString();
            texts.add(text);
            if (find != null && find[0].equals(text)) {
                View item = view;
                // Climbs from the text view to the RecyclerView's direct child, which is the row
                // that takes the click. The reason view must sit inside a RecyclerView for this
                // loop to stop.
                while (!(item.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
                    item = (View) item.getParent();
                }
                ((List<View>) find[1]).add(item);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts, find);
            }
        }
    }
}
