/*
 * Robolectric tests of a PK in room 10003, run against a StandInServer whose servant calls are
 * logged into a shared list. openRoom builds the activity with the same extras every time, and
 * find walks the fragment tree to reach the PK bar and bottom info fragments, which can sit in
 * child fragment managers. The tests idle the looper until the server's answers have been applied.
 * Then each one reads the bar's views, drives LivingShowPkFrameLayout.updatePk directly, or pushes
 * a PKOver to the room's group. tearDown destroys the activity and then stops the server.
 */
package com.dallevex.nimo.living_room.ui.fragment.show;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import com.calnorel.wup.nimobase.PKGift;
import com.calnorel.wup.nimobase.PKOver;

import com.dallevex.nimo.R;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.initializer.tasks.NetworkInitialTask;
import com.dallevex.nimo.living_room.ui.LivingRoomActivity;
import com.dallevex.nimo.living_room.ui.viewmodel.ShowUserInfoViewModel;
import com.dallevex.nimo.living_room.ui.widget.pk.LivingShowPkFrameLayout;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.repository.account.bean.UserPageUserInfoRsp;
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
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * A show room whose streamer is in a PK (pks.json: 20003 against 20004): its live data says it is
 * linked, its media layer asks the PK summary (`getPKSummary`), and the PK bar shows both sides'
 * scores, this room's streamer on the left. The room's link list (`getLinkMicList`) names the
 * streamer on the other side. The PK's end (uri 9737) shows the result card with this room's
 * streamer (`userInfoUnAes`).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class ShowRoomPkTest {

    private StandInServer server;
    /**
     * Filled by the servants' log callback, which may run off the test thread, so a copy-on-write
     * list lets the test read it while it grows.
     */
    private final List<String> calls = new CopyOnWriteArrayList<>();
    private ActivityController<LivingRoomActivity> roomController;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        // Each logged call is appended as one line, and the score test waits for the line of the
        // summary call.
        server.servants().setLog(calls::add);
        LivingMediaSessionManager.getInstance().stopPlayback();
        new NetworkInitialTask.NSInitialTask(RuntimeEnvironment.getApplication(), null).run();
    }

    @After
    public void tearDown() {
        // The PK bar's countdown ends with the room's activity.
        if (roomController != null) {
            roomController.pause().stop().destroy();
        }
        server.stop();
    }

    /**
     * Depth-first and in each manager's order: a fragment is checked before its children, the
     * first match wins, and null means no match anywhere.
     */
    private static Fragment find(FragmentManager fm, Class<?> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
            // Fragments that are not added are skipped, since without a host they have no child
            // fragment manager to give.
            Fragment inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /**
     * roomController keeps the controller so that tearDown can destroy the activity.
     */
    private LivingRoomActivity openRoom() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("from", "home_recommend_lives")
                .putExtra("roomId", 10003L)
                .putExtra("anchorId", 20003L)
                .putExtra("room_type_list", 1L)
                .putExtra("templateType", 2)
                .putExtra("businessType", 2);
        roomController = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup();
        return roomController.get();
    }

    @Test
    public void theStreamerOnTheOtherSideIsListedAsLinked() throws Exception {
        LivingRoomActivity room = openRoom();
        // The nickname view can be inflated before it is filled or shown, so the wait needs both.
        idleUntil(() -> room.findViewById(R.id.tv_multi_link_nick) != null
                && room.findViewById(R.id.tv_multi_link_nick).isShown());
        assertEquals("OrbitFox", ((TextView) room.findViewById(R.id.tv_multi_link_nick)).getText().toString());
    }

    @Test
    public void pkBarShowsBothStreamersScores() throws Exception {
        openRoom();
        FragmentManager fm = roomController.get().getSupportFragmentManager();
        // Waits for the logged answer of the summary call before it looks for the bar.
        idleUntil(() -> calls.contains("WUP nimoui.getPKSummary -> 0"));
        idleUntil(() -> find(fm, LivingShowPkProgressFragment.class) != null
                && find(fm, LivingShowPkProgressFragment.class).getView() != null);

        Fragment bar = find(fm, LivingShowPkProgressFragment.class);
        assertNotNull(bar);
        View view = bar.getView();
        assertNotNull(view);
        // The data's scores, 1250 for this room's streamer 20003 and 980 for 20004.
        assertEquals("1250", ((TextView) view.findViewById(R.id.left_count)).getText().toString());
        assertEquals("980", ((TextView) view.findViewById(R.id.right_count)).getText().toString());
    }

    @Test
    public void aBarAttachedAgainPointsItsFirstArrowAtTheLeadingSide() throws Exception {
        openRoom();
        FragmentManager fm = roomController.get().getSupportFragmentManager();
        // Also waits until the left count reads 1250, so the bar has taken the summary before it
        // is detached.
        idleUntil(() -> find(fm, LivingShowPkProgressFragment.class) != null
                && find(fm, LivingShowPkProgressFragment.class).getView() != null
                && "1250".equals(((TextView) find(fm, LivingShowPkProgressFragment.class).getView().findViewById(R.id.left_count)).getText().toString()));
        LivingShowPkFrameLayout bar = find(fm, LivingShowPkProgressFragment.class).getView().findViewById(R.id.pk_framelayout);
        ViewGroup parent = (ViewGroup) bar.getParent();
        // The bar goes back in at its old index, so only the detach and attach change and the
        // layout order stays the same.
        int index = parent.indexOfChild(bar);
        parent.removeView(bar);
        parent.addView(bar, index);

        // The bar's first score after it is attached again: the left side trails.
        bar.updatePk(false, new PKGift(20003, 100), new PKGift(20004, 900), 0);
        // At 100 against 900 the right side leads, so the right arrow shows and the left one is
        // gone.
        assertEquals(View.VISIBLE, bar.findViewById(R.id.pk_right_arrow).getVisibility());
        assertEquals(View.GONE, bar.findViewById(R.id.pk_left_arrow).getVisibility());
    }

    @Test
    public void theSendGiftGuideSitsRightAboveTheSendGiftButton() throws Exception {
        openRoom();
        FragmentManager fm = roomController.get().getSupportFragmentManager();
        idleUntil(() -> find(fm, LivingShowPkProgressFragment.class) != null
                && find(fm, LivingShowPkProgressFragment.class).getView() != null
                && find(fm, LivingShowBottomInfoFragment.class) != null);
        LivingShowPkFrameLayout bar = find(fm, LivingShowPkProgressFragment.class).getView().findViewById(R.id.pk_framelayout);
        LivingShowBottomInfoFragment bottom = (LivingShowBottomInfoFragment) find(fm, LivingShowBottomInfoFragment.class);

        // A PK gift message while this room's streamer trails: the guide shows 1 s later.
        bar.updatePk(false, new PKGift(20003, 100), new PKGift(20004, 900), 47001);
        // sendGiftGuildPop stays null until the guide is first made, so it is checked for null
        // before isShowing.
        idleUntil(() -> bottom.sendGiftGuildPop != null && bottom.sendGiftGuildPop.isShowing());
        // Lets the shown popup lay out before its height and y are read.
        StartSteps.settle(2);

        // The root of the popup's content carries the window's layout params, which hold its y on
        // screen.
        View popup = bottom.sendGiftGuildPop.getContentView().getRootView();
        int[] button = new int[2];
        bottom.mBtnSendGift.getLocationInWindow(button);
        assertTrue(popup.getHeight() > 0);
        // The popup's bottom edge, y plus its height, must equal the button's top in window
        // coordinates. For example, a button at 1800 with a popup 200 high needs y 1600.
        assertEquals(button[1], ((WindowManager.LayoutParams) popup.getLayoutParams()).y + popup.getHeight());
    }

    @Test
    public void thePksEndShowsTheResultCardWithTheStreamer() throws Exception {
        LivingRoomActivity room = openRoom();
        // Waits for the bar and for the room's membership in its group, so the pushed end has a
        // receiver and a bar to end.
        idleUntil(() -> find(room.getSupportFragmentManager(), LivingShowPkProgressFragment.class) != null
                && server.link().groupMembers("nimo:1_10003") > 0);
        PKOver over = new PKOver();
        over.lPKID = 70001;
        over.lFrom = 20003;
        over.iShowResultSeconds = 5;
        over.bToAnchor = false;
        // An empty fan list is given rather than a null one, so the end carries no top fans.
        over.vTop3Fans = new ArrayList<>();
        // 1 is the number of group members the push reached.
        assertEquals(1, server.link().push(9737, over, "nimo:1_10003"));

        // Activity-scoped, so the card's request for the streamer fills this instance's
        // userPageInfo.
        ShowUserInfoViewModel card = ViewModelProviders.of(room).get(ShowUserInfoViewModel.class);
        // The result card (PkRankShowDialog's window) and the streamer it asks for.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_pk_dialog_close) != null && card.userPageInfo.getValue() != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The first user in the answer's view list is taken as the streamer.
        UserPageUserInfoRsp.DataBean.UserViewListBean streamer = card.userPageInfo.getValue().getData().getUserViewList().get(0);
        assertEquals("https://img.live.example/avatar/20003.png", streamer.getAvatarUrl());
    }
}
