package com.dallevex.nimo.usersystem.manager;

import android.annotation.SuppressLint;

import com.calnorel.wup.msgcenterstruct.EMsgSessionDisplayArea;
import com.calnorel.wup.msgcenterstruct.EOfficialID;
import com.calnorel.wup.msgcenterstruct.MsgSession;
import com.calnorel.wup.msgcenterstruct.SessionHistoryRsp;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.event.MsgMarkReadNotifyNewEvent;
import com.dallevex.nimo.event.MsgSessionNewEvent;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.mine.bean.DeleteSessonBean;
import com.dallevex.nimo.repository.mine.model.impl.MsgCenterMgr;
import com.dallevex.nimo.usersystem.util.SessionToMsgUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import huya.com.libcommon.bind.DependencyProperty;

import org.greenrobot.eventbus.Subscribe;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 消息中心会话与未读状态：会话列表（服务端同步）、免打扰、删除、已读，以及“我的”页签和消息中心的红点。
 * Unread counts of the interaction entries (follow, like, comment, mention) are the unread counts
 * of the official sessions whose id is the matching {@link EOfficialID} code.
 */
public class MsgCenterNotifyManager {
    private static final String TAG = "MsgCenterNotifyManager";
    private static final String SP_FILE = "msg_center_notify";
    private static final String SP_KEY_NOTIFY_SWITCH = "im_notify_switch_on";
    /** The id that session pages set when they close: no session is open. */
    private static final long NO_SESSION = -99L;

    private static final MsgCenterNotifyManager INSTANCE = new MsgCenterNotifyManager();

    public static MsgCenterNotifyManager getInstance() {
        return INSTANCE;
    }

    /** 未读数：互动各入口、陌生人会话、普通会话 */
    public static class UnreadNotification {
        public int followerCount;
        public int likeCount;
        public int commentCount;
        public int mentionCount;
        public int strangerUnreadCount;
        /** Unread messages of the sessions shown in the main list that are not muted. */
        public int sessionUnreadCount;

        public boolean hasUnread() {
            return sessionUnreadCount > 0 || isShowRedPoint();
        }

        /** The number shown on a message entry: unread messages of the unmuted sessions. */
        public int getUnreadCount() {
            return sessionUnreadCount;
        }

