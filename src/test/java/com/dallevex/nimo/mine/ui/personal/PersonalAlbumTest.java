/*
 * Reaches PersonalAlbumActivity the way a user would. ownAlbum logs in, dispatches a personal_page
 * link through PageDispatcher, builds the PersonalActivity the application was asked to start,
 * taps its album row, then builds the album page and waits for its counter to read 3/5. The tests
 * then drive the photo ViewPager, the top, delete and add buttons, the confirm and bottom dialogs,
 * and a faked gallery answer. The counter text and the latest toast are the signals that the
 * server has answered. Native graphics mode lets a real Bitmap be created and compressed for the
 * picked photo, and every controller goes into opened so tearDown destroys it before the server
 * stops.
 */
package com.dallevex.nimo.mine.ui.personal;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dallevex.nimo.R;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.homepage.PageDispatcher;
import com.dallevex.nimo.mine.ui.personal.activity.PersonalActivity;
import com.dallevex.nimo.mine.ui.personal.activity.PersonalAlbumActivity;
import com.dallevex.nimo.mine.ui.personal.activity.PersonalClipActivity;
import com.dallevex.nimo.mine.ui.personal.view.PersonalAlbumView;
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
import java.util.List;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The photo album, opened from the user's own page: it shows the server's photos; one is set as
 * the top photo and another deleted after the confirm, and the album the server then answers has
 * the chosen photo on top; a photo picked from the gallery is cropped, uploaded and shown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class PersonalAlbumTest {

    /**
     * Prefix of the server's existing album photo URLs. A number and ".png" follow it, so PHOTO +
     * "2.png" is the second photo.
     */
    private static final String PHOTO = "https://img.live.example/album/30001-";
    /** Where the stand-in keeps the user's uploaded album photos. */
    private static final String UPLOADED = "https://pic-bucket.live.example/pic/album-30001-";

    /**
     * Started from the default data directory for each test and stopped after the opened
     * activities are destroyed.
     */
    private StandInServer server;
    /**
     * Every controller a test builds, including the PersonalActivity and the crop page, destroyed
     * in insertion order.
     */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
    }

    @After
    public void tearDown() {
        for (ActivityController<? extends Activity> controller : opened) {
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    /** The user's own album, opened from the user's own page. */
    private PersonalAlbumActivity ownAlbum() throws Exception {
        // The link's udbid, 30001, also appears in PHOTO and UPLOADED. With this login the page is
        // the user's own, which is the page that shows the album row.
        opened.add(StartSteps.logIn("62", "ID", "812345678", "secret1"));
        // launchUri has to accept the link. The started intent is then taken from the
        // application's shadow and built by hand.
        assertTrue(new PageDispatcher.Builder().setContext(RuntimeEnvironment.getApplication()).build()
                .launchUri(Uri.parse("nimo://huya.calnorel.com/personal_page?udbid=30001&tab_id=0")));
        ActivityController<PersonalActivity> own = Robolectric.buildActivity(PersonalActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        opened.add(own);
        PersonalActivity page = own.setup().get();
        View albumRow = page.findViewById(R.id.album_layout);
        // Waits until the album row is actually on screen before clicking it.
        idleUntil(albumRow::isShown);
        albumRow.performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(PersonalAlbumActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<PersonalAlbumActivity> albumPage = Robolectric.buildActivity(PersonalAlbumActivity.class, next);
        opened.add(albumPage);
        PersonalAlbumActivity album = albumPage.setup().get();
        TextView count = album.findViewById(R.id.album_num_text);
        // The counter is the sign that the server's album has loaded. Later steps expect 2/5 after
        // the delete and 4/5 after the upload.
        idleUntil(() -> "3/5".contentEquals(count.getText()));
        assertEquals("3/5", count.getText().toString());
        return album;
    }

    @Test
    public void aPhotoIsSetOnTopAndAnotherDeleted() throws Exception {
        PersonalAlbumActivity album = ownAlbum();
        TextView count = album.findViewById(R.id.album_num_text);

        // The second photo goes on top.
        ((ViewPager) album.findViewById(R.id.vp_pic_viewer)).setCurrentItem(1);
        // Idling lets the pager settle on page 1 before the top button acts on the current photo.
        shadowOf(Looper.getMainLooper()).idle();
        String cover = album.getString(R.string.user_profile_toast_cover);
        // The app shows one such toast per 3 s of wall time (ToastUtil's lock); the login's came just before.
        StartSteps.freeLock();
        // Clearing old toasts makes the wait below see only the toast from this click.
        ShadowToast.reset();
        album.findViewById(R.id.top_img).performClick();
        idleUntil(() -> cover.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(cover, ShadowToast.getTextOfLatestToast());

        // The third is deleted after the confirm; the album comes back with two, the second on top.
        ((ViewPager) album.findViewById(R.id.vp_pic_viewer)).setCurrentItem(2);
        // Page 2 is the third photo, the one deleted next.
        shadowOf(Looper.getMainLooper()).idle();
        album.findViewById(R.id.delete_img).performClick();
        // Idling after the delete tap lets the confirm dialog show, so getLatestDialog returns it.
        shadowOf(Looper.getMainLooper()).idle();
        // The confirm's delete action is its btn_negative, which is checked by its text before
        // being clicked.
        TextView delete = ShadowDialog.getLatestDialog().findViewById(R.id.btn_negative);
        assertEquals(album.getString(R.string.message_center_delete), delete.getText().toString());
        delete.performClick();
        // The counter dropping to 2/5 shows that the delete went through and the album was
        // reloaded.
        idleUntil(() -> "2/5".contentEquals(count.getText()));
        assertEquals("2/5", count.getText().toString());
        PersonalAlbumView view = album.findViewById(R.id.personal_album_view);
        // After the reload, index 0 holds photo 2, which was set on top, and index 1 holds photo
        // 1. Photo 3 is gone.
        assertEquals(PHOTO + "2.png", view.getList().get(0).photoUrl);
        assertEquals(PHOTO + "1.png", view.getList().get(1).photoUrl);
    }

    @Test
    public void anEmptiedAlbumKeepsNoOldPhotos() throws Exception {
        PersonalAlbumView view = ownAlbum().findViewById(R.id.personal_album_view);
        // An empty list, with true and null as the other arguments, must leave the view's list
        // empty rather than holding the three photos loaded before.
        view.setPhotos(new ArrayList<>(), true, null);
        assertEquals(0, view.getList().size());
    }

    @Test
    public void aPickedPhotoIsCroppedUploadedAndShown() throws Exception {
        PersonalAlbumActivity album = ownAlbum();
        TextView count = album.findViewById(R.id.album_num_text);
        Application app = RuntimeEnvironment.getApplication();
        // Both storage permissions are granted up front, so no permission prompt stands between
        // the add tap and the picker.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The phone's gallery, which answers the pick with a picture.
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "com.example.gallery";
        gallery.activityInfo.name = "GalleryActivity";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), gallery);
        // The picked file lives under the app's files directory. mkdirs creates DCIM first so the
        // stream can open.
        File picked = new File(app.getFilesDir(), "DCIM/picked.png");
        picked.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // A real 60x40 PNG gives the crop screen an actual image to load. Creating it depends
            // on the native graphics mode set on the class.
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // Add, from the album: the gallery's picture goes to the crop screen.
        album.findViewById(R.id.add_img).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_bottom_dialog)).performItemClick(null, 1, 1);
        ShadowActivity.IntentForResult pick = shadowOf(album).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // Answering the pick with the file's Uri makes the album start PersonalClipActivity for a
        // result.
        shadowOf(album).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult crop = shadowOf(album).getNextStartedActivityForResult();
        assertEquals(PersonalClipActivity.class.getName(), crop.intent.getComponent().getClassName());
        ActivityController<PersonalClipActivity> clipPage = Robolectric.buildActivity(PersonalClipActivity.class, crop.intent);
        opened.add(clipPage);
        PersonalClipActivity clip = clipPage.setup().get();
        // submit_img ends the crop with RESULT_OK. Its result intent is handed back to the album
        // below exactly as the crop set it.
        clip.findViewById(R.id.submit_img).performClick();
        assertTrue(clip.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(clip).getResultCode());

        // The cropped photo is uploaded, added to the server's album and shown last.
        shadowOf(album).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(clip).getResultIntent());
        // 4/5 confirms the upload and the reload of the album. The new photo sits at index 3,
        // after the three existing ones.
        idleUntil(() -> "4/5".contentEquals(count.getText()));
        assertEquals("4/5", count.getText().toString());
        PersonalAlbumView view = album.findViewById(R.id.personal_album_view);
        // Only the UPLOADED prefix is checked, because the rest of the name is set by the server.
        // The full URL is the assert's failure message.
        assertTrue(view.getList().get(3).photoUrl, view.getList().get(3).photoUrl.startsWith(UPLOADED));
    }
}
