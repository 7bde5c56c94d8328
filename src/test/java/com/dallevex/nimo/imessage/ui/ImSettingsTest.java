package com.dallevex.nimo.imessage.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.dallevex.nimo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The IM settings that the message settings menu opens, for a logged-in user (users.json: uid
 * 30001), with the user's profile settings on the server: strangers' messages (a switch and the
 * lowest level a stranger needs) and the special reminder (a switch, the level and identity
 * choices, blocked while it is off, and the greeting for new followers).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class ImSettingsTest extends ImLoggedInBase {

    /** Taps a row of the menu and opens the page that it starts. */
    private <T extends Activity> T openFromMenu(int row, Class<T> type) throws InterruptedException {
        ImSettingMenuActivity menu = open(ImSettingMenuActivity.class, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The menu's profile answer is in: it hands the strangers' switch to the page it opens.
        idleUntil(() -> menu.userProfile != null);
        menu.findViewById(row).findViewById(R.id.mint_cell_root).performClick();
        Intent started = shadowOf(menu).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(type.getName(), started.getComponent().getClassName());
        return open(type, started);
    }

    private String profile(String key) {
        return server.data().profile(UID).get(key);
    }

    @Test
    public void strangersMessagesAreTurnedOffAndTheirLowestLevelChosen() throws Exception {
        ImSettingMessageActivity page = openFromMenu(R.id.item_nofollownews, ImSettingMessageActivity.class);
        ToggleButton accept = page.findViewById(R.id.item_stranger_msg).findViewById(R.id.switch_right);
        TextView level = page.findViewById(R.id.item_user_level).findViewById(R.id.tv_right_text);
        // On the server strangers are accepted ("1") and the level is unset: from level 5. The
        // page's own profile answer is waited for (the level leaves -1): coming after the tap,
        // it would set the switch back on, and the page would send that on.
        idleUntil(() -> page.strangerUserLevel != -1);
        assertTrue(accept.isChecked());
        assertEquals(String.format(page.getString(R.string.im_message_setting_5), "5"), level.getText().toString());

        accept.performClick();
        idleUntil(() -> "0".equals(profile("AcceptStrangersMessages")));
        assertEquals("0", profile("AcceptStrangersMessages"));

        page.findViewById(R.id.item_user_level).findViewById(R.id.mint_cell_root).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView levels = dialog.findViewById(R.id.list_bottom_dialog);
        levels.performItemClick(null, 3, 3);
        idleUntil(() -> "30".equals(profile("AcceptStrangerUserLevel")));
        assertEquals("30", profile("AcceptStrangerUserLevel"));
        assertEquals(String.format(page.getString(R.string.im_message_setting_5), "30"), level.getText().toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theSpecialReminderBlocksItsChoicesWhileOffAndKeepsTheGreeting() throws Exception {
        ImSettingSpecialReminderActivity page = openFromMenu(R.id.item_special_remind, ImSettingSpecialReminderActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ToggleButton remind = page.findViewById(R.id.item_special_remind).findViewById(R.id.switch_right);
        TextView submit = page.findViewById(R.id.submit_text);
        assertFalse(remind.isChecked());

        page.findViewById(R.id.item_user_level).findViewById(R.id.mint_cell_root).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(page.getString(R.string.special_reminder_8), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        remind.performClick();
        idleUntil(() -> "1".equals(profile("SpecialNoticeSwitch")));
        assertEquals("1", profile("SpecialNoticeSwitch"));

        EditText greeting = page.findViewById(R.id.et_respect);
        greeting.setText("Thanks for the follow!");
        assertEquals("22/50", ((TextView) page.findViewById(R.id.tv_text_length)).getText().toString());
        assertTrue(submit.isEnabled());
        submit.performClick();
        idleUntil(() -> "Thanks for the follow!".equals(profile("FollowAutoMsgContent")));
        assertEquals("Thanks for the follow!", profile("FollowAutoMsgContent"));
        assertFalse(submit.isEnabled());
    }
}