        /** Interaction or stranger messages are unread: shown as a dot, without a number. */
        public boolean isShowRedPoint() {
            return followerCount + likeCount + commentCount + mentionCount + strangerUnreadCount > 0;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof UnreadNotification)) {
                return false;
            }
            UnreadNotification other = (UnreadNotification) o;
            return followerCount == other.followerCount && likeCount == other.likeCount
                    && commentCount == other.commentCount && mentionCount == other.mentionCount
                    && strangerUnreadCount == other.strangerUnreadCount
                    && sessionUnreadCount == other.sessionUnreadCount;
        }

        @Override
        public int hashCode() {
            int h = followerCount;
            h = 31 * h + likeCount;
            h = 31 * h + commentCount;
            h = 31 * h + mentionCount;
            h = 31 * h + strangerUnreadCount;
            return 31 * h + sessionUnreadCount;
        }
    }

    public final DependencyProperty<UnreadNotification> unreadNotification = new DependencyProperty<>(new UnreadNotification());
    /** 有新消息且消息中心不可见 */
    public final DependencyProperty<Boolean> newMessageProperty = new DependencyProperty<>(false);
    /** “我的”页消息中心入口红点 */
    public final DependencyProperty<Boolean> isNotifyMSgCenter = new DependencyProperty<>(false);
    /** Fires (forced) whenever a red dot of the my page changes, so its list redraws. */
    public final DependencyProperty<Boolean> anchorPushRetHandler = new DependencyProperty<>(false);

    private final DependencyProperty<Boolean> settingNotifyProperty = new DependencyProperty<>(false);
    private final DependencyProperty<Boolean> meTabRedDot = new DependencyProperty<>(false);
    private final BehaviorSubject<List<MsgSession>> sessionsSubject = BehaviorSubject.create();

    private final List<MsgSession> sessions = new ArrayList<>();
    private String syncKey = "";
    /** The user whose sessions the list holds (0: a guest's empty list, -1: none loaded yet). */
    private long syncedUid = -1L;
    private boolean loading;
    private long currentSessionId = NO_SESSION;
    private boolean sessionPageShown;
    private boolean messageCenterVisible;
    private boolean fragmentVisible;

    private MsgCenterNotifyManager() {
        settingNotifyProperty.subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean value) throws Exception {
                updateRedDots();
            }
        });
        // The long link's session news (uri 1701/1702) and read notices (1700) keep the list current.
        EventBusManager.register(this);
    }

    /** A session's news pushed over the long link: it goes on top with its new message and unread count. */
    @Subscribe
    public void onMsgSessionNew(MsgSessionNewEvent event) {
        if (event.session == null || !sessionsSubject.hasValue() || syncedUid != currentUid() || currentUid() == 0) {
            return;
        }
        mergeSessions(Collections.singletonList(event.session));
        publish();
    }

    /** A session read (here or on another device) has no unread messages left. */
    @Subscribe
    public void onMsgMarkRead(MsgMarkReadNotifyNewEvent event) {
        if (event.markReadNotify != null) {
            clearSessionUnread(event.markReadNotify.lId);
        }
    }

    /**
     * The session list: the cached one at once, then each change. The first subscription loads it
     * from the server when the user is logged in.
     */
    public Observable<List<MsgSession>> observeSessions() {
        // The list kept is another user's (or a guest's) after a login or logout: it loads anew.
        if ((!sessionsSubject.hasValue() || syncedUid != currentUid()) && !loading) {
            refreshSessions();
        }
        return sessionsSubject;
    }

    /** 从服务端同步会话列表（分页，直到 bOver） */
    @SuppressLint("CheckResult")
    public void refreshSessions() {
        if (syncedUid != currentUid()) {
            // Another user's sync key does not go on with this user's list.
            syncKey = "";
            syncedUid = currentUid();
        }
        if (!UserMgr.getInstance().isLoggedIn()) {
            synchronized (sessions) {
                sessions.clear();
            }
            syncKey = "";
            publish();
            return;
        }
        loading = true;
        final boolean fullSync = syncKey.isEmpty();
        MsgCenterMgr.getSessionHistory(syncKey).subscribe(new Consumer<SessionHistoryRsp>() {
            @Override
            public void accept(SessionHistoryRsp rsp) throws Exception {
                if (fullSync) {
                    // A sync from no key answers the whole list: what it lacks is gone.
                    synchronized (sessions) {
                        sessions.clear();
                    }
                }
                if (rsp.vMsgSession != null) {
                    mergeSessions(rsp.vMsgSession);
                }
                syncKey = rsp.sSyncKey == null ? "" : rsp.sSyncKey;
                publish();
                if (rsp.bOver || rsp.vMsgSession == null || rsp.vMsgSession.isEmpty()) {
                    loading = false;
                } else {
                    refreshSessions();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                loading = false;
                LogUtil.error(TAG, "getSessionHistory failed: " + throwable);
                publish();
            }
        });
    }

    private void mergeSessions(List<MsgSession> updates) {
        boolean newUnread = false;
        synchronized (sessions) {
            // Newest first: the page is walked from its end so that its first session ends on top.
            for (int i = updates.size() - 1; i >= 0; i--) {
                MsgSession update = updates.get(i);
                if (update == null) {
                    continue;
                }
                MsgSession old = findSessionLocked(update.lId);
                if (old != null) {
                    sessions.remove(old);
                }
                if (update.iNewMsgCount > (old == null ? 0 : old.iNewMsgCount) && update.iMuteSession != 1
                        && update.lId != currentSessionId) {
                    newUnread = true;
                }
                sessions.add(0, update);
            }
        }
        if (newUnread && !messageCenterVisible && !fragmentVisible) {
            newMessageProperty.setPropertiesValue(true);
        }
    }

    private static long currentUid() {
        return UserMgr.getInstance().isLoggedIn() ? UserMgr.getInstance().getUserUdbId() : 0L;
    }

    private MsgSession findSessionLocked(long sessionId) {
        for (MsgSession session : sessions) {
            if (session.lId == sessionId) {
                return session;
            }
        }
        return null;
    }

    private MsgSession findSession(long sessionId) {
        synchronized (sessions) {
            return findSessionLocked(sessionId);
        }
    }

    private void publish() {
        List<MsgSession> copy;
        synchronized (sessions) {
            copy = Collections.unmodifiableList(new ArrayList<>(sessions));
        }
        UnreadNotification unread = new UnreadNotification();
        for (MsgSession session : copy) {
            int count = Math.max(session.iNewMsgCount, 0);
            if (session.lId == EOfficialID.FOLLOW_CODE) {
                unread.followerCount = count;
            } else if (session.lId == EOfficialID.LIKE_NOTIFY_CODE) {
                unread.likeCount = count;
            } else if (session.lId == EOfficialID.COMMENT_NOTIFY_CODE) {
                unread.commentCount = count;
            } else if (session.lId == EOfficialID.AT_CODE) {
                unread.mentionCount = count;
            } else if (session.iDisplayArea == EMsgSessionDisplayArea.STRANGER_CODE) {
                unread.strangerUnreadCount += count;
            } else if (session.iMuteSession != 1) {
                unread.sessionUnreadCount += count;
            }
        }
        unreadNotification.setPropertiesValue(unread);
        if (!unread.hasUnread()) {
            newMessageProperty.setPropertiesValue(false);
        }
        sessionsSubject.onNext(copy);
        updateRedDots();
    }

    private void updateRedDots() {
        UnreadNotification unread = unreadNotification.getPropertiesValue();
        boolean msgCenter = unread != null && unread.hasUnread();
        boolean changed = !Boolean.valueOf(msgCenter).equals(isNotifyMSgCenter.getPropertiesValue());
        isNotifyMSgCenter.setPropertiesValue(msgCenter);
        meTabRedDot.setPropertiesValue(msgCenter || Boolean.TRUE.equals(settingNotifyProperty.getPropertiesValue()));
        if (changed) {
            anchorPushRetHandler.setPropertiesValue(msgCenter, true);
        }
    }

    public void setCurrentSessionId(long sessionId) {
        currentSessionId = sessionId;
    }

    public long getCurrentSessionId() {
        return currentSessionId;
    }

    public void setSessionPageShown(boolean shown) {
        sessionPageShown = shown;
        if (!shown) {
            // Messages read in the page were marked read there: sync the list.
            refreshSessions();
        }
    }

    public void setMessageCenterVisible(boolean visible) {
        messageCenterVisible = visible;
        if (visible) {
            newMessageProperty.setPropertiesValue(false);
        }
    }

    public void setFragmentVisible(boolean visible) {
        fragmentVisible = visible;
        if (visible) {
            newMessageProperty.setPropertiesValue(false);
        }
    }

    public void setMeTabSelected(boolean selected) {
        if (selected) {
            refreshSessions();
        }
    }

    /**
     * A push for a session opens the message center rather than the session when the session is
     * in the stranger box or not in the list, or when a session page is open already.
     */
    public boolean shouldOpenMessageCenter(long sessionId, long messageId) {
        MsgSession session = findSession(sessionId);
        return session == null || session.iDisplayArea == EMsgSessionDisplayArea.STRANGER_CODE
                || (sessionPageShown && currentSessionId != sessionId);
    }

    /** 本地清除会话未读（已读请求由页面发出） */
    public void clearSessionUnread(long sessionId) {
        MsgSession session = findSession(sessionId);
        if (session != null && session.iNewMsgCount != 0) {
            session.iNewMsgCount = 0;
            session.vAtMsgIds = null;
            publish();
        }
    }

    /** 修改会话免打扰：本地立即生效，并同步服务端 */
    @SuppressLint("CheckResult")
    public void updateSessionMute(final long sessionId, final int muteStatus) {
        MsgSession session = findSession(sessionId);
        if (session != null) {
            session.iMuteSession = muteStatus;
            publish();
        }
        MsgCenterMgr.changeSessionMuteStatus2(sessionId, muteStatus).subscribe(rsp ->
                LogUtil.info(TAG, "changeSessionMuteStatus " + sessionId + " -> " + muteStatus + " code " + rsp.iCode),
                throwable -> LogUtil.error(TAG, "changeSessionMuteStatus failed: " + throwable));
    }

    /** 删除会话：本地移除，并同步服务端 */
    @SuppressLint("CheckResult")
    public void deleteSession(final long sessionId) {
        MsgSession session = findSession(sessionId);
        if (session != null) {
            deletedSessions.add(new DeleteSessonBean(sessionId, SessionToMsgUtil.getLastMsgId(session)));
            synchronized (sessions) {
                sessions.remove(session);
            }
            publish();
        }
        MsgCenterMgr.deleteSession(sessionId).subscribe(rsp -> LogUtil.info(TAG, "deleteSession " + sessionId),
                throwable -> LogUtil.error(TAG, "deleteSession failed: " + throwable));
    }

    /** 清空陌生人消息：删除所有陌生人会话 */
    @SuppressLint("CheckResult")
    public void clearStrangerMessages() {
        ArrayList<Long> ids = new ArrayList<>();
        synchronized (sessions) {
            for (MsgSession session : new ArrayList<>(sessions)) {
                if (session.iDisplayArea == EMsgSessionDisplayArea.STRANGER_CODE) {
                    ids.add(session.lId);
                    sessions.remove(session);
                }
            }
        }
        if (ids.isEmpty()) {
            return;
        }
        publish();
        MsgCenterMgr.deleteSessionBatch(ids).subscribe(rsp -> LogUtil.info(TAG, "deleteSessionBatch " + ids.size()),
                throwable -> LogUtil.error(TAG, "deleteSessionBatch failed: " + throwable));
    }

    /** 陌生人消息全部标为已读 */
    @SuppressLint("CheckResult")
    public void markStrangerMessagesRead() {
        List<MsgSession> unread = new ArrayList<>();
        synchronized (sessions) {
            for (MsgSession session : sessions) {
                if (session.iDisplayArea == EMsgSessionDisplayArea.STRANGER_CODE && session.iNewMsgCount > 0) {
                    unread.add(session);
                }
            }
        }
        if (unread.isEmpty()) {
            return;
        }
        for (MsgSession session : unread) {
            session.iNewMsgCount = 0;
            MsgCenterMgr.markRead2(session.lId, SessionToMsgUtil.getLastMsgId(session)).subscribe(rsp -> { },
                    throwable -> LogUtil.error(TAG, "markRead failed: " + throwable));
        }
        publish();
    }

    /** IM 消息通知开关（设置页） */
    public void setNotifySwitchOn(boolean on) {
        SharedPreferenceManager.putBoolean(SP_FILE, SP_KEY_NOTIFY_SWITCH, on);
    }

    public boolean isNotifyEnabled() {
        return SharedPreferenceManager.getBoolean(SP_FILE, SP_KEY_NOTIFY_SWITCH, true);
    }

    /** 设置入口红点 */
    public DependencyProperty<Boolean> getSettingNotifyProperty() {
        return settingNotifyProperty;
    }

    /** “我的”页签红点：消息中心有未读，或设置有提示 */
    public DependencyProperty<Boolean> getMeTabRedDot() {
        return meTabRedDot;
    }

    public Observable<Boolean> getMeTabRedDotObservable() {
        return meTabRedDot;
    }

    /** 删除会话在本地缓存的消息 */
    public void deleteSessionMessages(long sessionId) {
        huya.com.libdatabase.manager.MsgSessionBeanDao dao =
                huya.com.libdatabase.manager.DataBaseManager.getInstance().getDaoSession().getMsgSessionBeanDao();
        dao.queryBuilder()
                .where(huya.com.libdatabase.manager.MsgSessionBeanDao.Properties.LId.eq(sessionId))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    /** 本次运行中删除的会话：重新打开时只显示删除时最新消息之后的消息 */
    private final List<DeleteSessonBean> deletedSessions = Collections.synchronizedList(new ArrayList<DeleteSessonBean>());

    public List<DeleteSessonBean> getDeletedSessions() {
        return deletedSessions;
    }
}
