package com.dallevex.nimo.living_room.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dallevex.nimo.R;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.initializer.tasks.NetworkInitialTask;
import com.dallevex.nimo.living_room.ui.fragment.GiftPublicBannerFragment;
import com.dallevex.nimo.living_room.ui.fragment.LivingBottomInfoLandFragment;
import com.dallevex.nimo.living_room.ui.fragment.LivingLandSettingFragment;
import com.dallevex.nimo.living_room.ui.fragment.LivingMultiLineFragment;
import com.dallevex.nimo.living_room.ui.fragment.LivingPublicFragment;
import com.dallevex.nimo.living_room.ui.fragment.LivingTitleLandFragment;
import com.dallevex.nimo.living_room.ui.fragment.landscape.LandViewerRankEntranceFragment;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.barrage.BarrageConfig;
import com.dallevex.nimo.livingroom.activity.fragment.LivingRoomSubscriptionFragment;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.status.LandBarrageChatStatusHelper;
import com.dallevex.nimo.livingroom.widget.share.ShareDialogFragment;
import com.dallevex.nimo.login.manager.AccountMgr;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.SharedPreferenceManager;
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

import java.io.File;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The game room (10001, MapleRush's) turned to landscape, logged in as users.json's 30002, who
 * follows nobody: the title bar follows the anchor and shows it followed, opens the share panel
 * and the subscription page; the bottom input asks to vote while the room's vote is open
 * (roomevents.json); the speed bar of the barrage settings takes its own stroke and its speed
 * reaches the barrage; a picked line is played and named; the chat page under the video leaves
 * its gift banner while the screen is turned.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class GameRoomLandscapeTest {

    /**
     * Started in setUp and stopped last in tearDown; the follow test also reads its data to see
     * what the app sent.
     */
    private StandInServer server;
    /**
     * Kept for tearDown and for configurationChange in the chat-page test, which turns the screen
     * back.
     */
    private ActivityController<LivingRoomActivity> roomController;
    /**
     * The activity that page, click and stroke search or dispatch into.
     */
    private LivingRoomActivity room;

    @Before
    public void setUp() throws Exception {
        // The server starts before the providers, the init task and the login, so all of them
        // reach it.
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        LivingMediaSessionManager.getInstance().stopPlayback();
        StartSteps.startProviders();
        // Runs the task directly on the test thread, with a null second argument, before the login
        // needs the network.
        new NetworkInitialTask.NSInitialTask(RuntimeEnvironment.getApplication(), null).run();
        StartSteps.logIn("1", "US", "5550100", "secret2");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("from", "home_recommend_lives")
                .putExtra("roomId", 10001L)
                .putExtra("anchorId", 20001L)
                .putExtra("room_type_list", 1L)
                .putExtra("templateType", 1)
                .putExtra("businessType", 1);
        // setup() brings the activity up to resumed and visible before the playback wait.
        roomController = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup();
        room = roomController.get();
        idleUntil(() -> LivingMediaSessionManager.getInstance().isPlaying());
        // The phone turns: the screen's sides swap and the room gets the new configuration.
        RuntimeEnvironment.setQualifiers("+land");
        // The activity gets a copy of the application's configuration, which is now landscape.
        // Without this call the room would keep its portrait configuration even though the
        // resources have changed.
        roomController.configurationChange(new Configuration(RuntimeEnvironment.getApplication().getResources().getConfiguration()));
        // page returns null until a fragment's view exists, so the tests can use both landscape
        // pages only after this wait.
        idleUntil(() -> page(LivingTitleLandFragment.class) != null && page(LivingBottomInfoLandFragment.class) != null);
    }

    @After
    public void tearDown() throws Exception {
        if (roomController != null) {
            roomController.pause().stop().destroy();
        }
        if (UserMgr.getInstance().isLogin()) {
            AccountMgr.getInstance().logout();
            idleUntil(() -> UserMgr.getInstance().getLoginData() != null);
        }
        server.stop();
    }

    /** The view of the room's page (fragment) of that class, or null. */
    private View page(Class<? extends Fragment> type) {
        // RoomGuessTest.find looks for a fragment of that class under the activity's fragment
        // manager. A page that is missing or has no view yet gives null.
        Fragment page = RoomGuessTest.find(room.getSupportFragmentManager(), type);
        return page == null ? null : page.getView();
    }

    private void click(Class<? extends Fragment> type, int id) {
        // Throws a NullPointerException if the page or the view is not there yet, so callers wait
        // for late pages before clicking.
        page(type).findViewById(id).performClick();
        // Under the paused looper, work the click posts runs only here, before the caller's next
        // line.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void theTitleBarsFollowShowsTheAnchorFollowed() throws Exception {
        click(LivingTitleLandFragment.class, R.id.tv_follow);
        View title = page(LivingTitleLandFragment.class);
        // The followed layout appears only after the follow request is answered, hence the wait.
        idleUntil(() -> title.findViewById(R.id.ln_followed).isShown());
        assertEquals(View.GONE, title.findViewById(R.id.ln_follow).getVisibility());
        // The server's record of user 30002 shows that the follow reached the server as well as
        // the screen.
        assertEquals(true, server.data().user(30002).follows.contains(20001L));
    }

    @Test
    public void theTitleBarOpensTheSharePanelAndTheSubscription() throws Exception {
        click(LivingTitleLandFragment.class, R.id.iv_living_land_toolbar_share);
        // The share panel is looked up by class rather than by tag.
        idleUntil(() -> RoomGuessTest.find(room.getSupportFragmentManager(), ShareDialogFragment.class) != null);
        assertNotNull(RoomGuessTest.find(room.getSupportFragmentManager(), ShareDialogFragment.class));

        // The subscription is opened while the share panel is still in the fragment manager.
        click(LivingTitleLandFragment.class, R.id.ln_subscribe);
        idleUntil(() -> RoomGuessTest.find(room.getSupportFragmentManager(), LivingRoomSubscriptionFragment.class) != null);
        assertNotNull(RoomGuessTest.find(room.getSupportFragmentManager(), LivingRoomSubscriptionFragment.class));
    }

    /**
     * The chat page under the video knows the screen turned (the base fragment's orientation): it
     * drops its gift banner in landscape and takes it back in portrait.
     */
    @Test
    public void theChatPageDropsItsGiftBannerWhileTheScreenIsTurned() throws Exception {
        // The chat fragment is taken once, before the turn back. The later wait polls this same
        // instance, so the test also relies on it surviving the configuration change.
        Fragment chat = RoomGuessTest.find(room.getSupportFragmentManager(), LivingPublicFragment.class);
        // setUp has already turned the screen to landscape, so the banner must be gone before the
        // screen turns back.
        idleUntil(() -> chat.getChildFragmentManager().findFragmentByTag(GiftPublicBannerFragment.TAG) == null);

        RuntimeEnvironment.setQualifiers("+port");
        // The same two steps as in setUp, in reverse: the qualifiers go to portrait, then the
        // activity gets the configuration.
        roomController.configurationChange(new Configuration(RuntimeEnvironment.getApplication().getResources().getConfiguration()));
        idleUntil(() -> chat.getChildFragmentManager().findFragmentByTag(GiftPublicBannerFragment.TAG) != null);
    }

    @Test
    public void theBottomInputAsksToVoteWhileTheVoteIsOpen() throws Exception {
        TextView input = page(LivingBottomInfoLandFragment.class).findViewById(R.id.tv_input);
        // The expected text comes from the app's own resources, so it matches whatever locale the
        // test runs in.
        String vote = room.getString(R.string.continue_voting);
        // contentEquals compares the CharSequence directly, which also holds for a styled text,
        // not only a String.
        idleUntil(() -> vote.contentEquals(input.getText()));
        assertEquals(vote, input.getText().toString());
    }

    @Test
    public void theSpeedBarTakesItsOwnStrokeAndTheBarrageKeepsTheSpeed() throws Exception {
        // The barrage speed and chat mode are process-wide and are changed by the clicks below, so
        // both are recorded before the try.
        int before = BarrageConfig.getBarrageSpeed();
        int mode = LandBarrageChatStatusHelper.getInstance().getBarrageChatMode();
        try {
            click(LivingTitleLandFragment.class, R.id.living_land_setting);
            idleUntil(() -> page(LivingLandSettingFragment.class) != null);
            // The barrage's bars show in barrage mode.
            click(LivingLandSettingFragment.class, R.id.iv_chat_mode_barrage);
            View settings = page(LivingLandSettingFragment.class);
            SeekBar speed = settings.findViewById(R.id.sb_barrage_speed);
            // Besides being shown, the bar must be laid out (width above 0) and the settings panel
            // must have finished sliding in (translationX at 0). Otherwise the window coordinates
            // that stroke computes would miss the bar.
            idleUntil(() -> speed.isShown() && speed.getWidth() > 0 && settings.getTranslationX() == 0);
            // Only a change is asserted, since the bar's starting value depends on the saved
            // speed.
            int start = speed.getProgress();
            stroke(speed);
            // If the stroke had gone to a parent view instead of the bar, the progress would stay
            // at start.
            assertNotEquals(start, speed.getProgress());
            // The barrage view keeps the speed that the bar was left at.
            assertEquals(Math.max(speed.getMax() - speed.getProgress(), 1000), BarrageConfig.getBarrageSpeed());
        } finally {
            // Runs even when an assertion fails, so later tests start from the recorded speed.
            BarrageConfig.setBarrageSpeed(before);
            // The chat mode lives on in the helper (one per process), as the speed does.
            LandBarrageChatStatusHelper.getInstance().saveBarrageChatMode(mode);
        }
    }

    /** With no brightness of its own saved, the brightness bar shows the phone's: 102 of 255 is 40 of 100. */
    @Test
    public void theBrightnessBarShowsTheScreensBrightness() throws Exception {
        // Without a saved brightness of its own, the bar falls back to the system setting written
        // on the next line.
        SharedPreferenceManager.remove("preference_setting", "screen_brightness");
        Settings.System.putInt(room.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 102);
        click(LivingTitleLandFragment.class, R.id.living_land_setting);
        idleUntil(() -> page(LivingLandSettingFragment.class) != null);
        SeekBar brightness = page(LivingLandSettingFragment.class).findViewById(R.id.sb_barrage_brightness);
        assertEquals(40, brightness.getProgress());
    }

    /** A finger's stroke through the room's window along the bar, from a tenth of it to nine tenths. */
    private void stroke(View bar) {
        // getLocationInWindow fills x then y of the bar's top-left corner in window coordinates,
        // the same space the decor view's touch events use.
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        // The stroke runs along the bar's vertical middle.
        float y = at[1] + bar.getHeight() / 2f;
        // For example, a bar at x 100 that is 500 wide gives from 150 and to 550.
        float from = at[0] + bar.getWidth() * 0.1f;
        float to = at[0] + bar.getWidth() * 0.9f;
        // Events go in through the decor view, so they pass through the window's real hit-testing
        // down to whichever view lies under them.
        View window = room.getWindow().getDecorView();
        // All events share this down time as their gesture start; their event times step 20 ms per
        // move and end 120 ms later.
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 5; i++) {
            // Five moves split the distance evenly. With from 150 and to 550 they land at 230,
            // 310, 390, 470 and 550, so the last move already reaches the end.
            window.dispatchTouchEvent(MotionEvent.obtain(down, down + 20 * i, MotionEvent.ACTION_MOVE, from + (to - from) * i / 5, y, 0));
        }
        // The up event ends the gesture at the far point, where the bar takes its final progress.
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 120, MotionEvent.ACTION_UP, to, y, 0));
        // Lets the work the bar's listeners post run before the caller asserts.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void theRankEntryShowsItsRedPointOnANewPhone() throws Exception {
        // The rank entry's fragment can attach after the title bar, so it gets its own wait.
        idleUntil(() -> page(LandViewerRankEntranceFragment.class) != null);
        View redPoint = page(LandViewerRankEntranceFragment.class).findViewById(R.id.red_point);
        // The check is immediate, with no wait, once the fragment has a view.
        assertEquals(View.VISIBLE, redPoint.getVisibility());
    }

    @Test
    public void aPickedLineIsPlayedAndNamedInTheTitleBar() throws Exception {
        // The same view that opens the lines list later shows the picked line's name.
        click(LivingTitleLandFragment.class, R.id.living_land_multiline);
        // rowOf reads only rows already laid out, so the wait also covers the list binding its
        // items.
        idleUntil(() -> page(LivingMultiLineFragment.class) != null && rowOf("480P") != null);
        rowOf("480P").performClick();
        TextView line = page(LivingTitleLandFragment.class).findViewById(R.id.living_land_multiline);
        // The title bar takes the new name only after the line is switched, hence the wait.
        idleUntil(() -> "480P".contentEquals(line.getText()));
        assertEquals("480P", line.getText().toString());
    }

    /** The lines list's row showing that name, or null. */
    private View rowOf(String name) {
        // The RecyclerView is found inside the lines fragment's view, which must exist by the time
        // this is called.
        androidx.recyclerview.widget.RecyclerView list = page(LivingMultiLineFragment.class).findViewById(R.id.living_multiline);
        // Only attached children are scanned, so a row scrolled off screen is not found and gives
        // null.
        for (int i = 0; i < list.getChildCount(); i++) {
            // Children without that inner view give null and are skipped by the check below.
            TextView row = list.getChildAt(i).findViewById(R.id.living_multiline_item);
            if (row != null && name.contentEquals(row.getText())) {
                // The inner text view is returned rather than the row, and this is what the caller
                // clicks.
                return row;
            }
        }
        return null;
    }
}
