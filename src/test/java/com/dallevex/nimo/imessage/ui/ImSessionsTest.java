package com.dallevex.nimo.imessage.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.calnorel.wup.msgcenterstruct.MsgSession;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.picselector.PicSelectorActivity;
import com.dallevex.nimo.common.widget.picselector.PictureBean;
import com.dallevex.nimo.commons.views.widget.ItemCellView;
import com.dallevex.nimo.imessage.ui.adapter.center.impl.BaseCenterAdapterDaoImpl;
import com.dallevex.nimo.usersystem.manager.MsgCenterNotifyManager;
import com.dallevex.standin.server.DataStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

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
 * member, whose session of the group keeps the mention on the server, and a tap on it opens the
 * member's card, whose @ mentions the member. A new chat, from the
 * centre's chat icon, lists the user's follows and opens the chat with the one picked. A picture
 * from the album is uploaded to the address the server gives and sent to the chat.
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

    private MessageSessionActivity openGroupChat() throws Exception {
        return open(MessageSessionActivity.class, new Intent()
                .putExtra("msgSessionLId", 50002L).putExtra("msgId", 0L).putExtra("from", "messagelist"));
    }

    /** The group chat's row of Viewer Two's "Count me in". */
    private static View countMeIn(MessageSessionActivity chat) throws InterruptedException {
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
        return row[0];
    }

    /** A tap on a member's avatar in the group chat opens the member's card, whose @ mentions the member. */
    @Test
    public void theCardOfAGroupMemberMentionsTheMember() throws Exception {
        MessageSessionActivity chat = openGroupChat();
        countMeIn(chat).findViewById(R.id.imv_chat_head).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        androidx.fragment.app.Fragment card = chat.getSupportFragmentManager()
                .findFragmentByTag("com.dallevex.nimo.living_room.ui.widget.usercard.ui.UserCardDialog");
        assertNotNull(card);
        idleUntil(() -> card.getView() != null
                && "Viewer Two".contentEquals(((TextView) card.getView().findViewById(R.id.tv_nick_name)).getText()));

        card.getView().findViewById(R.id.tv_at).performClick();
        assertEquals("[@Viewer Two]", ((EditText) chat.findViewById(R.id.et_msg)).getText().toString());
    }

    @Test
    public void aLongPressOnAMembersAvatarMentionsTheMemberInTheGroup() throws Exception {
        MessageSessionActivity chat = openGroupChat();
        countMeIn(chat).findViewById(R.id.imv_chat_head).performLongClick();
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

    @Test
    public void aPictureFromTheAlbumIsUploadedAndSentToTheChat() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        MessageSessionActivity chat = open(MessageSessionActivity.class, new Intent()
                .putExtra("msgSessionLId", 50001L).putExtra("msgId", 0L).putExtra("from", "messagelist"));
        View more = chat.findViewById(R.id.imv_more);
        idleUntil(() -> more.getVisibility() == View.VISIBLE);
        long last = session(50001L).lastMsgId;

        // The picture icon offers the album or the camera; the album is the picture selector.
        chat.findViewById(R.id.imv_picture).performClick();
        Dialog source = ShadowDialog.getLatestDialog();
        ((ListView) source.findViewById(R.id.list_bottom_dialog)).performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult album = shadowOf(chat).getNextStartedActivityForResult();
        assertNotNull(album);
        assertEquals(PicSelectorActivity.class.getName(), album.intent.getComponent().getClassName());

        // The selector hands back a picture of the phone.
        File png = new File(app.getFilesDir(), "album/beach.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Album.picture = png;
        Robolectric.setupContentProvider(Album.class, Album.AUTHORITY);
        Uri uri = Uri.parse("content://" + Album.AUTHORITY + "/beach.png");
        ArrayList<PictureBean> picked = new ArrayList<>();
        picked.add(new PictureBean(png.getPath(), "beach.png", png.length(), "image/png", 1L, uri));
        Bundle args = new Bundle();
        args.putParcelableArrayList("pictureBeans", picked);
        shadowOf(chat).receiveResult(album.intent, Activity.RESULT_OK, new Intent().putExtra("args", args));

        // Uploaded to the address the server gave, then sent: the server takes only a kept picture.
        idleUntil(() -> session(50001L).lastMsgId != last);
        assertTrue("not sent; last toast: " + ShadowToast.getTextOfLatestToast(), session(50001L).lastMsgId > last);
    }

    @Test
    public void aNewChatPicksAFollowedStreamerAndOpensTheChatWithThem() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ImMessageCenterActivity centre = open(ImMessageCenterActivity.class, new Intent());
        shadowOf(app).clearNextStartedActivities();
        // The chat icon offers a new chat or a new group; the first opens the user's follows.
        centre.findViewById(R.id.imv_chat).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        ((ListView) menu.findViewById(R.id.list_bottom_dialog)).performItemClick(null, 0, 0);
        Intent followsIntent = shadowOf(app).getNextStartedActivity();
        assertNotNull(followsIntent);
        assertEquals(ImFollowsActivity.class.getName(), followsIntent.getComponent().getClassName());

        // users.json: 30001 follows MapleRush (20001), whose row opens the chat with that user.
        ImFollowsActivity follows = open(ImFollowsActivity.class, followsIntent);
        assertEquals(app.getString(R.string.common_message_chooseafriend),
                ((TextView) follows.findViewById(R.id.title_text_view)).getText().toString());
        ViewGroup list = follows.findViewById(R.id.rcv_follows);
        View[] maple = new View[1];
        idleUntil(() -> (maple[0] = followRow(list, "MapleRush")) != null);
        assertNotNull(maple[0]);
        // A tap on the shown name lands on the nearest view that takes taps: the row.
        View tapped = maple[0].findViewById(R.id.txt_name);
        while (!tapped.hasOnClickListeners() && tapped.getParent() instanceof View) {
            tapped = (View) tapped.getParent();
        }
        tapped.performClick();
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertNotNull(chat);
        assertEquals(MessageSessionActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(20001L, chat.getLongExtra("msgSessionLId", 0));

        // The chat, which has no message yet, is titled with the streamer's name.
        TextView title = open(MessageSessionActivity.class, chat).findViewById(R.id.txt_title);
        idleUntil(() -> "MapleRush".contentEquals(title.getText()));
        assertEquals("MapleRush", title.getText().toString());
    }

    /** The follow list's row that shows the name (its txt_name), or null. */
    private static View followRow(ViewGroup list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i) instanceof ViewGroup) {
                View found = followRow((ViewGroup) list.getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
            TextView nameView = list.getChildAt(i).findViewById(R.id.txt_name);
            if (nameView != null && name.contentEquals(nameView.getText())
                    && list.getChildAt(i).findViewById(R.id.flt_item_root) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The phone's album as the picture selector hands its pictures on: one picture by its content uri. */
    public static class Album extends ContentProvider {
        static final String AUTHORITY = "com.dallevex.nimo.test.album";
        static File picture;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
            cursor.addRow(new Object[] {picture.getName(), picture.length()});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            return ParcelFileDescriptor.open(picture, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
