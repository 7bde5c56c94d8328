package com.dallevex.nimo.mine.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.R;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.event.UserInfoChangedEvent;
import com.dallevex.standin.server.StandInServer;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static com.dallevex.nimo.StartSteps.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The invite code page (a user's code, type 1, as the Me tab opens it), users.json 30002 logged in:
 * a code of mine.json brings its reward in the success dialog, whose button opens the reward page,
 * and the user's info is read again (user/info); an empty code is refused on the page and an unknown one gets the fail dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class InviteCodeTest {

    /** Public, so that the event bus may call it: the user info changes heard. */
    public static class InfoSubscriber {
        int changes;

        @Subscribe
        public void onInfoChanged(UserInfoChangedEvent event) {
            changes++;
        }
    }

    private StandInServer server;
    private EnterInviteCodeActivity page;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        logIn("1", "US", "5550100", "secret2");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnterInviteCodeActivity.class)
                .putExtra("inviteType", 1);
        page = Robolectric.buildActivity(EnterInviteCodeActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void send(String code) {
        ((EditText) page.findViewById(R.id.ed_enter_inviteCode)).setText(code);
        page.findViewById(R.id.tv_receive_reward).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null
                : ((TextView) dialog.findViewById(R.id.tv_invitation_content)).getText().toString();
    }

    @Test
    public void aCodeBringsItsRewardAndTheRewardPage() throws Exception {
        InfoSubscriber info = new InfoSubscriber();
        EventBusManager.register(info);
        send("MAPLE100");
        idleUntil(() -> dialogText() != null);
        assertEquals(page.getString(R.string.invite_code_success, "3"), dialogText());
        idleUntil(() -> info.changes > 0);
        EventBusManager.unregister(info);

        ShadowDialog.getLatestDialog().findViewById(R.id.btn_invitation_positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent web = shadowOf(page).getNextStartedActivity();
        assertEquals(WebBrowserActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void anEmptyCodeIsRefusedAndAnUnknownOneFails() throws Exception {
        // The page's toasts keep 3 s apart (ToastUtil's lock): this one is let through.
        StartSteps.freeLock();
        send("");
        assertEquals(page.getString(R.string.invite_code_empty), ShadowToast.getTextOfLatestToast());
        assertNull(dialogText());

        send("NOSUCHCODE");
        idleUntil(() -> dialogText() != null);
        assertEquals(page.getString(R.string.invitation_code_fail_content), dialogText());
    }
}
