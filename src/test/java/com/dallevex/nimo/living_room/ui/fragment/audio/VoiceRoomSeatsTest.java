/*
 * Robolectric tests that open the living-room activity as a voice room against a local server,
 * started over the evening data, and check its seats, bottom bar, invites, poll, emoji games and
 * gift records. setUp starts a new server, stops playback, runs the app's start steps and logs
 * out. tearDown destroys the room kept in roomController, logs out again and stops the server. The
 * main looper is paused, so each step that posts work is followed by an explicit idle or an
 * idleUntil condition. Those conditions usually combine LivingAudioManager's seat model with what
 * the grid shows. Shared helpers log in through the real login page, open room 11003 of streamer
 * 21003, and find dialogs through the fragment manager.
 */
package com.dallevex.nimo.living_room.ui.fragment.audio;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.view.WindowManagerGlobal;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calnorel.wup.livemeetingserverbase.LockMeetingSeatReq;
import com.calnorel.wup.livemeetingserverbase.MeetingSeat;
import com.calnorel.wup.nimobase.MessageNotice;
import com.calnorel.wup.nimobase.SenderInfo;
import com.calnorel.wup.nimobase.SendItemSubBroadcastPacket;
import com.calnorel.wup.nimobase.UserId;
import com.calnorel.wup.nimobase.VoteBroadData;
import com.calnorel.wup.nimobase.VoteData;
import com.dallevex.nimo.R;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.account.ui.LoginActivity;
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.event.LivingRoomMessageEvent;
import com.dallevex.nimo.initializer.tasks.NetworkInitialTask;
import com.dallevex.nimo.living_room.ui.LivingRoomActivity;
import com.dallevex.nimo.living_room.ui.RoomGuessTest;
import com.dallevex.nimo.living_room.ui.RoomUserCardTest;
import com.dallevex.nimo.living_room.ui.adapter.LivingRoomChatAdapter;
import com.dallevex.nimo.living_room.ui.widget.dialog.AudioGifGameDialog;
import com.dallevex.nimo.living_room.ui.widget.dialog.AudioInviteDialog;
import com.dallevex.nimo.living_room.ui.widget.dialog.AudioWaitingRoomDialog;
import com.dallevex.nimo.living_room.ui.widget.dialog.LivingShowMoreNewDialog;
import com.dallevex.nimo.living_room.ui.widget.dialog.VoiceManagerDialog;
import com.dallevex.nimo.livingroom.manager.LivingAudioManager;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftRecordManager;
import com.dallevex.nimo.login.manager.AccountMgr;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.usercard.ui.UserCardDialog;
import com.dallevex.standin.server.StandInServer;
import com.duowan.jce.wup.UniPacket;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A voice room's seats: the page asks the room's meeting of the server stand-in (evening data,
 * voicerooms.json) and shows the streamer on the host seat, the guests on theirs, and the locked
 * and empty seats; a guest's audio-only stream takes the loading cover away once it starts. Its
 * streamer, logged in, controls the seats: an empty seat's tap offers the host's seat menu, whose
 * lock locks the seat on the stand-in, which sends the room its new seats; the locked seat's tap
 * offers the unlock. A viewer's application from the waiting room takes the first free seat, or
 * with none free joins the queue (voicerooms.json's waiting listener first); a viewer who taps an
 * empty seat and allows the microphone takes that seat. The streamer's invite dialog lists the
 * queue in its waiting tab, and a seated guest's card, which a finger opens from the guest's
 * nickname in the room's chat, turns the guest's mic off and kicks the guest. A seated user opens
 * the mic and leaves the seat from the bottom bar; the stand-in sends the room its new seats each
 * time. The streamer's Sit down on an empty seat moves it there (`exchangeMeetingSeat`); a viewer's
 * Agree to the streamer's pushed seat invite answers it (`responseInviteMeetingUp`) and takes the
 * invited seat. A vote notice to the room shows the poll with each option's share. A seated user's dice
 * from the more sheet's emoji games is thrown by the stand-in (`diceGame`), which sends the throw
 * to the room; the user's seat plays it; an emoji of the sheet's grid comes back to the room's
 * chat (`sendVoiceRoomEmoji`).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class VoiceRoomSeatsTest {

    /**
     * A new server is started before each test and stopped after it. Tests use its servants (call
     * log, direct answers) and its link (group member counts, pushes to a group).
     */
    private StandInServer server;
    /**
     * Set only by openVoiceRoom. JUnit makes a new instance for each test, so this is null in any
     * test that opens no room, and tearDown then skips the lifecycle calls.
     */
    private ActivityController<LivingRoomActivity> roomController;

    @Before
    public void setUp() throws Exception {
        // The data directory is resolved against the working directory. The result of the chained
        // call is what is kept, and tearDown stops that same object.
        server = StandInServer.start(new File("stubs/server/data/evening")).pointAppHere();
        // The media session manager is reached through getInstance and outlives each activity, so
        // playback from an earlier test is stopped before this one begins.
        LivingMediaSessionManager.getInstance().stopPlayback();
        Application app = RuntimeEnvironment.getApplication();
        // The start steps run in this order: providers, then the network initial task with a null
        // second argument, then a logout, so every test begins logged out.
        StartSteps.startProviders();
        new NetworkInitialTask.NSInitialTask(app, null).run();
        logout();
    }

    @After
    public void tearDown() throws Exception {
        if (roomController != null) {
            // Runs the reverse of setup's create-start-resume, so the room's activity ends before
            // the server it talks to is stopped.
            roomController.pause().stop().destroy();
        }
        // UserMgr is shared across tests, so logging out here keeps one test's account from
        // reaching the next.
        logout();
        server.stop();
    }

    /**
     * Acts only when logged in. After the logout call it waits until getLoginData returns
     * non-null. When nobody is logged in it returns at once.
     */
    private static void logout() throws InterruptedException {
        if (UserMgr.getInstance().isLogin()) {
            AccountMgr.getInstance().logout();
            idleUntil(() -> UserMgr.getInstance().getLoginData() != null);
        }
    }

    /**
     * Uses calling code 1 and country US, the pair the streamer's account 5550133 logs in with in
     * these tests.
     */
    static void login(String mobile, String password) throws InterruptedException {
        login("1", "US", mobile, password);
    }

    /** Logs in through the login page with a number of the calling code and country. */
    public static void login(String areaCode, String country, String mobile, String password) throws InterruptedException {
        // Each call builds and sets up a new login page, so no state of an earlier login page
        // carries over.
        Application app = RuntimeEnvironment.getApplication();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Both location permissions are granted, then the looper runs one second of posted work
        // before the area code is picked.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The area-code tap starts a picker activity. Its intent is taken from the shadow and
        // answered with RESULT_OK plus the area_code and country_code extras, as if the user had
        // picked them.
        login.findViewById(R.id.ln_area_code).performClick();
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("area_code", areaCode).putExtra("country_code", country));
        // Lets the returned result be handled before the number and password fields are filled.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) login.findViewById(R.id.et_mobile)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        // The login result comes back through posted work. The wait ends once UserMgr reports a
        // login, for example after the server accepts 5550133 with storm3.
        login.findViewById(R.id.btn_login).performClick();
        idleUntil(() -> UserMgr.getInstance().isLogin());
    }

    /**
     * The intent carries room 11003 of anchor 21003, room type 4, template type 3 and business
     * type 2, the values these tests use for the voice room.
     */
    private LivingRoomActivity openVoiceRoom() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("from", "home_recommend_lives")
                .putExtra("roomId", 11003L)
                .putExtra("anchorId", 21003L)
                .putExtra("room_type_list", 4L)
                .putExtra("templateType", 3)
                .putExtra("businessType", 2);
        // setup runs create, start and resume. The controller is stored so tearDown can end the
        // activity.
        roomController = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup();
        return roomController.get();
    }

    @Test
    public void aVoiceRoomShowsItsHostGuestsAndLockedSeats() throws Exception {
        LivingRoomActivity room = openVoiceRoom();
        // The list is fetched once, and the wait keeps reading its size. The wait therefore relies
        // on the manager filling this same list in place.
        List<MeetingSeat> seats = LivingAudioManager.getInstance().getSeats();
        idleUntil(() -> seats.size() > 1);

        // The layout the data gives: index 0 is the host seat of 21003, 1 holds NightOwlDJ
        // (21001), 2 is empty (status 0), 3 has a guest whose mic status is 1, and 7 is locked
        // (status 1).
        assertEquals(9, seats.size());
        assertEquals(21003L, LivingAudioManager.getInstance().getHostSeat().lUID);
        assertEquals(21001L, seats.get(1).lUID);
        assertEquals(1, seats.get(3).iMicStatus);
        assertEquals(1, seats.get(7).iSeatStatus);
        assertEquals(0, seats.get(2).iSeatStatus);
        GridView grid = room.findViewById(R.id.grid_mc);
        // Grid children follow seat order, so child 1 is seat 1 and child 2 is the empty seat 2.
        idleUntil(() -> grid.getChildCount() > 1);
        View guest = grid.getChildAt(1);
        assertEquals("NightOwlDJ", ((TextView) guest.findViewById(R.id.txt_name)).getText().toString());
        assertTrue(grid.getChildAt(2).findViewById(R.id.imv_empty_mc).isShown());
        // The guest's picture fills the seat's avatar.
        View seatAvatar = guest.findViewById(R.id.avt_mc);
        ImageView picture = seatAvatar.findViewById(R.id.avatar);
        // The wait needs both the drawable and a finished layout. Before layout, both sizes could
        // be 0 and the two equality checks would pass without testing anything.
        idleUntil(() -> picture.getDrawable() != null && seatAvatar.isLaidOut() && !seatAvatar.isLayoutRequested());
        assertEquals(seatAvatar.getWidth(), picture.getWidth());
        assertEquals(seatAvatar.getHeight(), picture.getHeight());
    }

    @Test
    public void anOccupiedSeatWhoseUserInfoHasNotComeStillShowsTheSeats() throws Exception {
        LivingRoomActivity room = openVoiceRoom();
        List<MeetingSeat> seats = LivingAudioManager.getInstance().getSeats();
        idleUntil(() -> seats.size() > 1);
        GridView grid = room.findViewById(R.id.grid_mc);
        idleUntil(() -> grid.getChildCount() > 1);

        // The guest's seat stays taken, but without the guest's user info.
        seats.get(1).tUserInfo = null;
        ((BaseAdapter) grid.getAdapter()).notifyDataSetChanged();
        // The seat object is changed in place and the adapter is notified, so the grid rebinds
        // seat 1 as taken but without user info. The layout wait makes sure that rebind has
        // happened before the check.
        idleUntil(() -> grid.isLaidOut() && !grid.isLayoutRequested());
        assertTrue(grid.getChildAt(1).findViewById(R.id.avt_mc).isShown());
    }

    @Test
    public void aGuestsRoomTakesItsLoadingCoverAwayOnceTheAudioStreamStarts() throws Exception {
        LivingRoomActivity room = openVoiceRoom();
        View cover = room.findViewById(R.id.living_show_main_cover);
        // The cover is visible right after setup, while nothing plays yet.
        assertTrue(cover.getVisibility() == View.VISIBLE);

        // The audio-only player has no first frame: its stream's start (state 101) is what hides it.
        idleUntil(() -> LivingMediaSessionManager.getInstance().isPlaying() && cover.getVisibility() != View.VISIBLE);
        // Once the cover is hidden, the room status view also stops being clickable.
        assertFalse(cover.isShown());
        assertFalse(room.findViewById(R.id.living_show_room_status).isClickable());
    }

    @Test
    public void theStreamerLocksAnEmptySeatAndUnlocksItFromItsMenu() throws Exception {
        // Logs in as 5550133. The sit-down test shows this account is uid 21003, the room's
        // anchor, so these tests see the streamer's menus.
        login("5550133", "storm3");
        LivingRoomActivity room = openVoiceRoom();
        GridView grid = room.findViewById(R.id.grid_mc);
        // Waits for seat 2's empty image, since tapping it before the seats arrive would reach no
        // seat.
        idleUntil(() -> grid.getChildCount() > 2 && grid.getChildAt(2).findViewById(R.id.imv_empty_mc).isShown());

        // The tap only posts the menu, so the idle is needed before the latest dialog is the seat
        // menu.
        grid.getChildAt(2).findViewById(R.id.imv_empty_mc).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu instanceof VoiceManagerDialog);
        // The empty seat's items, one under the other: invite, sit down, lock, cancel.
        List<String> items = new ArrayList<>();
        // top starts at -1, so the first item passes with any top of 0 or more. Each later item
        // must sit strictly lower, which checks the order invite, sit down, lock, cancel.
        int top = -1;
        for (int id : new int[]{R.id.tv_invite, R.id.tv_sit_down, R.id.tv_lock_seat, R.id.tv_cancel}) {
            TextView item = menu.findViewById(id);
            assertTrue(item.isShown() && item.getTop() > top);
            top = item.getTop();
            items.add(item.getText().toString());
        }
        assertEquals(Arrays.asList(room.getString(R.string.voice_admin_invite), room.getString(R.string.voice_seat_menu_sit_down),
                room.getString(R.string.voice_seat_menu_lock), room.getString(R.string.mc_menu_cancel)), items);
        // An empty seat offers lock but not unlock.
        assertFalse(menu.findViewById(R.id.tv_unlock_seat).isShown());
        // The lock goes to the server, which sends back the room's seats. Both the model's status
        // and the lock image are waited for, because the grid redraws after the model changes.
        menu.findViewById(R.id.tv_lock_seat).performClick();

        idleUntil(() -> LivingAudioManager.getInstance().getSeats().get(2).iSeatStatus == 1
                && grid.getChildAt(2).findViewById(R.id.imv_lock_mc).isShown());
        assertEquals(1, LivingAudioManager.getInstance().getSeats().get(2).iSeatStatus);
        assertTrue(grid.getChildAt(2).findViewById(R.id.imv_lock_mc).isShown());
        // Locking also closes the menu.
        assertFalse(menu.isShowing());

        // The locked seat's tap target is now its lock image, not the empty image.
        grid.getChildAt(2).findViewById(R.id.imv_lock_mc).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog unlockMenu = ShadowDialog.getLatestDialog();
        // A new menu instance is checked, so the assertions cannot pass on the first, closed menu.
        assertTrue(unlockMenu instanceof VoiceManagerDialog && unlockMenu != menu);
        assertFalse(unlockMenu.findViewById(R.id.tv_lock_seat).isShown());
        unlockMenu.findViewById(R.id.tv_unlock_seat).performClick();
        // Unlocking sets status 0 again, and the seat shows its empty image.
        idleUntil(() -> LivingAudioManager.getInstance().getSeats().get(2).iSeatStatus == 0
                && grid.getChildAt(2).findViewById(R.id.imv_empty_mc).isShown());
        assertEquals(0, LivingAudioManager.getInstance().getSeats().get(2).iSeatStatus);
    }

    @Test
    public void aViewersApplicationFromTheWaitingRoomTakesTheFirstFreeSeat() throws Exception {
        LivingRoomActivity room = applyAsZoneRunner();
        GridView grid = room.findViewById(R.id.grid_mc);
        // Seat 0 is the host's and seat 1 is taken, so seat 2 is the first free one and ZoneRunner
        // (21002) lands there. contentEquals compares the CharSequence without converting it
        // first.
        idleUntil(() -> LivingAudioManager.getInstance().isSelfOnSeat() && grid.getChildCount() > 2
                && "ZoneRunner".contentEquals(((TextView) grid.getChildAt(2).findViewById(R.id.txt_name)).getText()));
        assertEquals(21002L, LivingAudioManager.getInstance().getSeats().get(2).lUID);
        assertEquals("ZoneRunner", ((TextView) grid.getChildAt(2).findViewById(R.id.txt_name)).getText().toString());
    }

    @Test
    public void withNoFreeSeatTheApplicationJoinsTheQueue() throws Exception {
        // The streamer's app locks every seat (lockMeetingSeat, as it sends it): none is free.
        LockMeetingSeatReq lock = new LockMeetingSeatReq();
        // Built as the streamer's app sends it: user and anchor 21003, bApplyAll and bLocked set,
        // so the request covers every seat.
        lock.tUser = new UserId();
        lock.tUser.lUid = 21003L;
        lock.lAnchorUID = 21003L;
        lock.bApplyAll = true;
        lock.bLocked = true;
        // The packet carries "nimoui", "lockMeetingSeat" and the request under the key tReq. Its
        // encoded bytes go straight to the servants' answer before the room opens, so the room
        // first reads all seats locked.
        UniPacket request = new UniPacket();
        request.p();
        request.f("nimoui");
        request.g("lockMeetingSeat");
        request.put("tReq", lock);
        server.servants().answer(request.encode());
        LivingRoomActivity room = applyAsZoneRunner();

        // The expected toast is read from the app's resources, so the check follows the same
        // string the app shows.
        String queued = room.getString(R.string.audio_link_queued);
        idleUntil(() -> queued.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(queued, ShadowToast.getTextOfLatestToast());
        // With no free seat, the user stays applying after the queued toast.
        assertTrue(LivingAudioManager.getInstance().isLinkApplying());
    }

    @Test
    public void aSeatedUserOpensTheMicAndLeavesTheSeat() throws Exception {
        // voicerooms.json's 31001 sits on seat 3, its mic muted (1).
        login("63", "PH", "917000001", "night1");
        // Both audio permissions are granted before the room opens, so the room finds them already
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.MODIFY_AUDIO_SETTINGS);
        LivingRoomActivity room = openVoiceRoom();
        // The wait also needs the app to be in the room's group nimo:1_11003, since the server
        // sends the new seats to that group.
        GridView grid = room.findViewById(R.id.grid_mc);
        // The bottom bar offers the seated user's mic, also when the bar is made after the seat's join.
        idleUntil(() -> LivingAudioManager.getInstance().isSelfOnSeat() && grid.getChildCount() > 3
                && server.link().groupMembers("nimo:1_11003") > 0 && room.findViewById(R.id.imv_voice) != null
                && room.findViewById(R.id.imv_voice).isShown());
        // A seated user gets the mic controls instead of the link button.
        assertFalse(room.findViewById(R.id.btn_link_anchor).isShown());

        // The mic tap takes seat 3's mic status from 1 to 0 once the server sends the new seats,
        // and the seat's muted badge hides.
        room.findViewById(R.id.imv_voice).performClick();
        idleUntil(() -> LivingAudioManager.getInstance().getSeats().get(3).iMicStatus == 0
                && !grid.getChildAt(3).findViewById(R.id.imv_off_voice).isShown());
        assertEquals(0, LivingAudioManager.getInstance().getSeats().get(3).iMicStatus);
        assertFalse(grid.getChildAt(3).findViewById(R.id.imv_off_voice).isShown());

        // Leaving the seat sets seat 3 back to status 0 with its empty image, and the user is no
        // longer seated.
        room.findViewById(R.id.imv_over).performClick();
        idleUntil(() -> !LivingAudioManager.getInstance().isSelfOnSeat()
                && grid.getChildAt(3).findViewById(R.id.imv_empty_mc).isShown());
        assertEquals(0, LivingAudioManager.getInstance().getSeats().get(3).iSeatStatus);
        assertTrue(grid.getChildAt(3).findViewById(R.id.imv_empty_mc).isShown());
    }

    /** ZoneRunner (21002, no seat) applies from the voice room's waiting room. */
    private LivingRoomActivity applyAsZoneRunner() throws Exception {
        // ZoneRunner logs in with code 66 and country TH.
        login("66", "TH", "810000002", "zone2");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.MODIFY_AUDIO_SETTINGS);
        LivingRoomActivity room = openVoiceRoom();
        // First the seats must arrive, then the link button that a viewer without a seat sees.
        idleUntil(() -> LivingAudioManager.getInstance().getSeats().size() > 1);
        idleUntil(() -> room.findViewById(R.id.btn_link_anchor) != null && room.findViewById(R.id.btn_link_anchor).isShown());
        room.findViewById(R.id.btn_link_anchor).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A one-element array lets the lambda hand back the view it found, since a lambda may only
        // read effectively final locals.
        View[] apply = new View[1];
        idleUntil(() -> {
            Fragment waiting = RoomGuessTest.find(room.getSupportFragmentManager(), AudioWaitingRoomDialog.class);
            // The waiting-room fragment can exist before its view does, so both are null-checked
            // on each round.
            apply[0] = waiting == null || waiting.getView() == null ? null : waiting.getView().findViewById(R.id.tv_apply);
            return apply[0] != null && apply[0].isShown();
        });
        // Called right before the tap, as in the other viewer paths that apply for or accept a
        // seat.
        StartSteps.freeLock();
        // Returns without waiting, so each caller waits for its own outcome: a seat or the queued
        // toast.
        apply[0].performClick();
        return room;
    }

    @Test
    public void aViewersFirstMicrophoneGrantAppliesForTheTappedSeat() throws Exception {
        // No audio permission is granted here, so the seat tap makes the room ask for it.
        login("66", "TH", "810000002", "zone2");
        LivingRoomActivity room = openVoiceRoom();
        GridView grid = room.findViewById(R.id.grid_mc);
        idleUntil(() -> grid.getChildCount() > 2 && grid.getChildAt(2).findViewById(R.id.imv_empty_mc).isShown());
        // A viewer's tap on the empty seat 2 asks for the microphone permissions. The idle lets
        // that request be made.
        grid.getChildAt(2).findViewById(R.id.imv_empty_mc).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The phone's dialog allows the microphone; its answer reaches the seats' page through the
        // fragments' map of answers, which keeps no order.
        ShadowActivity.PermissionsRequest asked = shadowOf(room).getLastRequestedPermission();
        // The app's permission state is granted before the result is delivered by hand. The
        // results array holds two grants, one for each permission the request is expected to
        // carry.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        StartSteps.freeLock();
        room.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        // The grant leads the seats page to apply for the tapped seat, so ZoneRunner (21002) ends
        // up on seat 2.
        idleUntil(() -> LivingAudioManager.getInstance().isSelfOnSeat());
        assertEquals(21002L, LivingAudioManager.getInstance().getSeats().get(2).lUID);
    }

    @Test
    public void theStreamerTurnsOffASeatedGuestsMicAndKicksThemFromTheirCard() throws Exception {
        login("5550133", "storm3");
        // A CopyOnWriteArrayList lets the waits stream over the log while entries are added from
        // another thread.
        List<String> calls = new CopyOnWriteArrayList<>();
        server.servants().setLog(calls::add);
        LivingRoomActivity room = openVoiceRoom();
        // The chat holds the line to tap only once the info fragment exists, and the card's menu
        // has its manager items only while 21001 is seated.
        idleUntil(() -> LivingAudioManager.getInstance().isUidOnSeat(21001L) && RoomGuessTest.find(
                room.getSupportFragmentManager(), LivingAudioInfoFragment.class) != null);

        // Mute comes first, then kick. Each opens the card again through guestCardItem.
        guestCardItem(room, R.id.tv_turn_off_mic).performClick();
        // The trailing space in the prefix matches the whole function name, so muteMeetingUser
        // matches but a longer name that starts with it would not.
        idleUntil(() -> calls.stream().anyMatch(call -> call.startsWith("WUP nimoui.muteMeetingUser ")));
        guestCardItem(room, R.id.tv_kick).performClick();
        idleUntil(() -> calls.stream().anyMatch(call -> call.startsWith("WUP nimoui.kickMeetingUser ")));
        assertTrue(calls.stream().anyMatch(call -> call.startsWith("WUP nimoui.muteMeetingUser ")));
        assertTrue(calls.stream().anyMatch(call -> call.startsWith("WUP nimoui.kickMeetingUser ")));
    }

    /**
     * The shown item of the manager menu of the card of NightOwlDJ (21001, on seat 1), whose card a
     * finger opens from the nickname of NightOwlDJ's line in the room's chat.
     */
    private View guestCardItem(LivingRoomActivity room, int id) throws Exception {
        TextView line = chatLineOf(room, 21001L, "NightOwlDJ");
        // The nickname's span takes one tap a second.
        RoomUserCardTest.nameTapTaken();
        // Offset 1 falls inside the nickname, which opens the line.
        tap(line, 1);
        View[] more = new View[1];
        idleUntil(() -> {
            Fragment card = RoomGuessTest.find(room.getSupportFragmentManager(), UserCardDialog.class);
            more[0] = card == null || card.getView() == null ? null : card.getView().findViewById(R.id.img_more);
            // The card's fragment and view can appear at different times, so the more button is
            // searched on each round.
            return more[0] != null && more[0].isShown();
        });
        // The more button opens the manager menu as a dialog. The idle lets it show before it is
        // read.
        more[0].performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View item = ShadowDialog.getLatestDialog().findViewById(id);
        assertTrue(item.isShown());
        return item;
    }

    /** The shown line of the room's chat that the user's message (pushed once to the room) makes. */
    private TextView chatLineOf(LivingRoomActivity room, long uid, String nickname) throws Exception {
        // The room's chat list is searched for a shown line that starts with the nickname.
        RecyclerView chat = room.findViewById(R.id.list_view);
        TextView[] line = new TextView[1];
        BooleanSupplier shown = () -> {
            // Only attached children are scanned, so a line scrolled out of the list does not
            // count.
            for (int i = 0; i < chat.getChildCount(); i++) {
                TextView text = chat.getChildAt(i).findViewById(R.id.tv_show_chat_msg);
                if (text != null && text.isShown() && text.getText().toString().startsWith(nickname)) {
                    line[0] = text;
                    return true;
                }
            }
            return false;
        };
        // The message is pushed only when no line is shown yet. The kick test calls guestCardItem
        // twice, so its second call finds the first line and the room gets the message once.
        if (!shown.getAsBoolean()) {
            // The notice is addressed to room 11003 of streamer 21003. It is given an empty
            // decoration prefix list instead of null.
            MessageNotice notice = new MessageNotice();
            notice.tUserInfo = new SenderInfo();
            notice.tUserInfo.lUid = uid;
            notice.tUserInfo.sNickName = nickname;
            notice.lRoomId = 11003;
            notice.lPid = 21003;
            notice.sContent = "hi";
            notice.vDecorationPrefix = new ArrayList<>();
            // The server's chat message (uri 1400) to the room's group, once the app is in it.
            idleUntil(() -> server.link().push(1400, notice, "nimo:1_11003") > 0);
            // The push's wait ends once the app is in the group. This wait then lasts until the
            // chat shows the line.
            idleUntil(shown);
        }
        return line[0];
    }

    /** A finger's tap on the character at the offset of the text's first line, through its window. */
    private static void tap(TextView text, int offset) {
        Layout layout = text.getLayout();
        int[] at = new int[2];
        text.getLocationInWindow(at);
        // x is the text's left in the window, plus its padding, plus the horizontal position of
        // the offset's character, plus 1 pixel to land inside that character. For example, 40 + 8
        // + 12 + 1 gives 61.
        float x = at[0] + text.getTotalPaddingLeft() + layout.getPrimaryHorizontal(offset) + 1;
        // y is the middle of the first line. For example, a line from 0 to 30 with top padding 4
        // at window y 100 gives 100 + 4 + 15 = 119.
        float y = at[1] + text.getTotalPaddingTop() + (layout.getLineTop(0) + layout.getLineBottom(0)) / 2f;
        // Both events share this down time, so they form one gesture.
        long down = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
            // The events go to the root view, so the window's normal hit-testing routes them to
            // the text as it would a real finger.
            text.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
        // The tap's handling is posted, so an idle runs it before the caller looks for the card.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theStreamersInviteDialogListsTheQueue() throws Exception {
        login("5550133", "storm3");
        LivingRoomActivity room = openVoiceRoom();
        GridView grid = room.findViewById(R.id.grid_mc);
        idleUntil(() -> grid.getChildCount() > 2 && grid.getChildAt(2).findViewById(R.id.imv_empty_mc).isShown());
        grid.getChildAt(2).findViewById(R.id.imv_empty_mc).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The menu's invite item opens the invite dialog, whose waiting tab holds the queue.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_invite).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView[] queue = new RecyclerView[1];
        idleUntil(() -> {
            Fragment waiting = RoomGuessTest.find(room.getSupportFragmentManager(), InviteWaitingFragment.class);
            queue[0] = waiting == null || waiting.getView() == null ? null : waiting.getView().findViewById(R.id.recycler_view);
            // Waits until the queue list has a child, not just an adapter, so the row's views can
            // be read.
            return queue[0] != null && queue[0].getChildCount() > 0;
        });
        // The queue holds exactly one entry, the data's waiting listener, Late Listener.
        assertEquals(1, queue[0].getAdapter().getItemCount());
        assertEquals("Late Listener",
                ((TextView) queue[0].getChildAt(0).findViewById(R.id.nickname_tv)).getText().toString());
        // The sheet refreshes the streamer's own level (users.json: 18, `getUserLevelPageUid`).
        idleUntil(() -> UserMgr.getInstance().getUserInfo().userLevel == 18);
        // Opening the sheet refreshes the streamer's own level.
        assertEquals(18, UserMgr.getInstance().getUserInfo().userLevel);
    }

    @Test
    public void theStreamerSitsDownOnAnEmptySeatAndTheHostSeatShowsEmpty() throws Exception {
        login("5550133", "storm3");
        LivingRoomActivity room = openVoiceRoom();
        GridView grid = room.findViewById(R.id.grid_mc);
        idleUntil(() -> grid.getChildCount() > 2 && grid.getChildAt(2).findViewById(R.id.imv_empty_mc).isShown());
        grid.getChildAt(2).findViewById(R.id.imv_empty_mc).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sit_down).performClick();

        // Waits for both: QuietStorm on seat 2 and the host seat 0 showing empty, since the
        // streamer is moved off the host seat, not copied.
        idleUntil(() -> "QuietStorm".contentEquals(((TextView) grid.getChildAt(2).findViewById(R.id.txt_name)).getText())
                && grid.getChildAt(0).findViewById(R.id.imv_empty_mc).isShown());
        assertEquals(21003L, LivingAudioManager.getInstance().getSeats().get(2).lUID);
        // After the move the host seat holds uid 0.
        assertEquals(0L, LivingAudioManager.getInstance().getHostSeat().lUID);
        assertTrue(LivingAudioManager.getInstance().isSelfOnSeat());
    }

    @Test
    public void aViewerAgreesToTheStreamersSeatInviteAndTakesTheInvitedSeat() throws Exception {
        // Logs in as Late Listener, uid 31002, who is invited below.
        login("63", "PH", "917000002", "late2");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.MODIFY_AUDIO_SETTINGS);
        List<String> calls = new CopyOnWriteArrayList<>();
        server.servants().setLog(calls::add);
        LivingRoomActivity room = openVoiceRoom();
        GridView grid = room.findViewById(R.id.grid_mc);
        // More than five children means seat 5 is drawn. A group member is needed for the push to
        // reach the app.
        idleUntil(() -> grid.getChildCount() > 5 && server.link().groupMembers("nimo:1_11003") > 0);
        // The streamer's invite to seat 5 as the start's --push sends it.
        HttpURLConnection push = (HttpURLConnection) new URL(server.url() + "/stand-in/push").openConnection();
        // The invite is sent through the server's HTTP push: uri 2101, the struct's class name,
        // its fields and the room's group.
        push.setRequestMethod("POST");
        push.setDoOutput(true);
        push.setRequestProperty("Content-Type", "application/json");
        push.getOutputStream().write(("{\"uri\": 2101, \"struct\": \"com.calnorel.wup.livemeetingserverbase.MeetingInvite\","
                + " \"fields\": {\"lAnchorUID\": 21003, \"lParticipantUID\": 31002, \"sInviteCode\": \"inv-5\","
                + " \"iIndex\": 5, \"sAnchorNickname\": \"QuietStorm\"}, \"groupId\": \"nimo:1_11003\"}").getBytes("UTF-8"));
        // A 200 means the server accepted the push. The dialog still comes through the group link.
        assertEquals(200, push.getResponseCode());
        View[] agree = new View[1];
        idleUntil(() -> {
            Fragment invite = RoomGuessTest.find(room.getSupportFragmentManager(), AudioInviteDialog.class);
            agree[0] = invite == null || invite.getView() == null ? null : invite.getView().findViewById(R.id.tv_agree);
            // The agree view only has to exist here, not be shown.
            return agree[0] != null;
        });
        StartSteps.freeLock();
        agree[0].performClick();

        // Agreeing takes the invited seat 5, where the name then shows.
        idleUntil(() -> "Late Listener".contentEquals(((TextView) grid.getChildAt(5).findViewById(R.id.txt_name)).getText()));
        assertEquals(31002L, LivingAudioManager.getInstance().getSeats().get(5).lUID);
        // The stand-in logs a call once it has answered it.
        idleUntil(() -> calls.contains("WUP nimoui.responseInviteMeetingUp -> 0"));
    }

    /**
     * Vote test: runs without a login.
     */
    @Test
    public void aVoteBroadcastToTheRoomShowsItsPollWithEachOptionsShare() throws Exception {
        LivingRoomActivity room = openVoiceRoom();
        // The pushed vote needs the room's info page to be laid out first.
        idleUntil(() -> {
            Fragment page = RoomGuessTest.find(room.getSupportFragmentManager(), LivingAudioInfoFragment.class);
            return page != null && page.getView() != null && page.getView().isLaidOut();
        });
        VoteBroadData vote = new VoteBroadData();
        vote.votedata = new VoteData();
        vote.votedata.lRoomId = 11003;
        vote.votedata.sTitle = "Next song?";
        vote.votedata.bVoteStatus = false;
        vote.votedata.lRemainingtime = 300;
        vote.mVoteTopnumbers = new HashMap<>();
        // Votes 3, 1 and 0 sum to 4, so option 1 has 3/4 = 75 percent and option 2 has 1/4 = 25
        // percent.
        vote.mVoteTopnumbers.put("1", 3L);
        vote.mVoteTopnumbers.put("2", 1L);
        vote.mVoteTopnumbers.put("3", 0L);
        // The server's vote notice (uri 9601) to the room's group, once the app is in it.
        int[] reached = new int[1];
        // push returns how many members the notice reached, 0 until the app joins the group. The
        // assignment inside the condition keeps the count that ended the wait.
        idleUntil(() -> (reached[0] = server.link().push(9601, vote, "nimo:1_11003")) > 0);
        // Exactly one member, this app, is in the group.
        assertEquals(1, reached[0]);
        idleUntil(() -> pollPanel() != null);

        View poll = pollPanel();
        assertTrue(poll != null);
        // Option 1's bar shows 75, the 3 of 4 votes above.
        assertEquals(75, ((ProgressBar) poll.findViewById(R.id.vote_pb1).findViewById(R.id.progress)).getProgress());
        assertEquals(25, ((ProgressBar) poll.findViewById(R.id.vote_pb2).findViewById(R.id.progress)).getProgress());
    }

    @Test
    public void aSeatedUsersDiceIsThrownByTheServerAndPlaysOnTheirSeat() throws Exception {
        // voicerooms.json's 31001 sits on seat 3.
        login("63", "PH", "917000001", "night1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.MODIFY_AUDIO_SETTINGS);
        LivingRoomActivity room = openVoiceRoom();
        GridView seats = room.findViewById(R.id.grid_mc);
        // Waits for the seat, the group and the more button, because the throw comes back through
        // the group to seat 3.
        idleUntil(() -> LivingAudioManager.getInstance().isSelfOnSeat() && seats.getChildCount() > 3
                && server.link().groupMembers("nimo:1_11003") > 0 && room.findViewById(R.id.imv_more) != null);
        // The more button opens the sheet whose pager's first page is a grid of items.
        room.findViewById(R.id.imv_more).performClick();
        GridView[] items = new GridView[1];
        idleUntil(() -> {
            Fragment more = RoomGuessTest.find(room.getSupportFragmentManager(), LivingShowMoreNewDialog.class);
            ViewPager pager = more == null || more.getView() == null ? null : more.getView().findViewById(R.id.view_pager);
            // The pager's first child is taken as that grid once it is attached.
            items[0] = pager == null || pager.getChildCount() == 0 ? null : (GridView) pager.getChildAt(0);
            return items[0] != null;
        });
        // The voice room's second item: the emoji games.
        items[0].getOnItemClickListener().onItemClick(items[0], items[0].getChildAt(1), 1, 1);
        View[] dice = new View[1];
        idleUntil(() -> {
            Fragment games = RoomGuessTest.find(room.getSupportFragmentManager(), AudioGifGameDialog.class);
            dice[0] = games == null || games.getView() == null ? null : games.getView().findViewById(R.id.imv_dice);
            return dice[0] != null;
        });
        // The seat's game view is hidden until a game plays.
        NiMoAnimationView game = seats.getChildAt(3).findViewById(R.id.amv_game);
        assertEquals(View.GONE, game.getVisibility());
        // The seat shows its game only while the animation plays; Robolectric's frames run a
        // started animation to its end within one idle, so the start is what is waited for.
        int[] shownAtStart = {-1};
        // The listener stores the visibility at the animation's start. -1 marks that no start has
        // happened yet.
        game.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                shownAtStart[0] = game.getVisibility();
            }
        });
        // The dice tap goes to the server, which throws the dice and sends the throw to the room.
        dice[0].performClick();

        idleUntil(() -> shownAtStart[0] != -1);
        // The seat was visible when its animation started.
        assertEquals(View.VISIBLE, shownAtStart[0]);
    }

    @Test
    public void aSeatedUsersEmojiFromTheSheetComesToTheRoomsChat() throws Exception {
        login("63", "PH", "917000001", "night1");
        LivingRoomActivity room = openVoiceRoom();
        // The chat list must exist too, because the check reads its adapter.
        idleUntil(() -> LivingAudioManager.getInstance().isSelfOnSeat() && server.link().groupMembers("nimo:1_11003") > 0
                && room.findViewById(R.id.imv_more) != null && room.findViewById(R.id.list_view) != null);
        room.findViewById(R.id.imv_more).performClick();
        GridView[] items = new GridView[1];
        idleUntil(() -> {
            Fragment more = RoomGuessTest.find(room.getSupportFragmentManager(), LivingShowMoreNewDialog.class);
            ViewPager pager = more == null || more.getView() == null ? null : more.getView().findViewById(R.id.view_pager);
            items[0] = pager == null || pager.getChildCount() == 0 ? null : (GridView) pager.getChildAt(0);
            return items[0] != null;
        });
        // The grid's item listener is called directly with position 1 and id 1, the emoji games,
        // and is passed child 1 as the view.
        items[0].getOnItemClickListener().onItemClick(items[0], items[0].getChildAt(1), 1, 1);
        // The sheet's first page: voicerooms.json's emojis of the room.
        RecyclerView[] grid = new RecyclerView[1];
        idleUntil(() -> {
            Fragment sheet = RoomGuessTest.find(room.getSupportFragmentManager(), AudioGifGameDialog.class);
            grid[0] = sheet == null || sheet.getView() == null ? null : sheet.getView().findViewById(R.id.rlv_gif);
            // Waits until the sheet shows exactly the room's two emojis.
            return grid[0] != null && grid[0].getChildCount() == 2;
        });
        assertEquals(2, grid[0].getChildCount());
        // The first emoji's tap sends it through sendVoiceRoomEmoji.
        grid[0].getChildAt(0).findViewById(R.id.imv_gif_game).performClick();

        LivingRoomChatAdapter chat = (LivingRoomChatAdapter) ((RecyclerView) room.findViewById(R.id.list_view)).getAdapter();
        // The message counts when it is a LivingRoomMessageEvent of type 41 whose notice content
        // is emoji_laugh.
        BooleanSupplier laughed = () -> chat.getMessages().stream().anyMatch(message -> message instanceof LivingRoomMessageEvent
                && ((LivingRoomMessageEvent) message).type == 41
                && "emoji_laugh".equals(((MessageNotice) ((LivingRoomMessageEvent) message).getData()).sContent));
        idleUntil(laughed);
        assertTrue(laughed.getAsBoolean());
        // Sending an emoji also closes the sheet.
        assertNull(RoomGuessTest.find(room.getSupportFragmentManager(), AudioGifGameDialog.class));
    }

    @Test
    public void aGiftToTheSeatedUserIsListedInTheGiftRecords() throws Exception {
        login("63", "PH", "917000001", "night1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.MODIFY_AUDIO_SETTINGS);
        LivingRoomActivity room = openVoiceRoom();
        // The page that records the gifts comes after the seats (a delayed load), and the gift
        // list can be an earlier visit's.
        idleUntil(() -> {
            // The gift item 2001 must be known and the app must be in the group before the gift is
            // pushed, or the record would have nothing to list.
            Fragment page = RoomGuessTest.find(room.getSupportFragmentManager(), LivingAudioInfoFragment.class);
            return page != null && page.getView() != null && LivingAudioManager.getInstance().isVoiceActive()
                    && GiftDataListManager.getInstance().getGiftItem(2001) != null
                    && server.link().groupMembers("nimo:1_11003") > 0;
        });
        // Another guest's Moon (gifts.json 2001, a chat line in gifteffects.json), a combo of 3,
        // paid in diamonds, to 31001: its chat message (uri 9002) to the room.
        SendItemSubBroadcastPacket gift = new SendItemSubBroadcastPacket();
        // Item 2001 at price 20, count 1 and combo score 3, paid with type 1002, from 21001 to
        // 31001 in room 11003. The upgrade effect map has key 112 set to 1.
        gift.iItemType = 2001;
        gift.iItemCount = 1;
        gift.iComboScore = 3;
        gift.fItemPrice = 20;
        gift.iPayType = 1002;
        gift.lSenderUid = 21001;
        gift.sSenderNick = "NightOwlDJ";
        gift.lRecipientId = 31001;
        gift.lRoomId = 11003;
        gift.mUpgradeEffect = new HashMap<>();
        gift.mUpgradeEffect.put(112, 1L);
        // The push must reach the app's single group member.
        assertEquals(1, server.link().push(9002, gift, "nimo:1_11003"));
        // The record's total rises once the gift is handled.
        idleUntil(() -> GiftRecordManager.getInstance().getTotalPrice() > 0);

        // The gift-record button opens the records fragment, and its list must have a row before
        // it is checked.
        room.findViewById(R.id.imv_gift_record).performClick();
        View[] list = new View[1];
        idleUntil(() -> {
            Fragment records = RoomGuessTest.find(room.getSupportFragmentManager(), LivingAudioGiftRecordFragment.class);
            list[0] = records == null ? null : records.getView();
            return list[0] != null && ((RecyclerView) list[0].findViewById(R.id.rcv_gift_record)).getChildCount() > 0;
        });
        assertEquals(1, ((RecyclerView) list[0].findViewById(R.id.rcv_gift_record)).getAdapter().getItemCount());
        // The total 60 matches price 20 times combo 3 at count 1.
        assertEquals("60", ((TextView) list[0].findViewById(R.id.tv_total_count)).getText().toString());
    }

    /** The shown window that holds the vote's bars, or null. */
    private static View pollPanel() {
        // The app's windows are scanned root by root. The first shown root that contains vote_pb1
        // is returned, and null if none does.
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            if (root != null && root.isShown() && root.findViewById(R.id.vote_pb1) != null) {
                return root;
            }
        }
        return null;
    }
}
