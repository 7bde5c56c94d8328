package com.dallevex.nimo.mine.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProviderClient;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.account.ui.LoginActivity;
import com.dallevex.nimo.login.manager.AccountMgr;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.mine.model.WatchHistoryDataHelper;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The watch history (WatchHistoryActivity): it loads on opening (the list starts refreshing) and
 * shows the rooms whose visits the app reported to the stand-in, the last watched first; a user
 * with no visits sees the empty text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w400dp-h4000dp")
@LooperMode(LooperMode.Mode.PAUSED)
public class WatchHistoryTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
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
        if (UserMgr.getInstance().isLogin()) {
            AccountMgr.getInstance().logout();
            idleUntil(() -> UserMgr.getInstance().getLoginData() != null);
        }
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        login.findViewById(R.id.ln_area_code).performClick();
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("area_code", "1").putExtra("country_code", "US"));
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) login.findViewById(R.id.et_mobile)).setText("5550100");
        ((EditText) login.findViewById(R.id.et_password)).setText("secret2");
        login.findViewById(R.id.btn_login).performClick();
        idleUntil(() -> UserMgr.getInstance().isLogin());
        assertTrue(UserMgr.getInstance().isLogin());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theHistoryShowsTheWatchedRoomsLastFirst() {
        // What a room reports when it is watched (as the show room's page does).
        WatchHistoryDataHelper helper = new WatchHistoryDataHelper();
        long uid = UserMgr.getInstance().getUdbUserId();
        helper.recordWatchHistory(room(20003), uid, false);
        idleUntil(() -> false, 10);
        helper.recordWatchHistory(room(20001), uid, false);
        idleUntil(() -> false, 10);

        WatchHistoryActivity history = Robolectric.buildActivity(WatchHistoryActivity.class).setup().get();
        idleUntil(() -> shown(history, R.id.item_name).size() == 2);

        assertEquals(Arrays.asList("Mythic push to the top", "Acoustic requests"), shown(history, R.id.item_name));
        assertEquals(Arrays.asList("MapleRush", "LunaSings"), shown(history, R.id.item_anchor));
    }

    @Test
    public void aUserWithoutVisitsSeesTheEmptyText() {
        WatchHistoryActivity history = Robolectric.buildActivity(WatchHistoryActivity.class).setup().get();
        idleUntil(() -> shown(history, R.id.loading_text).contains("Mine have no history"));

        assertTrue(shown(history, R.id.loading_text).contains("Mine have no history"));
        assertTrue(shown(history, R.id.item_name).isEmpty());
    }

    private static RoomBean room(long anchorId) {
        RoomBean room = new RoomBean();
        room.setAnchorId(anchorId);
        return room;
    }

    private static List<String> shown(Activity activity, int id) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), id, texts);
        return texts;
    }

    private static void collect(View view, int id, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.getId() == id && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, texts);
            }
        }
    }

    private static void idleUntil(BooleanSupplier done) {
        idleUntil(done, 80);
    }

    private static void idleUntil(BooleanSupplier done, int rounds) {
        try {
            for (int i = 0; i < rounds && !done.getAsBoolean(); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(30);
            }
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
