package com.dallevex.nimo.living_room.ui.fragment.show;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.GridView;
import android.widget.ListAdapter;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dallevex.nimo.R;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.account.ui.LoginActivity;
import com.dallevex.nimo.initializer.tasks.NetworkInitialTask;
import com.dallevex.nimo.living_room.ui.LivingRoomActivity;
import com.dallevex.nimo.living_room.ui.RoomGuessTest;
import com.dallevex.nimo.living_room.ui.widget.MoreFunctionBean;
import com.dallevex.nimo.living_room.ui.widget.dialog.LivingShowMoreNewDialog;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingShowLinkManager;
import com.dallevex.nimo.login.manager.AccountMgr;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.Lock;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Going on mic with a show room's streamer: the more sheet's mic-link item opens the queue panel
 * (the room's queue, `GetRoomMcList`); a logged-in viewer's apply asks the stand-in (`RequestUpMc`),
 * whose queue notice to the room (uri 2001) tells the viewer the place in the queue.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class ShowRoomMicLinkTest {

    private StandInServer server;
    private ActivityController<LoginActivity> login;
    private ActivityController<LivingRoomActivity> roomController;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        LivingMediaSessionManager.getInstance().stopPlayback();
        new NetworkInitialTask.NSInitialTask(RuntimeEnvironment.getApplication(), null).run();
    }

    @After
    public void tearDown() throws Exception {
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
        login = StartSteps.logIn("1", "US", "5550100", "secret2");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.CAMERA);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("from", "home_recommend_lives")
                .putExtra("roomId", 10003L)
                .putExtra("anchorId", 20003L)
                .putExtra("room_type_list", 1L)
                .putExtra("templateType", 2)
                .putExtra("businessType", 2);
        roomController = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup();
        LivingRoomActivity room = roomController.get();
        idleUntil(() -> room.findViewById(R.id.flt_more) != null && server.link().groupMembers("nimo:1_10003") > 0);
        room.findViewById(R.id.flt_more).performClick();
        GridView[] grid = new GridView[1];
        idleUntil(() -> {
            Fragment more = RoomGuessTest.find(room.getSupportFragmentManager(), LivingShowMoreNewDialog.class);
            ViewPager pager = more == null || more.getView() == null ? null : more.getView().findViewById(R.id.view_pager);
            grid[0] = pager == null || pager.getChildCount() == 0 ? null : (GridView) pager.getChildAt(0);
            return grid[0] != null;
        });
        ListAdapter items = grid[0].getAdapter();
        String micLink = room.getString(R.string.living_show_more_item_contact);
        for (int i = 0; i < items.getCount(); i++) {
            if (micLink.equals(((MoreFunctionBean) items.getItem(i)).getTitle())) {
                grid[0].performItemClick(grid[0].getChildAt(i), i, i);
            }
        }
        idleUntil(() -> queuePanel() != null);
        View panel = queuePanel();
        assertNotNull(panel);

        // Toasts keep 3 s apart (ToastUtil's lock): the login's toast must not hold the queue notice's back.
        Lock.tryAcquireWithTagAndInterval(0, 0);
        panel.findViewById(R.id.flt_apply).performClick();
        String applied = room.getString(R.string.guestlive_apply_success, "1");
        idleUntil(() -> applied.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(applied, ShadowToast.getTextOfLatestToast());
        assertEquals(1, LivingShowLinkManager.getInstance().getWaitUserCount());
    }

    /** The shown window of the queue panel, or null. */
    private static View queuePanel() {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            if (root != null && root.isShown() && root.findViewById(R.id.flt_apply) != null) {
                return root;
            }
        }
        return null;
    }
}
