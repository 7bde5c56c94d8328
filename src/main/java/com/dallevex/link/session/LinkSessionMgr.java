/*
 * Turns long-link server pushes into link-mic events for one local user and keeps at most one
 * LinkSession. After register(), onPush hands each message to onCastPush. onCastPush decodes it on
 * the calling thread and posts the handling to the main looper, so listener callbacks and the
 * runnable's reads of lastSessionId and linkSession happen there. A session-state push may raise
 * an invite or a seat-up callback when another owner's session lists this uid; any such push not
 * used as an invite goes to the current LinkSession, if one exists. Random-match pushes go
 * straight to the listener, and unregister() detaches, releases the session and drops queued
 * handling.
 */
package com.dallevex.link.session;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dallevex.link.bean.LinkUser;
import com.dallevex.link.common.session.jce.LinkMicSessionSeatStat;
import com.dallevex.link.common.session.jce.LinkMicSessionStatNotify;
import com.dallevex.link.common.session.jce.RandomLinkMicMatch;
import com.dallevex.link.common.session.report.LinkSdkStatisticsCore;
import com.dallevex.link.common.session.utils.JceUtils;
import com.dallevex.link.utils.LinkHelper;
import com.dallevex.mint.common.logutils.MintLog;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;

import java.util.HashMap;
import java.util.Map;

public class LinkSessionMgr implements NSLongLinkApi.PushListener {

    private static final String TAG = "LinkSessionMgr";

    private LinkSessionMgrListener listener;

    /**
     * Local user's uid, compared against the notify owner and each seat's uid to decide whether a
     * push concerns this user.
     */
    private long uid;
    /**
     * Single session instance, created lazily by createLinkSession and cleared by
     * removeLinkSession; while it is null, session notifies are not handled.
     */
    private LinkSession linkSession;

    /**
     * Main-looper handler that runs all push handling; unregister clears its queue.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Session id of the last invite reported to the listener, used to suppress repeated invites
     * for the same session when iCurAction is 4.
     */
    private String lastSessionId;

    /**
     * 连麦会话管理者
     *
     * @param uid 自己的uid
     */
    public LinkSessionMgr(long uid) {
        this.uid = uid;
    }

    /**
     * 设置连麦相关事件监听
     *
     * @param listener Event listener
     */
    public void setListener(LinkSessionMgrListener listener) {
        this.listener = listener;
    }

    /**
     * 注册推送
     */
    public void register() {
        // Removing first keeps a repeated register() from adding this listener a second time.
        NS.get(NSLongLinkApi.class).removePushListener(this);
        NS.get(NSLongLinkApi.class).addPushListener(this);
    }

