/*
 * Opens the game room (room 10001, anchor 20001) in a LivingRoomActivity against a StandInServer
 * started from the default data set, and checks the emoticon panel of the chat input dialog. Each
 * test opens the room through openGameRoom, takes the dialog that ShadowDialog last recorded, and
 * gives that dialog's decor view window focus by hand. layOut plays the keyboard by laying the
 * window out shorter and then at full height again, and shown searches the view tree for a visible
 * view. setUp and tearDown reset shared singletons, playback and login, so no test inherits
 * another's state.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.initializer.tasks.NetworkInitialTask;
import com.dallevex.nimo.living_room.ui.LivingRoomActivity;
import com.dallevex.nimo.living_room.ui.RoomGuessTest;
import com.dallevex.nimo.living_room.ui.widget.expression.ExpressionFragment;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.login.manager.AccountMgr;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.standin.server.StandInServer;
import com.calnorel.wup.nimobase.EmoticonInfo;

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
import java.util.Collections;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static com.dallevex.nimo.StartSteps.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The game room's chat input opened on the keyboard (the chat entry): its face icon hides the
 * keyboard, and the input, which follows its window's height, opens the emoticon panel in the
 * keyboard's place. On the panel, a locked emoticon's lock takes the finger and gives its prompt.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChatInputEmoticonPanelTest {

    private StandInServer server;
    /**
     * Stays null unless a test opens the room, so tearDown destroys an activity only when one was
     * built.
     */
    private ActivityController<LivingRoomActivity> roomController;

    @Before
    public void setUp() throws Exception {
        // The server is started and pointed to first, before the network start task below runs.
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        LivingMediaSessionManager.getInstance().stopPlayback();
        new NetworkInitialTask.NSInitialTask(RuntimeEnvironment.getApplication(), null).run();
    }

    @After
    public void tearDown() throws Exception {
        if (roomController != null) {
            roomController.pause().stop().destroy();
        }
        // Logs out only a session that a test logged in, then idles until login data is present
        // again, so the next test does not start while the logout is still in progress.
        if (UserMgr.getInstance().isLogin()) {
            AccountMgr.getInstance().logout();
            idleUntil(() -> UserMgr.getInstance().getLoginData() != null);
        }
        server.stop();
    }

    /** The window laid out at the height that the keyboard leaves it (it resizes for the keyboard). */
    private static void layOut(View window, int height) {
        // Both specs are EXACTLY, so the width is kept and the height is forced; the children
        // measure as if the window were that tall, and layout then places it at the origin.
        window.measure(View.MeasureSpec.makeMeasureSpec(window.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, window.getWidth(), height);
    }

    private void openGameRoom() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("from", "home_recommend_lives")
                .putExtra("roomId", 10001L)
                .putExtra("anchorId", 20001L)
                .putExtra("room_type_list", 1L)
                .putExtra("templateType", 1)
                .putExtra("businessType", 1);
        roomController = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup();
        // setup() returns before the chat bar exists; polling the paused looper until et_msg is
        // found means callers can click it right away.
        idleUntil(() -> roomController.get().findViewById(R.id.et_msg) != null);
    }

    /** The first shown view of that id under the root, or null. */
    private static View shown(View root, int id) {
        // Depth-first and in child order, so the first match in tree order wins; isShown is false
        // if the view or any ancestor is not visible.
        if (root.getId() == id && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shown(((ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theFaceIconHidesTheKeyboardAndTheEmoticonPanelTakesItsPlace() throws Exception {
        openGameRoom();

        // Tapping the chat entry opens the input as a dialog; getLatestDialog stays null until
        // that dialog is shown.
        roomController.get().findViewById(R.id.et_msg).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog input = ShadowDialog.getLatestDialog();
        View window = input.getWindow().getDecorView();
        // The window manager gives the new dialog's window the focus; the input asks for the
        // keyboard, which shows (260 px here) under the window.
        window.dispatchWindowFocusChanged(true);
        // Lets the focus change settle before the window's height is read, so the full height is
        // measured.
        settle(2);
        int height = window.getHeight();
        // For example, a window 1920 px tall is laid out at 1660 px while the keyboard is up.
        layOut(window, height - 260);
        ViewGroup panel = input.findViewById(R.id.living_expression_container);
        // While the keyboard shows, nothing has been added to the panel yet, which is what makes
        // the later child count meaningful.
        assertEquals(0, panel.getChildCount());

        input.findViewById(R.id.imv_face).performClick();
        // Tapping the face hides the keyboard, so the window gets its full height back; the panel
        // only shows once the input has followed this layout.
        layOut(window, height);
        idleUntil(() -> panel.getChildCount() > 0 && panel.getChildAt(0).isShown());
        assertTrue(panel.getChildCount() > 0 && panel.getChildAt(0).isShown());
        assertTrue(input.findViewById(R.id.view_pager).isShown());
    }

    @Test
    public void aLockedFanEmoticonsTapGivesTheFanGroupsPrompt() throws Exception {
        // users.json's 30002 is in no fan group of the room's anchor, whose pack (level 2) is locked.
        StartSteps.logIn("1", "US", "5550100", "secret2");
        // The login runs before the room opens, so the room loads the panel for user 30002.
        openGameRoom();
        roomController.get().findViewById(R.id.imv_face).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        View window = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        window.dispatchWindowFocusChanged(true);
        // A visible lock means the locked pack's cells have been laid out and can be hit.
        idleUntil(() -> shown(window, R.id.flt_lock) != null);

        // A finger on the locked emoticon's cell, where the lock lies over it.
        View cell = (View) shown(window, R.id.flt_lock).getParent();
        int[] at = new int[2];
        // Events sent to the decor view use window coordinates, so the cell's offset within the
        // window is added. A cell at (40, 900) that is 120 by 120 px gives a touch at (100, 960).
        cell.getLocationInWindow(at);
        float x = at[0] + cell.getWidth() / 2f;
        float y = at[1] + cell.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A real down and up, 60 ms apart at one point, are dispatched rather than calling
        // performClick, so hit testing decides which view takes the touch and the lock lying on
        // top receives it.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, x, y, 0));
        settle(1);

        // The page's remind bar shows the prompt.
        TextView prompt = (TextView) shown(window, R.id.des);
        assertTrue(prompt != null);
        // The prompt is compared with the string resource, so the check follows the resource text
        // rather than a literal.
        assertEquals(window.getResources().getString(R.string.expression_royal_unlock_desc), prompt.getText().toString());
    }

    @Test
    public void aListThatComesAfterAnEmptyOneShowsItsEmoticons() throws Exception {
        openGameRoom();
        roomController.get().findViewById(R.id.imv_face).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog input = ShadowDialog.getLatestDialog();
        input.getWindow().getDecorView().dispatchWindowFocusChanged(true);
        // The panel is ready once an ExpressionFragment is found in the room's fragments and its
        // pager shows.
        idleUntil(() -> RoomGuessTest.find(roomController.get().getSupportFragmentManager(), ExpressionFragment.class) != null
                && input.findViewById(R.id.view_pager).isShown());
        ExpressionFragment faces = (ExpressionFragment) RoomGuessTest.find(roomController.get().getSupportFragmentManager(), ExpressionFragment.class);

        // The list empties (the empty view shows), then a list comes again.
        faces.setEmoticons(new ArrayList<>());
        faces.setEmoticons(new ArrayList<>(Collections.singletonList(new EmoticonInfo("smile", "", 0, true, 0, 0, 1, 0L, "", 0, null, 0, ""))));

        assertTrue(input.findViewById(R.id.view_pager).isShown());
        // Both checks are needed: the pager shows, and the empty view is hidden again.
        assertFalse(input.findViewById(R.id.llt_no_content).isShown());
    }
}
