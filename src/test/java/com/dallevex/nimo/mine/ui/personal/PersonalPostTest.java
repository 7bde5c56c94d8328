/*
 * Drives the user's own page and the new-post editor through Robolectric against a StandInServer
 * seeded from the default stub data directory, then checks what that server recorded: posted text,
 * mention ids, hashtag, picture addresses, likes and deletions. Each test logs in first, builds
 * the activities it needs from the intents the app fires, and adds every controller to a shared
 * list so tearDown can close them before it stops the server. The main looper is paused, so tests
 * move it forward with idle or poll with idleUntil until a view, a finish or a server record
 * appears. Two helpers find the editor fragment and the first list row holding a given view, and a
 * nested content provider serves album rows to the picture picker.
 */
package com.dallevex.nimo.mine.ui.personal;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.common.widget.picselector.PictureBean;
import com.dallevex.nimo.homepage.PageDispatcher;
import com.dallevex.nimo.mine.ui.personal.activity.PersonalActivity;
import com.dallevex.nimo.mine.ui.personal.activity.PersonalDynamicPostActivity;
import com.dallevex.nimo.mine.ui.personal.fragment.PersonalDynamicFragment;
import com.dallevex.nimo.mine.ui.personal.fragment.PersonalDynamicPostFragment;
import com.dallevex.nimo.mine.ui.widget.picselector.PicSelectorActivity;
import com.dallevex.nimo.personal.util.AtEditTextUtils;
import com.dallevex.nimo.repository.mine.bean.PersonalAtBean;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A new post from the user's own page: its text, a mention picked in the @ sheet (the user's
 * follows) and a hashtag picked from the recommended ones reach the server's feed; a post with a
 * picture reaches it with the picture's uploaded address. A post without text is refused, and the
 * text written afterwards is posted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class PersonalPostTest {

    /**
     * Started fresh before each test; its data() is where the assertions read posted items and
     * likers.
     */
    private StandInServer server;
    /**
     * Holds every controller a test builds, including the one logIn returns, so tearDown closes
     * each of them in the order it was added.
     */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // The chained call's result is the server this test holds and later stops.
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
    }

    @After
    public void tearDown() {
        // Activities are torn down before the server stops, and each goes through pause, stop and
        // destroy in lifecycle order.
        for (ActivityController<? extends Activity> controller : opened) {
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    /** The editor's fragment of a new-post page. */
    private static PersonalDynamicPostFragment editorOf(PersonalDynamicPostActivity editor) {
        // Idling first lets pending fragment transactions commit; without it the editor fragment
        // may not yet be in the manager's list.
        shadowOf(Looper.getMainLooper()).idle();
        // The first PersonalDynamicPostFragment found is returned; when there is none, the
        // AssertionError below fails the test.
        for (Fragment each : editor.getSupportFragmentManager().getFragments()) {
            if (each instanceof PersonalDynamicPostFragment) {
                return (PersonalDynamicPostFragment) each;
            }
        }
        throw new AssertionError("no editor");
    }

    /** The view of that id in the list's first row that holds one, once the list shows such a row. */
    private static View firstWith(RecyclerView list, int id) throws InterruptedException {
        // A one-element array is used because the lambda can capture only effectively final
        // locals, and the poll has to write its find out through it.
        View[] found = new View[1];
        idleUntil(() -> {
            // Children are scanned in order until one's subtree holds the id; rows without it
            // yield null and the scan goes on.
            for (int i = 0; i < list.getChildCount() && found[0] == null; i++) {
                found[0] = list.getChildAt(i).findViewById(id);
            }
            return found[0] != null;
        });
        // When the poll ends with nothing found, this fails with the id's resource entry name
        // rather than a bare null.
        assertNotNull("no row with " + list.getResources().getResourceEntryName(id), found[0]);
        return found[0];
    }

    @Test
    public void aPostWithAMentionAndAHashtagReachesTheFeed() throws Exception {
        // The controller logIn returns is kept so that teardown closes it too.
        opened.add(StartSteps.logIn("62", "ID", "812345678", "secret1"));
        // launchUri returns true when the dispatcher handles the link; since the dispatcher runs
        // on the application context, the started intent is read from the application's shadow
        // just below. This link opens user 30001's page on tab 0.
        assertTrue(new PageDispatcher.Builder().setContext(RuntimeEnvironment.getApplication()).build()
                .launchUri(Uri.parse("nimo://huya.calnorel.com/personal_page?udbid=30001&tab_id=0")));
        ActivityController<PersonalActivity> own = Robolectric.buildActivity(PersonalActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        opened.add(own);
        PersonalActivity page = own.setup().get();
        // The new-post entry is polled until it is shown before it is tapped.
        View newPost = page.findViewById(R.id.edit_layout);
        idleUntil(newPost::isShown);
        newPost.performClick();
        // The tap only records an intent; the editor is then built from that intent by hand.
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(PersonalDynamicPostActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<PersonalDynamicPostActivity> post = Robolectric.buildActivity(PersonalDynamicPostActivity.class, next);
        opened.add(post);
        PersonalDynamicPostActivity editor = post.setup().get();
        PersonalDynamicPostFragment fragment = editorOf(editor);
        View root = fragment.getView();
        EditText text = root.findViewById(R.id.et_desc);
        // Only the start of this text is checked once it is posted, because the mention is added
        // after it.
        text.setText("Great match ");

        // The @ sheet: the first of the user's follows, picked and confirmed.
        root.findViewById(R.id.tv_at_image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The @ sheet is looked up by its tag in the editor fragment's child manager, after idling
        // has committed the show.
        DialogFragment at = (DialogFragment) fragment.getChildFragmentManager().findFragmentByTag("PersonalAtDialog");
        assertNotNull(at);
        View[] picked = new View[1];
        // The follow list lives in one of the sheet's child fragments, so each one is scanned,
        // skipping those with no view or no list, until a row's select layout appears.
        idleUntil(() -> {
            for (Fragment tab : at.getChildFragmentManager().getFragments()) {
                RecyclerView list = tab.getView() == null ? null : tab.getView().findViewById(R.id.follow_recycler_view);
                for (int i = 0; list != null && i < list.getChildCount() && picked[0] == null; i++) {
                    picked[0] = list.getChildAt(i).findViewById(R.id.select_layout);
                }
            }
            return picked[0] != null;
        });
        assertNotNull("no follow listed", picked[0]);
        picked[0].performClick();
        // add_text confirms the pick; after idling, the editor's text holds the followed user's
        // name after an @.
        at.getView().findViewById(R.id.add_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The current text is the failure message, so a failure shows what was actually inserted.
        assertTrue(text.getText().toString(), text.getText().toString().contains("@MapleRush"));

        // The hashtag sheet: a recommended hashtag, picked and confirmed.
        root.findViewById(R.id.tv_cur_hashtag).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment tags = (DialogFragment) fragment.getChildFragmentManager().findFragmentByTag("PersonalHashTagDialog");
        assertNotNull(tags);
        RecyclerView tagList = tags.getView().findViewById(R.id.recycler_view);
        // The first recommended one, "#music" of hashtags.json.
        View tag = firstWith(tagList, R.id.tv_hashtag);
        assertEquals("music", ((TextView) tag).getText().toString());
        // The tap goes to the row that contains the hashtag's text view, not to the text view
        // itself.
        tagList.findContainingItemView(tag).performClick();
        // Confirming and then idling lets the sheet close and the editor take the hashtag before
        // posting.
        tags.getView().findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        root.findViewById(R.id.post_text).performClick();
        // The editor finishes only once the post has gone through, so the poll waits for that.
        idleUntil(editor::isFinishing);
        assertTrue(editor.isFinishing());
        // The server keeps each accepted post as a map of its fields; exactly one is expected
        // here.
        List<Map<String, Object>> posted = server.data().posted();
        assertEquals(1, posted.size());
        assertEquals(30001L, posted.get(0).get("authorId"));
        // The hashtag arrives as an Integer and user ids as Long; assertEquals compares the boxed
        // values, so 101 has to stay an int literal and 30001L a long one.
        assertEquals(101, posted.get(0).get("hashTag"));
        // The mention list holds only the id of the one follow that was picked.
        assertEquals(Arrays.asList(20001L), posted.get(0).get("atUids"));
        // A prefix check, because the text that is sent carries the mention's placeholder after
        // the typed words, as the conversion test below shows.
        assertTrue(String.valueOf(posted.get(0).get("text")), String.valueOf(posted.get(0).get("text")).startsWith("Great match"));
    }

    @Test
    public void anEmptyPostIsRefusedAndTheTextWrittenThenIsPosted() throws Exception {
        opened.add(StartSteps.logIn("62", "ID", "812345678", "secret1"));
        // Built without an intent, so the editor opens directly, without going through the user
        // page.
        ActivityController<PersonalDynamicPostActivity> post = Robolectric.buildActivity(PersonalDynamicPostActivity.class);
        opened.add(post);
        PersonalDynamicPostActivity editor = post.setup().get();
        View root = editorOf(editor).getView();
        // The first tap comes with no text; once idled, the server must have recorded nothing.
        root.findViewById(R.id.post_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(server.data().posted().isEmpty());

        ((EditText) root.findViewById(R.id.et_desc)).setText("Ranked tonight");
        // The button takes one tap in 3 s (on the wall clock): the user taps again until it posts.
        idleUntil(() -> {
            // Each poll taps again and then checks whether the editor is finishing, so the loop
            // ends on the first tap that is accepted.
            root.findViewById(R.id.post_text).performClick();
            return editor.isFinishing();
        });
        assertTrue(editor.isFinishing());
        // get(0) is the only post, since the earlier empty one was refused.
        assertEquals("Ranked tonight", server.data().posted().get(0).get("text"));
    }

    @Test
    public void aMentionedUserWithoutANameLeavesThePostTextWhole() {
        // A direct check of the text conversion, with no activity involved.
        AtEditTextUtils at = new AtEditTextUtils();
        // The bean with an empty name comes first, so it is processed before the named mention
        // that is in the text.
        at.setAtBeans(new ArrayList<>(Arrays.asList(new PersonalAtBean(20002L, "", AtEditTextUtils.TYPE_ONE),
                new PersonalAtBean(20001L, "MapleRush", AtEditTextUtils.TYPE_ONE))));
        String[] sent = new String[1];
        // The callback receives the converted text and the ids; as a Kotlin function type it has
        // to return Unit, hence Unit.INSTANCE.
        at.getTextToServer(new SpannableStringBuilder("Great match @MapleRush "), (text, ids) -> {
            sent[0] = text;
            return kotlin.Unit.INSTANCE;
        });
        // Worked through: "Great match @MapleRush " becomes "Great match {@}", so the named
        // mention and its trailing space collapse into the placeholder, and the nameless bean
        // removes nothing from the words.
        assertEquals("Great match {@}", sent[0]);
    }

    /** The posts tab's list of the user page of udbId, opened by its link (tab_id 3 is the posts tab). */
    private RecyclerView postsTab(long udbId) throws InterruptedException {
        // The same dispatcher path as the first test, here with tab_id set to the posts tab.
        assertTrue(new PageDispatcher.Builder().setContext(RuntimeEnvironment.getApplication()).build()
                .launchUri(Uri.parse("nimo://huya.calnorel.com/personal_page?udbid=" + udbId + "&tab_id=3")));
        ActivityController<PersonalActivity> own = Robolectric.buildActivity(PersonalActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        opened.add(own);
        PersonalActivity page = own.setup().get();
        RecyclerView[] list = new RecyclerView[1];
        idleUntil(() -> {
            // Every fragment of the page is scanned on each poll; the last PersonalDynamicFragment
            // with a view supplies the list.
            for (Fragment each : page.getSupportFragmentManager().getFragments()) {
                if (each instanceof PersonalDynamicFragment && each.getView() != null) {
                    list[0] = each.getView().findViewById(R.id.recyclerview);
                }
            }
            return list[0] != null;
        });
        assertNotNull("no posts tab", list[0]);
        return list[0];
    }

    @Test
    public void theAuthorsPostsTabListsLikesAndDeletesTheirPost() throws Exception {
        opened.add(StartSteps.logIn("62", "ID", "812345678", "secret1"));
        // A post as the new-post job keeps it on the server.
        Map<String, Object> sent = new LinkedHashMap<>();
        // Given as a Long, which matches how the server records author ids.
        sent.put("authorId", 30001L);
        sent.put("text", "First post");
        // Whatever addPost returns is put after "post-" to form the content id that the likers
        // lookup takes.
        String contentId = "post-" + server.data().addPost(sent);
        // An array so that the lambdas below can read the list, which is assigned just once.
        RecyclerView[] list = {postsTab(30001)};
        // Tapping like on the first row; the poll then waits until the server lists user 30001
        // among that post's likers.
        firstWith(list[0], R.id.like_layout).performClick();
        idleUntil(() -> server.data().postLikers(contentId).contains(30001L));
        assertTrue(server.data().postLikers(contentId).contains(30001L));

        // Its author's more menu deletes it.
        firstWith(list[0], R.id.more_img).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_bottom_dialog)).performItemClick(null, 0, 0);
        // The first entry of the bottom menu was tapped, and the delete counts as done once the
        // adapter is empty.
        idleUntil(() -> list[0].getAdapter().getItemCount() == 0);
        assertEquals(0, list[0].getAdapter().getItemCount());
    }

    @Test
    public void aVisitorsMoreMenuOffersNoDelete() throws Exception {
        opened.add(StartSteps.logIn("62", "ID", "812345678", "secret1"));
        // The streamer's two posts of posts.json; the visitor's tap on more opens nothing.
        RecyclerView list = postsTab(20001);
        // The row is awaited first, so the count of two is read only after the list has loaded.
        View more = firstWith(list, R.id.more_img);
        assertEquals(2, list.getAdapter().getItemCount());
        // The latest dialog before the tap, which may be null; assertSame then shows that the tap
        // opened no new dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        more.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void thePicturePickerHandsAnAlbumPictureToTheNewPost() throws Exception {
        opened.add(StartSteps.logIn("62", "ID", "812345678", "secret1"));
        // The storage permissions are granted so that the picker can read the album.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The width of 40 against 30 makes the two files differ in content; both are 30 pixels
        // high.
        File older = picture("older.png", 30);
        File newer = picture("newer.png", 40);
        // Each row follows the provider's column order of path, name, size, mime type, id and date
        // added: the older picture has id 1 and date 100, the newer one id 2 and date 200.
        Album.rows = new Object[][] {{older.getPath(), "older.png", older.length(), "image/png", 1L, 100L},
                {newer.getPath(), "newer.png", newer.length(), "image/png", 2L, 200L}};
        // Registers Album under the MediaStore authority, so the picker's media queries reach it.
        Robolectric.setupContentProvider(Album.class, MediaStore.AUTHORITY);

        ActivityController<PersonalDynamicPostActivity> post = Robolectric.buildActivity(PersonalDynamicPostActivity.class);
        opened.add(post);
        PersonalDynamicPostActivity editor = post.setup().get();
        RecyclerView cells = editorOf(editor).getView().findViewById(R.id.recyclerview);
        // The add cell offers the camera or the album; the album is the picture picker.
        firstWith(cells, R.id.image).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_bottom_dialog)).performItemClick(null, 1, 1);
        // Entry 1 of the add cell's menu is the album; the picker is started for a result, and
        // that request is captured here.
        ShadowActivity.IntentForResult asked = shadowOf(editor).getNextStartedActivityForResult();
        assertNotNull(asked);
        assertEquals(PicSelectorActivity.class.getName(), asked.intent.getComponent().getClassName());

        ActivityController<PicSelectorActivity> pickerPage = Robolectric.buildActivity(PicSelectorActivity.class, asked.intent);
        opened.add(pickerPage);
        PicSelectorActivity picker = pickerPage.setup().get();
        RecyclerView grid = picker.findViewById(R.id.rlv_pic);
        // Newest first: the newer picture leads the grid; it is picked and handed back.
        firstWith(grid, R.id.txt_selector).performClick();
        // txt_ok hands the pick back in the result intent's "args" bundle, under "pictureBeans".
        picker.findViewById(R.id.txt_ok).performClick();
        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        ArrayList<PictureBean> picked = result.getBundleExtra("args").getParcelableArrayList("pictureBeans");
        assertEquals(1, picked.size());
        assertEquals("newer.png", picked.get(0).name);

        // The result is delivered against the captured request; the cell count then goes from the
        // lone add cell to two.
        shadowOf(editor).receiveResult(asked.intent, Activity.RESULT_OK, result);
        idleUntil(() -> cells.getAdapter().getItemCount() == 2);
        assertEquals(2, cells.getAdapter().getItemCount());
    }

    @Test
    public void aPostWithAPictureReachesTheFeedWithItsUploadedPicture() throws Exception {
        opened.add(StartSteps.logIn("62", "ID", "812345678", "secret1"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<PersonalDynamicPostActivity> post = Robolectric.buildActivity(PersonalDynamicPostActivity.class);
        opened.add(post);
        PersonalDynamicPostActivity editor = post.setup().get();
        View root = editorOf(editor).getView();
        RecyclerView cells = root.findViewById(R.id.recyclerview);
        // The picker hands back one picture of the phone.
        firstWith(cells, R.id.image).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_bottom_dialog)).performItemClick(null, 1, 1);
        ShadowActivity.IntentForResult asked = shadowOf(editor).getNextStartedActivityForResult();
        // The picker page is skipped, and a PictureBean is built under the same keys the picker
        // uses.
        File shot = picture("shot.png", 40);
        Bundle args = new Bundle();
        args.putParcelableArrayList("pictureBeans", new ArrayList<>(Arrays.asList(
                new PictureBean(shot.getPath(), shot.getName(), shot.length(), "image/png", 3L, Uri.fromFile(shot)))));
        // The result intent carries the picture list in the same "args" bundle the picker returns.
        shadowOf(editor).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putExtra("args", args));
        idleUntil(() -> cells.getAdapter().getItemCount() == 2);
        ((EditText) root.findViewById(R.id.et_desc)).setText("With a picture");

        // Sent: the picture is put to the address the server gave, and the post carries that address.
        root.findViewById(R.id.post_text).performClick();
        idleUntil(editor::isFinishing);
        assertTrue(editor.isFinishing());
        List<Map<String, Object>> posted = server.data().posted();
        assertEquals(1, posted.size());
        List<?> pictures = (List<?>) posted.get(0).get("pictures");
        assertEquals(1, pictures.size());
        // Only the start of the address is checked; the rest is whatever the server generated for
        // the upload.
        assertTrue(String.valueOf(pictures.get(0)), String.valueOf(pictures.get(0)).startsWith("https://pic-bucket.live.example/pic/post-30001-"));
    }

    @Test
    public void aPostWhosePictureIsRefusedEndsWithItsFailure() throws Exception {
        opened.add(StartSteps.logIn("62", "ID", "812345678", "secret1"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<PersonalDynamicPostActivity> post = Robolectric.buildActivity(PersonalDynamicPostActivity.class);
        opened.add(post);
        PersonalDynamicPostActivity editor = post.setup().get();
        View root = editorOf(editor).getView();
        RecyclerView cells = root.findViewById(R.id.recyclerview);
        firstWith(cells, R.id.image).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_bottom_dialog)).performItemClick(null, 1, 1);
        ShadowActivity.IntentForResult asked = shadowOf(editor).getNextStartedActivityForResult();
        // A file that is no picture: the compression refuses it, so nothing is left to upload.
        File broken = new File(RuntimeEnvironment.getApplication().getFilesDir(), "DCIM/broken.png");
        // mkdirs creates DCIM under the files directory if it is not there yet.
        broken.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(broken)) {
            // Plain text bytes, so the file has a .png name but holds no image.
            out.write("no picture".getBytes());
        }
        Bundle args = new Bundle();
        args.putParcelableArrayList("pictureBeans", new ArrayList<>(Arrays.asList(
                new PictureBean(broken.getPath(), broken.getName(), broken.length(), "image/png", 4L, Uri.fromFile(broken)))));
        shadowOf(editor).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putExtra("args", args));
        // The editor still accepts the file as a cell; it fails only when the post is sent.
        idleUntil(() -> cells.getAdapter().getItemCount() == 2);
        ((EditText) root.findViewById(R.id.et_desc)).setText("With no picture left");

        root.findViewById(R.id.post_text).performClick();
        // The expected toast is the failure string followed by the code -1 in parentheses.
        String failed = editor.getString(R.string.user_profile_newpost_fail) + "(-1)";
        idleUntil(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        // After the failure the loading layout is hidden again.
        assertEquals(View.GONE, root.findViewById(R.id.loading_layout).getVisibility());
        // The server has recorded no post.
        assertEquals(0, server.data().posted().size());
    }

    /**
     * Writes a blank ARGB PNG of the given width and a height of 30 into DCIM under the files
     * directory and returns that file; PNG is lossless, so the quality value of 100 has no effect.
     */
    private static File picture(String name, int width) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "DCIM/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * The phone's picture store (MediaStore) as the picker asks it: the rows, newest first when
     * asked; an insert (a crop's output entry) adds a row.
     */
    public static class Album extends ContentProvider {
        /**
         * Public and static so that a test can set the rows before registering the provider; every
         * instance shares them, and each row has six entries in column order.
         */
        public static Object[][] rows = new Object[0][];

        @Override
        public boolean onCreate() {
            // Has nothing to set up.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The column order matches the row arrays, so index 4 is _ID and index 5 is
            // DATE_ADDED.
            String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME,
                    MediaStore.Images.Media.SIZE, MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DATE_ADDED};
            MatrixCursor cursor = new MatrixCursor(columns);
            // A copy is sorted, so the shared rows keep the order they were inserted in.
            List<Object[]> ordered = new ArrayList<>(Arrays.asList(rows));
            // Only a sort on date added is honoured, and any other order leaves rows as inserted;
            // DESC flips the comparator, so dates 100 and 200 come out with the 200 row first.
            if (sortOrder != null && sortOrder.startsWith(MediaStore.Images.Media.DATE_ADDED)) {
                // The casts expect a Long in slot 5, which insert also supplies as 0L.
                ordered.sort((a, b) -> Long.compare((Long) a[5], (Long) b[5]) * (sortOrder.endsWith("DESC") ? -1 : 1));
            }
            for (Object[] row : ordered) {
                // A URI ending in "media" returns every row, and one ending in an id returns only
                // the row with that id; for example, an id of 2 yields the newer picture alone.
                if (uri.getLastPathSegment().equals("media") || uri.getLastPathSegment().equals(String.valueOf(row[4]))) {
                    cursor.addRow(row);
                }
            }
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            for (Object[] row : rows) {
                if (uri.getLastPathSegment().equals(String.valueOf(row[4]))) {
                    // Opens the row's file path read-only, whatever mode was asked for.
                    return ParcelFileDescriptor.open(new File((String) row[0]), ParcelFileDescriptor.MODE_READ_ONLY);
                }
            }
            // An id that matches no row ends in FileNotFoundException.
            throw new java.io.FileNotFoundException(uri.toString());
        }

        @Override
        public String getType(Uri uri) {
            // Every URI is typed as PNG.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The new id is the row count plus one, so with two rows it is 3; the new row's size
            // and date are 0L.
            long id = rows.length + 1;
            rows = Arrays.copyOf(rows, rows.length + 1);
            rows[rows.length - 1] = new Object[] {values.getAsString(MediaStore.Images.Media.DATA),
                    values.getAsString(MediaStore.Images.Media.DISPLAY_NAME), 0L,
                    values.getAsString(MediaStore.Images.Media.MIME_TYPE), id, 0L};
            // Returns the given URI with the new id appended, which query and openFile can then
            // match.
            return ContentUris.withAppendedId(uri, id);
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Deletes nothing and reports zero rows affected.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Changes nothing and reports zero rows affected.
            return 0;
        }
    }
}
