package com.dallevex.nimo.living_room.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dallevex.nimo.R;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.living_room.ui.widget.giftdialog.view.PackageGridView;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.viewmodel.PackageViewModel;
import com.dallevex.nimo.login.manager.AccountMgr;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.standin.server.BackpackRequests;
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

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sending a gift from the game room's gift panel, logged in as users.json's 30002 (75 diamonds):
 * the panel lists gifts.json's gifts with the cheapest diamond gift (Rocket, 50) picked, the send
 * takes its price from the balance on the stand-in and in the panel (whose gift pages stay on the
 * screen under the royal strip that it shows); a second send, now short of
 * diamonds, is stopped in the app (no request) with the recharge prompt. The backpack tab lists
 * backpacks.json's gifts of 30002 (three Roses); one sent from there leaves the backpack on the
 * stand-in and in the tab's count.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class RoomGiftSendTest {

    private StandInServer server;
    private ActivityController<LivingRoomActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        LivingMediaSessionManager.getInstance().stopPlayback();
        StartSteps.logIn("1", "US", "5550100", "secret2");
    }

    @After
    public void tearDown() throws Exception {
        // The room is destroyed, so that none of its frames run in the next test's setup.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // The process-wide backpack counts go, so no later panel sends a Rose from this backpack.
        PackageViewModel.getBeanModel().clear4();
        // The session ends as it began (a guest's), for the tests that run after this one.
        if (UserMgr.getInstance().isLogin()) {
            AccountMgr.getInstance().logout();
            idleUntil(() -> UserMgr.getInstance().getLoginData() != null);
        }
        server.stop();
    }

    @Test
    public void aGiftSentFromThePanelIsPaidFromTheBalanceAndAShortBalanceStopsTheNext() throws Exception {
        assertTrue(UserMgr.getInstance().isLogin());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("from", "home_recommend_lives")
                .putExtra("roomId", 10001L)
                .putExtra("anchorId", 20001L)
                .putExtra("room_type_list", 1L)
                .putExtra("templateType", 1)
                .putExtra("businessType", 1);
        controller = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup();
        LivingRoomActivity room = controller.get();
        StartSteps.settle(20);
        room.findViewById(R.id.iv_gift).performClick();
        StartSteps.settle(20);
        TextView balance = room.findViewById(R.id.tv_diamond);
        assertNotNull(balance);
        idleUntil(() -> "75".equals(balance.getText().toString()));
        assertEquals("75", balance.getText().toString());

        room.findViewById(R.id.tv_give).performClick();
        idleUntil(() -> "25".equals(balance.getText().toString()));
        assertEquals(25L, server.data().user(30002).diamonds);
        assertEquals("25", balance.getText().toString());
        // The royal strip that the send shows over the tabs leaves the gift pages on the screen.
        View royal = room.findViewById(R.id.pb_royal_view);
        idleUntil(royal::isShown);
        StartSteps.settle(0);
        Rect pages = new Rect();
        assertTrue(room.findViewById(R.id.rlt_gift_panel).findViewById(R.id.viewpager).getGlobalVisibleRect(pages)
                && pages.height() > 0);

        // 25 diamonds do not pay for another Rocket: the app asks for a recharge and sends nothing.
        StartSteps.settle(0);
        room.findViewById(R.id.tv_give).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertNotNull(prompt);
        assertTrue(prompt.isShowing());
        assertEquals(25L, server.data().user(30002).diamonds);
    }

    /** The first view of this type under the view, or null. */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aBackpackGiftSentFromItsTabLeavesTheBackpack() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("from", "home_recommend_lives")
                .putExtra("roomId", 10001L)
                .putExtra("anchorId", 20001L)
                .putExtra("room_type_list", 1L)
                .putExtra("templateType", 1)
                .putExtra("businessType", 1);
        controller = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup();
        LivingRoomActivity room = controller.get();
        StartSteps.settle(20);
        room.findViewById(R.id.iv_gift).performClick();
        StartSteps.settle(20);
        // The panel's second tab: the backpack.
        View panel = room.findViewById(R.id.rlt_gift_panel);
        ((ViewPager) panel.findViewById(R.id.viewpager)).setCurrentItem(1);
        idleUntil(() -> find(panel, PackageGridView.class) != null && find(panel, PackageGridView.class).getChildCount() > 0);
        PackageGridView grid = find(panel, PackageGridView.class);
        assertNotNull(grid);
        TextView count = grid.getChildAt(0).findViewById(R.id.tv_gift_count);
        assertEquals("3", count.getText().toString());

        grid.performItemClick(grid.getChildAt(0), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        room.findViewById(R.id.tv_give_package).performClick();
        idleUntil(() -> BackpackRequests.amount(server.data(), 30002, 1001) == 2
                && find(panel, PackageGridView.class) != null && find(panel, PackageGridView.class).getChildCount() > 0
                && "2".equals(((TextView) find(panel, PackageGridView.class).getChildAt(0).findViewById(R.id.tv_gift_count)).getText().toString()));
        assertEquals(2, BackpackRequests.amount(server.data(), 30002, 1001));
        assertEquals("2", ((TextView) find(panel, PackageGridView.class).getChildAt(0).findViewById(R.id.tv_gift_count)).getText().toString());
        // Paid from the backpack, not the balance.
        assertEquals(400L, server.data().user(30002).coins);
    }
}
