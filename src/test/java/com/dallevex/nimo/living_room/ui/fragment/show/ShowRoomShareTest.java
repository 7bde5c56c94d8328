/*
 * Robolectric tests that open show room 10003 over the default server data and drive its sharing
 * paths. The more button opens LivingShowMoreNewDialog, and an item on its first grid page is
 * picked by its title; the tests then wait for ShareDialogFragment by its tag, for the "Sent"
 * toast after a contact is picked, or for ShareScreenShotDialog after a change in the media store.
 * ScreenshotsProvider answers every picture query with a single screenshot row. Tests that log in
 * keep the login activity's controller so tearDown can destroy it, log out and clear the sticky
 * player status.
 */
package com.dallevex.nimo.living_room.ui.fragment.show;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.R;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.account.ui.LoginActivity;
import com.dallevex.nimo.event.LivingEvent;
import com.dallevex.nimo.initializer.tasks.NetworkInitialTask;
import com.dallevex.nimo.living_room.ui.LivingRoomActivity;
import com.dallevex.nimo.living_room.ui.widget.MoreFunctionBean;
import com.dallevex.nimo.living_room.ui.widget.dialog.LivingShowMoreNewDialog;
import com.dallevex.nimo.livingroom.widget.share.ShareDialogFragment;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.login.manager.AccountMgr;
import com.dallevex.nimo.login.manager.UserMgr;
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
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.function.Supplier;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sharing a show room: the bottom bar's more button opens the more sheet, whose share item opens
 * the app-wide share panel over the room; a logged-in user's panel lists the recent contacts, and a
 * picked one gets the room's card and the note ("Sent"); its video item (logged in, storage
 * allowed) clips the stream and offers to share the clip. A screenshot taken in the room offers to
 * share it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class ShowRoomShareTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // A fresh server for each test; tearDown stops it.
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        // The media session manager is shared across tests, so leftover playback is stopped before
        // a new room opens.
        LivingMediaSessionManager.getInstance().stopPlayback();
        new NetworkInitialTask.NSInitialTask(RuntimeEnvironment.getApplication(), null).run();
    }

    private ActivityController<LivingRoomActivity> roomController;
    /**
     * Set only by the logged-in tests through StartSteps.logIn; tearDown destroys that activity.
     */
    private ActivityController<LoginActivity> loginController;

    @After
    public void tearDown() throws Exception {
        // The room ends with its activity, and its countdowns (the lottery's) with it.
        if (roomController != null) {
            roomController.pause().stop().destroy();
        }
        if (loginController != null) {
            loginController.pause().stop().destroy();
        }
        // The player's last status (a clip's result) is sticky; the session ends as a guest's.
        EventBusManager.removeStickyEventByType(LivingEvent.OnLivingStatusChanged.class);
        // Only a test that logged in needs this; waiting for non-null login data keeps the logout
        // from running into the next test.
        if (UserMgr.getInstance().isLogin()) {
            AccountMgr.getInstance().logout();
            StartSteps.idleUntil(() -> UserMgr.getInstance().getLoginData() != null);
        }
        server.stop();
    }

    /**
     * The supplier is polled on each idle step and called once more for the returned value, so it
     * must have no side effects.
     */
    private static <T> T waitFor(Supplier<T> found) throws InterruptedException {
        idleUntil(() -> found.get() != null);
        return found.get();
    }

    /**
     * Depth-first over the fragment tree, entering child managers only of added fragments, because
     * a detached fragment has none to give.
     */
    private static Fragment find(FragmentManager fm, Class<?> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
            Fragment inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    @Test
    public void theMoreSheetsShareItemOpensTheSharePanel() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("from", "home_recommend_lives")
                .putExtra("roomId", 10003L)
                .putExtra("anchorId", 20003L)
                .putExtra("room_type_list", 1L)
                .putExtra("templateType", 2)
                .putExtra("businessType", 2);
        roomController = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup();
        LivingRoomActivity room = roomController.get();
        FragmentManager fm = room.getSupportFragmentManager();
        // The cast picks View as the type of the generic findViewById; the click opens the more
        // sheet.
        waitFor(() -> (android.view.View) room.findViewById(R.id.flt_more)).performClick();
        LivingShowMoreNewDialog more = (LivingShowMoreNewDialog) waitFor(() -> find(fm, LivingShowMoreNewDialog.class));
        // The grid exists only after the sheet has a view and its pager has built a page, so
        // findGrid returns null until then.
        GridView grid = waitFor(() -> more.getView() == null ? null : findGrid(more));
        ListAdapter items = grid.getAdapter();
        String share = room.getString(R.string.living_show_more_item_share);
        // Each item's title is compared with the share label; grid.getChildAt(i) is item i's view
        // only while the grid shows from its first item, and i serves as both position and id.
        for (int i = 0; i < items.getCount(); i++) {
            if (share.equals(((MoreFunctionBean) items.getItem(i)).getTitle())) {
                grid.performItemClick(grid.getChildAt(i), i, i);
            }
        }

        // The panel is looked up by the tag it is shown with.
        assertNotNull(waitFor(() -> fm.findFragmentByTag(ShareDialogFragment.TAG)));
    }

    @Test
    public void aRecentContactPickedInTheSharePanelGetsTheRoomsCardAndTheNote() throws Exception {
        // Arguments are area code, country code, phone number and password, the same account the
        // report test signs in with.
        loginController = StartSteps.logIn("1", "US", "5550100", "secret2");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("from", "home_recommend_lives")
                .putExtra("roomId", 10003L)
                .putExtra("anchorId", 20003L)
                .putExtra("room_type_list", 1L)
                .putExtra("templateType", 2)
                .putExtra("businessType", 2);
        roomController = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup();
        LivingRoomActivity room = roomController.get();
        FragmentManager fm = room.getSupportFragmentManager();
        waitFor(() -> (android.view.View) room.findViewById(R.id.flt_more)).performClick();
        LivingShowMoreNewDialog more = (LivingShowMoreNewDialog) waitFor(() -> find(fm, LivingShowMoreNewDialog.class));
        GridView grid = waitFor(() -> more.getView() == null ? null : findGrid(more));
        String share = room.getString(R.string.living_show_more_item_share);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (share.equals(((MoreFunctionBean) grid.getAdapter().getItem(i)).getTitle())) {
                grid.performItemClick(grid.getChildAt(i), i, i);
            }
        }

        // The row: Message, the user's chats (users.json's sessions of 30002), More.
        ShareDialogFragment panel = (ShareDialogFragment) waitFor(() -> fm.findFragmentByTag(ShareDialogFragment.TAG));
        // More than two children means Message, at least one contact and More are all bound, so
        // child 1 is the first contact.
        RecyclerView contacts = waitFor(() -> {
            RecyclerView row = panel.getView() == null ? null : panel.getView().findViewById(R.id.rcv_im);
            return row != null && row.isShown() && row.getChildCount() > 2 ? row : null;
        });
        TextView name = contacts.getChildAt(1).findViewById(R.id.tv_user_name);
        assertEquals("MapleRush", name.getText().toString());
        // Tapping the contact's root picks it, and idling lets the panel show the message box that
        // the next line fills.
        contacts.getChildAt(1).findViewById(R.id.root).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) panel.getView().findViewById(R.id.et_content)).setText("come watch");
        StartSteps.freeLock();
        panel.getView().findViewById(R.id.tv_send).performClick();

        // The toast is read through the shadow; the lambda returns the text or null to fit
        // waitFor.
        String sent = room.getString(R.string.share_message_11);
        assertNotNull(waitFor(() -> sent.equals(ShadowToast.getTextOfLatestToast()) ? sent : null));
    }

    @Test
    public void theMoreSheetsVideoItemClipsTheStreamAndOffersToShareTheClip() throws Exception {
        loginController = StartSteps.logIn("1", "US", "5550100", "secret2");
        // Storage is granted before the room opens, since the video item is offered only with
        // storage allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("from", "home_recommend_lives")
                .putExtra("roomId", 10003L)
                .putExtra("anchorId", 20003L)
                .putExtra("room_type_list", 1L)
                .putExtra("templateType", 2)
                .putExtra("businessType", 2);
        roomController = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup();
        LivingRoomActivity room = roomController.get();
        FragmentManager fm = room.getSupportFragmentManager();
        // Both the playing stream and the more button are waited for, because the clip is cut from
        // the stream that is playing.
        StartSteps.idleUntil(() -> LivingMediaSessionManager.getInstance().isPlaying() && room.findViewById(R.id.flt_more) != null);
        room.findViewById(R.id.flt_more).performClick();
        LivingShowMoreNewDialog more = (LivingShowMoreNewDialog) waitFor(() -> find(fm, LivingShowMoreNewDialog.class));
        GridView grid = waitFor(() -> more.getView() == null ? null : findGrid(more));
        ListAdapter items = grid.getAdapter();
        String video = room.getString(R.string.living_show_more_item_video);
        for (int i = 0; i < items.getCount(); i++) {
            if (video.equals(((MoreFunctionBean) items.getItem(i)).getTitle())) {
                grid.performItemClick(grid.getChildAt(i), i, i);
            }
        }

        // The player records the last 30 s; its result opens the share panel for the clip.
        assertNotNull(waitFor(() -> fm.findFragmentByTag(ShareDialogFragment.TAG)));
    }

    /**
     * Takes the pager's first page as the grid, and returns null until the pager has built it.
     */
    private static GridView findGrid(LivingShowMoreNewDialog more) {
        androidx.viewpager.widget.ViewPager pager = more.getView().findViewById(R.id.view_pager);
        return pager.getChildCount() == 0 ? null : (GridView) pager.getChildAt(0);
    }

    /** The phone's pictures: one screenshot, taken now. */
    public static class ScreenshotsProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true tells the resolver the provider is ready to use.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The columns follow the caller's projection, so the room reads back exactly the names
            // it asked for.
            MatrixCursor rows = new MatrixCursor(projection);
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                switch (projection[i]) {
                    case MediaStore.Images.Media.DATA: row[i] = "/sdcard/Pictures/Screenshots/room_shot.png"; break;
                    case MediaStore.Images.Media.DATE_TAKEN: row[i] = System.currentTimeMillis(); break;
                    case MediaStore.Images.Media.WIDTH: row[i] = 1080; break;
                    case MediaStore.Images.Media.HEIGHT: row[i] = 1920; break;
                    default: row[i] = 7;
                }
            }
            rows.addRow(row);
            return rows;
        }

        /**
         * The provider is read-only: no type, inserts return null, and deletes and updates report
         * zero rows.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aScreenshotTakenInTheRoomOffersToShareIt() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("from", "home_recommend_lives")
                .putExtra("roomId", 10003L)
                .putExtra("anchorId", 20003L)
                .putExtra("room_type_list", 1L)
                .putExtra("templateType", 2)
                .putExtra("businessType", 2);
        roomController = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup();
        LivingRoomActivity room = roomController.get();
        // The provider is registered after the room's setup but before the change is sent, so the
        // room's query in response resolves to it.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ScreenshotsProvider());

        // The phone saves a screenshot; the room asks to read the pictures, and the user allows it.
        RuntimeEnvironment.getApplication().getContentResolver()
                .notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);
        // Idling delivers the change to the room's observer, which asks for storage permission.
        shadowOf(Looper.getMainLooper()).idle();
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE};
        // The request must exist, because its request code is read back below.
        assertNotNull(shadowOf(room).getLastRequestedPermission());
        // Granting in the shadow first means any permission check made after the result also
        // passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
        // The request is answered with its own request code and a grant, as the system would after
        // the user allows it.
        room.onRequestPermissionsResult(shadowOf(room).getLastRequestedPermission().requestCode, storage,
                new int[]{PackageManager.PERMISSION_GRANTED});

        // The screenshot share dialog is found by its fragment tag.
        assertNotNull(waitFor(() -> room.getSupportFragmentManager().findFragmentByTag("ShareScreenShotDialog")));
    }
}
