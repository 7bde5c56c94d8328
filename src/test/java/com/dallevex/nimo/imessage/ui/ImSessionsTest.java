package com.dallevex.nimo.imessage.ui;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.calnorel.wup.msgcenterstruct.MsgSession;
import com.dallevex.nimo.R;
import com.dallevex.nimo.commons.views.widget.ItemCellView;
import com.dallevex.nimo.imessage.ui.adapter.center.impl.BaseCenterAdapterDaoImpl;
import com.dallevex.nimo.usersystem.manager.MsgCenterNotifyManager;
import com.dallevex.standin.server.DataStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A logged-in user's sessions (users.json: uid 30001): a chat's settings page (from the chat's
 * settings icon) mutes the session on the server; the message centre's strangers' row opens the
 * stranger inbox, which lists the sessions of people the user does not follow (display area 2); a
 * chat's quick phrase is sent (it becomes the session's last message on the server); in the group chat a long press on a member's avatar mentions the
 * member, whose session of the group keeps the mention on the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class ImSessionsTest extends ImLoggedInBase {

    private DataStore.Session session(long id) {
        for (DataStore.Session session : server.data().user(UID).sessions) {
            if (session.id == id) {
                return session;
            }
        }
        return null;
    }

    /** The list's row whose session title is the text, or null. */
    private static View row(ViewGroup list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView titleView = list.getChildAt(i).findViewById(R.id.tv_nimo_assistant_title);
            if (titleView != null && title.contentEquals(titleView.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The list's row of the session of the id (its tag), or null. */
    private static View row(ViewGroup list, long sessionId) {
        for (int i = 0; i < list.getChildCount(); i++) {
            Object tag = list.getChildAt(i).getTag();
            if (tag instanceof MsgSession && ((MsgSession) tag).lId == sessionId) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void theChatsSettingsMuteTheSessionOnTheServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The chat with MapleRush, opened as the message centre's row opens it.
        MessageSessionActivity chat = open(MessageSessionActivity.class, new Intent()
                .putExtra("msgSessionLId", 50001L).putExtra("msgId", 0L).putExtra("from", "messagelist"));
        View more = chat.findViewById(R.id.imv_more);
        idleUntil(() -> more.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, more.getVisibility());
        shadowOf(app).clearNextStartedActivities();
        more.performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(MessageSessionInfoActivity.class.getName(), started.getComponent().getClassName());
        MessageSessionInfoActivity settings = open(MessageSessionInfoActivity.class, started);
        ItemCellView mute = settings.findViewById(R.id.icv_mute_switch);
        assertFalse(mute.rightSwitchView.isChecked());
        assertFalse(session(50001L).muted);

        mute.rightSwitchView.performClick();
        idleUntil(() -> session(50001L).muted);
        assertTrue(session(50001L).muted);
    }

    @Test
    public void theStrangersRowOpensTheInboxWithTheStrangersSessions() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The same user logged in against an earlier test's server: its list is synced anew.
        MsgCenterNotifyManager.getInstance().refreshSessions();
        ImMessageCenterActivity centre = open(ImMessageCenterActivity.class, new Intent());
        ViewGroup sessions = centre.findViewById(R.id.rcv_activity_nimo_message_list);
        View[] box = new View[1];
        // The centre's rows are tall: the list scrolls down to the strangers' row as a finger does.
        idleUntil(() -> {
            box[0] = row(sessions, BaseCenterAdapterDaoImpl.SENTINEL_ID_HEADER);
            if (box[0] == null) {
                sessions.scrollBy(0, 200);
            }
            return box[0] != null;
        });
        assertNotNull(box[0]);
        // The strangers' sessions stand behind the one row, not in the centre's list.
        assertNull(row(sessions, "Night Owl"));
        shadowOf(app).clearNextStartedActivities();
        box[0].findViewById(R.id.message_swipe_linear).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(StrangerMessageCenterActivity.class.getName(), started.getComponent().getClassName());

        StrangerMessageCenterActivity inbox = open(StrangerMessageCenterActivity.class, started);
        ViewGroup strangers = inbox.findViewById(R.id.rcv_activity_nimo_message_list);
        idleUntil(() -> row(strangers, "Night Owl") != null && row(strangers, "Quiet Fox") != null);
        assertNotNull(row(strangers, "Night Owl"));
        assertNotNull(row(strangers, "Quiet Fox"));
        assertNull(row(strangers, "MapleRush"));
        assertEquals(View.GONE, inbox.findViewById(R.id.llt_no_message).getVisibility());
    }

    /** The first view under the view (itself included) that is a TextView showing the text, or null. */
    private static TextView textView(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aQuickPhraseIsSentToTheChat() throws Exception {
        MessageSessionActivity chat = open(MessageSessionActivity.class, new Intent()
                .putExtra("msgSessionLId", 50001L).putExtra("msgId", 0L).putExtra("from", "messagelist"));
        ViewGroup phrases = chat.findViewById(R.id.rcv_quick_speech);
        String hi = chat.getString(R.string.im_instant_talk1);
        idleUntil(() -> phrases.getVisibility() == View.VISIBLE && textView(phrases, hi) != null);
        TextView phrase = textView(phrases, hi);
        assertNotNull(phrase);
        long last = session(50001L).lastMsgId;

        phrase.performClick();
        idleUntil(() -> session(50001L).lastMsgId != last);
        assertTrue(session(50001L).lastMsgId > last);
    }

    @Test
    public void aLongPressOnAMembersAvatarMentionsTheMemberInTheGroup() throws Exception {
        MessageSessionActivity chat = open(MessageSessionActivity.class, new Intent()
                .putExtra("msgSessionLId", 50002L).putExtra("msgId", 0L).putExtra("from", "messagelist"));
        ViewGroup list = chat.findViewById(R.id.rcv_message_list);
        View[] row = new View[1];
        idleUntil(() -> {
            for (int i = 0; i < list.getChildCount() && row[0] == null; i++) {
                if (textView(list.getChildAt(i), "Count me in") != null) {
                    row[0] = list.getChildAt(i);
                }
            }
            if (row[0] == null) {
                // The chat's rows below its header are off screen: it scrolls down as a finger does.
                list.scrollBy(0, 200);
            }
            return row[0] != null;
        });
        assertNotNull(row[0]);
        row[0].findViewById(R.id.imv_chat_head).performLongClick();
        EditText input = chat.findViewById(R.id.et_msg);
        assertEquals("[@Viewer Two]", input.getText().toString());

        input.append(" bring snacks");
        chat.findViewById(R.id.btn_send_msg).performClick();
        DataStore.User two = server.data().user(30002L);
        idleUntil(() -> two.sessions.stream().anyMatch(session -> session.id == 50002L));
        DataStore.Session group = two.sessions.stream().filter(session -> session.id == 50002L).findFirst().get();
        assertEquals(1, group.atMsgIds.size());
        assertEquals(group.lastMsgId, (long) group.atMsgIds.get(0));
        // The other member (a streamer's login) gets the message unmentioned.
        assertTrue(server.data().user(20001L).sessions.stream()
                .anyMatch(session -> session.id == 50002L && session.atMsgIds.isEmpty()));
    }
}
