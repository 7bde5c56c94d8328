package huya.com.image;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dallevex.standin.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import huya.com.image.manager.ImageLoadManager;
import huya.com.image.util.https.ImageOkHttpGlideModule;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The image host (img.live.example) goes to the server stand-in like the other hosts: a streamer's
 * avatar of the data folder (streamers.json 20001), loaded by the app's image loader as its views
 * load avatars (circle, placeholder), comes from the stand-in's images/ and replaces the placeholder.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class ImageHostTest {

    private StandInServer server;
    private ActivityController<Activity> screen;
    private final List<String> served = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        // A new process starts without Glide: an earlier test's Glide keeps this avatar in its memory
        // and disk caches (of that test's app) and serves it without a request. The image module's
        // registration goes with it, as it registers on the Glide of its first request.
        Glide.tearDown();
        Field registered = ImageOkHttpGlideModule.class.getDeclaredField("registered");
        registered.setAccessible(true);
        registered.set(null, false);
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        server.apis().setLog(served::add);
    }

    @After
    public void tearDown() {
        if (screen != null) {
            screen.pause().stop().destroy();
        }
        server.stop();
    }

    @Test
    public void aStreamersAvatarLoadsFromTheStandIn() throws Exception {
        screen = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = screen.get();
        ImageView avatar = new ImageView(activity);
        FrameLayout root = new FrameLayout(activity);
        root.addView(avatar, new FrameLayout.LayoutParams(96, 96));
        activity.setContentView(root);
        shadowOf(Looper.getMainLooper()).idle();

        ImageLoadManager.getInstance().with(activity)
                .url("https://img.live.example/avatar/20001.png")
                .asCircle()
                .placeHolder(com.dallevex.nimo.R.drawable.place_holder_avatar_circle_new)
                .error(com.dallevex.nimo.R.drawable.place_holder_avatar_circle_new)
                .into(avatar);
        idleUntil(() -> avatar.getDrawable() instanceof BitmapDrawable);

        assertTrue(served.toString(), served.contains("HTTP GET /avatar/20001.png -> 200/200"));
        assertTrue(String.valueOf(avatar.getDrawable()), avatar.getDrawable() instanceof BitmapDrawable);
    }
}
