/*
 * Drives the replay player page under Robolectric's paused looper, against a local server started
 * on the default data folder. Most tests open the page through openByLink, which sends a deep link
 * through PageDispatcher, builds the activity from the intent it started and waits for the shared
 * default player to report playing. Each test then checks one result: the end panel, the comments
 * tab's web page, the share dialog, or pausing and resuming. DemandPlayerManager and its default
 * player live for the whole process. For that reason tearDown destroys every activity that was
 * built, stops the server and clears the manager's lists.
 */
package com.dallevex.nimo.demand;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.demand.activity.DemandPlayerActivity;
import com.dallevex.nimo.demand.consumer.CompleteUiConsumer;
import com.dallevex.nimo.demand.consumer.ControllerUiConsumer;
import com.dallevex.nimo.demand.manager.DemandPlayer;
import com.dallevex.nimo.demand.manager.DemandPlayerManager;
import com.dallevex.nimo.homepage.PageDispatcher;
import com.dallevex.nimo.account.ui.LoginActivity;
import com.dallevex.nimo.livingroom.widget.share.ShareDialogFragment;
import com.dallevex.standin.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A replay opened by its link (video_page?resourceId): the player page asks the stand-in for the
 * video's info and plays its address through the player stand-in; at the video's end (its length
 * from its playlist) the end panel shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class DemandReplayTest {

    /**
     * The server is started in setUp and stopped in tearDown, so each test gets a fresh one on the
     * same data folder.
     */
    private StandInServer server;
    /**
     * The controllers are kept so tearDown can take each built activity through pause, stop and
     * destroy. login stays null except in the share test, which is why tearDown null-checks it.
     */
    private ActivityController<DemandPlayerActivity> page;
    private ActivityController<LoginActivity> login;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        StartSteps.startProviders();
    }

    @After
    public void tearDown() {
        if (page != null) {
            page.pause().stop().destroy();
        }
        if (login != null) {
            login.pause().stop().destroy();
        }
        server.stop();
        // The player manager is one for the process: the next test starts without this one's lists.
        DemandPlayerManager.getInstance().clearLists();
    }

    /**
     * The page is built from the very intent the dispatcher started, so the link's resourceId,
     * room_id and anchor_id reach it unchanged. The method fails at once if the link is refused or
     * routed to another activity. It returns only when the default player reports playing, so
     * every caller starts from a replay that is already running.
     */
    private void openByLink(String resourceId) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(new PageDispatcher.Builder().setContext(app).build()
                .launchUri(Uri.parse("nimo://huya.calnorel.com/video_page?resourceId=" + resourceId
                        + "&room_id=10001&anchor_id=20001")));
        // Under Robolectric, launchUri only records the start request. The intent is read back
        // from the application's shadow queue.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(DemandPlayerActivity.class.getName(), intent.getComponent().getClassName());
        page = Robolectric.buildActivity(DemandPlayerActivity.class, intent).setup();
        idleUntil(() -> DemandPlayerManager.getInstance().getDefaultPlayer().isPlayingState());
    }

    @Test
    public void theLinkPlaysTheReplayFromTheServersInfo() throws Exception {
        openByLink("70001");

        assertTrue(DemandPlayerManager.getInstance().getDefaultPlayer().isPlayingState());
    }

    @Test
    public void theEndOfTheReplayShowsTheEndPanel() throws Exception {
        openByLink("70002");
        // The end panel is fetched from the default player's consumer group by its key. It must
        // start GONE, so that the later VISIBLE check shows a real change.
        CompleteUiConsumer panel = (CompleteUiConsumer) DemandPlayerManager.getInstance().getDefaultPlayer()
                .getConsumer("complete_ui_consumer");
        assertEquals(View.GONE, panel.getView().getVisibility());

        // The length (1810 s in videos.json) comes from the playlist, read off the main thread.
        idleUntil(() -> panel.getView().getVisibility() == View.VISIBLE, Duration.ofSeconds(30));

        // The visibility is asserted again after the 30 second wait, separately from the wait's
        // own condition.
        assertEquals(View.VISIBLE, panel.getView().getVisibility());
    }

    @Test
    public void theCommentsTabOpensTheReplaysCommentPage() throws Exception {
        openByLink("70001");
        // Every shown TextView whose text is exactly Comments is clicked. isShown skips copies of
        // the label inside hidden parents, and contentEquals compares the CharSequence as it is.
        for (View view : all(page.get().getWindow().getDecorView())) {
            if (view instanceof TextView && view.isShown() && "Comments".contentEquals(((TextView) view).getText())) {
                view.performClick();
            }
        }
        // settle(100) gives the tab switch and the web view's load time to run before the tree is
        // walked again.
        StartSteps.settle(100);

        // The tab's web page is the comment page of the replay's video and room (the info's ids).
        List<String> loaded = new ArrayList<>();
        // Only shown WebViews that have loaded a url are counted. Exactly one is expected, so a
        // second visible web page would fail the size check.
        for (View view : all(page.get().getWindow().getDecorView())) {
            if (view instanceof WebView && view.isShown() && shadowOf((WebView) view).getLastLoadedUrl() != null) {
                loaded.add(shadowOf((WebView) view).getLastLoadedUrl());
            }
        }
        assertEquals(1, loaded.size());
        // The loaded url doubles as the failure message, so a mismatch prints what actually
        // loaded.
        assertTrue(loaded.get(0), loaded.get(0).contains("/demand-comment?videoId=70001&roomId=10001"));
    }

    @Test
    public void aLoggedInUsersShareOpensTheShareDialog() throws Exception {
        // The login comes before the page opens, so the share runs for a logged-in user. The
        // returned controller is kept for tearDown.
        login = StartSteps.logIn("62", "ID", "812345678", "secret1");
        openByLink("70001");
        // as the info tab's share button does
        page.get().shareVideo(0);
        // settle(20) gives the fragment transaction time to commit before the dialog is looked up
        // by its tag.
        StartSteps.settle(20);

        assertNotNull(page.get().getSupportFragmentManager().findFragmentByTag(ShareDialogFragment.TAG));
    }

    @Test
    public void thePlayButtonOfAPausedReplayResumesIt() throws Exception {
        openByLink("70001");
        DemandPlayer player = DemandPlayerManager.getInstance().getDefaultPlayer();
        // the page is on top of the phone's tasks, as the player's requests need
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        // Only topActivity is filled in, and the shadow ActivityManager then reports this page as
        // the single running task.
        top.topActivity = page.get().getComponentName();
        shadowOf((ActivityManager) page.get().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));
        player.pause();
        // the status event of the pause (state 4) marks the controller's play state icon
        StartSteps.settle(5);
        // The pause must leave the player in state 4 once settle(5) has delivered its status
        // event.
        assertEquals(4, player.getCurrentState());

        ((ControllerUiConsumer) player.getConsumer("controller_ui_consumer")).getView()
                .findViewById(R.id.controller_player_image_view_play_state).performClick();
        StartSteps.settle(5);

        // The click reaches the icon through the controller consumer's own view, the same view a
        // viewer taps. After it the player must be in state 3.
        assertEquals(3, player.getCurrentState());
    }

    /**
     * Walks the tree depth first: the view itself, then each child's subtree in child order.
     * Hidden views are included, so callers filter with isShown themselves.
     */
    private static List<View> all(View view) {
        List<View> views = new ArrayList<>();
        views.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views.addAll(all(((ViewGroup) view).getChildAt(i)));
            }
        }
        return views;
    }
}
