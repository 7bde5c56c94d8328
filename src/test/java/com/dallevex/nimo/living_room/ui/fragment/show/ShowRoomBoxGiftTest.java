package com.dallevex.nimo.living_room.ui.fragment.show;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import com.calnorel.wup.nimobase.QueryBoxGiftRsp;

import com.dallevex.nimo.R;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.common.widget.progressbar.TextRoundCornerProgressBar;
import com.dallevex.nimo.imessage.ui.ImMessageCenterActivity;
import com.dallevex.nimo.living_room.ui.RoomGuessTest;
import com.dallevex.nimo.living_room.ui.widget.dialog.BoxGiftInTheDrawDialog;
import com.dallevex.nimo.login.manager.AccountMgr;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.living_room.ui.LivingRoomActivity;
import com.dallevex.nimo.living_room.ui.viewmodel.BoxGiftViewModel;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.BoxGiftLayout;
import com.dallevex.nimo.initializer.tasks.NetworkInitialTask;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.standin.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A box gift sent in a show room: the room asks it of the server stand-in (boxgifts.json) and its
 * floating entry counts down to the boxes opening; a tap on it asks the award. An open box's card
 * prize sends the user to the message centre.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class ShowRoomBoxGiftTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        // The media session manager is one shared instance, so its playback is stopped before each
        // room.
        LivingMediaSessionManager.getInstance().stopPlayback();
        // The app's network start, as its init graph runs it: NS and the long link.
        new NetworkInitialTask.NSInitialTask(RuntimeEnvironment.getApplication(), null).run();
    }

    /**
     * Stays null in the test that builds no room.
     */
    private ActivityController<LivingRoomActivity> roomController;

    /**
     * Each test gets a fresh folder, which the rule deletes afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() throws Exception {
        // The room ends with its activity, and its countdowns (the lottery's) with it.
        if (roomController != null) {
            roomController.pause().stop().destroy();
        }
        // Only the tests that log in need this. The wait for login data to be present again runs
        // before the server stops, so anything the logout triggers still reaches a running server.
        if (UserMgr.getInstance().isLogin()) {
            AccountMgr.getInstance().logout();
            idleUntil(() -> UserMgr.getInstance().getLoginData() != null);
        }
        server.stop();
    }

    @Test
    public void aBoxGiftCountsDownInItsFloatingEntry() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("from", "home_recommend_lives")
                .putExtra("roomId", 10003L)
                .putExtra("anchorId", 20003L)
                .putExtra("room_type_list", 1L)
                .putExtra("templateType", 2)
                .putExtra("businessType", 2);
        roomController = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup();
        LivingRoomActivity room = roomController.get();
        // The instance is held in the activity's ViewModel store, so this reads the box state the
        // room loaded.
        BoxGiftViewModel boxes = ViewModelProviders.of(room).get(BoxGiftViewModel.class);
        idleUntil(() -> boxes.getBoxGift().getValue() != null);

        QueryBoxGiftRsp box = boxes.getBoxGift().getValue();
        // With the default data the box is still counting down (status 2), unlike the open box
        // below (status 3, seconds 0).
        assertEquals(2, box.iStatus);
        assertEquals(2, box.iBoxNum);
        assertTrue(box.iCountDown > 0 && box.iCountDown <= 300);
        assertEquals("Viewer Two", box.sNickName);
        ViewGroup entries = room.findViewById(R.id.box_gift_container);
        // The flag is ORed over all children, so any BoxGiftLayout in the container passes,
        // whatever its position.
        boolean shown = false;
        for (int i = 0; i < entries.getChildCount(); i++) {
            shown |= entries.getChildAt(i) instanceof BoxGiftLayout;
        }
        assertTrue(shown);
    }

    /**
     * Logged in, a quick tap on the box entry asks the box's award (getBoxGiftAward); the boxes
     * still count down, so the room shows that the draw is on.
     */
    @Test
    public void aTapOnTheBoxAsksItsAward() throws Exception {
        StartSteps.startProviders();
        StartSteps.logIn("1", "US", "5550100", "secret2");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("from", "home_recommend_lives")
                .putExtra("roomId", 10003L)
                .putExtra("anchorId", 20003L)
                .putExtra("room_type_list", 1L)
                .putExtra("templateType", 2)
                .putExtra("businessType", 2);
        roomController = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup();
        LivingRoomActivity room = roomController.get();
        // The one-slot array lets the polling lambda hand the container it found to the code after
        // it.
        ViewGroup[] entries = new ViewGroup[1];
        idleUntil(() -> (entries[0] = room.findViewById(R.id.box_gift_container)) != null
                && entries[0].getChildCount() > 0 && entries[0].getChildAt(0) instanceof BoxGiftLayout);

        // Down and up share one downTime, and the up comes 50 ms later, well under the long-press
        // timeout, so the pair counts as a tap. The point (1, 1) is at the container's top-left,
        // where its first entry is expected.
        long down = SystemClock.uptimeMillis();
        entries[0].dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        entries[0].dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        // The in-the-draw dialog is a fragment, so it is looked up in the fragment tree rather
        // than as a latest dialog.
        idleUntil(() -> RoomGuessTest.find(room.getSupportFragmentManager(), BoxGiftInTheDrawDialog.class) != null);
        assertNotNull(RoomGuessTest.find(room.getSupportFragmentManager(), BoxGiftInTheDrawDialog.class));
    }

    /** An open box whose prize is a card (award type 3): the award's See opens imessage.ui's centre. */
    @Test
    public void anOpenBoxsCardPrizeOpensTheMessageCentre() throws Exception {
        // The default data with room 10003's box open from the start and a card in it.
        server.stop();
        // A fresh copy of the default data is needed so the shared folder is left unchanged for
        // other tests.
        Path data = tmp.newFolder("open").toPath();
        Path from = new File("stubs/server/data/default").toPath();
        // Files.walk visits a directory before its contents and starts with the root itself. The
        // root relativizes to "", which resolves to the new folder, and createDirectories accepts
        // a folder that already exists. The try closes the stream's open directory handles.
        try (Stream<Path> files = Files.walk(from)) {
            // The cast lets a for-each loop run over the stream's iterator.
            for (Path file : (Iterable<Path>) files::iterator) {
                Path to = data.resolve(from.relativize(file).toString());
                if (Files.isDirectory(file)) {
                    Files.createDirectories(to);
                } else {
                    // Files.copy without REPLACE_EXISTING fails on an existing target, and every
                    // file here is new because the folder starts empty.
                    Files.copy(file, to);
                }
            }
        }
        // Written after the copy so it replaces the default box list. Files.write truncates by
        // default. A seconds value of 0 makes the box open from the start, and awardType 3 makes
        // its prize a card.
        Files.write(data.resolve("boxgifts.json"), ("[{\"roomId\": 10003, \"senderUid\": 30001, \"giftId\": 1002, \"boxes\": 2,"
                + " \"seconds\": 0, \"awardType\": 3, \"awardNum\": 1, \"awardName\": \"Fan card\"}]").getBytes(StandardCharsets.UTF_8));
        // The field now holds this server, so tearDown stops it rather than the one stopped above.
        server = StandInServer.start(data.toFile()).pointAppHere();
        // logIn returns a controller whose activity is taken down at once, so only the room
        // activity stays running.
        StartSteps.logIn("1", "US", "5550100", "secret2").pause().stop().destroy();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("from", "home_recommend_lives")
                .putExtra("roomId", 10003L)
                .putExtra("anchorId", 20003L)
                .putExtra("room_type_list", 1L)
                .putExtra("templateType", 2)
                .putExtra("businessType", 2);
        roomController = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup();
        LivingRoomActivity room = roomController.get();
        BoxGiftViewModel boxes = ViewModelProviders.of(room).get(BoxGiftViewModel.class);
        ViewGroup[] entries = new ViewGroup[1];
        idleUntil(() -> boxes.getBoxGift().getValue() != null && (entries[0] = room.findViewById(R.id.box_gift_container)) != null
                && entries[0].getChildCount() > 0 && entries[0].getChildAt(0) instanceof BoxGiftLayout);
        // An open box reports status 3, against 2 while the boxes count down.
        assertEquals(3, boxes.getBoxGift().getValue().iStatus);
        long down = SystemClock.uptimeMillis();
        entries[0].dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        entries[0].dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        // Waits for the latest dialog to have a positive button, the award's See, before clicking
        // it.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        assertEquals(ImMessageCenterActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** An award's progress on a box entry that is off the room (not attached) still fills, and its timer ends. */
    @Test
    public void theAwardsProgressFillsOnADetachedEntry() throws Exception {
        // Built on the application context and never attached to a window.
        BoxGiftLayout entry = new BoxGiftLayout(RuntimeEnvironment.getApplication());
        entry.inflateDefault();
        entry.startProgress();
        TextRoundCornerProgressBar bar = entry.findViewById(R.id.view_loading);
        // Passes only if progress reaches 100 while the entry stays detached.
        idleUntil(() -> bar.getProgress() >= 100);
    }
}
