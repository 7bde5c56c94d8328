package com.dallevex.nimo.living_room.ui.fragment.show;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.GridView;
import android.widget.ListAdapter;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.dallevex.nimo.R;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.account.ui.LoginActivity;
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.initializer.tasks.NetworkInitialTask;
import com.dallevex.nimo.living_room.ui.LivingRoomActivity;
import com.dallevex.nimo.living_room.ui.RoomGuessTest;
import com.dallevex.nimo.living_room.ui.viewmodel.ShowLinkViewModel;
import com.dallevex.nimo.living_room.ui.widget.MoreFunctionBean;
import com.dallevex.nimo.living_room.ui.widget.dialog.LivingShowLinkDialog;
import com.dallevex.nimo.living_room.ui.widget.dialog.LivingShowMoreNewDialog;
import com.dallevex.nimo.living_room.ui.widget.show.LinkLocalVideoView;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingShowLinkManager;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.login.manager.AccountMgr;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.standin.server.StandInServer;
import com.calnorel.wup.nimobase.GetRoomMcInfoReq;
import com.calnorel.wup.nimobase.GetRoomMcInfoRsp;
import com.calnorel.wup.nimobase.GetRoomMcListReq;
import com.calnorel.wup.nimobase.GetRoomMcListRsp;
import com.calnorel.wup.nimobase.InvitaUpMcReq;
import com.calnorel.wup.nimobase.McUser;
import com.calnorel.wup.nimobase.UserId;
import com.duowan.jce.wup.UniPacket;
import com.duowan.taf.jce.JceStruct;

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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Going on mic with a show room's streamer: the more sheet's mic-link item opens the queue panel
 * (the room's queue, `GetRoomMcList`); a logged-in viewer's apply asks the stand-in (`RequestUpMc`),
 * whose queue notice to the room (uri 2001) tells the viewer the place in the queue; the panel's
 * cancel takes the viewer off the queue (`RequestStopWait`). The streamer taking the viewer (or the
 * viewer agreeing to the streamer's invite, also one the stand-in's push control sends) starts the
 * link: the push url (`GetRoomPushUrl`), the RTC channel (its stand-in) and the link page with the
 * own view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class ShowRoomMicLinkTest {

    private StandInServer server;
    private ActivityController<LoginActivity> login;
    private ActivityController<LivingRoomActivity> roomController;
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/evening")).pointAppHere();
        LivingMediaSessionManager.getInstance().stopPlayback();
        new NetworkInitialTask.NSInitialTask(RuntimeEnvironment.getApplication(), null).run();
    }

    @After
    public void tearDown() throws Exception {
        RxJavaPlugins.setComputationSchedulerHandler(null);
        if (roomController != null) {
            roomController.pause().stop().destroy();
        }
        if (login != null) {
            login.get().finish();
            login.pause().stop().destroy();
            AccountMgr.getInstance().logout();
            idleUntil(() -> UserMgr.getInstance().getLoginData() != null);
        }
        server.stop();
    }

    @Test
    public void aViewersApplyFromTheMicLinkPanelJoinsTheRoomsQueue() throws Exception {
        apply(openRoom());
        assertEquals(1, LivingShowLinkManager.getInstance().getWaitUserCount());
    }

    @Test
    public void aQueuedViewersCancelFromThePanelLeavesTheQueue() throws Exception {
        LivingRoomActivity room = openRoom();
        apply(room);
        window(R.id.flt_apply).findViewById(R.id.flt_apply).performClick();
        idleUntil(() -> LivingShowLinkManager.getInstance().getWaitUserCount() == 0 && queue().isEmpty());
        assertEquals(0, LivingShowLinkManager.getInstance().getWaitUserCount());
        assertTrue(queue().isEmpty());
    }

    @Test
    public void anInvitePushedToTheAppIsAcceptedAndTakesTheViewerOnMic() throws Exception {
        LivingRoomActivity room = openRoom();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        // The invite as the start's --push sends it to every app.
        HttpURLConnection push = (HttpURLConnection) new URL(server.url() + "/stand-in/push").openConnection();
        push.setRequestMethod("POST");
        push.setDoOutput(true);
        push.setRequestProperty("Content-Type", "application/json");
        push.getOutputStream().write(("{\"uri\": 2002, \"struct\": \"com.calnorel.wup.nimobase.NoticeMcRequest\","
                + " \"fields\": {\"lRoomId\": 11001, \"lUid\": 21001, \"sName\": \"NightOwlDJ\"}}").getBytes("UTF-8"));
        assertEquals(200, push.getResponseCode());
        idleUntil(() -> window(R.id.txt_accept) != null);
        StartSteps.freeLock();
        window(R.id.txt_accept).findViewById(R.id.txt_accept).performClick();
        idleUntil(() -> !onMic().isEmpty() && ownView(room) != null);
        assertTrue(ownView(room).isShown());
        assertEquals(UserMgr.getInstance().getUserId(), onMic().get(0).lUid);
    }

    @Test
    public void aQueuedViewerTakenByTheStreamerGoesOnMic() throws Exception {
        LivingRoomActivity room = openRoom();
        apply(room);
        asStreamer(room);
        View own = ownView(room);
        assertTrue(own.isShown());
        assertEquals(UserMgr.getInstance().getUserId(), onMic().get(0).lUid);
    }

    @Test
    public void endingTheLinkFromTheOwnViewsMenuTakesTheViewerOffMic() throws Exception {
        LivingRoomActivity room = openRoom();
        apply(room);
        asStreamer(room);
        StartSteps.freeLock();
        menuItem(room, R.id.llt_end_link).performClick();
        idleUntil(() -> onMic().isEmpty()
                && RoomGuessTest.find(room.getSupportFragmentManager(), LivingShowMediaFragment.class) != null);
        assertTrue(onMic().isEmpty());
        assertNull(RoomGuessTest.find(room.getSupportFragmentManager(), LivingShowLinkerFragment.class));
    }

    @Test
    public void theLinkMenuSwitchesTheSeatToVoiceOnlyAndBackToTheCamera() throws Exception {
        LivingRoomActivity room = openRoom();
        apply(room);
        asStreamer(room);
        LinkLocalVideoView own = (LinkLocalVideoView) ownView(room);
        assertTrue(own.isUseCamera());
        menuItem(room, R.id.llt_audio_mode).performClick();
        idleUntil(() -> onMic().get(0).iType == 2);
        assertFalse(own.isUseCamera());
        menuItem(room, R.id.llt_camera_mode).performClick();
        idleUntil(() -> onMic().get(0).iType == 1);
        assertTrue(own.isUseCamera());
    }

    @Test
    public void anAcceptedInviteOfTheStreamerTakesTheViewerOnMic() throws Exception {
        LivingRoomActivity room = openRoom();
        View invite = asStreamer(room);
        StartSteps.freeLock();
        invite.findViewById(R.id.txt_accept).performClick();
        idleUntil(() -> !onMic().isEmpty() && ownView(room) != null);
        assertTrue(ownView(room).isShown());
        assertEquals(UserMgr.getInstance().getUserId(), onMic().get(0).lUid);
    }

    @Test
    public void aRefusedInviteIsAnsweredAndLeavesTheViewerOffMic() throws Exception {
        List<String> calls = new CopyOnWriteArrayList<>();
        server.servants().setLog(calls::add);
        View invite = asStreamer(openRoom());
        invite.findViewById(R.id.txt_ignore).performClick();
        idleUntil(() -> calls.contains("WUP nimoui.SendMcReqResult -> 0"));
        assertTrue(calls.contains("WUP nimoui.SendMcReqResult -> 0"));
        assertNull(window(R.id.txt_accept));
        assertFalse(calls.contains("WUP nimoui.GetRoomPushUrl -> 0"));
        assertTrue(onMic().isEmpty());
    }

    @Test
    public void aDiceThrownWhileLinkedPlaysOnTheViewersOwnSeat() throws Exception {
        LivingRoomActivity room = openRoom();
        apply(room);
        asStreamer(room);
        // The seat's animation view is drawn over the seat that holds the own view.
        NiMoAnimationView[] seatGame = new NiMoAnimationView[1];
        idleUntil(() -> (seatGame[0] = seatGame(ownView(room))) != null);
        assertNotNull(seatGame[0]);
        // Robolectric runs a started animation to its end in one idle: its start is waited for.
        int[] shownAtStart = {-1};
        seatGame[0].addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                shownAtStart[0] = seatGame[0].getVisibility();
            }
        });
        moreItem(room, room.getString(R.string.living_room_more_dice));
        idleUntil(() -> shownAtStart[0] != -1);
        assertEquals(View.VISIBLE, shownAtStart[0]);
    }

    /** The animation view in the place of the seat that holds the view, or null. */
    private static NiMoAnimationView seatGame(View view) {
        View seat = (View) view.getParent();
        ViewGroup seats = (ViewGroup) seat.getParent();
        for (int i = 0; i < seats.getChildCount(); i++) {
            View child = seats.getChildAt(i);
            if (child instanceof NiMoAnimationView && child.getLeft() == seat.getLeft() && child.getTop() == seat.getTop()
                    && child.getWidth() == seat.getWidth() && seat.getWidth() > 0) {
                return (NiMoAnimationView) child;
            }
        }
        return null;
    }

    /** A logged-in viewer (microphone and camera allowed) in show room 11001 (evening data), in its push group. */
    private LivingRoomActivity openRoom() throws Exception {
        login = StartSteps.logIn("63", "PH", "917000001", "night1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.CAMERA);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("from", "home_recommend_lives")
                .putExtra("roomId", 11001L)
                .putExtra("anchorId", 21001L)
                .putExtra("room_type_list", 1L)
                .putExtra("templateType", 2)
                .putExtra("businessType", 2);
        roomController = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup();
        LivingRoomActivity room = roomController.get();
        // The pull info's arrival empties the queue (the room is not in a linked show): it must not come after the apply.
        NiMoLivingRoomInfoViewModel rooms = ViewModelProviders.of(room).get(NiMoLivingRoomInfoViewModel.class);
        idleUntil(() -> room.findViewById(R.id.flt_more) != null && server.link().groupMembers("nimo:1_11001") > 0
                && rooms.pullInfoLiveData.getValue() != null);
        return room;
    }

    /** Applies from the more sheet's mic-link panel; the queue notice tells the place. */
    private void apply(LivingRoomActivity room) throws Exception {
        moreItem(room, room.getString(R.string.living_show_more_item_contact));
        // The panel's queue answer replaces the queue: it must not come after the apply's notice.
        ShowLinkViewModel queue = ViewModelProviders.of(room).get(ShowLinkViewModel.class);
        idleUntil(() -> window(R.id.flt_apply) != null && queue.mcListResult.getValue() != null);
        View panel = window(R.id.flt_apply);
        assertNotNull(panel);

        // Toasts keep 3 s apart (ToastUtil's lock): the login's toast must not hold the queue notice's back.
        StartSteps.freeLock();
        panel.findViewById(R.id.flt_apply).performClick();
        String applied = room.getString(R.string.guestlive_apply_success, "1");
        idleUntil(() -> applied.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(applied, ShadowToast.getTextOfLatestToast());
    }

    /** Taps the more sheet's item of the title. */
    private static void moreItem(LivingRoomActivity room, String title) throws Exception {
        room.findViewById(R.id.flt_more).performClick();
        GridView[] grid = new GridView[1];
        idleUntil(() -> {
            Fragment more = RoomGuessTest.find(room.getSupportFragmentManager(), LivingShowMoreNewDialog.class);
            ViewPager pager = more == null || more.getView() == null ? null : more.getView().findViewById(R.id.view_pager);
            grid[0] = pager == null || pager.getChildCount() == 0 ? null : (GridView) pager.getChildAt(0);
            return grid[0] != null;
        });
        ListAdapter items = grid[0].getAdapter();
        for (int i = 0; i < items.getCount(); i++) {
            if (title.equals(((MoreFunctionBean) items.getItem(i)).getTitle())) {
                grid[0].performItemClick(grid[0].getChildAt(i), i, i);
            }
        }
    }

    /**
     * The streamer takes the viewer up (InvitaUpMc, as the streamer's app sends it): a queued
     * viewer goes on mic (the own view shows; null is returned), another gets the invite (its
     * window is returned; its countdown is held on a test clock).
     */
    private View asStreamer(LivingRoomActivity room) throws Exception {
        boolean queued = LivingShowLinkManager.getInstance().getWaitUserCount() > 0;
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        StartSteps.freeLock();
        UserId anchor = new UserId();
        anchor.lUid = 21001L;
        InvitaUpMcReq req = new InvitaUpMcReq();
        req.sUser = anchor;
        req.lRoomId = 11001L;
        req.lUId = UserMgr.getInstance().getUserId();
        assertEquals(0, call("InvitaUpMc", req).d("", 1).intValue());
        if (queued) {
            idleUntil(() -> ownView(room) != null && !onMic().isEmpty());
            return null;
        }
        idleUntil(() -> window(R.id.txt_accept) != null);
        return window(R.id.txt_accept);
    }

    /** The users on room 11001's seats, as the stand-in's GetRoomMcInfo gives them. */
    private List<McUser> onMic() {
        GetRoomMcInfoReq req = new GetRoomMcInfoReq();
        req.lRoomId = 11001L;
        return call("GetRoomMcInfo", req).d("tRsp", new GetRoomMcInfoRsp()).vUserList;
    }

    /** The users in room 11001's queue, as the stand-in's GetRoomMcList gives them. */
    private List<McUser> queue() {
        GetRoomMcListReq req = new GetRoomMcListReq();
        req.lRoomId = 11001L;
        return call("GetRoomMcList", req).d("tRsp", new GetRoomMcListRsp()).vUserList;
    }

    /** A WUP call of servant nimoui to the stand-in; its answer packet. */
    private UniPacket call(String function, JceStruct req) {
        UniPacket request = new UniPacket();
        request.p();
        request.f("nimoui");
        request.g(function);
        request.put("tReq", req);
        UniPacket answer = new UniPacket();
        answer.decode(server.servants().answer(request.encode()));
        return answer;
    }

    /** An item of the link menu, which a tap on the own view opens. */
    private static View menuItem(LivingRoomActivity room, int id) throws Exception {
        ownView(room).performClick();
        Fragment[] menu = new Fragment[1];
        idleUntil(() -> (menu[0] = RoomGuessTest.find(room.getSupportFragmentManager(), LivingShowLinkDialog.class)) != null
                && menu[0].getView() != null && menu[0].getView().findViewById(id).isShown());
        return menu[0].getView().findViewById(id);
    }

    /** The viewer's own view on the seat (the link page's), or null. */
    private static View ownView(LivingRoomActivity room) {
        Fragment linker = RoomGuessTest.find(room.getSupportFragmentManager(), LivingShowLinkerFragment.class);
        return linker == null || linker.getView() == null ? null : find(linker.getView().getRootView(), LinkLocalVideoView.class);
    }

    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown window that holds the view, or null. */
    private static View window(int id) {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            if (root != null && root.isShown() && root.findViewById(id) != null) {
                return root;
            }
        }
        return null;
    }
}
