package huya.com.image;

import android.app.Application;
import android.content.ContentProviderClient;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.homepage.PageDispatcher;
import com.dallevex.nimo.mine.ui.personal.activity.PersonalActivity;
import com.dallevex.standin.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The image host (img.live.example) goes to the server stand-in like the other hosts: the user
 * page's avatar, the streamer's picture of the data folder, loads through Glide from the
 * stand-in's images/ and replaces the placeholder.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class ImageHostTest {

    private StandInServer server;
    private final List<String> served = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        server.apis().setLog(served::add);
        Application app = RuntimeEnvironment.getApplication();
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        Arrays.sort(providers, (a, b) -> Integer.compare(b.initOrder, a.initOrder));
        for (ProviderInfo provider : providers) {
            ContentProviderClient client = app.getContentResolver()
                    .acquireContentProviderClient(provider.authority.split(";")[0]);
            if (client != null) {
                client.close();
            }
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
    }

    @Test
    public void theUserPagesAvatarLoadsFromTheStandIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(new PageDispatcher.Builder().setContext(app).build()
                .launchUri(Uri.parse("nimo://huya.calnorel.com/personal_page?udbid=20001&tab_id=0")));
        Intent intent = shadowOf(app).getNextStartedActivity();
        PersonalActivity page = Robolectric.buildActivity(PersonalActivity.class, intent).setup().get();
        TextView nick = page.findViewById(R.id.tv_nick_name);
        ImageView head = page.findViewById(R.id.iv_bar_head);
        idleUntil(() -> "MapleRush".contentEquals(nick.getText()) && head.getDrawable() instanceof BitmapDrawable);

        assertTrue(served.toString(), served.contains("HTTP GET /avatar/20001.png -> 200/200"));
        assertTrue(String.valueOf(head.getDrawable()), head.getDrawable() instanceof BitmapDrawable);
    }
}
