/*
 * Tests MsgCenterNotifyManager's sessions and unread counts against a StandInServer's default
 * data. setUp makes RxJava's io scheduler and the Android main scheduler run on the trampoline, so
 * each call's request and result finish before the next line, and the tests need no waits. logIn
 * fills UserMgr and AppProvider's user info for uid 30001 and refreshes the sessions; server-side
 * checks read server.data() directly. Because the manager comes from getInstance, tearDown clears
 * the user and refreshes it so the next test does not inherit sessions.
 */
package com.dallevex.nimo.usersystem.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.calnorel.wup.msgcenterstruct.MsgSession;
import com.calnorel.wup.udbgateway.Cookie;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.bean.AppLoginData;
import com.dallevex.nimo.login.server.bean.UserInfo;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.standin.server.DataStore;
import com.dallevex.standin.server.StandInServer;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The message center's sessions and unread state, loaded from the server stand-in (users.json of
 * the default data: user 30001's sessions) and changed through it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MsgCenterNotifyManagerTest {

    /**
     * The user whose sessions the default data holds; serverSession reads only this user.
     */
    private static final long UID = 30001L;

    private StandInServer server;
    private final MsgCenterNotifyManager manager = MsgCenterNotifyManager.getInstance();

    @Before
    public void setUp() throws Exception {
        // trampoline runs each task on the calling thread at once, which is why every assertion
        // can follow its call directly.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // AppProvider is set up before logIn uses getUserInfo.
        AppProvider.init(RuntimeEnvironment.getApplication());
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
    }

    @After
    public void tearDown() {
        // Clearing the user first makes the refresh that follows load a guest's empty state into
        // the manager.
        UserMgr.getInstance().clear();
        manager.refreshSessions();
        server.stop();
        // Resets the scheduler handlers so other tests get the normal schedulers.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * Sets login data with a biztoken cookie and the user info for the same uid. refreshSessions
     * comes last, so the load sees the finished login.
     */
    private void logIn(long uid) {
        AppLoginData login = new AppLoginData();
        login.uid = uid;
        login.cookie = new Cookie();
        login.cookie.biztoken = "biz-" + uid;
        UserMgr.getInstance().setLocalLoginData(login);
        UserInfo info = new UserInfo();
        info.udbUserId = uid;
        info.userId = uid;
        UserMgr.getInstance().saveUserInfo(info);
        AppProvider.getUserInfo().setUdbUserId(uid);
        manager.refreshSessions();
    }

    private List<Long> ids() {
        List<Long> ids = new ArrayList<>();
        // blockingFirst takes the first list the observable gives, already loaded under the
        // trampoline schedulers.
        for (MsgSession session : manager.observeSessions().blockingFirst()) {
            ids.add(session.lId);
        }
        return ids;
    }

    private DataStore.Session serverSession(long id) {
        // Reads the server's own copy of the user's sessions, so null means the session is gone on
        // the server.
        for (DataStore.Session session : server.data().user(UID).sessions) {
            if (session.id == id) {
                return session;
            }
        }
        return null;
    }

    @Test
    public void sessionsAndUnreadCountsComeFromTheServer() {
        logIn(UID);

        // The four server sessions come first, then -9 and -3, in the order the manager lists
        // them.
        assertEquals("[50001, 50002, 50003, 50004, -9, -3]", ids().toString());
        MsgCenterNotifyManager.UnreadNotification unread = manager.unreadNotification.getPropertiesValue();
        // Interaction entries take the unread counts of their official sessions.
        assertEquals(2, unread.followerCount);
        assertEquals(1, unread.commentCount);
        assertEquals(0, unread.likeCount);
        assertEquals(4, unread.strangerUnreadCount);
        // The muted group's 5 unread messages are not counted.
        assertEquals(3, unread.getUnreadCount());
        assertTrue(unread.isShowRedPoint());
        assertTrue(manager.getMeTabRedDot().getPropertiesValue());
        assertTrue(manager.isNotifyMSgCenter.getPropertiesValue());
    }

    @Test
    public void muteDeleteAndTheStrangerBoxChangeTheServerAndTheCounts() {
        logIn(UID);

        manager.updateSessionMute(50001, 1);
        assertTrue(serverSession(50001).muted);
        // After muting 50001 the count is 0, so all 3 counted messages came through that session.
        assertEquals(0, manager.unreadNotification.getPropertiesValue().getUnreadCount());

        manager.markStrangerMessagesRead();
        // Marking strangers read clears 50003's unread on the server as well.
        assertEquals(0, serverSession(50003).unread);
        assertEquals(0, manager.unreadNotification.getPropertiesValue().strangerUnreadCount);

        manager.clearStrangerMessages();
        manager.deleteSession(50002);
        // Clearing the stranger box deleted 50003 and 50004 on the server.
        assertEquals(null, serverSession(50003));
        assertEquals(null, serverSession(50004));
        assertEquals(null, serverSession(50002));
        assertEquals("[50001, -9, -3]", ids().toString());

        // A fresh load shows the server's state: the same list and counts.
        manager.refreshSessions();
        assertEquals("[50001, -9, -3]", ids().toString());
        assertEquals(1, manager.observeSessions().blockingFirst().get(0).iMuteSession);
        // followerCount is still 2 after the mute: muting drops the count from getUnreadCount but
        // not from the entry.
        assertEquals(2, manager.unreadNotification.getPropertiesValue().followerCount);
    }

    @Test
    public void readSessionsClearTheRedDotsAndPushesForStrangersOpenTheCenter() {
        logIn(UID);
        // A stranger's session gives true and 50001 gives false; an id missing from the list,
        // 77777, also gives true.
        assertTrue(manager.shouldOpenMessageCenter(50003, 900034));
        assertFalse(manager.shouldOpenMessageCenter(50001, 900013));
        assertTrue(manager.shouldOpenMessageCenter(77777, 1));

        // Each session that counted anything is cleared, including -9 and -3, which removes every
        // source of the red dots.
        for (long id : new long[] {50001, 50003, -9, -3}) {
            manager.clearSessionUnread(id);
        }
        assertFalse(manager.unreadNotification.getPropertiesValue().hasUnread());
        assertFalse(manager.getMeTabRedDot().getPropertiesValue());
        assertFalse(manager.isNotifyMSgCenter.getPropertiesValue());
        // A setting to look at keeps the me tab's dot on.
        manager.getSettingNotifyProperty().setPropertiesValue(true, true);
        assertTrue(manager.getMeTabRedDot().getPropertiesValue());
        // Set back to false so the shared manager does not carry the setting's dot into another
        // test.
        manager.getSettingNotifyProperty().setPropertiesValue(false, true);
    }

    @Test
    public void aGuestHasNoSessions() {
        // With no user, the refresh loads the guest's state.
        UserMgr.getInstance().clear();
        manager.refreshSessions();

        assertTrue(manager.observeSessions().blockingFirst().isEmpty());
        assertFalse(manager.unreadNotification.getPropertiesValue().hasUnread());
        assertFalse(manager.getMeTabRedDot().getPropertiesValue());
    }
}
