package com.dallevex.nimo.imessage.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnorel.wup.msgcenterstruct.MsgGroupMemberInfo;
import com.dallevex.nimo.R;
import com.dallevex.nimo.homepage.PageDispatcher;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.commons.views.widget.ItemCellView;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.mine.ui.MyFansTest;
import com.dallevex.standin.server.DataStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Group chats of a logged-in user (users.json: uid 30001). A new group, from the app's link to its
 * create page: a group without a name is refused on the page (nothing is sent); a named one is
 * created on the server, its session tops the user's sessions and its chat opens. The owner's
 * group (groups.json "Squad chat"), from its chat's settings icon: the group info page renames it,
 * invites a followed streamer and removes a member (tiles picked by their captions), each on the
 * server, whose notices then show in the group's chat; its who-can-join page sets
 * the join type on the server; its mute switch unmutes the group's session on the server. A member
 * (users.json: uid 30002) leaves the group from its info page, after confirming.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class GroupCreateTest extends ImLoggedInBase {

    @Test
    public void aNamelessGroupIsRefusedAndANamedOneIsCreatedAndItsChatOpens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearNextStartedActivities();
        new PageDispatcher.Builder().setContext(app).build()
                .launchUri(Uri.parse("nimo://huya.calnorel.com/im/group_chat/create"));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(MessageGroupCreateActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<MessageGroupCreateActivity> controller =
                Robolectric.buildActivity(MessageGroupCreateActivity.class, started).setup();
        pages.add(controller);
        MessageGroupCreateActivity page = controller.get();

        int sessions = server.data().user(UID).sessions.size();
        page.findViewById(R.id.tv_commit).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(sessions, server.data().user(UID).sessions.size());

        ((EditText) page.findViewById(R.id.et_group_name)).setText("Weekend raid");
        page.findViewById(R.id.tv_commit).performClick();
        Intent[] chat = new Intent[1];
        idleUntil(() -> (chat[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertNotNull(chat[0]);
        assertEquals(MessageSessionActivity.class.getName(), chat[0].getComponent().getClassName());
        DataStore.Session session = server.data().user(UID).sessions.get(0);
        assertEquals("Weekend raid", session.title);
        assertEquals(session.id, chat[0].getLongExtra("msgSessionLId", 0));
        assertTrue(page.isFinishing());
    }

    /** The started activity of the type that the page asked for last, or null. */
    private static Intent started(Class<?> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent != null && type.getName().equals(intent.getComponent().getClassName()) ? intent : null;
    }

    /** The list's row that shows the nick (its tv_nick_name), or null. */
    private static View rowOf(RecyclerView list, String nick) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_nick_name);
            if (name != null && nick.contentEquals(name.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The group info page's intent, from the settings icon of the group's chat (opened as the centre's row opens it). */
    private Intent groupInfoIntent() throws Exception {
        return groupInfoIntent("Squad chat");
    }

    private Intent groupInfoIntent(String groupTitle) throws Exception {
        MessageSessionActivity chat = open(MessageSessionActivity.class, new Intent()
                .putExtra("msgSessionLId", 50002L).putExtra("msgId", 0L).putExtra("from", "messagelist"));
        View more = chat.findViewById(R.id.imv_more);
        TextView title = chat.findViewById(R.id.txt_title);
        idleUntil(() -> groupTitle.contentEquals(title.getText()) && more.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, more.getVisibility());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        more.performClick();
        Intent infoIntent = started(MessageGroupInfoActivity.class);
        assertNotNull(infoIntent);
        return infoIntent;
    }

    @Test
    public void theOwnerSetsWhoCanJoinAndTheServerKeepsIt() throws Exception {
        Intent infoIntent = groupInfoIntent();
        MessageGroupInfoActivity info = open(MessageGroupInfoActivity.class, infoIntent);
        TextView joinType = info.findViewById(R.id.tv_group_join_type);
        // groups.json: the followers may join.
        String followers = info.getString(R.string.groupchat_manage_join_permission_myfollower);
        String followings = info.getString(R.string.groupchat_manage_join_permission_myfollowing);
        idleUntil(() -> followers.contentEquals(joinType.getText()));
        assertEquals(followers, joinType.getText().toString());

        // A tap on the shown join type lands on the nearest view that takes taps: its row.
        View tapped = joinType;
        while (!tapped.hasOnClickListeners() && tapped.getParent() instanceof View) {
            tapped = (View) tapped.getParent();
        }
        tapped.performClick();
        Intent joinIntent = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(MessageGroupJoinSettingActivity.class.getName(), joinIntent.getComponent().getClassName());
        MessageGroupJoinSettingActivity join = open(MessageGroupJoinSettingActivity.class, joinIntent);
        shadowOf(Looper.getMainLooper()).idle();
        // The rows are on the screen, under the title bar, whose back closes the page.
        assertTrue(join.findViewById(R.id.choice_followings).getGlobalVisibleRect(new Rect()));
        join.findViewById(R.id.choice_followings).performClick();
        join.findViewById(R.id.back_btn).performClick();
        shadowOf(info).receiveResult(joinIntent, shadowOf(join).getResultCode(), shadowOf(join).getResultIntent());
        assertEquals(followings, joinType.getText().toString());

        // Opened again, the page shows the join type that the server now has.
        TextView again = open(MessageGroupInfoActivity.class, infoIntent).findViewById(R.id.tv_group_join_type);
        idleUntil(() -> followings.contentEquals(again.getText()));
        assertEquals(followings, again.getText().toString());
    }

    @Test
    public void theOwnersGroupSettingsRenameInviteAndRemoveMembers() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent infoIntent = groupInfoIntent();
        MessageGroupInfoActivity info = open(MessageGroupInfoActivity.class, infoIntent);
        TextView name = info.findViewById(R.id.tv_group_name);
        RecyclerView grid = info.findViewById(R.id.recyclerview);
        // Three members, then the owner's add and remove tiles.
        idleUntil(() -> "Squad chat".contentEquals(name.getText()) && grid.getChildCount() == 5);
        assertEquals(5, grid.getChildCount());

        // Rename: the name row opens the editor, whose done updates the group and answers OK.
        info.findViewById(R.id.ll_group_name).performClick();
        Intent editIntent = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(MessageGroupCreateActivity.class.getName(), editIntent.getComponent().getClassName());
        MessageGroupCreateActivity edit = open(MessageGroupCreateActivity.class, editIntent);
        EditText groupName = edit.findViewById(R.id.et_group_name);
        assertEquals("Squad chat", groupName.getText().toString());
        groupName.setText("Squad nights");
        edit.findViewById(R.id.tv_commit).performClick();
        idleUntil(edit::isFinishing);
        assertTrue(edit.isFinishing());
        assertEquals("Squad nights", server.data().user(UID).sessions.stream()
                .filter(session -> session.id == 50002L).findFirst().get().title);
        shadowOf(info).receiveResult(editIntent, Activity.RESULT_OK, null);
        idleUntil(() -> "Squad nights".contentEquals(name.getText()));
        assertEquals("Squad nights", name.getText().toString());

        // Invite: the add tile lists the followed people who are not members yet.
        server.data().user(UID).follows.add(20002L);
        rowOf(grid, info.getString(R.string.common_message_invite_member)).performClick();
        Intent addIntent = started(MessageGroupAddUserActivity.class);
        assertNotNull(addIntent);
        MessageGroupAddUserActivity add = open(MessageGroupAddUserActivity.class, addIntent);
        RecyclerView follows = add.findViewById(R.id.recyclerview);
        View[] koi = new View[1];
        idleUntil(() -> (koi[0] = rowOf(follows, "KoiTempo")) != null);
        assertNotNull(koi[0]);
        assertNull(rowOf(follows, "MapleRush"));
        koi[0].performClick();
        add.findViewById(R.id.tv_commit).performClick();
        Intent[] centre = new Intent[1];
        idleUntil(() -> (centre[0] = started(ImMessageCenterActivity.class)) != null);
        assertNotNull(centre[0]);

        // Remove: the remove tile lists the members but the owner; done takes the picked one out.
        rowOf(grid, info.getString(R.string.common_message_remove_member)).performClick();
        Intent removeIntent = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(MessageGroupMemberRemoveActivity.class.getName(), removeIntent.getComponent().getClassName());
        MessageGroupMemberRemoveActivity remove = open(MessageGroupMemberRemoveActivity.class, removeIntent);
        RecyclerView list = remove.findViewById(R.id.recyclerview);
        View[] two = new View[1];
        idleUntil(() -> (two[0] = rowOf(list, "Viewer Two")) != null);
        assertNull(rowOf(list, "Viewer One"));
        two[0].performClick();
        remove.findViewById(R.id.tv_commit).performClick();
        idleUntil(remove::isFinishing);
        assertTrue(remove.isFinishing());
        // Back on the info page, its title counts the members that its grid still shows.
        shadowOf(info).receiveResult(removeIntent, shadowOf(remove).getResultCode(), shadowOf(remove).getResultIntent());
        assertEquals(info.getString(R.string.common_message_groupinfo) + "(2)",
                ((TextView) info.findViewById(R.id.title_text_view)).getText().toString());

        // Opened again, the page lists the server's members: the invited one in, the removed one out.
        RecyclerView again = open(MessageGroupInfoActivity.class, infoIntent).findViewById(R.id.recyclerview);
        idleUntil(() -> rowOf(again, "KoiTempo") != null);
        assertNotNull(rowOf(again, "KoiTempo"));
        assertNotNull(rowOf(again, "MapleRush"));
        assertNull(rowOf(again, "Viewer Two"));

        // The group's chat shows the server's notices of the invite and the removal.
        RecyclerView chat = open(MessageSessionActivity.class, new Intent().putExtra("msgSessionLId", 50002L)
                .putExtra("msgId", 0L).putExtra("from", "messagelist")).findViewById(R.id.rcv_message_list);
        assertNotNull(shownLine(chat, "Viewer One invited KoiTempo to the group"));
        assertNotNull(shownLine(chat, "Viewer One removed Viewer Two from the group"));
    }

    /** The chat's line that shows the text, once the list, scrolled from its top as a finger does, shows it. */
    private static TextView shownLine(RecyclerView list, String text) throws InterruptedException {
        TextView[] line = new TextView[1];
        list.scrollToPosition(0);
        idleUntil(() -> {
            line[0] = MyFansTest.shown(list, text);
            if (line[0] == null) {
                list.scrollBy(0, 200);
            }
            return line[0] != null;
        });
        return line[0];
    }

    @Test
    public void theGroupsMuteSwitchUnmutesItsSessionOnTheServer() throws Exception {
        MessageGroupInfoActivity info = open(MessageGroupInfoActivity.class, groupInfoIntent());
        ItemCellView mute = info.findViewById(R.id.icv_mute_switch);
        DataStore.Session group = server.data().user(UID).sessions.stream()
                .filter(session -> session.id == 50002L).findFirst().get();
        // users.json: the group's session is muted.
        assertTrue(mute.rightSwitchView.isChecked());

        mute.rightSwitchView.performClick();
        idleUntil(() -> !group.muted);
        assertFalse(group.muted);
    }

    @Test
    public void aMemberLeavesTheGroupAfterConfirming() throws Exception {
        pages.add(StartSteps.logIn("1", "US", "5550100", "secret2"));
        DataStore.User two = server.data().user(30002L);
        // groups.json: Viewer Two is a member of the group; its session of the group, as a group message starts it.
        DataStore.Session session = new DataStore.Session();
        session.id = 50002L;
        session.title = "Squad chat";
        session.type = 5;
        two.sessions.add(session);
        MessageGroupInfoActivity info = open(MessageGroupInfoActivity.class, groupInfoIntent("Squad chat"));
        View quit = info.findViewById(R.id.tv_quit);
        idleUntil(() -> quit.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, quit.getVisibility());

        quit.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        idleUntil(info::isFinishing);
        assertTrue(info.isFinishing());
        assertFalse(two.sessions.stream().anyMatch(kept -> kept.id == 50002L));
    }

    @Test
    public void aRemovalTheServerRefusesReturnsNoMemberAsRemoved() throws Exception {
        // Viewer Two (users.json: uid 30002) is a member but not the owner: the server refuses.
        pages.add(StartSteps.logIn("1", "US", "5550100", "secret2"));
        ArrayList<MsgGroupMemberInfo> members = new ArrayList<>();
        members.add(new MsgGroupMemberInfo(20001L, "Viewer One", "", 0));
        MessageGroupMemberRemoveActivity remove = open(MessageGroupMemberRemoveActivity.class, new Intent()
                .putExtra("msgSessionLId", 50002L).putParcelableArrayListExtra("memberList", members));
        RecyclerView list = remove.findViewById(R.id.recyclerview);
        View[] one = new View[1];
        idleUntil(() -> (one[0] = rowOf(list, "Viewer One")) != null);
        one[0].performClick();
        remove.findViewById(R.id.tv_commit).performClick();
        idleUntil(() -> "Only the group owner can do this".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Only the group owner can do this", ShadowToast.getTextOfLatestToast());

        // Back: the caller is told that nobody was removed.
        remove.findViewById(R.id.back_btn).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(remove).getResultCode());
        assertTrue(shadowOf(remove).getResultIntent().getParcelableArrayListExtra("memberListDelete").isEmpty());
    }
}