    /**
     * 取消注册推送，释放资源
     */
    public void unregister() {
        NS.get(NSLongLinkApi.class).removePushListener(this);
        removeLinkSession();
        // Drops push runnables still queued, so none reach the listener after unregistering.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 获取当前连麦会话对象
     *
     * @return 当前连麦会话对象
     */
    public LinkSession getLinkSession() {
        // Creates a session with an empty id and zero if none exists yet, so this never returns
        // null.
        return createLinkSession("", 0);
    }

    /**
     * 创建连麦会话对象
     *
     * @param sessionId   会话ID
     * @return 连麦会话对象
     */
    public LinkSession createLinkSession(String sessionId, int neSessionId) {
        // Only the first call creates; later calls return the existing session and ignore their
        // arguments, and the log prints the argument, not the session's own id.
        if (linkSession == null) {
            linkSession = new LinkSession(sessionId, neSessionId);
        }
        MintLog.info(TAG, "createLinkSession=" + linkSession + ",sessionId=" + sessionId);
        return linkSession;
    }

    /**
     * 删除连麦会话对象
     */
    public void removeLinkSession() {
        MintLog.info(TAG, "removeLinkSession sessionId=" + ((linkSession != null) ? linkSession.getSessionId() : null));
        if (linkSession != null) {
            linkSession.release();
            linkSession = null;
        }
    }

    /**
     * 处理服务器消息
     *
     * @param uri        如 2200 2202
     * @param jceContent Jce 消息体
     */
    public void onCastPush(final int uri, final byte[] jceContent) {
        // Session-state notify: decoded on the push thread, and a decode failure is logged and the
        // message dropped.
        if (uri == 2200) {
            final LinkMicSessionStatNotify notify = JceUtils.decodeStruct(jceContent, new LinkMicSessionStatNotify());
            if (notify == null) {
                MintLog.error(TAG, "onCastPush rsp LinkMicSessionStatNotify error");
                return;
            }

            // Everything that reads state or calls the listener runs on the main looper.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Set when the listener was told of a new invite or a seat-up; the session
                    // that exists at the check below is then disconnected before it takes the
                    // notify.
                    boolean callback = false;
                    // Notifies owned by this uid, or with iState 0, skip the seat checks and go
                    // straight to the session.
                    if (notify.tStat.lOwnerUid != uid) {
                        if (notify.tStat.iState != 0) {
                            // 邀请
                            LinkMicSessionSeatStat stat = LinkHelper.findSeatStat(uid, notify);
                            // A seat of this uid in state 1 is handled as an invite and always
                            // returns early, so the session never sees this notify, even when no
                            // callback fires.
                            if (stat != null && stat.iState == 1) {
                                if (stat.iCurAction == 1 || stat.iCurAction == 4) {
                                    if (stat.iCurAction == 1) {
                                        callback = true;
                                    } else {
                                        // Action 1 always notifies; action 4 only for a new
                                        // session id, e.g. lastSessionId "s1" with notify "s1"
                                        // gives false, with "s2" gives true.
                                        callback = TextUtils.isEmpty(lastSessionId) || !lastSessionId.equals(notify.tStat.sSessionId);
                                    }

                                    MintLog.info(TAG, "收到邀请来自=" + notify.tStat.lOwnerUid + "位置=" + stat.iPos + ",callback=" + callback);
                                    if (callback) {
                                        // Recorded only when the listener is actually told.
                                        lastSessionId = notify.tStat.sSessionId;
                                        Map<String, String> map = notify.tStat.mpClientData;
                                        // The listener gets an empty map rather than null when no
                                        // client data came.
                                        if (map == null) {
                                            map = new HashMap<>();
                                        }

                                        // fillUserInfo never returns null; sessionId and uid are
                                        // then overwritten with the owner's, replacing the uid
                                        // decoded from server data.
                                        LinkUser linkUser = LinkHelper.fillUserInfo(null, notify.tStat.vServerData);
                                        linkUser.setSessionId(notify.tStat.sSessionId);
                                        linkUser.setUid(notify.tStat.lOwnerUid);
                                        if (listener != null) {
                                            listener.onInviteReceived(linkUser, stat.iPos, map);
                                        }
                                        LinkSdkStatisticsCore.getInstance().handleSeatStat(13, notify.tStat, stat);
                                    }
                                }
                                return;
                            } else if (stat != null && stat.iCurAction == 2 && linkSession == null) {
                                //被动上麦成功
                                MintLog.info(TAG, "上麦成功，OwnerUid=" + notify.tStat.lOwnerUid + ",pos=" + stat.iPos);
                                if (listener != null) {
                                    LinkUser linkUser = LinkHelper.fillUserInfo(null, notify.tStat.vServerData);
                                    linkUser.setSessionId(notify.tStat.sSessionId);
                                    linkUser.setUid(notify.tStat.lOwnerUid);
                                    // Unlike the invite path, mpClientData is passed as is and may
                                    // be null.
                                    listener.onSeatUp(linkUser, stat.iPos, notify.tStat.mpClientData);
                                }
                                // linkSession was null on entry to this branch, so the disconnect
                                // below applies only if a session exists when that check runs.
                                callback = true;
                            }
                        }
                    }
                    // Every notify that reaches here updates the session, after a disconnect when
                    // callback is set.
                    if (linkSession != null) {
                        if (callback) {
                            linkSession.disconnectSession();
                        }
                        linkSession.handleSessionNotify(notify);
                    }
                }
            });
        } else if (uri == 2202) {
            // Random-match result: decoded and posted to the listener with no further checks.
            final RandomLinkMicMatch match = JceUtils.decodeStruct(jceContent, new RandomLinkMicMatch());
            if (match == null) {
                MintLog.error(TAG, "onCastPush rsp LinkMicSessionStatNotify error");
                return;
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    //通知随机匹配结果
                    if (listener != null) {
                        listener.onRandomMatchResult(match);
                    }
                }
            });
        }

    }

    @Override
    public void onPush(NSLongLinkApi.HySignalMessage push) {
        // Routes every long-link message by its uri; onCastPush ignores uris it does not handle.
        onCastPush(push.uri, push.data);
    }

    @Override
    public void onLinkStateChange(int state) {

    }
}
