package com.dallevex.nimo.living_room.ui.fragment.audio;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProviderClient;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dallevex.nimo.R;
import com.dallevex.nimo.account.ui.LoginActivity;
import com.dallevex.nimo.living_room.ui.LivingRoomActivity;
import com.dallevex.nimo.living_room.ui.widget.dialog.AudioGifGameDialog;
import com.dallevex.nimo.living_room.ui.widget.dialog.LivingShowMoreNewDialog;
import com.dallevex.nimo.livingroom.manager.LivingAudioManager;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.login.manager.AccountMgr;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.standin.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.Supplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A voice room's seat game: users.json's 31001 (evening data), sitting on seat 3 of the room,
 * opens the emoji games from the more sheet and throws the dice; the stand-in throws it
 * (`diceGame`) and sends the throw to the room, whose seat 3 plays the dice.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class VoiceRoomDiceGameTest {

    private StandInServer server;
    private final java.util.List<String> calls = new java.util.concurrent.CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/evening")).pointAppHere();
        server.servants().setLog(calls::add);
        LivingMediaSessionManager.getInstance().stopPlayback();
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
            waitFor(() -> UserMgr.getInstance().getLoginData());
        }
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.RECORD_AUDIO);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        login.findViewById(R.id.ln_area_code).performClick();
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("area_code", "63").putExtra("country_code", "PH"));
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) login.findViewById(R.id.et_mobile)).setText("917000001");
        ((EditText) login.findViewById(R.id.et_password)).setText("night1");
        login.findViewById(R.id.btn_login).performClick();
        waitFor(() -> UserMgr.getInstance().isLogin() ? Boolean.TRUE : null);
    }

    @After
    public void tearDown() throws Exception {
        if (UserMgr.getInstance().isLogin()) {
            AccountMgr.getInstance().logout();
            waitFor(() -> UserMgr.getInstance().getLoginData());
        }
        server.stop();
    }

    private static <T> T waitFor(Supplier<T> found) throws InterruptedException {
        for (int i = 0; i < 100 && found.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
        return found.get();
    }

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
    public void aSeatedUsersDiceIsThrownByTheServerAndPlaysOnTheirSeat() throws Exception {
        assertTrue(UserMgr.getInstance().isLogin());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingRoomActivity.class)
                .putExtra("from", "home_recommend_lives")
                .putExtra("roomId", 11003L)
                .putExtra("anchorId", 21003L)
                .putExtra("room_type_list", 4L)
                .putExtra("templateType", 3)
                .putExtra("businessType", 2);
        LivingRoomActivity room = Robolectric.buildActivity(LivingRoomActivity.class, intent).setup().get();
        FragmentManager fm = room.getSupportFragmentManager();
        waitFor(() -> LivingAudioManager.getInstance().isSelfOnSeat() ? Boolean.TRUE : null);
        assertTrue(LivingAudioManager.getInstance().isSelfOnSeat());
        GridView seats = room.findViewById(R.id.grid_mc);
        waitFor(() -> seats.getChildCount() > 3 ? Boolean.TRUE : null);

        waitFor(() -> (View) room.findViewById(R.id.imv_more)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LivingShowMoreNewDialog more = (LivingShowMoreNewDialog) waitFor(() -> find(fm, LivingShowMoreNewDialog.class));
        GridView grid = waitFor(() -> {
            if (more.getView() == null) {
                return null;
            }
            androidx.viewpager.widget.ViewPager pager = more.getView().findViewById(R.id.view_pager);
            return pager.getChildCount() == 0 ? null : (GridView) pager.getChildAt(0);
        });
        AdapterView.OnItemClickListener items = grid.getOnItemClickListener();
        items.onItemClick(grid, grid.getChildAt(1), 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        AudioGifGameDialog games = (AudioGifGameDialog) waitFor(() -> find(fm, AudioGifGameDialog.class));
        assertNotNull(games);
        waitFor(() -> games.getView()).findViewById(R.id.imv_dice).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        View dice = seats.getChildAt(3).findViewById(R.id.amv_game);
        assertEquals(View.GONE, dice.getVisibility());
        waitFor(() -> calls.contains("WUP nimoui.diceGame -> 0") ? Boolean.TRUE : null);
        assertTrue(calls.contains("WUP nimoui.diceGame -> 0"));
        waitFor(() -> dice.getVisibility() == View.VISIBLE ? Boolean.TRUE : null);
        assertEquals(View.VISIBLE, dice.getVisibility());
        waitFor(() -> games.isAdded() ? null : Boolean.TRUE);
        assertTrue(!games.isAdded());
    }
}
