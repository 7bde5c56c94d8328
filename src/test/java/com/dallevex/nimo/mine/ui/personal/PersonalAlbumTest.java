package com.dallevex.nimo.mine.ui.personal;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dallevex.nimo.R;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.homepage.PageDispatcher;
import com.dallevex.nimo.mine.ui.personal.activity.PersonalActivity;
import com.dallevex.nimo.mine.ui.personal.activity.PersonalAlbumActivity;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The photo album, opened from the user's own page: it shows the server's photos; one is set as
 * the top photo and another deleted after the confirm, and the album the server then answers has
 * the chosen photo on top.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class PersonalAlbumTest {

    private static final String PHOTO = "https://img.live.example/album/30001-";

    private StandInServer server;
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

    @Test
    public void aPhotoIsSetOnTopAndAnotherDeleted() throws Exception {
        opened.add(StartSteps.logIn("62", "ID", "812345678", "secret1"));
        assertTrue(new PageDispatcher.Builder().setContext(RuntimeEnvironment.getApplication()).build()
                .launchUri(Uri.parse("nimo://huya.calnorel.com/personal_page?udbid=30001&tab_id=0")));
        ActivityController<PersonalActivity> own = Robolectric.buildActivity(PersonalActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        opened.add(own);
        PersonalActivity page = own.setup().get();
        View albumRow = page.findViewById(R.id.album_layout);
        idleUntil(albumRow::isShown);
        albumRow.performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(PersonalAlbumActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<PersonalAlbumActivity> albumPage = Robolectric.buildActivity(PersonalAlbumActivity.class, next);
        opened.add(albumPage);
        PersonalAlbumActivity album = albumPage.setup().get();
        TextView count = album.findViewById(R.id.album_num_text);
        idleUntil(() -> "3/5".contentEquals(count.getText()));
        assertEquals("3/5", count.getText().toString());

        // The second photo goes on top.
        ((ViewPager) album.findViewById(R.id.vp_pic_viewer)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        String cover = album.getString(R.string.user_profile_toast_cover);
        // The app shows one such toast per 3 s of wall time (ToastUtil's lock); the login's came just before.
        Thread.sleep(3100);
        ShadowToast.reset();
        album.findViewById(R.id.top_img).performClick();
        idleUntil(() -> cover.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(cover, ShadowToast.getTextOfLatestToast());

        // The third is deleted after the confirm; the album comes back with two, the second on top.
        ((ViewPager) album.findViewById(R.id.vp_pic_viewer)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        album.findViewById(R.id.delete_img).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_negative).performClick();
        idleUntil(() -> "2/5".contentEquals(count.getText()));
        assertEquals("2/5", count.getText().toString());
        PersonalAlbumView view = album.findViewById(R.id.personal_album_view);
        assertEquals(PHOTO + "2.png", view.getList().get(0).photoUrl);
        assertEquals(PHOTO + "1.png", view.getList().get(1).photoUrl);
    }
}
