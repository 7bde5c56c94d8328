/*
 * Opens PersonalActivity through openByLink, which dispatches a personal_page link with a udbid
 * and a tab id, builds the intent the application was asked to start, and waits until the nickname
 * has loaded. Each test then drives one part of the page — the header counts, a tab, the more
 * menu, the share panel or an about-tab part — and follows the started intents into the login,
 * follow list, contacts, room list, category or browser pages. setUp resets the app to a guest
 * before every test. Tests that need a user log in themselves, and two tests replace the server
 * with the evening data set. Helpers walk views (firstOf, aboutPart, firstItem), find shown dialog
 * fragments (find) and read follow-list counts, and every built activity is kept in a field or
 * list so tearDown destroys it before the server stops.
 */
package com.dallevex.nimo.mine.ui.personal;

import android.app.Application;
import android.content.pm.ResolveInfo;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dallevex.nimo.R;
import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.account.ui.LoginActivity;
import com.dallevex.nimo.living_room.ui.ShareIMActivity;
import com.dallevex.nimo.livingroom.widget.share.ShareDialogFragment;
import com.dallevex.nimo.homepage.PageDispatcher;
import com.dallevex.nimo.login.manager.AccountMgr;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.mine.ui.personal.activity.PersonalActivity;
import com.dallevex.nimo.mine.ui.personal.activity.PersonalFollowListActivity;
import com.dallevex.nimo.mine.ui.personal.activity.PersonalRoomListActivity;
import com.dallevex.nimo.mine.ui.personal.fragment.PersonalAboutFragment;
import com.dallevex.nimo.mine.ui.personal.fragment.PersonalGiftClickDialog;
import com.dallevex.nimo.mine.ui.personal.fragment.PersonalMedalClickDialog;
import com.dallevex.nimo.mine.ui.personal.fragment.PersonalMoreDialog;
import com.dallevex.nimo.mine.ui.personal.view.PersonalChannelView;
import com.dallevex.nimo.mine.ui.personal.view.PersonalDetailsMedalLayout;
import com.dallevex.nimo.mine.ui.personal.view.PersonalHeaderView;
import com.dallevex.nimo.mine.ui.personal.view.PersonalToolbar;
import com.dallevex.nimo.mine.ui.personal.view.UserAchievementView;
import com.dallevex.nimo.mine.ui.personal.view.UserAudioRoomView;
import com.dallevex.nimo.mine.ui.personal.view.UserSocialLinksView;
import com.dallevex.nimo.livingroom.activity.fragment.LivingRoomSubscriptionFragment;
import com.dallevex.nimo.living_room.ui.fragment.FanPrivilegeFragment;
import com.dallevex.nimo.living_room.ui.widget.usercard.extend.UserFansDialog;
import com.dallevex.nimo.room_list.ui.CategoriesListActivity;
import com.dallevex.standin.server.StandInServer;
import com.calnorel.wup.voiceroomclub.GetUserRoomListReq;
import com.calnorel.wup.voiceroomclub.GetUserRoomListRsp;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static com.dallevex.nimo.StartSteps.idleUntil;
import static com.dallevex.nimo.mine.ui.MyFansTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The user page opened by its link (personal_page?udbid): its header comes from the stand-in's
 * user card; a guest's follow tap opens the login page; its about tab shows the streamer's bio.
 * Its share panel sends the page's card to a recent contact, or through the contacts page to a
 * followed streamer. A voice streamer's about tab shows its audio rooms, whose "more" opens the list
 * of its rooms, and a room there opens it. A user blocks another from its page's more menu (after the
 * confirm); the server keeps it and the menu then offers to unblock. The streamer's about tab
 * (usercards.json) opens its game channel's category, its royal card's web dialog, its gift's and
 * medal's cards and its social link's home page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class PersonalPageTest {

    /**
     * Replaced in two tests by a server on the evening data. tearDown stops whichever instance the
     * field holds at the end.
     */
    private StandInServer server;
    private Application app;
    /**
     * Every page openByLink builds, destroyed in tearDown in the order they were opened.
     */
    private final List<ActivityController<PersonalActivity>> pages = new ArrayList<>();
    /**
     * Follow pages built from the header's count, destroyed after the personal pages.
     */
    private final List<ActivityController<PersonalFollowListActivity>> followLists = new ArrayList<>();
    /**
     * The login, contacts and room-list controllers are each set by individual tests and destroyed
     * in tearDown only when non-null.
     */
    private ActivityController<LoginActivity> login;
    private ActivityController<ShareIMActivity> contacts;
    private ActivityController<PersonalRoomListActivity> roomList;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        app = RuntimeEnvironment.getApplication();
        // Providers start before the login state is checked. Any user left over from an earlier
        // test in this JVM is logged out, so each test begins as a guest. The wait ends once
        // getLoginData is non-null again.
        StartSteps.startProviders();
        if (UserMgr.getInstance().isLogin()) {
            AccountMgr.getInstance().logout();
            idleUntil(() -> UserMgr.getInstance().getLoginData() != null);
        }
    }

    @After
    public void tearDown() {
        // Destroys in this order: pages, follow lists, contacts, room list, login, then stops the
        // server.
        for (ActivityController<PersonalActivity> page : pages) {
            page.pause().stop().destroy();
        }
        for (ActivityController<PersonalFollowListActivity> list : followLists) {
            list.pause().stop().destroy();
        }
        if (contacts != null) {
            contacts.pause().stop().destroy();
        }
        if (roomList != null) {
            roomList.pause().stop().destroy();
        }
        if (login != null) {
            login.pause().stop().destroy();
        }
        server.stop();
    }

    private PersonalActivity openByLink(long udbId) throws InterruptedException {
        // Tab 0 is used by every test that does not pass a tab, and several of them then read the
        // about tab.
        return openByLink(udbId, 0);
    }

    private PersonalActivity openByLink(long udbId, int tabId) throws InterruptedException {
        // The link has to be accepted. The dispatcher starts the page on the application, so the
        // intent is read from the application's shadow, not from an activity.
        assertTrue(new PageDispatcher.Builder().setContext(app).build()
                .launchUri(Uri.parse("nimo://huya.calnorel.com/personal_page?udbid=" + udbId + "&tab_id=" + tabId)));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(PersonalActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<PersonalActivity> controller = Robolectric.buildActivity(PersonalActivity.class, intent);
        // Added before setup, so the page is torn down even if setup or the wait below fails.
        pages.add(controller);
        PersonalActivity page = controller.setup().get();
        TextView nick = page.findViewById(R.id.tv_nick_name);
        // Waits until the nickname is neither empty nor the literal text "tv_nick_name". That
        // state is taken as the user card having loaded.
        idleUntil(() -> nick.getText().length() > 0 && !"tv_nick_name".contentEquals(nick.getText()));
        return page;
    }

    @Test
    public void theLinkShowsTheUsersCardAndAGuestsFollowAsksToLogIn() throws Exception {
        PersonalActivity page = openByLink(20001);
        assertEquals("MapleRush", ((TextView) page.findViewById(R.id.tv_nick_name)).getText().toString());

        // Still a guest after setUp, so the follow tap starts LoginActivity instead of sending a
        // follow.
        page.findViewById(R.id.follow_layout).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void tabsNotYetShownWaitOnTheLoadingPageNotTheErrorPage() throws Exception {
        // The video, post and schedule tabs load when first shown; until then each waits on the
        // loading page (showLoading), and the error page of a failed request is nowhere.
        PersonalActivity page = openByLink(20001);
        // findViewById searches the whole page here: the error view must be absent everywhere,
        // while a loading view exists somewhere.
        assertNull(page.findViewById(R.id.tv_no_wifi));
        assertNotNull(page.findViewById(R.id.common_loading));
    }

    @Test
    public void theAboutTabShowsTheStreamersBio() throws Exception {
        // Its announcement (streamers.json) is the bio.
        View about = openByLink(20001).getWindow().getDecorView();
        idleUntil(() -> shown(about, "Ranked every night, come say hi!") != null);
        assertNotNull(shown(about, "Ranked every night, come say hi!"));
    }

    @Test
    public void theVideoTabShowsTheStreamersVideos() throws Exception {
        // tab_id 1 is the video tab; its cards are the streamer's replays (videos.json).
        View videos = openByLink(20001, 1).getWindow().getDecorView();
        // Waits on the later title in the list, then checks both replays.
        idleUntil(() -> shown(videos, "Mythic climb, night two") != null);
        assertNotNull(shown(videos, "Ranked finals, full replay"));
        assertNotNull(shown(videos, "Mythic climb, night two"));
    }

    @Test
    public void theScheduleTabShowsTheStreamersNextLiveTimes() throws Exception {
        // tab_id 2 is the schedule tab; the soonest planned live (schedules.json) heads it, the
        // later one is listed below, the ended one is left out.
        View schedule = openByLink(20001, 2).getWindow().getDecorView();
        // The wait is on the later schedule entry, so by the assertNull below the list has loaded.
        // The ended live's absence is then not just a slow load.
        idleUntil(() -> shown(schedule, "Ranked night, part two") != null);
        assertNotNull(shown(schedule, "Ranked night"));
        assertNotNull(shown(schedule, "Ranked night, part two"));
        assertNull(shown(schedule, "New year stream"));
    }

    @Test
    public void theHeadersFollowerCountOpensTheStreamersFollowers() throws Exception {
        PersonalActivity page = openByLink(20001);
        RecyclerView info = page.findViewById(R.id.rv_info);
        // The header's count list needs at least two children: child 0 is the followers' count and
        // child 1 the following count.
        idleUntil(() -> info.getChildCount() >= 2);
        assertTrue(info.getChildCount() >= 2);
        // The first count of the header is the followers'.
        info.getChildAt(0).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(PersonalFollowListActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<PersonalFollowListActivity> list = Robolectric.buildActivity(PersonalFollowListActivity.class, next);
        // Kept in followLists so tearDown destroys the follow page along with the personal pages.
        followLists.add(list);
        PersonalFollowListActivity lists = list.setup().get();
        // users.json: Viewer One follows the streamer, who follows nobody.
        idleUntil(() -> followRows(lists, 0) == 1);
        // The message prints both counts, so a failure shows which tab is off. A count of -1 there
        // means that tab's view or adapter is not built yet.
        assertEquals(followRows(lists, 0) + " / " + followRows(lists, 1), 1, followRows(lists, 0));
        assertEquals(0, followRows(lists, 1));
        // The follower's row shows the name on the screen.
        View root = lists.getWindow().getDecorView();
        // getGlobalVisibleRect returning true means the follower's row is really on screen, not
        // just present in the tree.
        idleUntil(() -> shown(root, "Viewer One") != null && shown(root, "Viewer One").getGlobalVisibleRect(new android.graphics.Rect()));
        assertTrue(shown(root, "Viewer One").getGlobalVisibleRect(new android.graphics.Rect()));
        // Once both lists are in, the tabs' titles tell the header's counts, whichever list came last.
        String fans = ((TextView) info.getChildAt(0).findViewById(R.id.tv_value)).getText().toString();
        String following = ((TextView) info.getChildAt(1).findViewById(R.id.tv_value)).getText().toString();
        idleUntil(() -> shown(root, "Followers (" + fans + ")") != null && shown(root, "Following (" + following + ")") != null);
        assertNotNull(shown(root, "Followers (" + fans + ")"));
        assertNotNull(shown(root, "Following (" + following + ")"));
    }

    /** The list of the follow page's tab (0 followers, 1 following). */
    private static SnapPlayRecyclerView followList(PersonalFollowListActivity lists, int tab) {
        // Reaches the tab's fragment through the pager's FragmentStatePagerAdapter. The result is
        // null until that fragment has a view.
        ViewPager pager = lists.findViewById(R.id.view_pager);
        Fragment page = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(tab);
        return page.getView() == null ? null : page.getView().findViewById(R.id.follow_recycler_view);
    }

    private static int followRows(PersonalFollowListActivity lists, int tab) {
        SnapPlayRecyclerView list = followList(lists, tab);
        // Returns -1 when the list or its adapter is not there yet, so it can never equal a real
        // count such as 0 or 1.
        return list == null || list.getRecycleViewAdapter() == null ? -1 : list.getRecycleViewAdapter().getItemCount();
    }

    /** The user page's more menu, its share item: the share panel, once its recent contacts are in. */
    private View openSharePanel(PersonalActivity page) throws InterruptedException {
        // The more button is looked up inside the first PersonalToolbar in the window and clicked.
        firstOf(page.getWindow().getDecorView(), PersonalToolbar.class).findViewById(R.id.more_layout).performClick();
        // find only returns the menu once its dialog exists, so text1 can be looked up in that
        // dialog right after.
        idleUntil(() -> find(page, PersonalMoreDialog.class) != null);
        assertNotNull(String.valueOf(page.getSupportFragmentManager().getFragments()), find(page, PersonalMoreDialog.class));
        find(page, PersonalMoreDialog.class).getDialog().findViewById(R.id.text1).performClick();
        idleUntil(() -> {
            Fragment f = page.getSupportFragmentManager().findFragmentByTag(ShareDialogFragment.TAG);
            // The panel counts as ready only when its fragment has a view and the rcv_im adapter
            // holds four items, which means the recent contacts have arrived.
            return f != null && f.getView() != null
                    && ((RecyclerView) f.getView().findViewById(R.id.rcv_im)).getAdapter().getItemCount() == 4;
        });
        View panel = page.getSupportFragmentManager().findFragmentByTag(ShareDialogFragment.TAG).getView();
        // The message item, the two recent chats, the more item.
        assertEquals(4, ((RecyclerView) panel.findViewById(R.id.rcv_im)).getAdapter().getItemCount());
        return panel;
    }

    @Test
    public void theProfilesSharePanelSendsItsCardToAPickedRecentContact() throws Exception {
        // Viewer Two's recent chats (users.json): MapleRush and Viewer One.
        login = StartSteps.logIn("1", "US", "5550100", "secret2");
        // Viewer Two, logged in just above, opens anchor 20001's page and shares it.
        PersonalActivity page = openByLink(20001);
        View panel = openSharePanel(page);
        // Child 2 of rcv_im is Viewer One, the second recent chat. Child 0 is the message item and
        // child 3 the more item.
        View viewerOne = ((RecyclerView) panel.findViewById(R.id.rcv_im)).getChildAt(2);
        assertEquals("Viewer One", ((TextView) viewerOne.findViewById(R.id.tv_user_name)).getText().toString());

        viewerOne.findViewById(R.id.root).performClick();
        // Tapping the contact shows share_edit, where the note is typed before sending.
        idleUntil(() -> panel.findViewById(R.id.share_edit).getVisibility() == View.VISIBLE);
        ((EditText) panel.findViewById(R.id.et_content)).setText("Look who streams tonight");
        panel.findViewById(R.id.tv_send).performClick();
        String sent = page.getString(R.string.share_message_11);
        // The success toast is the signal that the send finished, before the server's sessions are
        // read.
        idleUntil(() -> sent.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(sent, ShadowToast.getTextOfLatestToast());
        // The card went to Viewer One's chat, which moved to the top of Viewer Two's sessions.
        assertEquals(30001L, server.data().user(30002).sessions.get(0).id);
    }

    @Test
    public void theSharePanelsMessageItemOpensTheContactsPageWhichSendsTheCardToAFollowedStreamer() throws Exception {
        // Viewer One follows MapleRush (users.json) and shares Viewer Two's page.
        login = StartSteps.logIn("62", "ID", "812345678", "secret1");
        // Viewer One opens the page of user 30002, which is the Viewer Two account used in the
        // other tests.
        PersonalActivity page = openByLink(30002);
        View panel = openSharePanel(page);
        ((RecyclerView) panel.findViewById(R.id.rcv_im)).getChildAt(0).findViewById(R.id.root).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ShareIMActivity.class.getName(), next.getComponent().getClassName());
        contacts = Robolectric.buildActivity(ShareIMActivity.class, next).setup();
        ShareIMActivity im = contacts.get();

        // The second page, "Following", lists the users whom the viewer follows.
        androidx.fragment.app.FragmentPagerAdapter pages = (androidx.fragment.app.FragmentPagerAdapter)
                firstOf(im.getWindow().getDecorView(), androidx.viewpager.widget.ViewPager.class).getAdapter();
        // Polls for the Following tab's view, its RecyclerView and a first row with tv_user, since
        // any of them may still be missing.
        idleUntil(() -> {
            View followingPage = pages.getItem(1).getView();
            RecyclerView following = followingPage == null ? null : firstOf(followingPage, RecyclerView.class);
            return following != null && following.getChildCount() > 0
                    && following.getChildAt(0).findViewById(R.id.tv_user) != null;
        });
        View mapleRush = firstOf(pages.getItem(1).getView(), RecyclerView.class).getChildAt(0);
        assertEquals("MapleRush", ((TextView) mapleRush.findViewById(R.id.tv_user)).getText().toString());
        mapleRush.findViewById(R.id.root).performClick();
        // Idling after the pick lets the selection settle before tv_next is clicked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        im.findViewById(R.id.tv_next).performClick();
        // The wait covers edit_msg both missing and present but hidden, until the message screen
        // shows.
        idleUntil(() -> im.findViewById(R.id.edit_msg) != null && im.findViewById(R.id.edit_msg).isShown());
        ((EditText) im.findViewById(R.id.edit_msg)).setText("Say hi");
        im.findViewById(R.id.tv_send).performClick();
        String sent = im.getString(R.string.share_message_11);
        idleUntil(() -> sent.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(sent, ShadowToast.getTextOfLatestToast());
        // The contacts page finishes after sending, and the chat with anchor 20001 now heads the
        // sender's sessions on the server.
        assertTrue(im.isFinishing());
        assertEquals(20001L, server.data().user(30001).sessions.get(0).id);
    }

    @Test
    public void theAboutTabsAudioRoomsOpenTheListOfTheUsersRooms() throws Exception {
        // The evening's ZoneRunner (21002) has one voice room, Squad talk (11005).
        server.stop();
        server = StandInServer.start(new File("stubs/server/data/evening")).pointAppHere();
        View about = openByLink(21002).getWindow().getDecorView();
        UserAudioRoomView[] rooms = new UserAudioRoomView[1];
        // The assignment inside the condition keeps the found view for the asserts after the wait.
        idleUntil(() -> (rooms[0] = firstOf(about, UserAudioRoomView.class)) != null
                && ((RecyclerView) rooms[0].findViewById(R.id.recyclerview)).getChildCount() == 1);
        assertEquals(1, ((RecyclerView) rooms[0].findViewById(R.id.recyclerview)).getChildCount());

        // more_layout here belongs to the audio-room part, not to the toolbar's menu button of the
        // same id.
        rooms[0].findViewById(R.id.more_layout).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(PersonalRoomListActivity.class.getName(), next.getComponent().getClassName());
        roomList = Robolectric.buildActivity(PersonalRoomListActivity.class, next).setup();
        View list = roomList.get().getWindow().getDecorView();
        idleUntil(() -> shown(list, "Squad talk") != null);
        assertNotNull(shown(list, "Squad talk"));

        // A voice room is entered at once.
        ((View) shown(list, "Squad talk").getParent()).performClick();
        // Clicking the title's parent row starts LivingRoomActivity on the application, and the
        // room id travels as a long extra.
        Intent room = shadowOf(app).getNextStartedActivity();
        assertEquals("com.dallevex.nimo.living_room.ui.LivingRoomActivity", room.getComponent().getClassName());
        assertEquals(11005L, room.getLongExtra("roomId", 0));
    }

    @Test
    public void theRoomListsLoadMoreWhileAPageIsOnItsWayAsksTheNextPageAfterIt() throws Exception {
        server.stop();
        server = StandInServer.start(new File("stubs/server/data/evening")).pointAppHere();
        // Built straight from the user id extra, skipping the link and the about tab.
        Intent next = new Intent(app, PersonalRoomListActivity.class).putExtra(PersonalRoomListActivity.USER_UDB_ID_KEY, 21002L);
        roomList = Robolectric.buildActivity(PersonalRoomListActivity.class, next).setup();
        PersonalRoomListActivity list = roomList.get();
        // The first page has to be on screen before the handler is swapped, so asked records only
        // the load-more requests.
        idleUntil(() -> shown(list.getWindow().getDecorView(), "Squad talk") != null);
        List<Integer> asked = new ArrayList<>();
        // Each load-more request has its page number recorded and gets an empty room list back.
        server.servants().register("nimoui", "getUserRoomList", GetUserRoomListReq.class, req -> {
            asked.add(req.iPage);
            GetUserRoomListRsp rsp = new GetUserRoomListRsp();
            rsp.vRoomList = new ArrayList<>();
            return rsp;
        });
        // The footer's status tells when the request for page 1 has finished, which the wait below
        // relies on.
        CommonLoaderMoreView footer = (CommonLoaderMoreView) ((SnapPlayRecyclerView) list.findViewById(R.id.room_recyclerview)).getLoadMoreFooterView();
        // A second scroll to the end while page 1 is on its way asks nothing; the next one asks page 2.
        list.onLoadMore();
        list.onLoadMore();
        // Waits for exactly one request and a footer no longer in LOADING, so the next onLoadMore
        // counts as a new scroll, not an overlapping one.
        idleUntil(() -> asked.size() == 1 && footer.getStatus() != CommonLoaderMoreView.Status.LOADING);
        list.onLoadMore();
        idleUntil(() -> asked.size() == 2);
        assertEquals("[1, 2]", asked.toString());
    }

    @Test
    public void aUserBlockedFromTheMoreMenuIsKeptAndTheMenuThenOffersToUnblock() throws Exception {
        login = StartSteps.logIn("1", "US", "5550100", "secret2");
        PersonalActivity page = openByLink(20001);
        View more = firstOf(page.getWindow().getDecorView(), PersonalToolbar.class).findViewById(R.id.more_layout);
        more.performClick();
        idleUntil(() -> find(page, PersonalMoreDialog.class) != null);
        // tv_block only opens a confirm. The block is sent when the confirm's positive button is
        // clicked.
        find(page, PersonalMoreDialog.class).getDialog().findViewById(R.id.tv_block).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        // The profile of 30002, the logged-in user, stores blocked ids as text. After this block
        // it holds exactly "20001".
        idleUntil(() -> "20001".equals(server.data().profile(30002).get("blockedUsers")));
        assertEquals("20001", server.data().profile(30002).get("blockedUsers"));

        // Once the answer is in, the header knows it; a menu opened then offers to unblock.
        PersonalHeaderView header = page.findViewById(R.id.header_layout);
        // Also waits for the first menu to be gone, so the next click opens a fresh menu built
        // from the header's updated block state.
        idleUntil(() -> header.getIBlockedClickedUid() && find(page, PersonalMoreDialog.class) == null);
        String unblock = page.getString(R.string.block_02);
        more.performClick();
        idleUntil(() -> find(page, PersonalMoreDialog.class) != null);
        // The reopened menu's tv_block now reads the unblock text.
        assertEquals(unblock, ((TextView) find(page, PersonalMoreDialog.class).getDialog().findViewById(R.id.tv_block)).getText().toString());
    }

    /** The part of that type of the user page's about tab, scrolled to. */
    private static <T extends View> T aboutPart(PersonalActivity page, Class<T> type) {
        // Of the page's fragments, the last PersonalAboutFragment with a view supplies the list
        // that is searched.
        RecyclerView list = null;
        for (Fragment tab : page.getSupportFragmentManager().getFragments()) {
            if (tab instanceof PersonalAboutFragment && tab.getView() != null) {
                list = tab.getView().findViewById(R.id.recyclerview);
            }
        }
        // When no about tab has a view, list stays null and the loop ends at once, so the method
        // returns null.
        for (int i = 0; list != null && i < list.getAdapter().getItemCount(); i++) {
            // Scrolls one position at a time and idles the main looper, so that position is laid
            // out before firstOf searches the list for the type.
            list.scrollToPosition(i);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            T part = firstOf(list, type);
            if (part != null) {
                return part;
            }
        }
        return null;
    }

    /** The first item of the part's own list, once it has one. */
    private static View firstItem(PersonalActivity page, Class<? extends View> type) throws InterruptedException {
        View[] item = new View[1];
        // The part is looked up again on every pass, and the pass succeeds only once the part's
        // own recyclerview has a child at index 0.
        idleUntil(() -> {
            View part = aboutPart(page, type);
            RecyclerView items = part == null ? null : part.findViewById(R.id.recyclerview);
            return items != null && (item[0] = items.getChildAt(0)) != null;
        });
        // The type's simple name is the failure message when no item ever appears.
        assertNotNull(type.getSimpleName(), item[0]);
        return item[0];
    }

    @Test
    public void theAboutTabsGameChannelOpensItsCategory() throws Exception {
        // The streamer's room is in Mobile Arena (rooms.json, categories.json).
        View game = firstItem(openByLink(20001), PersonalChannelView.class);
        assertEquals("Mobile Arena", ((TextView) game.findViewById(R.id.channel_name)).getText().toString());
        // The cover image, not the row, starts CategoriesListActivity. The category id is passed
        // as a string extra.
        game.findViewById(R.id.cover_img).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(CategoriesListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("categoryId"));
    }

    @Test
    public void theAboutTabsRoyalCardOpensTheRoyalWebDialog() throws Exception {
        PersonalActivity page = openByLink(20001);
        // usercards.json: the royal card comes first.
        firstItem(page, UserAchievementView.class).performClick();
        // The royal dialog is looked up by the "ROYAL" tag in the page's own fragment manager.
        idleUntil(() -> page.getSupportFragmentManager().findFragmentByTag("ROYAL") != null);
        Fragment royal = page.getSupportFragmentManager().findFragmentByTag("ROYAL");
        assertTrue(String.valueOf(royal), royal instanceof LivingRoomSubscriptionFragment && royal.isAdded());
        assertEquals(huya.com.libcommon.utils.Constant.ROYAL_URL, royal.getArguments().getString("url"));
    }

    @Test
    public void theAboutTabsFansCardOpensTheFanPrivilegeDialog() throws Exception {
        PersonalActivity page = openByLink(20001);
        // firstItem is used here only to wait until the achievement list has a row. The fourth one
        // is clicked afterwards.
        firstItem(page, UserAchievementView.class);
        // usercards.json: the fans card comes fourth.
        RecyclerView items = aboutPart(page, UserAchievementView.class).findViewById(R.id.recyclerview);
        idleUntil(() -> items.getChildCount() > 3);
        items.getChildAt(3).performClick();
        String name = UserFansDialog.class.getName();
        Fragment about = page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PersonalAboutFragment).findFirst().get();
        // UserFansDialog is added to the about fragment's child manager, not the page's, and is
        // tagged with its class name.
        idleUntil(() -> about.getChildFragmentManager().findFragmentByTag(name) != null);
        UserFansDialog fans = (UserFansDialog) about.getChildFragmentManager().findFragmentByTag(name);
        assertEquals(20001L, fans.getArguments().getLong("anchorId"));
        // Waits until the dialog holds FanPrivilegeFragment in fl_root, then checks that the
        // dialog is showing.
        idleUntil(() -> fans.isAdded() && fans.getChildFragmentManager().findFragmentById(R.id.fl_root) instanceof FanPrivilegeFragment);
        assertTrue(fans.getDialog().isShowing());
    }

    @Test
    public void closingTheFanRankGoesBackToTheFanPrivileges() throws Exception {
        PersonalActivity page = openByLink(20001);
        firstItem(page, UserAchievementView.class);
        RecyclerView items = aboutPart(page, UserAchievementView.class).findViewById(R.id.recyclerview);
        idleUntil(() -> items.getChildCount() > 3);
        items.getChildAt(3).performClick();
        Fragment about = page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PersonalAboutFragment).findFirst().get();
        String name = UserFansDialog.class.getName();
        idleUntil(() -> about.getChildFragmentManager().findFragmentByTag(name) != null);
        UserFansDialog fans = (UserFansDialog) about.getChildFragmentManager().findFragmentByTag(name);
        idleUntil(() -> fans.isAdded() && fans.getChildFragmentManager().findFragmentById(R.id.fl_root) instanceof FanPrivilegeFragment);
        Fragment privileges = fans.getChildFragmentManager().findFragmentById(R.id.fl_root);
        // The privileges fragment's view must exist before its tv_fan_count can be clicked.
        idleUntil(() -> privileges.getView() != null);
        // The fan rank is hidden till the fan count opens it over the privileges; its close goes back.
        assertEquals(View.GONE, fans.getView().findViewById(R.id.fl_fan_rank).getVisibility());
        privileges.getView().findViewById(R.id.tv_fan_count).performClick();
        // The fan rank shows right after the click, with no idling between the click and the
        // check.
        assertEquals(View.VISIBLE, fans.getView().findViewById(R.id.fl_fan_rank).getVisibility());
        // A finger's next tap comes after a frame (ButterKnife's clicks drop a tap in the same one).
        StartSteps.settle(1);
        fans.getView().findViewById(R.id.iv_fan_rank_close).performClick();
        StartSteps.settle(1);
        assertEquals(View.GONE, fans.getView().findViewById(R.id.fl_fan_rank).getVisibility());
        // Closing the rank leaves the privileges fragment visible under the dialog.
        assertTrue(privileges.isVisible());
    }

    @Test
    public void theAboutTabsGiftAndMedalOpenTheirCards() throws Exception {
        PersonalActivity page = openByLink(20001);
        PersonalDetailsMedalLayout[] wall = new PersonalDetailsMedalLayout[1];
        // Waits until the about part is found and its first gift icon is visible, so the wall has
        // its data.
        idleUntil(() -> (wall[0] = aboutPart(page, PersonalDetailsMedalLayout.class)) != null
                && wall[0].findViewById(R.id.img_gift_1).getVisibility() == View.VISIBLE);
        // Viewer One lit the Rose 12 times; the Rocket is not lit.
        assertEquals("1", wall[0].giftCountView.getText().toString());
        wall[0].findViewById(R.id.img_gift_1).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof PersonalGiftClickDialog);
        assertEquals("Viewer One", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_lighter_name)).getText().toString());
        assertEquals("12", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_gift_count)).getText().toString());
        // The gift card is dismissed before the medal is tapped, so the dialog checks below see
        // the medal card.
        ShadowDialog.getLatestDialog().dismiss();

        wall[0].findViewById(R.id.img_medal_1).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof PersonalMedalClickDialog);
        assertEquals("Night Owl", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_medal_name)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
    }

    @Test
    public void theAboutTabsGiftAndMedalRowsHaveTheirDivider() throws Exception {
        PersonalActivity page = openByLink(20001);
        PersonalDetailsMedalLayout[] wall = new PersonalDetailsMedalLayout[1];
        idleUntil(() -> (wall[0] = aboutPart(page, PersonalDetailsMedalLayout.class)) != null
                && wall[0].findViewById(R.id.img_gift_1).getVisibility() == View.VISIBLE);
        // The view_line divider is checked only after the gift row is visible.
        assertEquals(View.VISIBLE, wall[0].findViewById(R.id.view_line).getVisibility());
    }

    @Test
    public void theAboutTabsSocialLinkOpensItsHomePage() throws Exception {
        // A browser on the phone opens the link.
        Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse("https://youtube.example/maplerush"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        // A resolver is registered for exactly this VIEW intent, so the social link's click has an
        // activity to start.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(browse, browser);

        PersonalActivity page = openByLink(20001);
        View link = firstItem(page, UserSocialLinksView.class);
        assertEquals("MapleRush TV", ((TextView) link.findViewById(R.id.social_text)).getText().toString());
        // content_layout is the clickable part of the link row. The intent is started on the
        // application and carries the link's URL as data.
        link.findViewById(R.id.content_layout).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("https://youtube.example/maplerush", next.getDataString());
    }

    /**
     * Depth-first, with children in index order. The view itself counts as a match, and hidden
     * views are searched too. Returns null when nothing matches.
     */
    private static <T extends View> T firstOf(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                T found = firstOf(((android.view.ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Returns the first added fragment of the type whose dialog already exists. Returns null while
     * the dialog is still being created or after it is gone.
     */
    private static <T extends DialogFragment> T find(PersonalActivity page, Class<T> type) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isAdded() && ((DialogFragment) f).getDialog() != null) {
                return type.cast(f);
            }
        }
        return null;
    }
}
