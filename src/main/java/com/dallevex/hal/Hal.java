package com.dallevex.hal;

import com.dallevex.hysignal.core.HySignalClient;
import com.dallevex.hysignal.listener.TimeAdjustListener;
import com.dallevex.hysignal.wrapper.HySignalWrapper;
import com.dallevex.hysignal.wrapper.business.PushControlBiz;
import com.dallevex.hysignal.wrapper.business.TimeSyncBiz;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;

import java.text.DateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Entry point of the signal channel's business objects: the current user, time sync and push
 * control. Each object is made once and shared by every caller.
 */
public final class Hal {

    private static final UserInfoManager USER_INFO_MANAGER = new UserInfoManager();
    private static final TimeSync TIME_SYNC = new TimeSync();
    private static final PushControl PUSH_CONTROL = new PushControl();

    private Hal() {
    }

    /** Replaces the whole user record at once. */
    public static void setUserInfo(HalUserInfo userInfo) {
        USER_INFO_MANAGER.set(userInfo);
    }

    public static UserInfoManager getUserInfoManager() {
        return USER_INFO_MANAGER;
    }

    public static TimeSyncBiz getTimeSyncBiz() {
        return TIME_SYNC;
    }

    public static PushControlBiz getPushControlBiz() {
        return PUSH_CONTROL;
    }

    /**
     * Holds the current {@link HalUserInfo}; each setter changes one field and keeps the others.
     */
    public static final class UserInfoManager {
        private volatile HalUserInfo userInfo = new HalUserInfo.Builder().build();
        private volatile boolean forceCacheUid;

        UserInfoManager() {
        }

        public HalUserInfo getUserInfo() {
            return userInfo;
        }

        synchronized void set(HalUserInfo info) {
            userInfo = info;
        }

        public synchronized void setUid(long uid) {
            userInfo = userInfo.toBuilder().uid(uid).build();
        }

        /** Whether the uid is kept for the next start even when the user signs out. */
        public void setForceCacheUid(boolean forceCacheUid) {
            this.forceCacheUid = forceCacheUid;
        }

        public boolean isForceCacheUid() {
            return forceCacheUid;
        }

        public synchronized void setToken(String token) {
            userInfo = userInfo.toBuilder().token(token).build();
        }

        public synchronized void setTokenType(int tokenType) {
            userInfo = userInfo.toBuilder().tokenType(tokenType).build();
        }

        /** A refreshed token for the same user: only the token changes. */
        public void updateToken(String token) {
            setToken(token);
        }
    }

    /**
     * Server time as the local clock plus the offset found by the last sync (0 until one ran).
     */
    static final class TimeSync implements TimeSyncBiz {
        private final CopyOnWriteArrayList<TimeAdjustListener> listeners = new CopyOnWriteArrayList<>();
        private volatile long offset;

        @Override
        public boolean addTimeAdjustListener(TimeAdjustListener timeAdjustListener) {
            return timeAdjustListener != null && listeners.addIfAbsent(timeAdjustListener);
        }

        @Override
        public long getAdjustedTime() {
            return System.currentTimeMillis() + offset;
        }

        @Override
        public boolean removeTimeAdjustListener(TimeAdjustListener timeAdjustListener) {
            return listeners.remove(timeAdjustListener);
        }

        @Override
        public long getTimeOffset() {
            return offset;
        }

        @Override
        public String formatTimeForLocale(Locale locale) {
            return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, locale)
                    .format(new Date(getAdjustedTime()));
        }
    }

    /**
     * Keeps the push settings that the app sets; push listeners go to the {@link HySignalWrapper},
     * the state is the default link's.
     */
    static final class PushControl implements PushControlBiz {
        private volatile Map<String, String> extras = Collections.emptyMap();
        private volatile Map<String, Boolean> switches = Collections.emptyMap();
        private final Set<Long> targetUids = Collections.synchronizedSet(new HashSet<Long>());
        private final Set<Long> pushUids = Collections.synchronizedSet(new HashSet<Long>());
        private volatile boolean pushEnabled = true;

        @Override
        public void setPushExtras(Map<String, String> extras) {
            this.extras = extras == null ? Collections.<String, String>emptyMap() : new HashMap<>(extras);
        }

        @Override
        public void setTargetUids(Set<Long> uids) {
            synchronized (targetUids) {
                targetUids.clear();
                if (uids != null) {
                    targetUids.addAll(uids);
                }
            }
        }

        @Override
        public void setPushUid(long uid) {
            pushUids.add(uid);
        }

        @Override
        public void setPushEnabled(boolean enable) {
            pushEnabled = enable;
        }

        @Override
        public void removePushUid(long uid) {
            pushUids.remove(uid);
        }

        @Override
        public void setPushSwitches(Map<String, Boolean> switches) {
            this.switches = switches == null ? Collections.<String, Boolean>emptyMap() : new HashMap<>(switches);
        }

        @Override
        public void addPushListener(NSLongLinkApi.PushListener pushListener) {
            HySignalWrapper.getInstance().addPushListener(pushListener);
        }

        @Override
        public boolean addPushStatListener(NSLongLinkApi.PushStatListener pushStatListener) {
            return HySignalWrapper.getInstance().addPushStatListener(pushStatListener);
        }

        @Override
        public void removePushListener(NSLongLinkApi.PushListener pushListener) {
            HySignalWrapper.getInstance().removePushListener(pushListener);
        }

        @Override
        public boolean removePushStatListener(NSLongLinkApi.PushStatListener pushStatListener) {
            return HySignalWrapper.getInstance().removePushStatListener(pushStatListener);
        }

        @Override
        public int getPushState() {
            return HySignalClient.getInstance().getLongLinkStatus();
        }
    }
}
