/*
 * Holds the signal channel's business objects as static singletons, created once when the class
 * loads. Register is built on Base, so its registration requests go through Base.createCall to the
 * HySignalClient. Its constructor also adds a push listener to the HySignalWrapper, so loading Hal
 * is enough to have remembered groups sent again each time the link connects. UserInfoManager
 * swaps in a whole new user record on each change. TimeSync answers times shifted by a stored
 * offset, and PushControl keeps the app's push settings and passes listener calls on to the
 * wrapper.
 */
package com.dallevex.hal;

import com.dallevex.hysignal.core.Call;
import com.dallevex.hysignal.core.HySignalClient;
import com.dallevex.hysignal.core.HySignalError;
import com.dallevex.hysignal.listener.TimeAdjustListener;
import com.dallevex.hysignal.wrapper.HySignalWrapper;
import com.dallevex.hysignal.wrapper.RegistResultInfo;
import com.dallevex.hysignal.wrapper.SignalWrapConfig;
import com.dallevex.hysignal.wrapper.business.BaseBiz;
import com.dallevex.hysignal.wrapper.business.PushControlBiz;
import com.dallevex.hysignal.wrapper.business.RegisterBiz;
import com.dallevex.hysignal.wrapper.business.TimeSyncBiz;
import com.dallevex.hysignal.wrapper.listener.RegisterLiveGroupListener;
import com.dallevex.hysignal.wrapper.listener.RegisterPushMsgListener;
import com.dallevex.hysignal.wrapper.listener.UnRegisterPushMsgListener;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.mtp.hyns.api.Request;
import com.duowan.taf.jce.JceOutputStream;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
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
    /**
     * Static initializers run in the order they are written, and BASE must come before REGISTER,
     * which receives it; placed the other way round, Register would get null.
     */
    private static final Base BASE = new Base();
    /**
     * Building Register adds its link listener to HySignalWrapper.getInstance() while Hal's class
     * is first set up.
     */
    private static final Register REGISTER = new Register(BASE);

    private Hal() {
    }

    /** Replaces the whole user record at once. */
    public static void setUserInfo(HalUserInfo userInfo) {
        // Goes through the manager's synchronized set, so a whole-record replacement cannot fall
        // between a setter's read and write.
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

    /** Requests over the long link and the params sent with them. */
    public static BaseBiz getBaseBiz() {
        return BASE;
    }

    /** Registration of the push message groups on the long link. */
    public static RegisterBiz getRegisterBiz() {
        return REGISTER;
    }

    /**
     * Calls go to the {@link HySignalClient} on the request's link; params are the client's
     * common params, sent with every request.
     */
    static final class Base implements BaseBiz {
        /**
         * Volatile so that a config applied on one thread is seen by reads on other threads.
         */
        private volatile SignalWrapConfig config;

        @Override
        public Call createCall(Request request) {
            return HySignalClient.getInstance().newCall(request);
        }

        @Override
        public boolean applyConfig(SignalWrapConfig signalWrapConfig) {
            // A null config is refused and the config stored before it is kept.
            if (signalWrapConfig == null) {
                return false;
            }
            config = signalWrapConfig;
            return true;
        }

        @Override
        public void updateParams(Map<String, String> params) {
            HySignalClient.getInstance().updateCommonParams(params);
        }

        /** Ready once the default link is open. */
        @Override
        public boolean isReady() {
            // Only STATE_CONNECTED counts as ready; any other link status, such as connecting,
            // answers false.
            return HySignalClient.getInstance().getLongLinkStatus() == HySignalClient.STATE_CONNECTED;
        }
    }

    /**
     * Registers push groups with a request on the default link: command {@value #CMD_REGISTER}
     * (or {@value #CMD_UNREGISTER}) whose body is a JCE struct of 0 the group names (list of
     * strings) and 1 the data type (int). The server's error code fails the registration; a
     * registration that succeeded is sent again whenever the link opens again, until it is
     * unregistered or {@link #clearRegistrations()} forgets it.
     */
    static final class Register implements RegisterBiz {
        /**
         * Registration and unregistration each use their own command id and cgi path, chosen in
         * register and unregister.
         */
        static final int CMD_REGISTER = 16;
        static final int CMD_UNREGISTER = 17;
        static final String CGI_REGISTER = "/register/registerGroup";
        static final String CGI_UNREGISTER = "/register/unregisterGroup";
        /** The data type of a live group and of a user's group. */
        static final int TYPE_LIVE_GROUP = 1;
        static final int TYPE_DEFAULT = 0;

        private final BaseBiz base;
        /**
         * Maps each group that was registered successfully to its data type; registering the same
         * group again under another type overwrites it. A concurrent map is used because response
         * callbacks write it while a link change reads it.
         */
        private final Map<String, Integer> registered = new java.util.concurrent.ConcurrentHashMap<>();

        Register(BaseBiz base) {
            this.base = base;
            HySignalWrapper.getInstance().addPushListener(new NSLongLinkApi.PushListener() {
                @Override
                public void onPush(NSLongLinkApi.HySignalMessage message) {
                }

                @Override
                public void onLinkStateChange(int state) {
                    // Only a change into STATE_CONNECTED sends the groups again; disconnects and
                    // other states do nothing here.
                    if (state == HySignalClient.STATE_CONNECTED) {
                        reRegister();
                    }
                }
            });
        }

        private void reRegister() {
            // A request carries one data type, so the groups are sorted by type first: {a:0, b:1,
            // c:0} gives two requests, a and c with type 0, and b with type 1.
            Map<Integer, ArrayList<String>> byType = new HashMap<>();
            for (Map.Entry<String, Integer> entry : registered.entrySet()) {
                ArrayList<String> groups = byType.get(entry.getValue());
                if (groups == null) {
                    groups = new ArrayList<>();
                    byType.put(entry.getValue(), groups);
                }
                groups.add(entry.getKey());
            }
            for (Map.Entry<Integer, ArrayList<String>> entry : byType.entrySet()) {
                // Calls send directly with no result, so this resend neither changes the map nor
                // reaches any listener.
                send(CMD_REGISTER, CGI_REGISTER, entry.getValue(), entry.getKey(), null);
            }
        }

        interface Result {
            void onResult(boolean success, RegistResultInfo info);
        }

        private void send(int cmd, String cgi, List<String> groups, int type, final Result result) {
            // The JCE tags must match what the server reads: tag 0 is the group list and tag 1 is
            // the type; null groups go out as an empty list.
            JceOutputStream os = new JceOutputStream();
            os.a(groups == null ? Collections.<String>emptyList() : groups, 0);
            os.a(type, 1);
            Request request = new Request.Builder()
                    .cmdId(cmd)
                    .cgi(cgi)
                    .body(os.toByteArray())
                    .build();
            base.createCall(request).enqueue(new com.dallevex.hysignal.core.Callback() {
                @Override
                public void onResponse(byte[] bytes, HySignalError error) {
                    if (result != null) {
                        // Success means an OK error type; the info then carries code 0 and an
                        // empty text, and otherwise the error's code and its text.
                        boolean success = error.getErrorType() == HySignalClient.ERROR_TYPE_OK;
                        result.onResult(success, new RegistResultInfo(success ? 0 : error.getErrorCode(),
                                success ? "" : error.toString()));
                    }
                }
            });
        }

        private void register(final List<String> groups, final int type, final Result result) {
            send(CMD_REGISTER, CGI_REGISTER, groups, type, (success, info) -> {
                // The map is updated only on success and before the caller's result runs, so a
                // listener that checks the state already sees the new group.
                if (success && groups != null) {
                    for (String group : groups) {
                        registered.put(group, type);
                    }
                }
                if (result != null) {
                    result.onResult(success, info);
                }
            });
        }

        private void unregister(final List<String> groups, final int type, final Result result) {
            send(CMD_UNREGISTER, CGI_UNREGISTER, groups, type, (success, info) -> {
                // Groups are removed by name whatever type is passed, since the map is keyed by
                // group alone.
                if (success && groups != null) {
                    for (String group : groups) {
                        registered.remove(group);
                    }
                }
                if (result != null) {
                    result.onResult(success, info);
                }
            });
        }

        /**
         * Adapts a register listener to a Result; a null listener drops the outcome, but the map
         * is still updated by register.
         */
        private static Result of(final RegisterPushMsgListener listener) {
            return (success, info) -> {
                if (listener == null) {
                    return;
                }
                if (success) {
                    listener.onRegisterSucceed(info);
                } else {
                    listener.onRegisterFailed(info);
                }
            };
        }

        private static Result of(final UnRegisterPushMsgListener listener) {
            return (success, info) -> {
                if (listener == null) {
                    return;
                }
                if (success) {
                    listener.onUnRegisterSucceed(info);
                } else {
                    listener.onUnRegisterFailed(info);
                }
            };
        }

        /**
         * A user's group name, so uid 42 becomes "uid:42".
         */
        static String uidGroup(long uid) {
            return "uid:" + uid;
        }

        @Override
        public void registerPushMsgWithType(ArrayList<String> msgTypeInfo, int pushDataType,
                RegisterPushMsgListener registerPushMsgListener) {
            register(msgTypeInfo, pushDataType, of(registerPushMsgListener));
        }

        @Override
        public void unregisterPushMsgWithType(ArrayList<String> msgTypeInfo, int pushDataType,
                UnRegisterPushMsgListener unRegisterPushMsgListener) {
            unregister(msgTypeInfo, pushDataType, of(unRegisterPushMsgListener));
        }

        @Override
        public void registerPushMsgs(ArrayList<String> msgTypeInfos, RegisterPushMsgListener listener) {
            register(msgTypeInfos, TYPE_DEFAULT, of(listener));
        }

        @Override
        public void unregisterPushMsgs(ArrayList<String> msgTypeInfos, UnRegisterPushMsgListener listener) {
            unregister(msgTypeInfos, TYPE_DEFAULT, of(listener));
        }

        @Override
        public void unregisterUidPushMsg(long uid, UnRegisterPushMsgListener listener) {
            // Unregisters the single group uidGroup(uid) with the default type.
            unregister(Collections.singletonList(uidGroup(uid)), TYPE_DEFAULT, of(listener));
        }

        @Override
        public void unregisterPushMsgForUid(long uid, UnRegisterPushMsgListener unRegisterPushMsgListener) {
            // Same request as unregisterUidPushMsg.
            unregisterUidPushMsg(uid, unRegisterPushMsgListener);
        }

        /** The live room's group is "{source}:{groupId}". */
        @Override
        public void registerLiveGroup(long groupId, String source,
                final RegisterLiveGroupListener registerLiveGroupListener) {
            // For example, source "live" with groupId 7 registers the group "live:7" with
            // TYPE_LIVE_GROUP; the listener learns only success or failure, without the info.
            register(Collections.singletonList(source + ":" + groupId), TYPE_LIVE_GROUP, (success, info) -> {
                if (registerLiveGroupListener == null) {
                    return;
                }
                if (success) {
                    registerLiveGroupListener.onGroupRegistered();
                } else {
                    registerLiveGroupListener.onGroupRegisterFailed();
                }
            });
        }

        @Override
        public void clearRegistrations() {
            // Clears only the local memory and sends no request, so groups still registered on the
            // server are not sent again when the link next connects.
            registered.clear();
        }
    }

    /**
     * Holds the current {@link HalUserInfo}; each setter changes one field and keeps the others.
     */
    public static final class UserInfoManager {
        /**
         * Starts with a record built from an empty builder, so getUserInfo has a value before any
         * user is set; volatile lets readers see the latest record without taking the lock.
         */
        private volatile HalUserInfo userInfo = new HalUserInfo.Builder().build();
        /**
         * Kept apart from the user record and not under the lock, because it is a single flag that
         * is read and written on its own.
         */
        private volatile boolean forceCacheUid;

        UserInfoManager() {
        }

        public HalUserInfo getUserInfo() {
            return userInfo;
        }

        synchronized void set(HalUserInfo info) {
            userInfo = info;
        }

        /**
         * Each setter reads the current record, copies it with one field changed and writes the
         * copy back; synchronized keeps a concurrent setUid and setToken from losing each other's
         * change.
         */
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
            // Delegates to setToken, so the uid and token type stay as they were.
            setToken(token);
        }
    }

    /**
     * Server time as the local clock plus the offset found by the last sync (0 until one ran).
     */
    static final class TimeSync implements TimeSyncBiz {
        /**
         * Copy-on-write so that listeners can be iterated while others are added or removed.
         */
        private final CopyOnWriteArrayList<TimeAdjustListener> listeners = new CopyOnWriteArrayList<>();
        private volatile long offset;

        @Override
        public boolean addTimeAdjustListener(TimeAdjustListener timeAdjustListener) {
            // A null listener is refused, and addIfAbsent refuses one already present, so each
            // listener is held only once.
            return timeAdjustListener != null && listeners.addIfAbsent(timeAdjustListener);
        }

        @Override
        public long getAdjustedTime() {
            // For example, a local clock of 1000000 with an offset of -250 gives 999750.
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
            // Builds a new formatter on each call with medium date and time styles for the locale,
            // applied to the adjusted time.
            return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, locale)
                    .format(new Date(getAdjustedTime()));
        }
    }

    /**
     * Keeps the push settings that the app sets; push listeners go to the {@link HySignalWrapper},
     * the state is the default link's.
     */
    static final class PushControl implements PushControlBiz {
        /**
         * Both maps are replaced whole by a new copy, so changes the caller makes to its own map
         * afterwards do not reach the stored one; null stores an empty map.
         */
        private volatile Map<String, String> extras = Collections.emptyMap();
        private volatile Map<String, Boolean> switches = Collections.emptyMap();
        private final Set<Long> targetUids = Collections.synchronizedSet(new HashSet<Long>());
        private final Set<Long> pushUids = Collections.synchronizedSet(new HashSet<Long>());
        /**
         * Push starts enabled until setPushEnabled(false) is called.
         */
        private volatile boolean pushEnabled = true;

        @Override
        public void setPushExtras(Map<String, String> extras) {
            this.extras = extras == null ? Collections.<String, String>emptyMap() : new HashMap<>(extras);
        }

        @Override
        public void setTargetUids(Set<Long> uids) {
            // A synchronized set locks on itself, so holding that lock makes the clear and the
            // addAll one step to its other users; a null set leaves it empty.
            synchronized (targetUids) {
                targetUids.clear();
                if (uids != null) {
                    targetUids.addAll(uids);
                }
            }
        }

        @Override
        public void setPushUid(long uid) {
            // Adding a uid that is already present leaves the set unchanged.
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
            // Listeners are held by the wrapper, not here; Register adds its own link listener to
            // the same wrapper.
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
            // Answers the same link status that Base.isReady compares with STATE_CONNECTED.
            return HySignalClient.getInstance().getLongLinkStatus();
        }
    }
}
