package com.dallevex.nimo.living_room.ui.fragment.show;

import android.app.Application;
import android.content.ContentProviderClient;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dallevex.nimo.R;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.living_room.ui.LivingRoomActivity;
import com.dallevex.nimo.living_room.ui.RoomGuessTest;
import com.dallevex.nimo.living_room.ui.fragment.LotteryInfoFragment;
import com.dallevex.nimo.living_room.ui.fragment.LotteryRecordFragment;
import com.dallevex.nimo.living_room.ui.fragment.audio.VoiceRoomSeatsTest;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.LotteryLayout;
import com.dallevex.nimo.login.manager.AccountMgr;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.initializer.tasks.NetworkInitialTask;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.standin.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A show room's anchor lottery: the room asks its running lottery of the server stand-in
 * (lotteries.json) and its floating entry shows the time left; the keyword to send in the chat is
 * kept for the chat input. A fan-club lottery (evening data) is joined from its panel by a member
 * of the streamer's club; the stand-in counts the member among its participants from then on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class ShowRoomLotteryTest {

    private StandInServer server;
    private long started;

    @Before
    public void setUp() {
        LivingMediaSessionManager.getInstance().stopPlayback();
    }

    /** The stand-in on a data folder, then the app's network start, as its init graph runs it. */
    private void start(String folder) throws Exception {
        started = System.currentTimeMillis();
        server = StandInServer.start(new File(folder)).pointAppHere();
        new NetworkInitialTask.NSInitialTask(RuntimeEnvironment.getApplication(), null).run();
    }

    private ActivityController<LivingRoomActivity> roomController;

    @After
    public void tearDown() throws Exception {
        // The room ends with its activity, and its countdowns (the lottery's) with it.
        if (roomController != null) {
            roomController.pause().stop().destroy();
        }
        if (UserMgr.getInstance().isLogin()) {
            AccountMgr.getInstance().logout();
            idleUntil(() -> UserMgr.getInstance().getLoginData() != null);
        }
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void aRunningLotteryShowsItsEntryWithTheTimeLeft() throws Exception {
        start("stubs/server/data/default");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("from", "home_recommend_lives")
                .putExtra("roomId", 10003L)
                .putExtra("anchorId", 20003L)
                .putExtra("room_type_list", 1L)
                .putExtra("templateType", 2)
                .putExtra("businessType", 2);
        roomController = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup();
        LivingRoomActivity room = roomController.get();
        idleUntil(() -> {
            TextView left = room.findViewById(R.id.count_down);
            return left != null && left.isShown();
        });

        String left = ((TextView) room.findViewById(R.id.count_down)).getText().toString();
        // The lottery (lotteries.json: 15 minutes) began as the stand-in started, and both its
        // time left and the entry's ticks go by the wall clock: the entry shows 15 minutes less
        // the time since.
        long since = (System.currentTimeMillis() - started) / 1000;
        assertTrue(left, left.matches("\\d\\d:[0-5][0-9]"));
        long seconds = Long.parseLong(left.substring(0, 2)) * 60 + Long.parseLong(left.substring(3));
        assertTrue(left + " after " + since + " s", seconds <= 900 && seconds >= 900 - since - 2);
        assertEquals("Luna lucky night", LivingRoomManager.getInstance().getLotteryCommentProperty().getPropertiesValue());
    }

    @Test
    public void thePanelsRecordsListTheRoomsLottery() throws Exception {
        start("stubs/server/data/default");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("roomId", 10003L)
                .putExtra("anchorId", 20003L);
        roomController = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup();
        LivingRoomActivity room = roomController.get();
        LotteryLayout[] entry = new LotteryLayout[1];
        idleUntil(() -> (entry[0] = RoomGuessTest.shown(room.getWindow().getDecorView(), LotteryLayout.class)) != null);

        openPanel(room, entry[0]).findViewById(R.id.tv_anchor_record).performClick();
        TextView[] prize = new TextView[1];
        idleUntil(() -> {
            Fragment records = RoomGuessTest.find(room.getSupportFragmentManager(), LotteryRecordFragment.class);
            prize[0] = records == null || records.getView() == null ? null : records.getView().findViewById(R.id.desc_tv);
            return prize[0] != null;
        });
        // lotteries.json's lottery of the room, its prize of 100 coins.
        assertTrue(prize[0].getText().toString(), prize[0].getText().toString().startsWith("100"));
    }

    /** The manifest's providers, highest initOrder first (they start the init graph). */
    private static void startProviders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        Arrays.sort(providers, (a, b) -> Integer.compare(b.initOrder, a.initOrder));
        for (ProviderInfo provider : providers) {
            ContentProviderClient client = app.getContentResolver()
                    .acquireContentProviderClient(provider.authority.split(";")[0]);
            if (client != null) {
                client.close();
            }
        }
    }

    /** The lottery entry's tap, and the panel's info page once it shows the running lottery. */
    private static View openPanel(LivingRoomActivity room, LotteryLayout entry) throws InterruptedException {
        entry.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View[] page = new View[1];
        idleUntil(() -> {
            Fragment info = RoomGuessTest.find(room.getSupportFragmentManager(), LotteryInfoFragment.class);
            page[0] = info == null ? null : info.getView();
            return page[0] != null && page[0].findViewById(R.id.ln_action_panel).isShown();
        });
        return page[0];
    }

    @Test
    public void aFanClubMemberJoinsTheFanLotteryFromItsPanel() throws Exception {
        start("stubs/server/data/evening");
        startProviders();
        VoiceRoomSeatsTest.login("63", "PH", "917000001", "night1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("from", "home_recommend_lives")
                .putExtra("roomId", 11001L)
                .putExtra("anchorId", 21001L)
                .putExtra("room_type_list", 1L)
                .putExtra("templateType", 2)
                .putExtra("businessType", 2);
        roomController = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup();
        LivingRoomActivity room = roomController.get();
        View root = room.getWindow().getDecorView();
        LotteryLayout[] entry = new LotteryLayout[1];
        idleUntil(() -> (entry[0] = RoomGuessTest.shown(root, LotteryLayout.class)) != null);

        View panel = openPanel(room, entry[0]);
        assertEquals("12", ((TextView) panel.findViewById(R.id.tv_participate_count)).getText().toString());
        View join = panel.findViewById(R.id.tv_join_fans);
        assertTrue(join.isShown());
        // The app shows one toast per 3 s (ToastUtil's lock on the clock each test restarts).
        StartSteps.freeLock();
        join.performClick();
        String joined = room.getString(R.string.nimo_join_fans_lottery_success);
        idleUntil(() -> joined.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(joined, ShadowToast.getTextOfLatestToast());

        View again = openPanel(room, entry[0]);
        TextView count = again.findViewById(R.id.tv_participate_count);
        idleUntil(() -> "13".equals(count.getText().toString()));
        assertEquals("13", count.getText().toString());
    }
}
